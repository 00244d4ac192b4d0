// Stand-in for Minecraft's Style (net.minecraft.text.Style), intermediary class_2583.
package net.minecraft;

import java.util.Objects;

public final class class_2583 {
    public static final class_2583 field_24360 = new class_2583(null, null);
    private final Integer color;
    private final Boolean bold;

    private class_2583(Integer color, Boolean bold) {
        this.color = color;
        this.bold = bold;
    }

    public class_2583 method_36139(int rgb) {
        return new class_2583(rgb, bold);
    }

    public class_2583 method_10982(Boolean bold) {
        return new class_2583(color, bold);
    }

    /** The RGB colour, or null when none is set. */
    public Integer getColor() {
        return color;
    }

    /** This style with what it leaves unset taken from the parent. */
    class_2583 withParent(class_2583 parent) {
        return new class_2583(color != null ? color : parent.color, bold != null ? bold : parent.bold);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2583 s && Objects.equals(s.color, color) && Objects.equals(s.bold, bold);
    }

    @Override
    public int hashCode() {
        return Objects.hash(color, bold);
    }
}
