// Stand-in for Minecraft's Block (net.minecraft.block.Block), intermediary class_2248.
package net.minecraft;

public class class_2248 extends class_4970 {
    protected final class_2689<class_2248, class_2680> field_10647;
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        this.method_9515(builder);
        this.field_10647 = builder.build(class_2680::new);
        this.method_9590(field_10647.method_11664());
    }

    /** A box given in pixels (0 to 16). */
    public static class_265 method_9541(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return class_259.cuboid(minX / 16.0, minY / 16.0, minZ / 16.0, maxX / 16.0, maxY / 16.0, maxZ / 16.0);
    }

    /** Whether the block on that side of the position covers the small square at the centre of its face. */
    public static boolean method_20044(class_4538 world, class_2338 pos, class_2350 side) {
        // Minecraft tests the merged side shape and skips the down side of blocks tagged unstable
        // at bottom centre; here one box must span 0.4375 to 0.5625 on x and z.
        class_2680 state = world.method_8320(pos);
        for (class_238 box : state.method_26220(world, pos).getBoundingBoxes()) {
            if (box.field_1323 <= 0.4375 && box.field_1320 >= 0.5625 && box.field_1321 <= 0.4375 && box.field_1324 >= 0.5625
                    && (side == class_2350.field_11036 ? box.field_1325 >= 1.0 : box.field_1322 <= 0.0)) return true;
        }
        return false;
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    public final class_2680 method_9564() {
        return defaultState;
    }

    protected final void method_9590(class_2680 state) {
        this.defaultState = state;
    }

    public class_2689<class_2248, class_2680> method_9595() {
        return field_10647;
    }

    public class_2680 method_9605(class_1750 context) {
        return this.method_9564();
    }

    /** Display ticks make only particles and sounds on clients. */
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
    }

    /**
     * Fixed here, while Minecraft returns the slipperiness set in the block's settings.
     */
    public float method_9499() {
        return 0.6F;
    }

    public class_1799 method_9574(class_1922 world, class_2338 pos, class_2680 state) {
        return this.method_8389() == null ? class_1799.field_8037 : new class_1799(this);
    }

    boolean isAir() {
        return this instanceof class_2189;
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41175.getId(this);
        return "Block{" + (id != null ? id : getClass().getSimpleName()) + "}";
    }
}
