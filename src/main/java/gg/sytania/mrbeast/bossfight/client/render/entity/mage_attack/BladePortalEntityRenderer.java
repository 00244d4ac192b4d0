/*
 * Draws a BladePortalEntity as a sphere that grows while the portal deploys and shrinks while it
 * undeploys, and spawns a rune particle as each stage starts. The stages come from the entity's
 * deploy and undeploy progress values, and the tick constants on BladePortalEntity set how long
 * each rune lives. Three boolean flags kept on the entity make each rune burst fire once per
 * entity, even though the render method runs every frame. Inherited rendering runs after the
 * custom effects.
 */
package gg.sytania.mrbeast.bossfight.client.render.entity.mage_attack;

import com.valrivo.lodestone.setup.LodestoneRenderLayers;
import com.valrivo.lodestone.systems.rendering.VFXBuilders;
import com.valrivo.lodestone.systems.rendering.particle.Easing;
import com.valrivo.lodestone.systems.rendering.particle.ParticleBuilders;

import gg.sytania.mrbeast.bossfight.entity.mage_attacks.BladePortalEntity;
import gg.sytania.mrbeast.bossfight.module.ParticleModule;

import java.awt.Color;

import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4604;
import net.minecraft.class_5617;
import net.minecraft.class_897;

public class BladePortalEntityRenderer extends class_897<BladePortalEntity> {

    // random texture for the eye, idk
    public static final class_2960 EYE_TEXTURE = new class_2960("arenabossfight50k", "textures/entity/eye/eye.png");

    public BladePortalEntityRenderer(class_5617.class_5618 context) {
        super(context);
        this.field_4673 = 0;
    }

    @Override
    public void method_3936(BladePortalEntity bladePortalEntity, float entityYaw, float partialTicks, class_4587 matrixStack, class_4597 buffer, int packedLight) {
        // Nothing is drawn or spawned until the entity reports progress above zero; before that
        // only the inherited rendering runs.
        if (bladePortalEntity.getProgress() > 0) {
            // The flag lives on the entity rather than the renderer, so one renderer instance can
            // serve many portals and each still gets exactly one opening rune.
            if (!bladePortalEntity.renderedFirstTickEffects) {
                bladePortalEntity.renderedFirstTickEffects = true;

                // The opening rune grows from scale 0 to 5 and lives five ticks past the deploy
                // finish, so it is still visible when the steady rune below appears.
                ParticleBuilders.create(ParticleModule.SUMMON_RUNE)
                        .setAlpha(1.0f).setScale(0.0f, 5.0f)
                        .setScaleEasing(Easing.EXPO_OUT).setScaleCoefficient(2.0f)
                        .setColor(new Color(0xF7ACFF), new Color(0xF7ACFF)).setColorEasing(Easing.SINE_OUT)
                        .enableNoClip().setLifetime(BladePortalEntity.PORTAL_DEPLOY_FINISH_TICKS() + 5)
                        .spawn(bladePortalEntity.field_6002, bladePortalEntity.method_23317(), bladePortalEntity.method_23318(), bladePortalEntity.method_23321());
            }

            VFXBuilders.WorldVFXBuilder builder = VFXBuilders.createWorld().setPosColorTexLightmapDefaultFormat();

            float deployProgress = bladePortalEntity.getPortalDeployProgress();
            // SINE_OUT easing shapes the deploy value before it drives the sphere size and the
            // full-deployment check.
            deployProgress = Easing.SINE_OUT.ease(deployProgress, 0, 1, 1);
            deployProgress = class_3532.method_16439(deployProgress, 0.0f, 1.0f);

            // Fires on the first frame the eased deploy progress reaches 1; the steady rune stays
            // at scale 5 and lives from deploy finish to undeploy start plus two ticks,
            // overlapping the closing rune.
            if (deployProgress >= 1.0f && !bladePortalEntity.renderedDeployedPortal) {
                bladePortalEntity.renderedDeployedPortal = true;

                ParticleBuilders.create(ParticleModule.SUMMON_RUNE)
                        .setScale(5.0f).setAlpha(0.0f, 1.0f)
                        .setAlphaEasing(Easing.EXPO_OUT).setAlphaCoefficient(50).setColor(new Color(0xF7ACFF), new Color(0xF7ACFF))
                        .setColorEasing(Easing.SINE_OUT)
                        .enableNoClip().setLifetime(BladePortalEntity.PORTAL_UNDEPLOY_START_TICKS() - BladePortalEntity.PORTAL_DEPLOY_FINISH_TICKS() + 2)
                        .spawn(bladePortalEntity.field_6002, bladePortalEntity.method_23317(), bladePortalEntity.method_23318(), bladePortalEntity.method_23321());
            }

            float undeployProgress = bladePortalEntity.getPortalUndeployProgress();
            undeployProgress = Easing.EXPO_OUT.ease(undeployProgress, 0, 1, 1);
            undeployProgress = class_3532.method_16439(undeployProgress, 0.0f, 1.0f);

            // The closing rune shrinks from 5 to 0 over the ticks left between undeploy start and
            // MAX_TICKS.
            if (undeployProgress > 0 && !bladePortalEntity.renderedUndeployingPortal) {
                bladePortalEntity.renderedUndeployingPortal = true;

                ParticleBuilders.create(ParticleModule.SUMMON_RUNE)
                        .setScale(5.0f, 0.0f)
                        .setScaleEasing(Easing.EXPO_OUT).setScaleCoefficient(1).setAlpha(0.0f, 1.0f)
                        .setAlphaEasing(Easing.EXPO_OUT).setAlphaCoefficient(50).setColor(new Color(0xF7ACFF), new Color(0xF7ACFF))
                        .setColorEasing(Easing.SINE_OUT)
                        .enableNoClip().setLifetime(BladePortalEntity.MAX_TICKS() - BladePortalEntity.PORTAL_UNDEPLOY_START_TICKS())
                        .spawn(bladePortalEntity.field_6002, bladePortalEntity.method_23317(), bladePortalEntity.method_23318(), bladePortalEntity.method_23321());
            }

            // actually render the sphere
            if (undeployProgress > 0) {
                // Undeploying takes priority over deploying: once undeployProgress is above zero
                // the radius is 2.8 × (1 − undeployProgress), so 0.25 gives 2.1 and a finished
                // undeploy gives 0. Both branches use 50 by 50 segments and opaque white.
                builder.setColor(new Color(0xFFFFFF)).setAlpha(1.0f)
                        .renderSphere(buffer.getBuffer(LodestoneRenderLayers.BLADE_PORTAL_ACTUAL_TRIANGLE), matrixStack, 2.8f * (1.0f - undeployProgress), 50, 50);
            } else if (deployProgress > 0) {
                // While deploying, the radius is 2.8 × deployProgress, so an eased value of 0.5
                // gives 1.4; it holds at 2.8 as long as deploy progress stays at 1. If both values
                // are zero, no sphere is drawn.
                builder.setColor(new Color(0xFFFFFF)).setAlpha(1.0f)
                        .renderSphere(buffer.getBuffer(LodestoneRenderLayers.BLADE_PORTAL_ACTUAL_TRIANGLE), matrixStack, 2.8f * deployProgress, 50, 50);
            }
        }

        // Runs after the custom effects whether or not progress was positive.
        super.method_3936(bladePortalEntity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }

    @Override
    public class_2960 method_3931(BladePortalEntity entity) {
        return EYE_TEXTURE;
    }

    @Override
    public boolean method_3933(BladePortalEntity entity, class_4604 camera, double camX, double camY, double camZ) {
        // force it to render regardless of whether the entity is in view of the camera
        return true;
    }
}
