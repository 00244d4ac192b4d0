// Stand-in for Minecraft's NoPenaltyTargeting (net.minecraft.entity.ai.NoPenaltyTargeting), intermediary class_5532.
package net.minecraft;

public final class class_5532 {
    /** A random spot within the ranges of the mob, on a block whose own space is air; null after ten misses. */
    public static class_243 method_31510(class_1314 mob, int horizontalRange, int verticalRange) {
        class_5819 r = mob.method_6051();
        for (int i = 0; i < 10; i++) {
            class_2338 pos = new class_2338(mob.method_23317() + r.method_43048(2 * horizontalRange + 1) - horizontalRange,
                    mob.method_23318() + r.method_43048(2 * verticalRange + 1) - verticalRange,
                    mob.method_23321() + r.method_43048(2 * horizontalRange + 1) - horizontalRange);
            if (mob.field_6002.method_8320(pos).method_26215()) return class_243.method_24955(pos);
        }
        return null;
    }
}
