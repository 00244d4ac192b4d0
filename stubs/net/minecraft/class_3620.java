// Stand-in for Minecraft's MapColor (net.minecraft.block.MapColor), intermediary class_3620.
package net.minecraft;

public final class class_3620 {
    static final class_3620 CLEAR = new class_3620(0);
    static final class_3620 STONE_GRAY = new class_3620(0x707070);
    static final class_3620 GREEN = new class_3620(0x007C00);
    static final class_3620 IRON_GRAY = new class_3620(0xA7A7A7);
    public static final class_3620 field_16009 = new class_3620(0x191919);
    public static final class_3620 field_16012 = new class_3620(0x993333);
    public static final class_3620 field_33532 = new class_3620(0x646464);
    public final int color;

    /**
     * No index is kept, unlike MapColor, which stores one beside the colour.
     */
    private class_3620(int color) {
        this.color = color;
    }
}
