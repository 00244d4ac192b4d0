/*
 * Renders the Flare mob with its model, scaled up and offset. While entity.method_7050() is true,
 * it swaps to a shooting texture. In that state it also emits smoke particles each frame from a
 * point ahead of the entity's facing. Particle emission and the texture choice both read the same
 * flag. Smoke therefore appears only while the shooting texture is shown.
 */
package gg.sytania.mrbeast.bossfight.client.render.entity;

import com.valrivo.lodestone.setup.LodestoneParticles;
import com.valrivo.lodestone.systems.rendering.particle.Easing;
import com.valrivo.lodestone.systems.rendering.particle.ParticleBuilders;

import gg.sytania.mrbeast.bossfight.client.render.ModelLayerLocations;
import gg.sytania.mrbeast.bossfight.client.render.entity.model.FlareModel;
import gg.sytania.mrbeast.bossfight.entity.FlareEntity;

import java.awt.Color;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_927;

@Environment(value= EnvType.CLIENT)
public class FlareEntityRenderer extends class_927<FlareEntity, FlareModel<FlareEntity>> {

    private static final class_2960 FLARE_LOCATION     = new class_2960("mrbeastbossfight50k", "textures/entity/flare.png");
    private static final class_2960 FLARE_SHOOTING_LOCATION = new class_2960("mrbeastbossfight50k", "textures/entity/flare_shooting.png");

    public FlareEntityRenderer(class_5617.class_5618 context) {
        // The model is baked from the FLARE layer. The shadow radius is 1.5.
        super(context, new FlareModel<>(context.method_32167(ModelLayerLocations.FLARE)), 1.5f);
    }

    @Override
    public void method_4072(FlareEntity entity, float entityYaw, float partialTicks, class_4587 matrixStack, class_4597 buffer, int packedLight) {

        if (entity.method_7050()) {
            // Builds the facing direction from the yaw as (-sin, cos) on the horizontal plane.
            final float facingX = -class_3532.method_15374((float) Math.toRadians(entityYaw));
            final float facingZ = class_3532.method_15362((float) Math.toRadians(entityYaw));
            // The slightly lowered facing vector is normalised, then scaled to length 2. At yaw 0,
            // (0, -0.2, 1) becomes about (0, -0.39, 1.96), so the smoke starts about two blocks
            // ahead and a little below the entity's origin.
            final class_243 smokeOffset = new class_243(facingX, -0.2f, facingZ).method_1029().method_1021(2.0);

            // Ten particles are spawned on every render call, not every tick, so the smoke density
            // grows with frame rate.
            for (int i = 0; i < 10; i++) {
                // Each puff shrinks from about 1 (Gaussian/5 jitter) to 0 and fades from yellow to
                // red over 40 ticks. Its motion adds the entity's velocity, so the smoke trails
                // the moving mob. The vertical kick comes from method_43057 halved, while the
                // horizontal jitter is Gaussian/20.
                ParticleBuilders.create(LodestoneParticles.SMOKE_PARTICLE).setSpin((float) (entity.field_6002.field_9229.method_43059() / 5f)).setScale((float) (1f+entity.field_6002.field_9229.method_43059() / 5f), 0).setScaleEasing(Easing.SINE_OUT).setAlpha(0.5f).setAlphaEasing(Easing.SINE_OUT).setColor(new Color(0xffcb00), new Color(0xff0000)).setColorEasing(Easing.EXPO_OUT).enableNoClip().setLifetime(40).setMotion((float) (entity.field_6002.field_9229.method_43059() / 20f) + entity.method_18798().field_1352, entity.field_6002.field_9229.method_43057() / 2f + entity.method_18798().field_1351, (float) (entity.field_6002.field_9229.method_43059() / 20f) + entity.method_18798().field_1350).spawn(entity.field_6002, entity.method_23317() + smokeOffset.field_1352, entity.method_23318() + smokeOffset.field_1351, entity.method_23321() + smokeOffset.field_1350);
            }
        }

        super.method_4072(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }

    @Override
    public class_2960 method_3931(FlareEntity entity) {
        if (entity.method_7050()) {
            return FLARE_SHOOTING_LOCATION;
        }
        return FLARE_LOCATION;
    }

    @Override
    protected void method_4042(FlareEntity livingEntity, class_4587 matrixStack, float partialTickTime) {
        // Translation comes after scaling, so the 0.8 offset is scaled too. The model rises 0.8 ×
        // 4.5 = 3.6 blocks.
        matrixStack.method_22905(4.5F, 4.5F, 4.5F);
        matrixStack.method_46416(0.0F, 0.8F, 0.0F);
    }
}
