// Stand-in for Minecraft's FixedBiomeSource (net.minecraft.world.biome.source.FixedBiomeSource), intermediary class_1992: one biome everywhere.
package net.minecraft;

public class class_1992 extends class_1966 {
    private final class_6880<class_1959> field_9486;

    public class_1992(class_6880<class_1959> biome) {
        this.field_9486 = biome;
    }

    @Override
    public class_6880<class_1959> biomeAt(int x, int y, int z) {
        return field_9486;
    }
}
