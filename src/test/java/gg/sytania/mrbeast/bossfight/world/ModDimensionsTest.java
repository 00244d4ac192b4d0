/*
 * Checks the mod's three dimensions against the saved level file and the running server, tests the
 * codec of the two chunk generators, and checks that bundled region and entity files are copied
 * into a dimension's folder on its first load. dimensionFolder gives where a phase's files land
 * under a run directory, biome turns a biome entry into its id string, and bundled reads a file
 * from the mod's resources. Two tests start their own game or server in temporary folders, so
 * their copies leave the shared run directory alone.
 */
package gg.sytania.mrbeast.bossfight.world;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import gg.sytania.mrbeast.bossfight.MrBeastBossFight50kMod;
import gg.sytania.mrbeast.bossfight.event.ServerWorldLoadHandler;
import gg.sytania.mrbeast.bossfight.testing.GameTest;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.fabric.impl.resource.loader.FabricModResourcePack;
import net.fabricmc.fabric.impl.resource.loader.ModNioResourcePack;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2794;
import net.minecraft.class_2874;
import net.minecraft.class_32;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3264;
import net.minecraft.class_6880;
import net.minecraft.client.main.Main;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

/** F34: the mod's dimensions, their generators and the copy of the bundled region files on a dimension's first load. */
class ModDimensionsTest extends GameTest {
    /**
     * Phase names, which also serve as the folder names under the mod's dimension directory and as
     * the paths of the mod's dimension ids.
     */
    static final List<String> PHASES = List.of("phase1", "phase2", "credits");

    static Path dimensionFolder(Path run, String phase) {
        return run.resolve("saves/world/dimensions/mrbeastbossfight50k").resolve(phase);
    }

    /**
     * Casts to the reference entry type to read its key, so an entry of any other kind throws.
     */
    static String biome(class_6880<?> entry) {
        return ((class_6880.class_6883<?>) entry).method_40237().method_29177().toString();
    }

    /**
     * A resource that does not exist makes getResourceAsStream return null, and the test then
     * fails on readAllBytes.
     */
    static byte[] bundled(String path) throws IOException {
        try (InputStream in = ModDimensionsTest.class.getClassLoader().getResourceAsStream("data/mrbeastbossfight50k/saves/" + path)) {
            return in.readAllBytes();
        }
    }

    @Test
    void dimensionsLoadWithTheModsGeneratorsAndTheCreditsFloorIsLaid() throws IOException {
        // The dimensions object of the saved level file, which is read to check each phase's
        // generator as written to disk.
        JsonObject saved = JsonParser.parseString(Files.readString(runDirectory.resolve("saves/world/level.json"))).getAsJsonObject().getAsJsonObject("dimensions");
        for (String phase : PHASES) {
            class_3218 world = dimension(phase);
            assertEquals(MrBeastBossFight50kMod.id(phase), world.getDimensionType().comp_655(), "effects of " + phase);
            assertEquals("minecraft:the_void", biome(world.method_23753(new class_2338(100, 64, -100))));
            JsonObject generator = saved.getAsJsonObject("mrbeastbossfight50k:" + phase).getAsJsonObject("generator");
            // credits has its own generator type, while phase1 and phase2 share the prebuilt one.
            assertEquals(phase.equals("credits") ? "mrbeastbossfight50k:credits" : "mrbeastbossfight50k:prebuilt", generator.get("type").getAsString());
            assertEquals("minecraft:the_void", generator.getAsJsonObject("settings").get("biome").getAsString());
        }

        class_3222 player = game.player();
        class_3218 credits = dimension("credits");
        player.method_5731(credits);
        game.tick();
        // Entering credits puts the player at 7, 1, -12. The floor block must lie under that spot
        // and at two far points, with air both above and below the landing spot's floor row.
        assertEquals(new class_2338(7, 1, -12), player.method_24515());
        for (class_2338 pos : List.of(new class_2338(7, 0, -12), new class_2338(-32, 0, -44), new class_2338(47, 0, 31))) {
            assertSame(class_2246.field_10499.method_9564(), credits.method_8320(pos), "floor at " + pos);
        }
        assertTrue(credits.method_8320(new class_2338(7, 1, -12)).method_26215());
        assertTrue(credits.method_8320(new class_2338(7, -1, -12)).method_26215());
    }

    @Test
    void generatorSettingsFallBackToTheVoidAndKeepTheirBiome() {
        JsonObject json = JsonParser.parseString("{\"type\": \"mrbeastbossfight50k:prebuilt\", \"settings\": {\"biome\": \"minecraft:plains\"}}").getAsJsonObject();
        // Decoding must give the prebuilt generator and keep the plains biome. Encoding it again
        // must give back the exact same JSON.
        class_2794 plains = class_2794.field_24746.decode(json);
        assertInstanceOf(PrebuiltChunkGenerator.class, plains);
        assertEquals("minecraft:plains", biome(plains.method_12098().biomeAt(0, 0, 0)));
        assertEquals(json, class_2794.field_24746.encode(plains));

        // For the credits generator, both empty settings and an unknown biome id fall back to the
        // void biome.
        for (String settings : List.of("{}", "{\"biome\": \"minecraft:nowhere\"}")) {
            class_2794 credits = class_2794.field_24746.decode(JsonParser.parseString("{\"type\": \"mrbeastbossfight50k:credits\", \"settings\": " + settings + "}"));
            assertInstanceOf(CreditsChunkGenerator.class, credits);
            assertEquals("minecraft:the_void", biome(credits.method_12098().biomeAt(0, 0, 0)), settings);
        }
    }

    @Test
    void firstLoadCopiesTheBundledFilesAndALaterLoadCopiesNothing(@TempDir Path again) throws IOException {
        for (String phase : PHASES) {
            for (String kind : List.of("region", "entities")) {
                assertArrayEquals(bundled(phase + "/" + kind + "/r.0.0.mca"), Files.readAllBytes(dimensionFolder(runDirectory, phase).resolve(kind).resolve("r.0.0.mca")), phase + " " + kind);
            }
        }
        // Only the mod's dimensions receive files; the overworld has no region folder.
        assertFalse(Files.exists(runDirectory.resolve("saves/world/region")), "the overworld gets nothing");

        // A fresh game in the temporary folder does the first copy. One copied file is then
        // overwritten and another deleted, and a second start must keep the overwrite and leave
        // the deleted file missing, so the copy happens only on a dimension's first load.
        Main.Game first = Main.start(again);
        first.stop();
        Path kept = dimensionFolder(again, "phase1").resolve("region/r.0.0.mca");
        Files.writeString(kept, "played");
        Path removed = dimensionFolder(again, "phase2").resolve("entities/r.0.0.mca");
        Files.delete(removed);
        Main.start(again).stop();
        assertEquals("played", Files.readString(kept));
        assertFalse(Files.exists(removed));
    }

    @Test
    void eachPhaseCopiesItsOwnFilesFromTheModsPackAndNoneWithoutIt(@TempDir Path pack, @TempDir Path save) throws IOException {
        Path saves = pack.resolve("data/mrbeastbossfight50k/saves");
        // Each file's content is its own path, so a copied file shows where it came from. The file
        // names go beyond r.0.0.
        for (String file : List.of("phase1/region/r.0.0.mca", "phase2/region/r.-1.2.mca", "phase2/entities/r.-1.2.mca", "phase2/entities/r.3.0.mca")) {
            Files.createDirectories(saves.resolve(file).getParent());
            Files.writeString(saves.resolve(file), file);
        }
        MinecraftServer server = new MinecraftServer(new class_32.class_5143(save));
        server.dataPacks.add(new FabricModResourcePack(class_3264.field_14190, List.of(new ModNioResourcePack("test", pack))));
        // Loading phase2 copies both its region and entity files, whatever their names, and leaves
        // phase1's file out.
        new ServerWorldLoadHandler().onWorldLoad(server, new class_3218(server, key("phase2"), new class_2874(MrBeastBossFight50kMod.id("phase2"))));
        Path phase2 = save.resolve("dimensions/mrbeastbossfight50k/phase2");
        assertEquals("phase2/region/r.-1.2.mca", Files.readString(phase2.resolve("region/r.-1.2.mca")));
        assertEquals("phase2/entities/r.3.0.mca", Files.readString(phase2.resolve("entities/r.3.0.mca")));
        try (var files = Files.list(phase2.resolve("region"))) {
            assertEquals(1, files.count(), "phase1's file stays out");
        }

        // With the mod's pack removed, loading phase1 copies nothing.
        server.dataPacks.clear();
        new ServerWorldLoadHandler().onWorldLoad(server, new class_3218(server, key("phase1"), new class_2874(MrBeastBossFight50kMod.id("phase1"))));
        assertFalse(Files.exists(save.resolve("dimensions/mrbeastbossfight50k/phase1/region/r.0.0.mca")));
    }
}
