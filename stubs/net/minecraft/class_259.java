// Stand-in for Minecraft's VoxelShapes (net.minecraft.util.shape.VoxelShapes), intermediary class_259.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_259 {
    private static final class_265 EMPTY = new class_265(List.of());
    private static final class_265 FULL_CUBE = new class_265(List.of(new class_238(0, 0, 0, 1, 1, 1)));

    public static class_265 method_1073() {
        return EMPTY;
    }

    public static class_265 method_1077() {
        return FULL_CUBE;
    }

    public static class_265 method_1084(class_265 first, class_265 second) {
        return method_17786(first, second);
    }

    public static class_265 method_17786(class_265 first, class_265... others) {
        // Every box is kept as given, overlaps included, while Minecraft merges the union into one
        // shape.
        List<class_238> boxes = new ArrayList<>(first.getBoundingBoxes());
        for (class_265 shape : others) boxes.addAll(shape.getBoundingBoxes());
        return new class_265(List.copyOf(boxes));
    }

    /** A box given in block units (0 to 1). */
    public static class_265 cuboid(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return new class_265(List.of(new class_238(minX, minY, minZ, maxX, maxY, maxZ)));
    }
}
