// Stand-in for Minecraft's Chunk (net.minecraft.world.chunk.Chunk), intermediary class_2791: a 16 x 16 column of a world, written through to the world.
package net.minecraft;

public abstract class class_2791 {
    private final class_1923 pos;
    private final class_1937 world;
    private boolean needsSaving;

    protected class_2791(class_1923 pos, class_1937 world) {
        this.pos = pos;
        this.world = world;
    }

    public class_1923 method_12004() {
        return pos;
    }

    /** x and z are taken within the chunk (their low 4 bits); returns the state replaced. */
    public class_2680 method_12010(class_2338 pos, class_2680 state, boolean moved) {
        class_2338 at = new class_2338(this.pos.method_8326() + (pos.method_10263() & 15), pos.method_10264(), this.pos.method_8328() + (pos.method_10260() & 15));
        class_2680 old = world.method_8320(at);
        world.method_8652(at, state, 2);
        return old;
    }

    /** Every 4 x 4 x 4 biome cell of the column, bottom to top of the world, takes the supplier's biome. */
    public void method_38257(class_6780 supplier, class_6544.class_6552 noise) {
        int x0 = pos.method_8326() >> 2, z0 = pos.method_8328() >> 2;
        for (int y = world.method_31607() >> 2; y < world.method_31600() >> 2; y++) {
            for (int x = x0; x < x0 + 4; x++) {
                for (int z = z0; z < z0 + 4; z++) world.setBiome(new class_2338(x << 2, y << 2, z << 2), supplier.method_38109(x, y, z, noise));
            }
        }
    }

    /** The biome of the cell at biome coordinates. */
    public class_6880<class_1959> method_16359(int x, int y, int z) {
        return world.method_23753(new class_2338(x << 2, y << 2, z << 2));
    }

    /** Marks the chunk for saving; the stand-in saves no chunks, so the mark is only kept. */
    public void method_12008(boolean needsSaving) {
        this.needsSaving = needsSaving;
    }
}
