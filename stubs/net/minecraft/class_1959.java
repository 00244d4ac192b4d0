// Stand-in for Minecraft's Biome (net.minecraft.world.biome.Biome), intermediary class_1959.
package net.minecraft;

import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;

public final class class_1959 {
    /** A biome entry written as its id. */
    public static final Codec<class_6880<class_1959>> field_24677 = Codec.of(
            json -> class_6903.entry(class_5321.method_29179(class_7924.field_41236, new class_2960(json.getAsString())))
                    .orElseThrow(() -> new IllegalArgumentException("Unknown biome " + json)),
            biome -> new JsonPrimitive(((class_6880.class_6883<class_1959>) biome).method_40237().method_29177().toString()));
    private final class_5485 generationSettings;

    /**
     * Takes only generation settings; Minecraft's Biome is also built from weather, effects and
     * spawn settings.
     */
    public class_1959(class_5485 generationSettings) {
        this.generationSettings = generationSettings;
    }

    public class_5485 method_30970() {
        return generationSettings;
    }
}
