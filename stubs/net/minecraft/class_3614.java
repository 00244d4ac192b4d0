// Stand-in for Minecraft's Material (net.minecraft.block.Material), intermediary class_3614.
package net.minecraft;

public final class class_3614 {
    public static final class_3614 field_15914 = new class_3614(class_3620.STONE_GRAY);
    public static final class_3614 field_15919 = new class_3614(class_3620.CLEAR);
    public static final class_3614 field_15935 = new class_3614(class_3620.GREEN);
    public static final class_3614 field_15949 = new class_3614(class_3620.IRON_GRAY);
    public static final class_3614 field_15953 = new class_3614(class_3620.IRON_GRAY);
    public static final class_3614 field_28242 = new class_3614(class_3620.field_16009);
    /**
     * Keeps only the colour, none of Material's other properties.
     */
    final class_3620 color;

    private class_3614(class_3620 color) {
        this.color = color;
    }
}
