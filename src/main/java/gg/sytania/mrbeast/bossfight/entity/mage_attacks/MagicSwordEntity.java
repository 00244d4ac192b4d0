/*
 * A projectile sword launched by BladePortalEntity through the position constructor. Each
 * method_5773 call reapplies the sound from method_7444 and method_5875(true). It removes the
 * sword via method_5650 once field_7588 is set where method_8608 is false, and calls method_31472
 * once field_6012 passes 400. A hit reaches the superclass handler only for class_1657 targets,
 * but the sword is removed either way. method_36209 bursts particles at the sword's position.
 */
package gg.sytania.mrbeast.bossfight.entity.mage_attacks;

import com.valrivo.lodestone.setup.LodestoneParticles;
import com.valrivo.lodestone.systems.rendering.particle.Easing;
import com.valrivo.lodestone.systems.rendering.particle.ParticleBuilders;

import gg.sytania.mrbeast.bossfight.module.EntityTypeModule;

import java.awt.Color;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3966;
import net.minecraft.class_4048;
import net.minecraft.class_4050;

public class MagicSwordEntity extends class_1665 {

    public class_243 oldEnd = class_243.field_1353;
    /**
     * Stays null until setDirVec is called.
     */
    public class_243 dirVec;

    public MagicSwordEntity(class_1299<? extends MagicSwordEntity> entityType, class_1937 level) {
        super(entityType, level);
    }

    public MagicSwordEntity(class_1937 level, double pX, double pY, double pZ) {
        super(EntityTypeModule.MAGIC_SWORD, pX, pY, pZ, level);
    }
    public void setDirVec(class_243 dir) {
        this.dirVec = dir;
    }
    public MagicSwordEntity(class_1937 level) {
        super(EntityTypeModule.MAGIC_SWORD, level);
    }

    @Override
    protected void method_5693() {
        super.method_5693();
    }

    @Override
    public void method_5773() {
        super.method_5773();
        method_7444(class_3417.field_14545);
        method_5875(true);
        // Server side: swords disappear once they stick in the ground
        if (!field_6002.method_8608() && field_7588) {
            method_5650(class_1297.class_5529.field_26999);
        }

        // The test is strictly greater, so the first call past the limit is at field_6012 = 401.
        if (field_6012 > 400) {
            this.method_31472();
        }
    }

    /**
     * Ignores both arguments and returns half of method_17682().
     */
    protected float method_18378(class_4050 pPose, class_4048 pSize) {
        return this.method_17682() / 2.0F;
    }

    @Override
    protected void method_7454(class_3966 result) {
        // Non-player targets skip the superclass handling entirely, yet still trigger the sound
        // and removal below.
        if (result.method_17782() instanceof class_1657) {
            super.method_7454(result);
        }
        method_43077(class_3417.field_14545);
        method_5650(class_1297.class_5529.field_26999);
    }


    public void method_36209() {
        // Each call spawns 100 twinkle particles, each with a lifetime of 20, fading alpha from 1
        // to 0 and growing from scale 0 to 0.5 plus a method_43059 draw over 10; a draw of 1 gives
        // 0.6. They start 0.25 below the position.
        for (int i = 0; i < 100; i++){
            ParticleBuilders.create(LodestoneParticles.TWINKLE_PARTICLE)
                    .setSpin((float) (field_5974.method_43059() / 10))
                    .setScale(0, (float) (0.5 + field_6002.field_9229.method_43059()/10))
                    .setScaleEasing(Easing.EXPO_OUT)
                    .setAlpha(1, 0)
                    .setAlphaEasing(Easing.SINE_OUT)
                    .setColor(new Color(0x8400ff), new Color(0xf7acff))
                    .enableNoClip()
                    .setLifetime(20)
                    .setMotion(
                            field_6002.field_9229.method_43059()/10,
                            field_6002.field_9229.method_43057()/20,
                            field_6002.field_9229.method_43059()/10
                    ).spawn(field_6002, method_23317(), method_23318()-0.25f, method_23321());
        }
    }

    /**
     * The same sound that method_5773 passes to method_7444.
     */
    protected class_3414 method_7440() {
        return class_3417.field_14545;
    }

    public byte method_7447() {
        return (byte) 0b1010;
    }

    @Override
    public void method_5652(class_2487 pCompound) {
        super.method_5652(pCompound);
    }

    @Override
    public void method_5749(class_2487 pCompound) {
        super.method_5749(pCompound);
    }

    /**
     * Returns the shared class_1799.field_8037 constant rather than building a stack.
     */
    protected class_1799 method_7445() {
        return class_1799.field_8037;
    }
}
