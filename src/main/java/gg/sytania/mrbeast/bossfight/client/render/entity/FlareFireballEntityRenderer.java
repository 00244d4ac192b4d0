/*
 * Shows a fireball only as a cloud of smoke particles spawned around its interpolated position
 * each frame. No geometry of its own is drawn beyond what the base renderer adds. Frustum culling
 * is bypassed so the particles keep coming while the fireball is off screen. The texture hook
 * returns the eyeball texture.
 */
package gg.sytania.mrbeast.bossfight.client.render.entity;

import com.valrivo.lodestone.setup.LodestoneParticles;
import com.valrivo.lodestone.systems.rendering.particle.Easing;
import com.valrivo.lodestone.systems.rendering.particle.ParticleBuilders;

import gg.sytania.mrbeast.bossfight.entity.FlareFireballEntity;

import java.awt.Color;

import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4604;
import net.minecraft.class_5617;
import net.minecraft.class_897;

public class FlareFireballEntityRenderer extends class_897<FlareFireballEntity> {

    public static final class_2960 EYE_TEXTURE = new class_2960("mrbeastbossfight50k", "textures/entity/eye/eye.png");

    public FlareFireballEntityRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public void method_3936(FlareFireballEntity entity, float entityYaw, float partialTick, class_4587 poseStack, class_4597 buffer, int packedLight) {
        // Sampled at partialTick so the cloud follows the fireball smoothly between ticks.
        class_243 pos = entity.method_30950(partialTick);
        // Requires Lodestone
        for (int i = 0; i < 20; i++) {
             ParticleBuilders.create(LodestoneParticles.SMOKE_PARTICLE).setSpin((float) (entity.field_6002.field_9229.method_43059() / 5f)).setScale((float) (1f+entity.field_6002.field_9229.method_43059() / 5f), 0).setScaleEasing(Easing.SINE_OUT).setAlpha(0.2f).setColor(new Color(0xffcb00), new Color(0xff3c00)).setColorEasing(Easing.CIRC_OUT).enableNoClip().setLifetime(20).spawn(entity.field_6002, pos.method_10216() + entity.field_6002.field_9229.method_43059() / 10f, pos.method_10214() + entity.field_6002.field_9229.method_43059() / 10f, pos.method_10215() + entity.field_6002.field_9229.method_43059() / 10f);

        }
        super.method_3936(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    @Override
    public boolean method_3933(FlareFireballEntity livingEntity, class_4604 camera, double camX, double camY, double camZ) {
        // The render check always returns true, because the particles must keep spawning even when
        // the fireball's box is outside the view.
        return true;
    }

    @Override
    public class_2960 method_3931(FlareFireballEntity entity) {
        return EYE_TEXTURE;
    }
}
