// Stand-in for Minecraft's BiomeKeys (net.minecraft.world.biome.BiomeKeys), intermediary class_1972.
package net.minecraft;

public final class class_1972 {
    /**
     * Only the void key is defined here; Minecraft's BiomeKeys names every vanilla biome.
     */
    public static final class_5321<class_1959> field_9473 = method_8775("the_void");

    private static class_5321<class_1959> method_8775(String name) {
        return class_5321.method_29179(class_7924.field_41236, new class_2960(name));
    }
}
