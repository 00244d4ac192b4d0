// Stand-in for Minecraft's Formatting (net.minecraft.util.Formatting), intermediary class_124.
package net.minecraft;

/**
 * Holds only six of Minecraft's formatting codes.
 */
public enum class_124 {
    field_1065('6'),
    field_1078('9'),
    field_1061('c'),
    field_1076('d'),
    field_1054('e'),
    field_1068('f');

    private final char code;

    class_124(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
