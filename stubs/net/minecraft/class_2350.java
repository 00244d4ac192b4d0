// Stand-in for Minecraft's Direction (net.minecraft.util.math.Direction), intermediary class_2350.
package net.minecraft;

public enum class_2350 {
    field_11033(0, -1, 0, -1),
    field_11036(0, 1, 0, -1),
    field_11043(0, 0, -1, 2),
    field_11035(0, 0, 1, 0),
    field_11039(-1, 0, 0, 1),
    field_11034(1, 0, 0, 3);

    private final int offsetX;
    private final int offsetY;
    private final int offsetZ;
    private final int horizontal;

    class_2350(int offsetX, int offsetY, int offsetZ, int horizontal) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
        this.horizontal = horizontal;
    }

    public int method_10148() {
        return offsetX;
    }

    public int method_10164() {
        return offsetY;
    }

    public int method_10165() {
        return offsetZ;
    }

    public class_2350 method_10153() {
        return values()[ordinal() ^ 1];
    }

    public float method_10144() {
        return (horizontal & 3) * 90.0F;
    }

    public class_2350 method_10170() {
        return rotateY(1);
    }

    public class_2350 method_10160() {
        return rotateY(3);
    }

    private class_2350 rotateY(int quarters) {
        // The message prints the constant name here, while Minecraft's Direction prints its
        // lowercase name, such as north.
        if (horizontal < 0) throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        for (class_2350 d : values()) if (d.horizontal == (horizontal + quarters) % 4) return d;
        throw new IllegalStateException();
    }

    public class_2351 method_10166() {
        return offsetX != 0 ? class_2351.field_11048 : offsetY != 0 ? class_2351.field_11052 : class_2351.field_11051;
    }

    public class_2352 method_10171() {
        return offsetX + offsetY + offsetZ > 0 ? class_2352.field_11056 : class_2352.field_11060;
    }

    // Stand-in for Direction$Axis, intermediary class_2350$class_2351.
    public enum class_2351 {
        field_11048, field_11052, field_11051;

        public boolean method_10179() {
            return this != field_11052;
        }
    }

    // Stand-in for Direction$AxisDirection, intermediary class_2350$class_2352.
    public enum class_2352 {
        field_11056(1), field_11060(-1);

        private final int offset;

        class_2352(int offset) {
            this.offset = offset;
        }

        public int method_10181() {
            return offset;
        }
    }
}
