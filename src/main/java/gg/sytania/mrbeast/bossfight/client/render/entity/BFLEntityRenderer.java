/*
 * Renders the BFL cannon entity and its laser shot. The model is drawn with its base texture, then
 * with a charged overlay whose alpha is getCharge, and with a sight overlay whose tint follows
 * passenger ticks toward SIGHT_ANIMATION_TICKS. Up to LASER_TICKS after firing, three stacked
 * beams of shrinking width fade out from a recoiling cannon tip to BFL_REACH. On the first frame a
 * shot is rendered, explosions along the beam, a flare, a screen sparkle and a screen shake are
 * spawned once, guarded by the entity's renderedFirstTickEffects flag, which this renderer sets.
 */
package gg.sytania.mrbeast.bossfight.client.render.entity;

import com.valrivo.lodestone.handlers.RenderHandler;
import com.valrivo.lodestone.handlers.ScreenshakeHandler;
import com.valrivo.lodestone.setup.LodestoneRenderLayers;
import com.valrivo.lodestone.setup.LodestoneScreenParticles;
import com.valrivo.lodestone.systems.rendering.VFXBuilders;
import com.valrivo.lodestone.systems.rendering.particle.Easing;
import com.valrivo.lodestone.systems.rendering.particle.ParticleBuilders;
import com.valrivo.lodestone.systems.rendering.particle.screen.base.ScreenParticle;
import com.valrivo.lodestone.systems.screenshake.ScreenshakeInstance;

import gg.sytania.mrbeast.bossfight.client.render.ModelLayerLocations;
import gg.sytania.mrbeast.bossfight.client.render.entity.model.BFLEntityModel;
import gg.sytania.mrbeast.bossfight.entity.BFLEntity;
import gg.sytania.mrbeast.bossfight.module.ParticleModule;

import java.awt.Color;
import java.util.function.BiFunction;

import net.minecraft.class_156;
import net.minecraft.class_1921;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4604;
import net.minecraft.class_4608;
import net.minecraft.class_4668;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_897;

public class BFLEntityRenderer extends class_897<BFLEntity> {
    private static final class_2960 TEXTURE = new class_2960("mrbeastbossfight50k", "textures/entity/bfl.png");
    private static final class_2960 CHARGED_OVERLAY = new class_2960("mrbeastbossfight50k", "textures/entity/bfl_powered_overlay.png");
    private static final class_2960 SIGHT_OVERLAY = new class_2960("mrbeastbossfight50k", "textures/entity/bfl_sight_overlay.png");
    private static final class_2960 LIGHT_TRAIL = new class_2960("mrbeastbossfight50k", "textures/vfx/light_trail.png");
    /**
     * Additive layer for the beam texture, built once and shared by all three beam passes.
     */
    private static final class_1921 LIGHT_TYPE = LodestoneRenderLayers.ADDITIVE_TEXTURE.apply(LIGHT_TRAIL);
    /**
     * Builds a render layer named entity_translucent_emissive for a given texture; the texture
     * state is created with both of its flags false, and the boolean argument is passed on to
     * method_23617.
     */
    private static final BiFunction<class_2960, Boolean, class_1921> ENTITY_TRANSLUCENT_EMISSIVE_ADDITIVE = class_156.method_34865((texture, affectsTransparent) -> {
        class_1921.class_4688 compositeState = class_1921.class_4688.method_23598()
                .method_34578(class_1921.field_38344)
                .method_34577(new class_4668.class_4683(texture, false, false))
                .method_23615(class_1921.field_21366)
                .method_23603(class_1921.field_21345)
                .method_23616(class_1921.field_21350)
                .method_23611(class_1921.field_21385)
                .method_23617(affectsTransparent);
        return class_1921.method_24049("entity_translucent_emissive", class_290.field_1580, class_293.class_5596.field_27382, 256, true, true, compositeState);
    });
    private final BFLEntityModel model;

    public BFLEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx);
        model = new BFLEntityModel(ctx.method_32167(ModelLayerLocations.BFL));
    }

    /**
     * Always passes false as the second argument.
     */
    public static class_1921 sightRenderType(class_2960 location) {
        return ENTITY_TRANSLUCENT_EMISSIVE_ADDITIVE.apply(location, false);
    }

    @Override
    public void method_3936(BFLEntity bflEntity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        if (bflEntity.method_5767()) {
            return;
        }
        matrices.method_22903();
        // Raise by 1.5, rotate by π, then mirror X and Y to orient the model; the pop after the
        // overlays restores the pose before the beam code applies its own translation.
        matrices.method_22904(0.0, 1.5, 0.0);
        matrices.method_22907(class_7833.field_40716.rotation((float) Math.PI));
        matrices.method_22905(-1.0f, -1.0f, 1.0f);
        model.method_2819(bflEntity, tickDelta, 0, -0.1f, 0, 0);
        model.method_2828(matrices, vertexConsumers.getBuffer(class_1921.method_23578(method_3931(bflEntity))), light, class_4608.field_21444, 1F, 1F, 1F, 1f);

        if (bflEntity.getCharge() > 0) {
            // getCharge is used directly as the overlay alpha, and the pass is skipped when it is
            // not positive.
            model.method_2828(matrices, vertexConsumers.getBuffer(class_1921.method_42600(CHARGED_OVERLAY)), light, class_4608.field_21444, 1F, 1F, 1F, bflEntity.getCharge());
        }
        if (bflEntity.getPassengerTicks() > 0) {
            // Red, green and blue all equal passengerTicks / SIGHT_ANIMATION_TICKS (the cast keeps
            // this in floating point), e.g. 10 of 20 ticks gives 0.5. The buffer comes from
            // LATE_DELAYED_RENDER rather than the frame's consumers.
            model.method_2828(matrices, RenderHandler.LATE_DELAYED_RENDER.getBuffer(sightRenderType(SIGHT_OVERLAY)), light, class_4608.field_21444, (float) bflEntity.getPassengerTicks() / BFLEntity.SIGHT_ANIMATION_TICKS(), (float) bflEntity.getPassengerTicks() / BFLEntity.SIGHT_ANIMATION_TICKS(), (float) bflEntity.getPassengerTicks() / BFLEntity.SIGHT_ANIMATION_TICKS(), 1.0F);
        }
        matrices.method_22909();

        // The beam block runs from tick 0 through LASER_TICKS inclusive and pushes its own pose,
        // separate from the model's.
        if (bflEntity.getTicksSinceFired() <= BFLEntity.LASER_TICKS()) {
            // decay eases from 1 down to 0: QUARTIC_OUT of ticksSinceFired / LASER_TICKS, then
            // interpolated from 1 to 0, so it is 1 at tick 0 and 0 at LASER_TICKS.
            float decay = class_3532.method_16439(Easing.QUARTIC_OUT.ease((float) bflEntity.getTicksSinceFired() / BFLEntity.LASER_TICKS(), 0, 1, 1), 1f, 0);
            matrices.method_22903();
            // tipDistance is the cannon tip's distance along the look vector. While shooting it eases from
            // 4.25 to 3, and during recharge it eases back to 4.25. At tick 0, and past recharge,
            // it stays at 4.25.
            float tipDistance = 0;
            if (bflEntity.getTicksSinceFired() > 0 && bflEntity.getTicksSinceFired() <= BFLEntity.SHOOTING_TICKS()) {
                tipDistance = class_3532.method_16439(Easing.EXPO_OUT.ease((bflEntity.getTicksSinceFired() + tickDelta) / BFLEntity.SHOOTING_TICKS(), 0, 1, 1), 3.25f + 1f, 3f);
            } else if (bflEntity.getTicksSinceFired() > BFLEntity.SHOOTING_TICKS() && bflEntity.getTicksSinceFired() <= BFLEntity.TICKS_TO_RECHARGE()) {
                // Recharge progress counts from the end of shooting over a window of
                // TICKS_TO_RECHARGE minus SHOOTING_TICKS; e.g. with 10 shooting and 30 recharge
                // ticks, tick 20 gives (10 + tickDelta) / 20.
                tipDistance = class_3532.method_16439(Easing.QUARTIC_OUT.ease((bflEntity.getTicksSinceFired() - BFLEntity.SHOOTING_TICKS() + tickDelta) / ((float) BFLEntity.TICKS_TO_RECHARGE() - (float) BFLEntity.SHOOTING_TICKS()), 0, 1, 1), 3f, 3.25f + 1f);
            } else {
                tipDistance = 3.25f + 1f;
            }
            // The pose moves to the tip with eye height added to Y, and start is that same point
            // in world space.
            class_243 cannonTip = bflEntity.method_5720().method_1021(tipDistance);
            matrices.method_22904(cannonTip.field_1352, bflEntity.method_5751() + cannonTip.field_1351, cannonTip.field_1350);
            class_243 start = bflEntity.method_19538().method_1031(cannonTip.field_1352, bflEntity.method_5751() + cannonTip.field_1351, cannonTip.field_1350);
            // The end lies BFL_REACH further along the look vector whatever blocks are in the way;
            // only the particle walk below stops at a block.
            class_243 end = start.method_1019(bflEntity.method_5720().method_1021(BFLEntity.BFL_REACH()));

            VFXBuilders.WorldVFXBuilder builder = VFXBuilders.createWorld().setPosColorTexLightmapDefaultFormat();

            float x = (float) start.field_1352;
            float y = (float) start.field_1351;
            float z = (float) start.field_1350;

            // setOffset by minus start turns world points into points relative to the translated
            // pose. The passes are dark teal at width 4, cyan at width 2 and white at width 1,
            // each scaled by decay so they narrow to nothing.
            builder.setColor(new Color(0x05625D)).setOffset(-x, -y, -z).setAlpha(0.8f)
                    .renderBeam(RenderHandler.DELAYED_RENDER.getBuffer(LIGHT_TYPE), matrices, start, end, 4 * decay);
            builder.setColor(new Color(0x7FFCFF)).setOffset(-x, -y, -z).setAlpha(0.8f)
                    .renderBeam(RenderHandler.DELAYED_RENDER.getBuffer(LIGHT_TYPE), matrices, start, end, 2 * decay);
            builder.setColor(new Color(0xFFFFFF)).setOffset(-x, -y, -z).setAlpha(0.5f)
                    .renderBeam(RenderHandler.DELAYED_RENDER.getBuffer(LIGHT_TYPE), matrices, start, end, 1 * decay);

            // This flag limits the one-shot effects to a single frame per shot; it is set true at
            // the end of this block, and nothing in this renderer clears it.
            if (!bflEntity.renderedFirstTickEffects) {
                // Walk along the beam until it hits a block, spawning explosions every 5 blocks
                for (int i = 1; i <= BFLEntity.BFL_REACH(); i++) {
                    class_243 offset = bflEntity.method_5720().method_1021(i);
                    class_243 pos = start.method_1019(offset);
                    // The walk goes on while method_26215 holds for the block at each step and
                    // stops at the first step where it fails. Bursts of 3 come only at multiples
                    // of 5, so a block at step 12 gives bursts at steps 5 and 10.
                    if (bflEntity.field_6002.method_8320(new class_2338(pos.field_1352, pos.field_1351, pos.field_1350)).method_26215()) {
                        if (i % 5 == 0) {
                            ParticleBuilders.create(ParticleModule.BFL_EXPLOSION)
                                    .setScale(0, 2)
                                    .setScaleEasing(Easing.EXPO_OUT)
                                    .setAlpha(1, 0)
                                    .setAlphaEasing(Easing.CIRC_OUT)
                                    .setColor(new Color(0x7FFCFF), new Color(0x05625D))
                                    .enableNoClip()
                                    .setLifetime(BFLEntity.LASER_TICKS())
                                    .repeat(bflEntity.field_6002, pos.field_1352, pos.field_1351, pos.field_1350, 3);
                        }
                    } else {
                        break;
                    }
                }
                // The flare sits one unit past start along the look vector; x, y and z are reused
                // because the beam offsets no longer need them.
                x = (float) start.method_1019(bflEntity.method_5720()).field_1352;
                y = (float) start.method_1019(bflEntity.method_5720()).field_1351;
                z = (float) start.method_1019(bflEntity.method_5720()).field_1350;
                ParticleBuilders.create(ParticleModule.BFL_FLARE).setScale(10).setMotion(0, 0, 0).setAlpha(1, 0)
                        .setAlphaEasing(Easing.CIRC_OUT).enableNoClip().setLifetime(4).spawn(bflEntity.field_6002, x, y, z);
                // One screen sparkle with scale 100000, alpha from 0.2 to 0 over 10, drawn after
                // everything else.
                ParticleBuilders.create(LodestoneScreenParticles.SPARKLE).setAlpha(0.2f, 0).setScale(100000).setColor(new Color(0x7FFCFF), new Color(0x7FFCFF)).setLifetime(10).overrideRenderOrder(ScreenParticle.RenderOrder.AFTER_EVERYTHING).repeat(0.0, 0.0, 1);
                ScreenshakeHandler.addScreenshake(new ScreenshakeInstance(20).setIntensity(0, 1f, 0).setEasing(Easing.QUINTIC_OUT, Easing.QUINTIC_OUT));
                bflEntity.renderedFirstTickEffects = true;
            }

            matrices.method_22909();
        }

        // The superclass runs with the pose as it was on entry, since both pushes above have been
        // popped.
        super.method_3936(bflEntity, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    @Override
    public boolean method_3933(BFLEntity livingEntity, class_4604 camera, double camX, double camY, double camZ) {
        // Always render, regardless of the frustum
        return true;
    }

    @Override
    public class_2960 method_3931(BFLEntity entity) {
        return TEXTURE;
    }
}
