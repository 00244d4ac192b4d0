// Stand-in for Minecraft's WanderAroundFarGoal (net.minecraft.entity.ai.goal.WanderAroundFarGoal), intermediary class_1394.
package net.minecraft;

import java.util.EnumSet;

public class class_1394 extends class_1352 {
    private final class_1314 mob;
    private final double speed;

    public class_1394(class_1314 mob, double speed) {
        this.mob = mob;
        this.speed = speed;
        this.method_6265(EnumSet.of(class_4134.field_18405));
    }

    /** Now and then, with no target, the mob walks to a random spot up to ten blocks away. */
    @Override
    public boolean method_6264() {
        return mob.method_5968() == null && mob.method_5942().isIdle() && mob.field_5974.method_43048(120) == 0;
    }

    @Override
    public boolean method_6266() {
        return !mob.method_5942().isIdle();
    }

    @Override
    public void method_6269() {
        class_5819 r = mob.field_5974;
        mob.method_5942().startMovingTo(mob.method_23317() + r.method_43048(21) - 10, mob.method_23318(), mob.method_23321() + r.method_43048(21) - 10, speed);
    }

    @Override
    public void method_6270() {
        mob.method_5942().method_6340();
    }
}
