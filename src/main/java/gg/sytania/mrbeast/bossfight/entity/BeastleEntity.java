/*
 * A hostile mob whose melee hit is delayed by a synced animation timer. When the target is in
 * reach and the cooldown has run out, the attack goal sets the timer to 6 and plays the attack
 * sound. tickMovement then counts the timer down and deals damage and knockback when it reads 3.
 * Hurt, death and ambient sounds come from SoundModule.
 */
package gg.sytania.mrbeast.bossfight.entity;

import gg.sytania.mrbeast.bossfight.module.SoundModule;

import javax.annotation.Nullable;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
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
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3414;
import net.minecraft.class_3532;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

public class BeastleEntity extends class_1588 {
    private static final class_2940<Integer> ATTACK_TIMER;

    public BeastleEntity(class_1299<? extends class_1588> entityType, class_1937 level) {
        super(entityType, level);
    }

    @Override
    protected void method_5959() {
        super.method_5959();
        // Goals with lower numbers win. The custom AnimatedMeleeAttackGoal sits at priority 2, and
        // two goals share priority 4.
        this.field_6201.method_6277(1, new class_1347(this));
        this.field_6201.method_6277(2, new AnimatedMeleeAttackGoal(this, 1.0D, true));
        this.field_6201.method_6277(3, new class_1394(this, 1.0D));
        this.field_6201.method_6277(4, new class_1361(this, class_1657.class, 8.0F));
        this.field_6201.method_6277(4, new class_1376(this));

        // Target selection first reacts to whoever hurt the mob, then looks for players.
        this.field_6185.method_6277(1, new class_1399(this).method_6318());
        this.field_6185.method_6277(2, new class_1400(this, class_1657.class, true));
    }

    /**
     * performAnimatedAttack reads back two of these values: field_23721 at 6.0 for damage and
     * field_23722 at 0.1 for knockback.
     */
    public static class_5132.class_5133 createBeastleAttributes() {
        return class_5132.method_26861()
                .method_26868(class_5134.field_23716, 6.0)
                .method_26868(class_5134.field_23718, 0.4D)
                .method_26868(class_5134.field_23724, 1.5D)
                .method_26868(class_5134.field_23725, 1.0D)
                .method_26868(class_5134.field_23717, 16.0D)
                .method_26868(class_5134.field_23722, 0.1D)
                .method_26868(class_5134.field_23721, 6.0D)
                .method_26868(class_5134.field_23719, 0.3D);
    }

    @Override
    public void method_6007() {
        super.method_6007();
        // The check comes before the decrement, so from a start of 6 the hit lands on the fourth
        // call (6, 5, 4, then 3). Ticks 2 and 1 follow it down to 0.
        if (this.getAttackAnimationTick() == 3) {
            this.performAnimatedAttack(this.method_5968());
        }
        if (this.getAttackAnimationTick() > 0) {
            this.field_6011.method_12778(ATTACK_TIMER, this.getAttackAnimationTick() - 1);
        }
    }

    private boolean performAnimatedAttack(@Nullable class_1297 target) {
        boolean damaged = false;
        if (!this.field_6002.method_8608()) {
            if (target != null) {
                // Damage with the attribute at 6: 6 / 2 = 3, and since (int) 3 > 0 the result is
                // 1.5 plus a random 0 to 2, so 1.5, 2.5 or 3.5. A halved value under 1 is used as
                // is.
                float attackDamage = (float) this.method_26825(class_5134.field_23721) / 2.0f;
                float damageAmount = (int) attackDamage > 0 ? attackDamage / 2.0F + this.field_5974.method_43048((int) attackDamage) : attackDamage;
                float knockbackStrength = (float) this.method_26825(class_5134.field_23722);

                // The hit counts as mob damage caused by this entity.
                damaged = target.method_5643(class_1282.method_5511(this), damageAmount);

                if (target instanceof class_1309 livingEntity) {
                    // Knockback points along the mob's yaw, using sin(yaw) and -cos(yaw) with the
                    // yaw turned into radians.
                    livingEntity.method_6005(knockbackStrength, class_3532.method_15374(this.method_36454() * ((float) Math.PI / 180F)), -class_3532.method_15362(this.method_36454() * ((float) Math.PI / 180F)));
                }
            }
        }

        return damaged;
    }

    @Override
    protected class_3414 method_6011(class_1282 source) {
        return SoundModule.ENTITY_BEASTLE_HURT;
    }

    @Override
    protected class_3414 method_6002() {
        return SoundModule.ENTITY_BEASTLE_DEATH;
    }

    @Nullable
    @Override
    protected class_3414 method_5994() {
        return SoundModule.ENTITY_BEASTLE_AMBIENT;
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        // The timer starts at 0, meaning no attack is under way.
        this.field_6011.method_12784(ATTACK_TIMER, 0);
    }

    public int getAttackAnimationTick() {
        return this.field_6011.method_12789(ATTACK_TIMER);
    }

    public void setAttackAnimationTick(int tick) {
        this.field_6011.method_12778(ATTACK_TIMER, tick);
    }

    static {
        ATTACK_TIMER = class_2945.method_12791(BeastleEntity.class, class_2943.field_13327);
    }

    static class AnimatedMeleeAttackGoal extends class_1366 {
        private final BeastleEntity beastle;

        public AnimatedMeleeAttackGoal(BeastleEntity beastle, double speedModifier, boolean followIfNotSeen) {
            super(beastle, speedModifier, followIfNotSeen);
            this.beastle = beastle;
        }

        protected void method_6288(class_1309 target, double distToEnemySqr) {
            double attackReach = this.method_6289(target);
            // The attack starts only within reach and once the cooldown has run out. Resetting the
            // cooldown first stops the attack from restarting every tick.
            if (distToEnemySqr <= attackReach && this.method_28348() <= 0) {
                this.method_28346();
                this.beastle.setAttackAnimationTick(6);
                this.beastle.method_5783(SoundModule.ENTITY_BEASTLE_ATTACK, 1.0f, 1.0f);
            }
        }

        protected int method_28349() {
            // The cooldown is based on 60 ticks, passed through method_38847.
            return this.method_38847(60);
        }
    }
}
