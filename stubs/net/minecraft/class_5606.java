// Stand-in for Minecraft's ModelPartBuilder (net.minecraft.client.model.ModelPartBuilder), intermediary class_5606.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Collects cuboids; each takes the texture offset and mirror flag current when it is added. */
public final class class_5606 {
    /**
     * Each cuboid keeps no texture scale in this stub, so its UVs map at scale one, unlike
     * Minecraft's cuboid data, which stores one per cuboid.
     */
    record Box(int u, int v, float x, float y, float z, float sizeX, float sizeY, float sizeZ, class_5605 dilation, boolean mirror) {
        class_630.class_628 create(int textureWidth, int textureHeight) {
            return new class_630.class_628(u, v, x, y, z, sizeX, sizeY, sizeZ, dilation.radiusX, dilation.radiusY, dilation.radiusZ, mirror, textureWidth, textureHeight);
        }
    }

    final List<Box> boxes = new ArrayList<>();
    private int u, v;
    private boolean mirror;

    public static class_5606 method_32108() {
        return new class_5606();
    }

    public class_5606 method_32101(int u, int v) {
        this.u = u;
        this.v = v;
        return this;
    }

    public class_5606 method_32096() {
        return method_32106(true);
    }

    public class_5606 method_32106(boolean mirror) {
        this.mirror = mirror;
        return this;
    }

    public class_5606 method_32098(float x, float y, float z, float sizeX, float sizeY, float sizeZ, class_5605 dilation) {
        boxes.add(new Box(u, v, x, y, z, sizeX, sizeY, sizeZ, dilation, mirror));
        return this;
    }
}
