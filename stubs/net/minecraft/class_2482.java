// Stand-in for Minecraft's SlabBlock (net.minecraft.block.SlabBlock), intermediary class_2482: a bottom or top half, or both.
package net.minecraft;

import java.util.List;

public class class_2482 extends class_2248 {
    public static final class_2754<Type> TYPE = class_2754.method_11850("type", Type.class);
    private static final class_265 BOTTOM_SHAPE = class_2248.method_9541(0.0, 0.0, 0.0, 16.0, 8.0, 16.0);
    private static final class_265 TOP_SHAPE = class_2248.method_9541(0.0, 8.0, 0.0, 16.0, 16.0, 16.0);

    public class_2482(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(TYPE);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return switch (state.method_11654(TYPE)) {
            case BOTTOM -> BOTTOM_SHAPE;
            case TOP -> TOP_SHAPE;
            case DOUBLE -> class_259.method_1077();
        };
    }

    /** Placed into a slab of its kind it doubles; else top when the click was on the upper half of a side or on a bottom face. */
    @Override
    public class_2680 method_9605(class_1750 context) {
        class_2338 pos = context.method_8037();
        class_2680 existing = context.method_8045().method_8320(pos);
        if (existing.method_27852(this)) return existing.method_11657(TYPE, Type.DOUBLE);
        class_2350 side = context.method_8038();
        boolean top = side == class_2350.field_11033 || (side != class_2350.field_11036 && context.method_17698().field_1351 - pos.method_10264() > 0.5);
        return this.method_9564().method_11657(TYPE, top ? Type.TOP : Type.BOTTOM);
    }

    @Override
    public boolean method_9616(class_2680 state, class_1750 context) {
        return state.method_11654(TYPE) != Type.DOUBLE && context.method_8041().method_7909() == this.method_8389() || super.method_9616(state, context);
    }

    // Stand-in for SlabType, intermediary class_2771.
    public enum Type implements class_3542 {
        TOP, BOTTOM, DOUBLE;

        public String method_15434() {
            return name().toLowerCase();
        }
    }
}
