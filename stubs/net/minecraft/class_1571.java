// Stand-in for Minecraft's GhastEntity (net.minecraft.entity.mob.GhastEntity), intermediary class_1571: a flying mob that shoots fireballs.
package net.minecraft;

public class class_1571 extends class_1308 {
    private boolean shooting;

    public class_1571(class_1299<? extends class_1571> type, class_1937 world) {
        super(type, world);
        this.method_5875(true);
    }

    public static class_5132.class_5133 method_26913() {
        return class_5132.method_26861().method_26868(class_5134.field_23716, 10.0).method_26868(class_5134.field_23717, 100.0);
    }

    public void method_7048(boolean shooting) {
        this.shooting = shooting;
    }

    public boolean isShooting() {
        return shooting;
    }

    public boolean method_7050() {
        return shooting;
    }

    /**
     * Fixed at 1; Minecraft keeps a field, 1 by default, read from saved data.
     */
    public int method_7049() {
        return 1;
    }
}
