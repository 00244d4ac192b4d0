// Stand-in for Minecraft's StairsBlock (net.minecraft.block.StairsBlock), intermediary class_2510: a half block and a step, facing the way placed.
package net.minecraft;

public class class_2510 extends class_2248 {
    public static final class_2753 FACING = class_2383.field_11177;
    /**
     * A boolean "top" stands in for Minecraft's half property, and there is no shape or
     * waterlogged property, so these stairs never turn corners.
     */
    public static final class_2746 TOP = class_2746.method_11825("top");
    private final class_2680 baseState;

    public class_2510(class_2680 baseState, class_4970.class_2251 settings) {
        super(settings);
        this.baseState = baseState;
        this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043).method_11657(TOP, false));
    }

    public class_2680 getBaseState() {
        return baseState;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, TOP);
    }

    /** The half slab on the bottom (or top), and the step on the half toward FACING. */
    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        boolean top = state.method_11654(TOP);
        class_2350 facing = state.method_11654(FACING);
        double minX = facing == class_2350.field_11034 ? 8 : 0, maxX = facing == class_2350.field_11039 ? 8 : 16;
        double minZ = facing == class_2350.field_11035 ? 8 : 0, maxZ = facing == class_2350.field_11043 ? 8 : 16;
        return class_259.method_1084(class_2248.method_9541(0, top ? 8 : 0, 0, 16, top ? 16 : 8, 16), class_2248.method_9541(minX, top ? 0 : 8, minZ, maxX, top ? 8 : 16, maxZ));
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        class_2350 side = context.method_8038();
        boolean top = side == class_2350.field_11033 || (side != class_2350.field_11036 && context.method_17698().field_1351 - context.method_8037().method_10264() > 0.5);
        return this.method_9564().method_11657(FACING, context.method_8042()).method_11657(TOP, top);
    }
}
