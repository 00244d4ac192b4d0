// Stand-in for Minecraft's VerticalBlockSample (net.minecraft.world.gen.chunk.VerticalBlockSample), intermediary class_4966: a column of states from a start height.
package net.minecraft;

public final class class_4966 {
    private final int field_28105;
    private final class_2680[] field_23143;

    public class_4966(int startY, class_2680[] states) {
        this.field_28105 = startY;
        this.field_23143 = states;
    }
}
