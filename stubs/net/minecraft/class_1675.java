// Stand-in for Minecraft's ProjectileUtil (net.minecraft.entity.projectile.ProjectileUtil), intermediary class_1675.
package net.minecraft;

import java.util.function.Predicate;

public final class class_1675 {
    /** The closest entity, within the box and matching the predicate, whose box (grown by 0.3) the segment from..to passes through; else null. */
    public static class_3966 method_18077(class_1937 world, class_1297 entity, class_243 from, class_243 to, class_238 box, Predicate<class_1297> predicate) {
        class_3966 best = null;
        double bestDistance = Double.MAX_VALUE;
        for (class_1297 other : world.method_8333(entity, box, predicate)) {
            class_243 hit = raycast(other.method_5829().method_1014(0.3), from, to);
            if (hit != null && from.method_1022(hit) < bestDistance) {
                bestDistance = from.method_1022(hit);
                best = new class_3966(other, hit);
            }
        }
        return best;
    }

    /** Where the segment first enters the box, by the slab method; null when it misses. */
    private static class_243 raycast(class_238 b, class_243 from, class_243 to) {
        double[] min = {b.field_1323, b.field_1322, b.field_1321}, max = {b.field_1320, b.field_1325, b.field_1324};
        double[] o = {from.field_1352, from.field_1351, from.field_1350}, d = {to.field_1352 - o[0], to.field_1351 - o[1], to.field_1350 - o[2]};
        double enter = 0, exit = 1;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(d[i]) < 1.0E-9) {
                if (o[i] < min[i] || o[i] > max[i]) return null;
                continue;
            }
            double t1 = (min[i] - o[i]) / d[i], t2 = (max[i] - o[i]) / d[i];
            enter = Math.max(enter, Math.min(t1, t2));
            exit = Math.min(exit, Math.max(t1, t2));
            if (enter > exit) return null;
        }
        return from.method_1019(to.method_1020(from).method_1021(enter));
    }
}
