/*
 * A hostile melee mob animated with GeckoLib whose hit is timed to its attack animation. The melee
 * goal never hits directly: when in reach, cooled down and not already attacking, it calls
 * setAttacking(true), which sets the synced ATTACKING flag and a 15-tick timer. Each server tick
 * the timer counts down; at 10 the real hit is tried with its own reach check, and at 0 the flag
 * is cleared. The isAttacking field is refreshed from the synced flag at the end of every
 * method_6007 on both sides and drives both halting navigation and picking the attack, walk or
 * idle animation.
 */
package gg.sytania.mrbeast.bossfight.entity;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class LesserKnightEntity extends class_1588 implements GeoEntity {
    private final AnimatableInstanceCache CACHE = GeckoLibUtil.createInstanceCache(this);
    private static final RawAnimation WALK_ANIM = RawAnimation.begin().thenPlay("walk");
    private static final RawAnimation IDLE_ANIM = RawAnimation.begin().thenPlay("idle");
    private static final RawAnimation ATTACK_ANIM = RawAnimation.begin().thenPlay("attack");
    /**
     * Tracked so clients see the attack state and can play the matching animation; registered as
     * false in method_5693.
     */
    private static final class_2940<Boolean> ATTACKING = class_2945.method_12791(LesserKnightEntity.class, class_2943.field_13323);
    /**
     * Side-local copy of ATTACKING, refreshed at the end of method_6007; the animation controller
     * and the melee goal read this copy, not the tracker.
     */
    private boolean isAttacking;
    /**
     * Counts ticks of the current attack. setAttacking(true) sets it to 15.
     */
    private int attackTimer;

    public LesserKnightEntity(class_1299<LesserKnightEntity> entityType, class_1937 level) {
        super(entityType, level);
    }

    public static class_5132.class_5133 createLesserKnightAttributes() {
        return class_5132.method_26861()
                .method_26868(class_5134.field_23716, 10)
                .method_26868(class_5134.field_23718, 0.4)
                .method_26868(class_5134.field_23724, 1.0)
                .method_26868(class_5134.field_23725, 0.5)
                .method_26868(class_5134.field_23717, 32)
                .method_26868(class_5134.field_23722, 0.1)
                .method_26868(class_5134.field_23721, 6)
                .method_26868(class_5134.field_23719, 0.3);
    }

    @Override
    protected void method_5959() {
        // Lower numbers take precedence, so the animated melee goal outranks looking at players
        // and wandering; in the target selector, class_1399 at 0 comes before seeking players at
        // 1.
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new AnimatedMeleeAttackGoal(this, 1, true));
        this.field_6201.method_6277(2, new class_1361(this, class_1657.class, 16f));
        this.field_6201.method_6277(3, new class_1376(this));
        this.field_6201.method_6277(4, new class_1394(this, 1));
        this.field_6185.method_6277(0, new class_1399(this));
        this.field_6185.method_6277(1, new class_1400<>(this, class_1657.class, true));
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(ATTACKING, false);
    }

    protected class_3414 method_6011(class_1282 damageSource) {
        return class_3417.field_26948;
    }

    protected void method_5712(class_2338 pos, class_2680 state) {
        this.method_5783(class_3417.field_14929, 0.1F, 2.0F);
        this.method_5783(class_3417.field_26949, 0.1F, 1.5F);
    }

    protected class_3414 method_6002() {
        return class_3417.field_26948;
    }

    @Override
    public void method_6007() {
        super.method_6007();

        // The timer runs only on the server; clients learn of the attack through the tracked flag
        // alone.
        if (!this.field_6002.method_8608() && this.attackTimer > 0) {
            this.attackTimer--;

            // From the starting value of 15, the hit is checked 5 ticks in (at 10) and the attack
            // ends 10 ticks after that (at 0).
            if (this.attackTimer == 0) {
                this.setAttacking(false);
            } else if (this.attackTimer == 10 && this.method_5968() != null) {
                // The hit lands partway through the attack animation
                class_1309 target = this.method_5968();
                double distance = this.method_5649(target.method_23317(), target.method_23318(), target.method_23321());
                this.attack(target, distance);
            }
        }

        if (this.isAttacking()) {
            // Navigation is stopped every tick while attacking, so the knight stands still for the
            // whole swing.
            this.method_5942().method_6340();
        }

        this.isAttacking = this.field_6011.method_12789(ATTACKING);
    }

    private void attack(class_1309 target, double squaredDistance) {
        // Reach is the square of twice the knight's width plus the target's width, compared with a
        // squared distance: with both widths 0.6 it is 1.2 × 1.2 + 0.6 = 2.04.
        double reach = this.method_17681() * 2 * (this.method_17681() * 2) + target.method_17681();

        // A target that has moved out of reach since the swing began is simply missed; the
        // animation still runs to the end.
        if (squaredDistance <= reach) {
            this.method_6104(class_1268.field_5808);
            this.method_6121(target);
        }
    }

    public boolean isAttacking() {
        return this.isAttacking;
    }

    public void setAttacking(boolean isAttacking) {
        this.field_6011.method_12778(ATTACKING, isAttacking);
        // Starting an attack sets the timer to 15, and ending one stops it at 0.
        this.attackTimer = isAttacking ? 15 : 0;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // Checked on every animation update: the attack clip wins over walking, so it plays for
        // the full time the flag is set even while moving.
        controllerRegistrar.add(new AnimationController<>(this, "controller", 0, state -> {
            if (this.isAttacking()) {
                return state.setAndContinue(ATTACK_ANIM);
            }

            if (state.isMoving()) {
                return state.setAndContinue(WALK_ANIM);
            } else {
                return state.setAndContinue(IDLE_ANIM);
            }
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.CACHE;
    }

    /**
     * Swaps the inherited melee goal's immediate hit for starting the timed attack; the knight
     * applies the damage itself later.
     */
    private static class AnimatedMeleeAttackGoal extends class_1366 {
        private final LesserKnightEntity lesserKnight;

        public AnimatedMeleeAttackGoal(LesserKnightEntity lesserKnight, double speed, boolean pauseWhenMobIdle) {
            super(lesserKnight, speed, pauseWhenMobIdle);
            this.lesserKnight = lesserKnight;
        }

        protected void method_6288(class_1309 target, double squaredDistance) {
            double attackReach = this.method_6289(target);

            // The isAttacking test stops a new attack from restarting the 15-tick timer mid-swing;
            // resetting the cooldown then spaces out attacks.
            if (squaredDistance <= attackReach && this.method_28347() && !this.lesserKnight.isAttacking()) {
                this.lesserKnight.setAttacking(true);
                this.method_28346();
            }
        }
    }
}
