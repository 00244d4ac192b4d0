// Stand-in for Minecraft's BlockRotation (net.minecraft.util.BlockRotation), intermediary class_2470.
package net.minecraft;

public enum class_2470 {
    field_11467(0), field_11463(1), field_11464(2), field_11465(3);

    private final int quarters;

    class_2470(int quarters) {
        this.quarters = quarters;
    }

    /** Turns a horizontal direction clockwise by the rotation; up and down stay. */
    public class_2350 method_10503(class_2350 direction) {
        if (direction.method_10166() == class_2350.class_2351.field_11052) return direction;
        for (int i = 0; i < quarters; i++) direction = direction.method_10170();
        return direction;
    }
}
