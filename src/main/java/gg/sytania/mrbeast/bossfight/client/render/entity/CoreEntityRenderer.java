/*
 * Drives the visual effects of a breakable core entity from its age and its breaking tick count,
 * then lets the base renderer run. Render calls spawn world twinkle particles at several rates.
 * When breaking starts, a one-time set of effects fires: a sound, a screen flash, a red-to-white
 * screen fade and screen shakes, guarded by a flag on the entity. From 300 breaking ticks on, a
 * white screen particle is spawned on each call. While breaking, each vector in the entity's
 * cracks list is drawn as a white beam, a red glow and a trail of 46 wider beams into Lodestone's
 * delayed buffer, using render types from RiftEntityRenderer. Culling is off and the shadow radius
 * is zero.
 */
package gg.sytania.mrbeast.bossfight.client.render.entity;

import com.valrivo.lodestone.handlers.RenderHandler;
import com.valrivo.lodestone.handlers.ScreenshakeHandler;
import com.valrivo.lodestone.setup.LodestoneScreenParticles;
import com.valrivo.lodestone.systems.rendering.VFXBuilders;
import com.valrivo.lodestone.systems.rendering.particle.Easing;
import com.valrivo.lodestone.systems.rendering.particle.ParticleBuilders;
import com.valrivo.lodestone.systems.rendering.particle.screen.base.ScreenParticle;
import com.valrivo.lodestone.systems.screenshake.ScreenshakeInstance;

import gg.sytania.mrbeast.bossfight.entity.CoreEntity;
import gg.sytania.mrbeast.bossfight.module.ParticleModule;
import gg.sytania.mrbeast.bossfight.module.SoundModule;

import java.awt.Color;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4604;
import net.minecraft.class_5617;
import net.minecraft.class_897;

@Environment(EnvType.CLIENT)
public class CoreEntityRenderer extends class_897<CoreEntity> {
    public static final class_2960 CORE_TEXTURE = new class_2960("mrbeastbossfight50k", "textures/entity/core/core.png");

    public CoreEntityRenderer(class_5617.class_5618 context) {
        super(context);
        // A zero shadow radius means no shadow is drawn under the core.
        this.field_4673 = 0;
    }

    @Override
    public void method_3936(CoreEntity coreEntity, float entityYaw, float partialTicks, class_4587 matrixStack, class_4597 buffer, int packedLight) {
        // TWINKLING PARTICLES
        if (coreEntity.field_6012 < 10) {
            // This runs on every render call rather than every tick, so during the first 10 ticks
            // of age each frame adds five particles and the total grows with frame rate.
            for (int i = 0; i < 5; i ++) {
                // Size is 30 plus 10 times a Gaussian draw, so about two particles in three fall
                // between 20 and 40.
                ParticleBuilders.create(ParticleModule.TWINKLE_HD)
                        .setSpin((float) (coreEntity.field_6002.field_9229.method_43059() / 50f))
                        .setScale((float) (30f + coreEntity.field_6002.field_9229.method_43059() * 10f))
                        .setAlpha(coreEntity.field_6002.field_9229.method_43057() / 2f, 0)
                        .setAlphaEasing(Easing.SINE_OUT)
                        .setColor(new Color(0.85f, 0.9f, 1), new Color(0.85f, 0.9f, 1))
                        .enableNoClip()
                        .setLifetime(100)
                        .spawn(coreEntity.field_6002, coreEntity.method_23317(), coreEntity.method_23318() + (coreEntity.method_17682() / 2), coreEntity.method_23321());


            }
        }

        if (coreEntity.getBreakingTicks() > 0) {
            // The flag is kept on the entity, so these effects fire once per core entity, on the
            // first render call that sees breaking ticks above zero.
            if (!coreEntity.renderedFirstBreakTickEffects) {
                coreEntity.field_6002.method_45446(coreEntity.method_24515(), SoundModule.ENTITY_CORE_BREAKING, class_3419.field_15250, 100, 1, false);

                ParticleBuilders.ScreenParticleBuilder flash = ParticleBuilders.create(LodestoneScreenParticles.SPARKLE);
                flash.setAlpha(1, 0)
                        .setScale(100000f)
                        .setColor(new Color(8387839), new Color(8387839))
                        .setLifetime(5)
                        .overrideRenderOrder(ScreenParticle.RenderOrder.AFTER_EVERYTHING);
                // Spawns a single copy of the flash; the 100000 scale makes it cover the whole
                // screen.
                flash.repeat(0,0,1);


                // A 40-tick shake that starts at intensity 4 and eases down to 0.
                ScreenshakeHandler.addScreenshake(new ScreenshakeInstance(40).setIntensity(4f, 0).setEasing(Easing.SINE_OUT));

                // Screen fades from red to white over the breaking time
                ParticleBuilders.ScreenParticleBuilder redToWhite = ParticleBuilders.create(LodestoneScreenParticles.SPARKLE);
                // The 300-tick lifetime matches the 300-tick white-out check below.
                redToWhite.setAlpha(0, 1)
                        .setAlphaEasing(Easing.EXPO_IN)
                        .setScale(100000f)
                        .setColor(new Color(16711680), new Color(16777215))
                        .setColorEasing(Easing.EXPO_IN)
                        .setLifetime(300)
                        .overrideRenderOrder(ScreenParticle.RenderOrder.AFTER_EVERYTHING);
                redToWhite.repeat(0,0,1);
                // A second shake rises from 0 to 2 over 300 ticks; the cubic-in easing puts most
                // of the rise near the end.
                ScreenshakeHandler.addScreenshake(new ScreenshakeInstance(300).setIntensity(0, 2).setEasing(Easing.CUBIC_IN));


                coreEntity.renderedFirstBreakTickEffects = true;
            }

            // While breaking, every render call adds a red twinkle with a wider spread than the
            // idle ones (scale 30 plus 20 times a Gaussian draw), whose alpha goes 0, 1, 0.
            ParticleBuilders.create(ParticleModule.TWINKLE_HD)
                    .setSpin((float) (coreEntity.field_6002.field_9229.method_43059() / 10f))
                    .setScale((float) (30f + coreEntity.field_6002.field_9229.method_43059() * 20f))
                    .setAlpha(0, 1, 0)
                    .setAlphaEasing(Easing.SINE_OUT)
                    .setColor(new Color(16716049), new Color(16716049))
                    .enableNoClip()
                    .setLifetime(50)
                    .spawn(coreEntity.field_6002, coreEntity.method_23317(), coreEntity.method_23318() + (coreEntity.method_17682() / 2), coreEntity.method_23321());
        } else if (coreEntity.field_6002.field_9229.method_43048(20) == 0) {
            // When not breaking, a twinkle is added only when nextInt(20) returns 0, about one
            // call in twenty, and it lives 200 ticks.
            ParticleBuilders.create(ParticleModule.TWINKLE_HD)
                    .setSpin((float) (coreEntity.field_6002.field_9229.method_43059() / 50f))
                    .setScale((float) (30f + coreEntity.field_6002.field_9229.method_43059() * 10f))
                    .setAlpha(0, coreEntity.field_6002.field_9229.method_43057() / 2f, 0)
                    .setAlphaEasing(Easing.SINE_OUT)
                    .setColor(new Color(0.85f, 0.9f, 1), new Color(0.85f, 0.9f, 1))
                    .enableNoClip()
                    .setLifetime(200)
                    .spawn(coreEntity.field_6002, coreEntity.method_23317(), coreEntity.method_23318() + (coreEntity.method_17682() / 2), coreEntity.method_23321());
        }

        // From 300 breaking ticks on, each call spawns a fresh full-screen white particle with a
        // 5-tick life, so the screen stays white for as long as the count stays at or above 300.
        if (coreEntity.getBreakingTicks() >= 300) {
            ParticleBuilders.ScreenParticleBuilder whiteOut = ParticleBuilders.create(LodestoneScreenParticles.SPARKLE);
            whiteOut.setAlpha(1)
                    .setScale(100000f)
                    .setColor(new Color(16777215), new Color(16777215))
                    .setLifetime(5)
                    .overrideRenderOrder(ScreenParticle.RenderOrder.AFTER_EVERYTHING);
            whiteOut.repeat(0,0,1);
        }



        // WE RENDER CRACKS

        if (coreEntity.getBreakingTicks() > 0) {
            matrixStack.method_22903();
            // The stack is raised by half the height, and the offset below subtracts a centre
            // point that also includes half the height. A world point P therefore lands at P minus
            // the entity position, which is the stack's origin.
            matrixStack.method_46416(0, coreEntity.method_17682() / 2, 0);

            // Sets every beam width: the white and glow beams use 2 * 30 = 60, and the trail uses
            // 60 to 150.
            float coreSize = 30f;

            // Beams from this builder are written to RenderHandler.DELAYED_RENDER rather than to
            // the buffer passed in.
            VFXBuilders.WorldVFXBuilder builder = VFXBuilders.createWorld().setPosColorTexLightmapDefaultFormat();

            float x = (float) coreEntity.method_23317();
            float y = (float) coreEntity.method_23318() + (coreEntity.method_17682() / 2);
            float z = (float) coreEntity.method_23321();

            // Each crack is a world-space end point, and the beams run from the entity position to
            // it. Render types come from the crack's list index modulo 5, so a sixth crack reuses
            // the first one's types, and equal vectors share the type of the first match.
            for (class_243 crack : coreEntity.cracks) {
                class_243 toPos = crack;
                float spreadTime = 10f;
                // During the first 10 breaking ticks the end point slides out linearly: at tick 5,
                // toPos = pos + (crack - pos) * 0.5, which is halfway; from tick 10 on, the full
                // crack is used.
                if (coreEntity.getBreakingTicks() <= spreadTime) {
                    toPos = coreEntity.method_19538().method_1019(crack.method_1020(coreEntity.method_19538()).method_1021(coreEntity.getBreakingTicks() / spreadTime));
                }
                // render white part of beam
                builder.setColor(new Color(16777215)).setOffset(-x, -y, -z).setAlpha(1).renderUnstableBeam(RenderHandler.DELAYED_RENDER.getBuffer(RiftEntityRenderer.RIFT_CRACKS_RENDER_TYPES.get(coreEntity.cracks.indexOf(crack) % 5)), matrixStack, coreEntity.method_19538(), toPos, 2 * coreSize, 0.1f, 0.2f);

                // render light red glow
                builder.setColor(new Color(16733525)).setOffset(-x, -y, -z).setAlpha(1).renderBeam(RenderHandler.DELAYED_RENDER.getBuffer(RiftEntityRenderer.RIFT_CRACKS_BLOOMS_RENDER_TYPES.get(coreEntity.cracks.indexOf(crack) % 5)), matrixStack, coreEntity.method_19538(), toPos, 2 * coreSize);

                // render red trail
                for (int i = (int) (2 * coreSize); i <= 5 * coreSize; i+=2) {
                    // i runs from 60 to 150 in steps of 2, giving 46 beams, with blue going from
                    // 60/150/3 = 0.13 up to 0.33. Alpha is clamp((sin(...) + i/60) / (i/30), 0, 1)
                    // / 30. At i = 60 that is (sin + 1)/2, from 0 to 1, then divided by 30. At i =
                    // 150 it stays between 0.3/30 and 0.7/30, so the wider beams pulse less.
                    builder.setColor(new Color(1f, 0f, (i / (5 * coreSize)) / 3f)).setOffset(-x, -y, -z)
                            .setAlpha(class_3532.method_15363((class_3532.method_15374(
                                    (coreEntity.getBreakingTicks() + partialTicks + (i / coreSize * 20)) / 10f) +
                                            (i / coreSize / 2f)) / (2 * (i / coreSize / 2f)), 0, 1) / coreSize
                            )
                            .renderBeam(RenderHandler.DELAYED_RENDER.getBuffer(RiftEntityRenderer.RIFT_CRACKS_BLOOMS_RENDER_TYPES.get(coreEntity.cracks.indexOf(crack) % 5)), matrixStack, coreEntity.method_19538(), toPos, i);
                }
            }

            // Matches the push before the crack drawing.
            matrixStack.method_22909();
        }


        super.method_3936(coreEntity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }

    @Override
    public class_2960 method_3931(CoreEntity entity) {
        return CORE_TEXTURE;
    }

    @Override
    public boolean method_3933(CoreEntity coreEntity, class_4604 camera, double camX, double camY, double camZ) {
        // Always true, so the core and its long crack beams are not culled when the entity's box
        // leaves view.
        return true;
    }
}
