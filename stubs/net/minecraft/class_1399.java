// Stand-in for Minecraft's RevengeGoal (net.minecraft.entity.ai.goal.RevengeGoal), intermediary class_1399.
package net.minecraft;

import java.util.EnumSet;

public class class_1399 extends class_1352 {
    private final class_1314 mob;
    private final Class<?>[] noRevengeTypes;
    private Class<?>[] groupRevengeTypes;
    private class_1309 lastHandled;

    public class_1399(class_1314 mob, Class<?>... noRevengeTypes) {
        this.mob = mob;
        this.noRevengeTypes = noRevengeTypes;
        this.method_6265(EnumSet.of(class_4134.field_18408));
    }

    /** With no classes named, every mob of the same type around joins the revenge. */
    public class_1399 method_6318(Class<?>... noHelpTypes) {
        this.groupRevengeTypes = noHelpTypes;
        return this;
    }

    @Override
    public boolean method_6264() {
        class_1309 attacker = mob.getAttacker();
        if (attacker == null || attacker == lastHandled || !attacker.method_5805()) return false;
        for (Class<?> type : noRevengeTypes) if (type.isInstance(attacker)) return false;
        return !(attacker instanceof class_1657 p && (p.method_7325() || p.method_7337()));
    }

    @Override
    public void method_6269() {
        lastHandled = mob.getAttacker();
        mob.method_5980(lastHandled);
        // Unlike Minecraft, the classes passed to method_6318 never exclude helpers here.
        if (groupRevengeTypes != null) {
            double range = mob.method_26825(class_5134.field_23717);
            for (class_1308 other : mob.field_6002.method_8390(mob.getClass(), mob.method_5829().method_1009(range, 10, range), e -> e != mob && e.method_5968() == null)) {
                other.method_5980(lastHandled);
            }
        }
    }

    @Override
    public boolean method_6266() {
        // Always false, unlike Minecraft, where this goal keeps a valid target through
        // TrackTargetGoal.
        return false;
    }
}
