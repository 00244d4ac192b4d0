// Stand-in for Minecraft's TrackTargetGoal (net.minecraft.entity.ai.goal.TrackTargetGoal), intermediary class_1405.
package net.minecraft;

public abstract class class_1405 extends class_1352 {
    protected final class_1308 field_6660;
    protected final boolean checkVisibility;

    public class_1405(class_1308 mob, boolean checkVisibility) {
        this(mob, checkVisibility, false);
    }

    /**
     * Unlike Minecraft, checkNavigable is ignored and no reachable path is required.
     */
    public class_1405(class_1308 mob, boolean checkVisibility, boolean checkNavigable) {
        this.field_6660 = mob;
        this.checkVisibility = checkVisibility;
    }

    protected double method_6326() {
        return field_6660.method_26825(class_5134.field_23717);
    }

    /** Keeps the target while it lives, stays in range and, when asked, in sight. */
    @Override
    public boolean method_6266() {
        class_1309 target = field_6660.method_5968();
        if (target == null || !target.method_5805() || target instanceof class_1657 p && (p.method_7325() || p.method_7337())) return false;
        if (field_6660.method_5858(target) > method_6326() * method_6326()) return false;
        // Drops the target at once when unseen; Minecraft allows sixty unseen ticks.
        return !checkVisibility || field_6660.method_5985().method_6369(target);
    }

    @Override
    public void method_6270() {
        field_6660.method_5980(null);
    }
}
