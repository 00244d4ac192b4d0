// Stand-in for Minecraft's ActiveTargetGoal (net.minecraft.entity.ai.goal.ActiveTargetGoal), intermediary class_1400.
package net.minecraft;

import java.util.EnumSet;

public class class_1400<T extends class_1309> extends class_1352 {
    private final class_1308 mob;
    private final Class<T> targetClass;
    private final boolean checkVisibility;
    private T found;

    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility) {
        this.mob = mob;
        this.targetClass = targetClass;
        this.checkVisibility = checkVisibility;
        this.method_6265(EnumSet.of(class_4134.field_18408));
    }

    /** Finds the closest living entity of the class within follow range; players in creative or spectator are left alone. */
    @Override
    public boolean method_6264() {
        // Searches on every call, while Minecraft's three-argument form searches on about one call
        // in ten.
        if (mob.method_5968() != null) return false;
        double range = mob.method_26825(class_5134.field_23717);
        double best = range * range;
        found = null;
        for (T e : mob.field_6002.method_8390(targetClass, mob.method_5829().method_1009(range, 4, range), e -> e != mob && e.method_5805())) {
            if (e instanceof class_1657 p && (p.method_7325() || p.method_7337())) continue;
            if (checkVisibility && !mob.method_5985().method_6369(e)) continue;
            double d = mob.method_5858(e);
            if (d < best) {
                best = d;
                found = e;
            }
        }
        return found != null;
    }

    @Override
    public void method_6269() {
        mob.method_5980(found);
    }

    @Override
    public boolean method_6266() {
        // Always false, unlike Minecraft, where TrackTargetGoal decides whether the target is
        // kept.
        return false;
    }
}
