package gg.sytania.mrbeast.bossfight.schematic;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2791;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3233;
import net.minecraft.class_3298;
import net.minecraft.class_7654;
import net.minecraft.class_7923;

/**
 * Blocks and entities read from data/<namespace>/schematics/<path>.json: "palette" lists block
 * ids, "blocks" holds [x, y, z, palette index] entries and "entities" holds objects with a "type"
 * id and a "pos" [x, y, z]. Positions are relative to the origin. placeChunk and spawnMobs use them
 * as world positions, so a schematic used for world generation sits at the world origin.
 */
public class Schematic {
    private static final class_7654 FINDER = class_7654.method_45114("schematics");
    private final Map<class_2338, class_2680> blocks = new LinkedHashMap<>();
    private final List<Mob> mobs = new ArrayList<>();

    private record Mob(class_1299<?> type, class_243 pos) {
    }

    private Schematic(JsonObject json) {
        List<class_2680> palette = new ArrayList<>();
        for (JsonElement id : json.getAsJsonArray("palette")) {
            class_2248 block = class_7923.field_41175.get(new class_2960(id.getAsString()));
            if (block == null) throw new IllegalArgumentException("Unknown block " + id);
            palette.add(block.method_9564());
        }
        for (JsonElement element : json.getAsJsonArray("blocks")) {
            JsonArray entry = element.getAsJsonArray();
            blocks.put(new class_2338(entry.get(0).getAsInt(), entry.get(1).getAsInt(), entry.get(2).getAsInt()), palette.get(entry.get(3).getAsInt()));
        }
        if (json.has("entities")) {
            for (JsonElement element : json.getAsJsonArray("entities")) {
                JsonObject entity = element.getAsJsonObject();
                class_1299<?> type = class_7923.field_41177.get(new class_2960(entity.get("type").getAsString()));
                if (type == null) throw new IllegalArgumentException("Unknown entity type " + entity.get("type"));
                JsonArray pos = entity.getAsJsonArray("pos");
                mobs.add(new Mob(type, new class_243(pos.get(0).getAsDouble(), pos.get(1).getAsDouble(), pos.get(2).getAsDouble())));
            }
        }
    }

    /**
     * Empty when the data packs hold no such schematic. Throws when the file cannot be read or
     * names an unknown block or entity type.
     */
    public static Optional<Schematic> loadFromResource(class_3218 world, class_2960 location) throws IOException {
        Optional<class_3298> resource = world.method_8503().method_34864().method_14486(FINDER.method_45112(location));
        if (resource.isEmpty()) {
            return Optional.empty();
        }

        try (Reader reader = new InputStreamReader(resource.get().method_14482(), StandardCharsets.UTF_8)) {
            return Optional.of(new Schematic(JsonParser.parseReader(reader).getAsJsonObject()));
        }
    }

    public void place(class_3218 world, class_2338 origin) {
        blocks.forEach((pos, state) -> world.method_8652(origin.method_10069(pos.method_10263(), pos.method_10264(), pos.method_10260()), state, 3));
        mobs.forEach(mob -> spawn(world, mob, mob.pos().method_1031(origin.method_10263(), origin.method_10264(), origin.method_10260()), world::method_8649));
    }

    /**
     * Places only the blocks whose x and z fall inside the chunk.
     */
    public void placeChunk(class_2791 chunk) {
        class_1923 chunkPos = chunk.method_12004();
        blocks.forEach((pos, state) -> {
            if (chunkPos.equals(new class_1923(pos))) {
                chunk.method_12010(pos, state, false);
            }
        });
    }

    /**
     * Spawns only the entities standing in the chunk the region is generating.
     */
    public void spawnMobs(class_3233 region) {
        for (Mob mob : mobs) {
            if (region.method_33561().equals(new class_1923(new class_2338(mob.pos())))) {
                spawn(region.method_8410(), mob, mob.pos(), region::method_8649);
            }
        }
    }

    private static void spawn(class_1937 world, Mob mob, class_243 pos, Predicate<class_1297> adder) {
        class_1297 entity = mob.type().method_5883(world);
        entity.method_5814(pos.field_1352, pos.field_1351, pos.field_1350);
        adder.test(entity);
    }
}
