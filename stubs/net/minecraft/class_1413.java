// Stand-in for Minecraft's MobVisibilityCache (net.minecraft.entity.mob.MobVisibilityCache), intermediary class_1413.
package net.minecraft;

public class class_1413 {
    private final class_1308 owner;

    public class_1413(class_1308 owner) {
        this.owner = owner;
    }

    /** True when no block stands on the line between the two entities' eyes. */
    public boolean method_6369(class_1297 entity) {
        class_243 from = owner.method_33571();
        class_243 to = entity.method_33571();
        int steps = (int) Math.ceil(from.method_1022(to) * 4);
        for (int i = 1; i < steps; i++) {
            class_243 p = from.method_1019(to.method_1020(from).method_1021((double) i / steps));
            if (!owner.field_6002.method_8320(new class_2338(p.field_1352, p.field_1351, p.field_1350)).method_26215()) return false;
        }
        return true;
    }
}
