// Stand-in for Minecraft's BiomeSupplier (net.minecraft.world.biome.source.BiomeSupplier), intermediary class_6780.
package net.minecraft;

@FunctionalInterface
public interface class_6780 {
    /** The biome of the cell at biome coordinates (block coordinates divided by 4). */
    class_6880<class_1959> method_38109(int x, int y, int z, class_6544.class_6552 noise);
}
