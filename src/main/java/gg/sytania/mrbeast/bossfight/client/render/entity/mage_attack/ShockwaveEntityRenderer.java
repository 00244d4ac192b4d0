/*
 * Plays the one-shot impact of a ShockwaveEntity on the first frame its progress is positive. The
 * impact is a sound, a screen shake, 500 smoke particles spreading flat, and a ground ring that
 * expands to one and a half times the shockwave range. The renderedFirstTickEffects flag on the
 * entity stops these from repeating on later frames. The shake and the ground ring both last
 * MAX_TICKS, so they end together. Beyond that, only the inherited rendering runs.
 */
package gg.sytania.mrbeast.bossfight.client.render.entity.mage_attack;

import com.valrivo.lodestone.handlers.ScreenshakeHandler;
import com.valrivo.lodestone.setup.LodestoneParticles;
import com.valrivo.lodestone.systems.rendering.particle.Easing;
import com.valrivo.lodestone.systems.rendering.particle.ParticleBuilders;
import com.valrivo.lodestone.systems.screenshake.ScreenshakeInstance;

import gg.sytania.mrbeast.bossfight.entity.mage_attacks.ShockwaveEntity;
import gg.sytania.mrbeast.bossfight.module.ParticleModule;
import gg.sytania.mrbeast.bossfight.module.SoundModule;

import java.awt.Color;

import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3419;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4604;
import net.minecraft.class_5617;
import net.minecraft.class_897;

import org.joml.Vector3f;

public class ShockwaveEntityRenderer extends class_897<ShockwaveEntity> {
    // random texture for the eye, idk
    public static final class_2960 EYE_TEXTURE = new class_2960("arenabossfight50k", "textures/entity/eye/eye.png");

    public ShockwaveEntityRenderer(class_5617.class_5618 context) {
        super(context);
        this.field_4673 = 0;
    }

    @Override
    public void method_3936(ShockwaveEntity shockwaveEntity, float entityYaw, float partialTicks, class_4587 matrixStack, class_4597 buffer, int packedLight) {
        if (shockwaveEntity.getProgress() > 0) {
            // The flag is stored on the entity, so the burst happens once per shockwave however
            // many frames render it.
            if (!shockwaveEntity.renderedFirstTickEffects) {
                shockwaveEntity.renderedFirstTickEffects = true;

                // Volume is 5, and pitch is 1 plus a random value divided by ten, so a random
                // value of 0.5 gives a pitch of 1.05.
                shockwaveEntity.field_6002.method_43128(class_310.method_1551().field_1724, shockwaveEntity.method_23317(), shockwaveEntity.method_23318(), shockwaveEntity.method_23321(), SoundModule.ENTITY_MAGE_SHOCKWAVE, class_3419.field_15251, 5, (float) (1 + (shockwaveEntity.field_6002.field_9229.method_43059()) / 10));

                // add extra screenshake
                ScreenshakeHandler.addScreenshake(new ScreenshakeInstance(ShockwaveEntity.MAX_TICKS())
                        .setIntensity(0.0f, 1.0f, 0.0f)
                        .setEasing(Easing.QUINTIC_OUT, Easing.QUINTIC_OUT));

                // spawn in particles for an extra good effect
                for (int i = 0; i < 500; i++) {
                    // Each particle gets its own random X and Z speeds, halved, and zero vertical
                    // speed, so the smoke spreads sideways from a point one unit above the entity.
                    float velocityX = (float) shockwaveEntity.field_6002.field_9229.method_43059() / 2;
                    float velocityZ = (float) shockwaveEntity.field_6002.field_9229.method_43059() / 2;

                    // Forced motion runs from the random velocity toward zero with coefficient
                    // 0.95. Scale is 1 plus a random float, and lifetime is 20 plus
                    // method_43048(20) ticks, so the particles vanish at staggered times.
                    ParticleBuilders.create(LodestoneParticles.SMOKE_PARTICLE)
                            .setScale(1.0f + shockwaveEntity.field_6002.field_9229.method_43057())
                            .setAlpha(1.0f, 0.0f)
                            .setAlphaEasing(Easing.CIRC_OUT)
                            .setColor(new Color(0xF7ACFF), new Color(0x8400FF))
                            .setColorEasing(Easing.EXPO_OUT)
                            .enableNoClip()
                            .setLifetime(20 + shockwaveEntity.field_6002.field_9229.method_43048(20))
                            .setForcedMotion(new Vector3f(velocityX, 0.0f, velocityZ), new Vector3f(0.0f, 0.0f, 0.0f))
                            .setMotionCoefficient(0.95f)
                            .spawn(shockwaveEntity.field_6002, shockwaveEntity.method_23317(), shockwaveEntity.method_23318() + 1.0f, shockwaveEntity.method_23321());
                }

                // The ground ring scales from 0 to RANGE × 1.5, so a range of 10 gives 15. It
                // fades out as it grows and sits 0.001 higher than the smoke origin.
                ParticleBuilders.create(ParticleModule.IMPACT_GROUND)
                        .setScale(0.0F, ShockwaveEntity.RANGE() * 1.5f)
                        .setScaleEasing(Easing.CIRC_OUT)
                        .setAlpha(1.0F, 0.0F).setAlphaEasing(Easing.CIRC_OUT)
                        .setColor(new Color(0xF7ACFF), new Color(0x8400FF)).setColorEasing(Easing.EXPO_OUT)
                        .enableNoClip()
                        .setLifetime(ShockwaveEntity.MAX_TICKS())
                        .spawn(shockwaveEntity.field_6002, shockwaveEntity.method_23317(), shockwaveEntity.method_23318() + 1.001f, shockwaveEntity.method_23321());
            }
        }

        super.method_3936(shockwaveEntity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }

    @Override
    public class_2960 method_3931(ShockwaveEntity entity) {
        return EYE_TEXTURE;
    }

    @Override
    public boolean method_3933(ShockwaveEntity entity, class_4604 camera, double camX, double camY, double camZ) {
        // force it to render regardless of whether the entity is in view of the camera
        return true;
    }
}
