// Stand-in for Minecraft's VoxelShape (net.minecraft.util.shape.VoxelShape), intermediary class_265: a union of boxes.
package net.minecraft;

import java.util.List;

public class class_265 {
    private final List<class_238> boxes;

    class_265(List<class_238> boxes) {
        this.boxes = boxes;
    }

    public boolean method_1110() {
        return boxes.isEmpty();
    }

    public List<class_238> getBoundingBoxes() {
        return boxes;
    }
}
