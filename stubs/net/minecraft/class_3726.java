// Stand-in for Minecraft's ShapeContext (net.minecraft.block.ShapeContext), intermediary class_3726: who asks for a shape.
package net.minecraft;

public interface class_3726 {
    static class_3726 method_16194() {
        return () -> null;
    }

    class_1297 getEntity();
}
