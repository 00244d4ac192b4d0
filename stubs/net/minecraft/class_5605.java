// Stand-in for Minecraft's Dilation (net.minecraft.client.model.Dilation), intermediary class_5605.
package net.minecraft;

/** How far a cuboid is grown (or, when negative, shrunk) on each side, in model pixels. */
public final class class_5605 {
    final float radiusX, radiusY, radiusZ;

    public class_5605(float radius) {
        this.radiusX = radius;
        this.radiusY = radius;
        this.radiusZ = radius;
    }
}
