// Stand-in for Minecraft's BiomeSource (net.minecraft.world.biome.source.BiomeSource), intermediary class_1966: where a generator's biomes lie.
package net.minecraft;

public abstract class class_1966 {
    /** The biome at biome coordinates (block coordinates divided by 4). */
    public abstract class_6880<class_1959> biomeAt(int x, int y, int z);
}
