// Stand-in for Minecraft's Chunk (net.minecraft.world.chunk.Chunk), intermediary class_2791: a 16 x 16 column of a world, written through to the world.
package net.minecraft;

public abstract class class_2791 {
    private final class_1923 pos;
    private final class_1937 world;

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
}
