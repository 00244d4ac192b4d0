// Stand-in for Minecraft's ChunkRegion (net.minecraft.world.ChunkRegion), intermediary class_3233: a server world around the chunk being generated.
package net.minecraft;

public class class_3233 {
    private final class_3218 world;
    private final class_1923 centerPos;

    public class_3233(class_3218 world, class_1923 centerPos) {
        this.world = world;
        this.centerPos = centerPos;
    }

    public class_1923 method_33561() {
        return centerPos;
    }

    public class_3218 method_8410() {
        return world;
    }

    public boolean method_8649(class_1297 entity) {
        return world.method_8649(entity);
    }
}
