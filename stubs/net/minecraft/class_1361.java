// Stand-in for Minecraft's LookAtEntityGoal (net.minecraft.entity.ai.goal.LookAtEntityGoal), intermediary class_1361.
package net.minecraft;

import java.util.EnumSet;

public class class_1361 extends class_1352 {
    private final class_1308 mob;
    private final Class<? extends class_1309> targetType;
    private final float range;
    private class_1297 target;
    private int lookTime;

    public class_1361(class_1308 mob, Class<? extends class_1309> targetType, float range) {
        this.mob = mob;
        this.targetType = targetType;
        this.range = range;
        this.method_6265(EnumSet.of(class_4134.field_18406));
    }

    /** Now and then, when an entity of the type stands within range, the mob looks at the closest. */
    @Override
    public boolean method_6264() {
        if (mob.field_5974.method_43057() >= 0.02F) return false;
        target = mob.method_5968();
        if (target == null) {
            double best = Double.MAX_VALUE;
            for (class_1309 e : mob.field_6002.method_8390(targetType, mob.method_5829().method_1014(range), e -> e != mob)) {
                double d = mob.method_5858(e);
                if (d < best) {
                    best = d;
                    target = e;
                }
            }
        }
        return target != null;
    }

    @Override
    public boolean method_6266() {
        return target.method_5805() && mob.method_5858(target) <= range * range && lookTime > 0;
    }

    @Override
    public void method_6269() {
        lookTime = this.method_38847(40 + mob.field_5974.method_43048(40));
    }

    @Override
    public void method_6270() {
        target = null;
    }

    @Override
    public void method_6268() {
        lookTime--;
        // Unlike Minecraft, which turns the head through the look control, this sets the mob's yaw
        // straight toward the target in one step.
        mob.method_36456((float) (Math.atan2(target.method_23321() - mob.method_23321(), target.method_23317() - mob.method_23317()) * 180.0 / Math.PI) - 90.0F);
    }
}
