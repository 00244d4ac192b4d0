// Stand-in for Minecraft's RaycastContext (net.minecraft.world.RaycastContext), intermediary class_3959.
package net.minecraft;

public class class_3959 {
    final class_243 start;
    final class_243 end;

    public class_3959(class_243 start, class_243 end, class_3960 shapeType, class_242 fluidHandling, class_1297 entity) {
        this.start = start;
        this.end = end;
    }

    // Stand-in for RaycastContext$ShapeType, intermediary class_3959$class_3960; every block is a whole cube here.
    public enum class_3960 {
        field_17558
    }

    // Stand-in for RaycastContext$FluidHandling, intermediary class_3959$class_242; the stand-in world holds no fluids.
    public enum class_242 {
        field_1348, field_1345
    }
}
