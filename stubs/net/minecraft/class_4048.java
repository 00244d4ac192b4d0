// Stand-in for Minecraft's EntityDimensions (net.minecraft.entity.EntityDimensions), intermediary class_4048.
package net.minecraft;

public class class_4048 {
    public final float field_18067;
    public final float field_18068;

    public class_4048(float width, float height) {
        this.field_18067 = width;
        this.field_18068 = height;
    }

    /** A fixed size, the same at every scale. */
    public static class_4048 method_18385(float width, float height) {
        return new class_4048(width, height);
    }

    @Override
    public String toString() {
        return "EntityDimensions w=" + field_18067 + ", h=" + field_18068;
    }
}
