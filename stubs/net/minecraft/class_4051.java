// Stand-in for Minecraft's TargetPredicate (net.minecraft.entity.ai.TargetPredicate), intermediary class_4051.
package net.minecraft;

import java.util.function.Predicate;

public class class_4051 {
    private double baseMaxDistance = -1.0;
    private Predicate<class_1309> predicate;

    public static class_4051 method_36625() {
        return new class_4051();
    }

    public class_4051 method_18418(double baseMaxDistance) {
        this.baseMaxDistance = baseMaxDistance;
        return this;
    }

    public class_4051 method_18420(Predicate<class_1309> predicate) {
        this.predicate = predicate;
        return this;
    }

    /** A living, attackable target other than the tester, within range and passing the predicate; creative and spectator players are never targets. */
    public boolean method_18419(class_1309 tester, class_1309 target) {
        if (tester == target || !target.method_5805() || !target.method_5732()) return false;
        if (target instanceof class_1657 player && (player.method_7325() || player.method_7337())) return false;
        if (predicate != null && !predicate.test(target)) return false;
        return tester == null || baseMaxDistance < 0 || tester.method_5858(target) <= baseMaxDistance * baseMaxDistance;
    }
}
