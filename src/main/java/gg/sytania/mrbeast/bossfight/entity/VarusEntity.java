/*
 * Defines a hostile mob that swells toward an explosion. A swell counter moves by the synced swell
 * direction each tick, and when it reaches the fuse length the server creates an explosion at the
 * mob and removes it. VarusSwellGoal sets the direction to 1 while a visible target is close and
 * to -1 otherwise, ignition forces 1, and fall damage adds swell directly. Fuse length, explosion
 * radius and ignition are saved to NBT, while the direction and ignition flag are synced so
 * getSwelling can interpolate between ticks.
 */
package gg.sytania.mrbeast.bossfight.entity;

import gg.sytania.mrbeast.bossfight.module.SoundModule;

import java.util.EnumSet;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1347;
import net.minecraft.class_1352;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3414;
import net.minecraft.class_3532;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5712;

import org.jetbrains.annotations.Nullable;

public class VarusEntity extends class_1588 {

    /**
     * Synced swell direction, -1 at spawn. The tick adds it to swell, so 1 charges and -1 drains.
     */
    private static final class_2940<Integer> DATA_SWELL_DIR = class_2945.method_12791(VarusEntity.class, class_2943.field_13327);
    private static final class_2940<Boolean> DATA_IS_IGNITED = class_2945.method_12791(VarusEntity.class, class_2943.field_13323);
    /**
     * Previous tick's swell, used only for interpolation in getSwelling.
     */
    private int oldSwell;
    private int swell;
    /**
     * Fuse length in ticks, saved as Fuse. With direction 1 starting from 0, the mob explodes on
     * the 30th tick.
     */
    private int maxSwell = 30;
    private int explosionRadius = 3;

    public VarusEntity(class_1299<? extends class_1588> entityType, class_1937 level) {
        super(entityType, level);
    }

    /**
     * Goals are tried in priority order, so the swell goal at 2 outranks the goal at 3. The
     * target-selector goals supply the target that the swell goal reads through method_5968.
     */
    @Override
    protected void method_5959() {
        this.field_6201.method_6277(1, new class_1347(this));
        this.field_6201.method_6277(2, new VarusSwellGoal(this));
        this.field_6201.method_6277(3, new class_1366(this, 1.0, false));
        this.field_6201.method_6277(4, new class_1394(this, 0.8));
        this.field_6201.method_6277(5, new class_1361(this, class_1657.class, 8.0F));
        this.field_6201.method_6277(5, new class_1376(this));
        this.field_6185.method_6277(1, new class_1400<>(this, class_1657.class, true));
        this.field_6185.method_6277(2, new class_1399(this));
    }

    public static class_5132.class_5133 createVarusAttributes() {
        return class_5132.method_26861()
                .method_26868(class_5134.field_23716, 20.0)
                .method_26868(class_5134.field_23718, 0.0)
                .method_26868(class_5134.field_23724, 1.5)
                .method_26868(class_5134.field_23725, 1.0)
                .method_26868(class_5134.field_23717, 64.0)
                .method_26868(class_5134.field_23722, 0.0)
                .method_26868(class_5134.field_23721, 0.0)
                .method_26868(class_5134.field_23719, 0.3);
    }

    @Override
    public boolean method_5747(float fallDistance, float multiplier, class_1282 source) {
        // Damage is applied first, then the fall adds 1.5 swell per block, capped at maxSwell - 5.
        // A 10-block fall adds 15, and a 40-block fall stops at 25, so a fall alone never
        // detonates. The cap also lowers a swell that was already above it.
        boolean damaged = super.method_5747(fallDistance, multiplier, source);
        swell += (int) (fallDistance * 1.5F);
        if (swell > maxSwell - 5) swell = maxSwell - 5;
        return damaged;
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(DATA_SWELL_DIR, -1);
        this.field_6011.method_12784(DATA_IS_IGNITED, false);
    }

    @Override
    public void method_5652(class_2487 compound) {
        super.method_5652(compound);
        // Fuse is cast to short and ExplosionRadius to byte when written.
        compound.method_10575("Fuse", (short) this.maxSwell);
        compound.method_10567("ExplosionRadius", (byte) this.explosionRadius);
        compound.method_10556("ignited", this.isIgnited());
    }

    @Override
    public void method_5749(class_2487 compound) {
        super.method_5749(compound);
        // Fuse and ExplosionRadius are read only when present as a numeric tag (type 99 matches
        // any number); otherwise the defaults 30 and 3 remain.
        if (compound.method_10573("Fuse", 99)) {
           this.maxSwell = compound.method_10568("Fuse");
        }
        if (compound.method_10573("ExplosionRadius", 99)) {
            this.explosionRadius = compound.method_10571("ExplosionRadius");
        }
        // Loading can set ignition but never clears it.
        if (compound.method_10577("ignited")) {
            this.ignite();
        }
    }

    @Override
    public void method_5773() {
        // Swell advances only while the mob is alive; the parent tick, which runs the goals, comes
        // afterwards.
        if (this.method_5805()) {
            int swellDir;
            this.oldSwell = this.swell;
            // Ignition overrides the direction before it is read. The swell goal may set -1 later
            // in the same tick, but this line restores 1 before the next increment, so an ignited
            // mob always charges.
            if (this.isIgnited()) {
                this.setSwellDir(1);
            }
            // The charge sound and game event fire only when charging starts from zero.
            if ((swellDir = this.getSwellDir()) > 0 && this.swell == 0) {
                this.method_5783(SoundModule.ENTITY_VARUS_CHARGE, 1F, 0.5F);
                this.method_32876(class_5712.field_28727);
            }
            this.swell += swellDir;
            // Keeps swell within 0..maxSwell.
            if (this.swell < 0) {
                this.swell = 0;
            }
            if (this.swell >= this.maxSwell) {
                this.swell = this.maxSwell;
                explodeVarus();
            }
        }
        super.method_5773();
    }

    protected class_3414 method_6011(class_1282 damageSource) {
        return SoundModule.ENTITY_VARUS_HURT;
    }

    protected class_3414 method_6002() {
        return SoundModule.ENTITY_VARUS_DEATH;
    }

    @Nullable
    protected class_3414 method_5994() {
        return SoundModule.ENTITY_VARUS_AMBIENT;
    }

    public float getSwelling(float partialTicks) {
        // Interpolates between the last two ticks and divides by maxSwell - 2. With fuse 30 the
        // result reaches 1.0 at swell 28 and about 1.07 at 30.
        return class_3532.method_16439(partialTicks, this.oldSwell, this.swell) / (this.maxSwell - 2);
    }

    public int getSwellDir() {
        return this.field_6011.method_12789(DATA_SWELL_DIR);
    }

    public void setSwellDir(int swellDir) {
        this.field_6011.method_12778(DATA_SWELL_DIR, swellDir);
    }

    private void explodeVarus() {
        // Explosion and removal happen only on the server; on a client the swell just stays
        // clamped at the maximum.
        if (!this.field_6002.field_9236) {
            this.field_6272 = true;
            this.field_6002.method_8437(this, this.method_23317(), this.method_23318(), this.method_23321(), this.explosionRadius, class_1937.class_7867.field_40888);
            this.method_31472();
        }
    }

    public boolean isIgnited() {
        return this.field_6011.method_12789(DATA_IS_IGNITED);
    }

    public void ignite() {
        this.field_6011.method_12778(DATA_IS_IGNITED, true);
    }

    /**
     * Decides the swell direction: the mob charges only while its current target is within 7
     * blocks and in line of sight.
     */
    private static class VarusSwellGoal extends class_1352 {
        private final VarusEntity varus;
        @Nullable
        private class_1309 target;

        public VarusSwellGoal(VarusEntity varus) {
            this.varus = varus;
            // Claims the movement control flag, which holds off other goals that need it while
            // this one runs.
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
        }

        @Override
        public boolean method_6264() {
            var livingEntity = this.varus.method_5968();
            // Starts when the mob is already charging, or when a target is within 3 blocks
            // (squared distance under 9). Starting the goal stops the current path.
            return this.varus.getSwellDir() > 0 || livingEntity != null && this.varus.method_5858(livingEntity) < 9.0;
        }

        @Override
        public void method_6269() {
            this.varus.method_5942().method_6340();
            this.target = this.varus.method_5968();
        }

        @Override
        public void method_6270() {
            this.target = null;
        }

        @Override
        public boolean method_38846() {
            // Ticks every game tick rather than at the reduced goal rate, so the direction follows
            // the target closely.
            return true;
        }

        @Override
        public void method_6268() {
            // Any failed check drains the swell: no target, a target farther than 7 blocks
            // (squared distance over 49), or a target not seen according to the sensing cache.
            if (this.target == null) {
                this.varus.setSwellDir(-1);
            } else if (this.varus.method_5858(this.target) > 49.0) {
                this.varus.setSwellDir(-1);
            } else if (!this.varus.method_5985().method_6369(this.target)) {
                this.varus.setSwellDir(-1);
            } else {
                this.varus.setSwellDir(1);
            }
        }
    }
}
