/*
 * Draws a SmiteEntity as a spinning rune cylinder that brightens and rises, followed by a tall
 * beam that widens and fades. A one-shot sound and rune particle play when progress first turns
 * positive. The rune follows getRuneProgress and the beam follows getSmiteProgress, each through
 * its own easing. Both cylinders go to RenderHandler.EARLY_DELAYED_RENDER rather than the buffer
 * source passed in. The renderedFirstTickEffects flag on the entity stops the opening effects from
 * repeating on later frames.
 */
package gg.sytania.mrbeast.bossfight.client.render.entity.mage_attack;

import com.valrivo.lodestone.handlers.RenderHandler;
import com.valrivo.lodestone.setup.LodestoneRenderLayers;
import com.valrivo.lodestone.systems.rendering.VFXBuilders;
import com.valrivo.lodestone.systems.rendering.particle.Easing;
import com.valrivo.lodestone.systems.rendering.particle.ParticleBuilders;

import gg.sytania.mrbeast.bossfight.entity.mage_attacks.SmiteEntity;
import gg.sytania.mrbeast.bossfight.module.ParticleModule;
import gg.sytania.mrbeast.bossfight.module.SoundModule;

import java.awt.Color;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4604;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_897;

public class SmiteEntityRenderer extends class_897<SmiteEntity> {
    // random texture for the eye, idk
    public static final class_2960 EYE_TEXTURE = new class_2960("arenabossfight50k", "textures/entity/eye/eye.png");

    // render layers for the many FX in the effect
    public static final class_1921 RUNE_GLOW = LodestoneRenderLayers.ADDITIVE_TEXTURE_ACTUAL_TRIANGLE.apply(new class_2960("arenabossfight50k", "textures/vfx/rune_glow.png"));
    /**
     * SMITE_BEAM applies a plain white texture under additive blending, so the beam shows the
     * vertex color set by the builder.
     */
    public static final class_1921 SMITE_BEAM = LodestoneRenderLayers.ADDITIVE_TEXTURE_ACTUAL_TRIANGLE.apply(new class_2960("arenabossfight50k", "textures/vfx/literally_just_a_white_square.png"));

    public SmiteEntityRenderer(class_5617.class_5618 context) {
        super(context);
        this.field_4673 = 0;
    }

    @Override
    public void method_3936(SmiteEntity smiteEntity, float entityYaw, float partialTicks, class_4587 matrixStack, class_4597 buffer, int packedLight) {
        if (smiteEntity.getProgress() > 0) {
            if (!smiteEntity.renderedFirstTickEffects) {
                smiteEntity.renderedFirstTickEffects = true;

                // Sound at the entity with volume 5 and a fixed pitch of 1.
                smiteEntity.field_6002.method_43128(class_310.method_1551().field_1724, smiteEntity.method_23317(), smiteEntity.method_23318(), smiteEntity.method_23321(), SoundModule.ENTITY_MAGE_SMITE, class_3419.field_15251, 5, 1);

                // The rune particle spins, fades in from alpha 0 to 1, shifts from purple to pink
                // and expires 30 ticks before MAX_TICKS. It sits 0.001 above the entity.
                ParticleBuilders.create(ParticleModule.SMITE_RUNE)
                        .setSpin(2)
                        .setScale(5.0f)
                        .setAlpha(0, 1)
                        .setAlphaEasing(Easing.CIRC_OUT)
                        .setColor(new Color(0x8400FF), new Color(0xF7ACFF)).setColorEasing(Easing.SINE_OUT)
                        .enableNoClip().setLifetime(SmiteEntity.MAX_TICKS() - 30)
                        .spawn(smiteEntity.field_6002, smiteEntity.method_23317(), smiteEntity.method_23318() + 0.001f, smiteEntity.method_23321());
            }

            // render throughout both the rune and the smite
            VFXBuilders.WorldVFXBuilder builder = VFXBuilders.createWorld().setPosColorTexLightmapDefaultFormat();

            // This push and pop bracket only the rune, so the rotation turns the rune cylinder and
            // leaves the beam unrotated.
            matrixStack.method_22903();
            // The angle in degrees is field_6012 plus partialTicks, which keeps the spin smooth
            // between ticks.
            matrixStack.method_22907(class_7833.field_40716.rotationDegrees(smiteEntity.field_6012 + partialTicks));

            // interpolate the rune color between the two colors as the rune progresses
            float runeProgress = smiteEntity.getRuneProgress();
            // SINE_IN starts slowly, so the rune stays dim and short early on.
            runeProgress = Easing.SINE_IN.ease(runeProgress, 0, 1, 1);
            runeProgress = class_3532.method_16439(runeProgress, 0.0f, 1.0f);

            Color runeStartColor = new Color(0x8400FF);
            Color runeEndColor = new Color(0xF7ACFF);
            // Each channel blends from 0x8400FF toward 0xF7ACFF by runeProgress. At 0.5, red goes
            // from 132/255 to about 189.5/255, green from 0 to 86/255, and blue stays at 255/255.
            Color runeColor = new Color(
                    class_3532.method_16439(runeProgress, runeStartColor.getRed() / 255.0f, runeEndColor.getRed() / 255.0f),
                    class_3532.method_16439(runeProgress, runeStartColor.getGreen() / 255.0f, runeEndColor.getGreen() / 255.0f),
                    class_3532.method_16439(runeProgress, runeStartColor.getBlue() / 255.0f, runeEndColor.getBlue() / 255.0f)
            );

            // Two values come from the same smite progress: progress (EXPO_OUT) sets the beam
            // radius and the rune cutoff, and progressAlpha (CIRC_IN, slow start) sets the beam
            // color and fade.
            float progress = smiteEntity.getSmiteProgress();
            progress = Easing.EXPO_OUT.ease(progress, 0, 1, 0.5f);
            progress = class_3532.method_16439(progress, 0.0f, 1.0f);

            float progressAlpha = smiteEntity.getSmiteProgress();
            progressAlpha = Easing.CIRC_IN.ease(progressAlpha, 0, 1, 1);
            progressAlpha = class_3532.method_16439(progressAlpha, 0.0f, 1.0f);

            // rune stuff
            if (progress < 0.9) {
                // The rune cylinder has radius 3.7 and 50 segments, and its height grows to 2 and
                // its alpha to 1 with runeProgress. It stops drawing once the eased smite progress
                // reaches 0.9, leaving the beam on its own.
                builder.setColor(runeColor).setAlpha(runeProgress).renderCylinder(RenderHandler.EARLY_DELAYED_RENDER.getBuffer(RUNE_GLOW), matrixStack, 3.7f, 50, 2 * runeProgress);
            }

            matrixStack.method_22909();

            // smite stuff
            if (progress > 0) {
                // The beam color runs the opposite way, pink to purple, and is driven by
                // progressAlpha rather than progress.
                Color beamStartColor = new Color(0xF7ACFF);
                Color beamEndColor = new Color(0x8400FF);
                Color beamColor = new Color(
                        class_3532.method_16439(progressAlpha, beamStartColor.getRed() / 255.0f, beamEndColor.getRed() / 255.0f),
                        class_3532.method_16439(progressAlpha, beamStartColor.getGreen() / 255.0f, beamEndColor.getGreen() / 255.0f),
                        class_3532.method_16439(progressAlpha, beamStartColor.getBlue() / 255.0f, beamEndColor.getBlue() / 255.0f)
                );

                // Radius is 4 × progress, so 0.5 gives 2, and height is 999. Alpha 1 −
                // progressAlpha fades the beam out as progressAlpha nears 1.
                builder.setColor(beamColor).setAlpha(1 - progressAlpha).renderCylinder(RenderHandler.EARLY_DELAYED_RENDER.getBuffer(SMITE_BEAM), matrixStack, 4 * progress, 50, 999);
            }
        }

        // Inherited rendering runs after both cylinders, with the matrix stack already restored.
        super.method_3936(smiteEntity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }

    @Override
    public class_2960 method_3931(SmiteEntity entity) {
        return EYE_TEXTURE;
    }

    @Override
    public boolean method_3933(SmiteEntity entity, class_4604 camera, double camX, double camY, double camZ) {
        // force it to render regardless of whether the entity is in view of the camera
        return true;
    }
}
