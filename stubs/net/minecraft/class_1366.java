// Stand-in for Minecraft's MeleeAttackGoal (net.minecraft.entity.ai.goal.MeleeAttackGoal), intermediary class_1366.
package net.minecraft;

import java.util.EnumSet;

public class class_1366 extends class_1352 {
    private final class_1314 mob;
    private final double speed;
    private final boolean pauseWhenMobIdle;
    private int cooldown;

    public class_1366(class_1314 mob, double speed, boolean pauseWhenMobIdle) {
        this.mob = mob;
        this.speed = speed;
        this.pauseWhenMobIdle = pauseWhenMobIdle;
        this.method_6265(EnumSet.of(class_4134.field_18405, class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        class_1309 target = mob.method_5968();
        return target != null && target.method_5805();
    }

    @Override
    public boolean method_6266() {
        class_1309 target = mob.method_5968();
        return target != null && target.method_5805() && !(target instanceof class_1657 p && (p.method_7325() || p.method_7337()));
    }

    @Override
    public void method_6269() {
        mob.method_5942().method_6335(mob.method_5968(), speed);
        this.cooldown = 0;
    }

    @Override
    public void method_6270() {
        mob.method_5942().method_6340();
    }

    @Override
    public boolean method_38846() {
        return true;
    }

    @Override
    public void method_6268() {
        // Unlike Minecraft, which also turns the mob toward the target, repaths every few ticks
        // and reads pauseWhenMobIdle, this keeps the path set at start and ignores that flag.
        class_1309 target = mob.method_5968();
        if (target == null) return;
        this.cooldown = Math.max(cooldown - 1, 0);
        this.method_6288(target, mob.method_5649(target.method_23317(), target.method_23318(), target.method_23321()));
    }

    protected void method_6288(class_1309 target, double squaredDistance) {
        if (squaredDistance <= this.method_6289(target) && cooldown <= 0) {
            this.method_28346();
            mob.method_6104(class_1268.field_5808);
            mob.method_6121(target);
        }
    }

    protected void method_28346() {
        this.cooldown = this.method_28349();
    }

    protected boolean method_28347() {
        return cooldown <= 0;
    }

    protected int method_28348() {
        return cooldown;
    }

    protected int method_28349() {
        return this.method_38847(20);
    }

    protected double method_6289(class_1309 target) {
        return mob.method_17681() * 2.0F * mob.method_17681() * 2.0F + target.method_17681();
    }
}
