/*
 * Draws a MagicSwordEntity as a glowing beam pointing back along its motion, and leaves a trail of
 * wisp particles behind it on each render call. The beam is two passes over the same endpoints: a
 * translucent purple glow and an additive pale core. Each pass has its own render layer, and both
 * layers are built from the same spear texture. The particle origin is blended between the
 * previous-tick and current positions by partialTicks, so the trail follows the smoothly drawn
 * entity instead of jumping once per tick.
 */
package gg.sytania.mrbeast.bossfight.client.render.entity.mage_attack;

import com.valrivo.lodestone.setup.LodestoneParticles;
import com.valrivo.lodestone.setup.LodestoneRenderLayers;
import com.valrivo.lodestone.systems.rendering.VFXBuilders;
import com.valrivo.lodestone.systems.rendering.particle.Easing;
import com.valrivo.lodestone.systems.rendering.particle.ParticleBuilders;

import gg.sytania.mrbeast.bossfight.entity.mage_attacks.MagicSwordEntity;

import java.awt.Color;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4604;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_897;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

@Environment(EnvType.CLIENT)
public class MagicSwordEntityRenderer<T extends MagicSwordEntity> extends class_897<T> {
    // random texture, idk
    public static final class_2960 EYE_TEXTURE = new class_2960("arenabossfight50k", "textures/entity/eye/eye.png");

    // render layers for the sword beam
    private static final class_1921 SPEAR = LodestoneRenderLayers.ADDITIVE_TEXTURE.apply(new class_2960("arenabossfight50k", "textures/vfx/magic_spear.png"));
    /**
     * SPEAR_TRANSP uses the transparent layer for the glow pass, and SPEAR uses the additive layer
     * for the core pass.
     */
    private static final class_1921 SPEAR_TRANSP = LodestoneRenderLayers.TRANSPARENT_TEXTURE.apply(new class_2960("arenabossfight50k", "textures/vfx/magic_spear.png"));

    public MagicSwordEntityRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public void method_3936(T magicSwordEntity, float entityYaw, float partialTicks, class_4587 matrices, class_4597 vertexConsumers, int light) {
        // This push and the pop after the beams keep the matrix stack balanced for the inherited
        // render call at the end.
        matrices.method_22903();
        // render the spear glow
        class_243 start = magicSwordEntity.method_33571();
        // The end point is the start offset by the normalized motion vector scaled by -5, so the
        // beam trails five units behind the sword along its direction of travel.
        class_243 end = start.method_1019(magicSwordEntity.method_18798().method_1029().method_1021(-5));
        VFXBuilders.WorldVFXBuilder builder = VFXBuilders.createWorld().setPosColorTexLightmapDefaultFormat();
        // Both passes share start, end and width 1.0, so the near-white core sits exactly inside
        // the purple glow.
        builder.setColor(new Color(0xCB00FF)).setAlpha(0.8f)
                .renderBeam(vertexConsumers.getBuffer(SPEAR_TRANSP), matrices, start, end, 1.0F);
        // render the spear
        builder.setColor(new Color(0xFCF2FF)).setAlpha(1.0f)
                .renderBeam(vertexConsumers.getBuffer(SPEAR), matrices, start, end, 1.0F);

        matrices.method_22909();

        // spawn particles trailing the spear
        class_243 pos =
                new class_243(
                        class_3532.method_16436(partialTicks, magicSwordEntity.field_6014, magicSwordEntity.method_23317()),
                        class_3532.method_16436(partialTicks, magicSwordEntity.field_6036 + magicSwordEntity.method_5751(), magicSwordEntity.method_23320()),
                        class_3532.method_16436(partialTicks, magicSwordEntity.field_5969, magicSwordEntity.method_23321()));

        // Each particle coordinate blends the previous-tick and current values by partialTicks: a
        // previous x of 10, a current x of 12 and partialTicks of 0.25 give 10.5. The vertical
        // pair adds method_5751 to the previous y and pairs it with method_23320. A wisp spawns
        // only when method_1493 on the client instance returns false.
        if (!class_310.method_1551().method_1493()) {
            // Each wisp shrinks from 0.6 to 0, fades in from alpha 0 to 1, shifts from purple to
            // pink over 50 ticks and gets a small random spin (a random value divided by 10). It
            // starts 0.25 below the blended point, and one spawns per render call.
            ParticleBuilders.create(LodestoneParticles.WISP_PARTICLE)
                    .setScale(0.6f, 0.0f).setScaleEasing(Easing.EXPO_OUT)
                    .setAlpha(0.0f, 1.0f).setAlphaEasing(Easing.EXPO_OUT).setAlphaCoefficient(5f)
                    .setColor(new Color(0x8400FF), new Color(0xF7ACFF))
                    .enableNoClip().setLifetime(50)
                    .setSpin((float) (magicSwordEntity.field_6002.field_9229.method_43059() / 10d))
                    .spawn(magicSwordEntity.field_6002, pos.method_10216(), pos.method_10214() - 0.25, pos.method_10215());

        }
        super.method_3936(magicSwordEntity, entityYaw, partialTicks, matrices, vertexConsumers, light);
    }

    @Override
    public class_2960 method_3931(T entity) {
        return null;
    }

    @Override
    public boolean method_3933(T livingEntity, class_4604 camera, double camX, double camY, double camZ) {
        // force it to render regardless of whether the entity is in view of the camera
        return true;
    }

    /**
     * Writes one vertex by chaining position, a color of 255 on all four channels, UV, a fixed
     * overlay constant, packedLight and the normal, then ends the vertex; the coordinates are
     * ints, so positions land on whole units.
     */
    public void vertex(Matrix4f matrix, Matrix3f normal, class_4588 consumer, int x, int y, int z, float u, float v, int normalX, int normalZ, int normalY, int packedLight) {
        consumer.method_22918(matrix, x, y, z)
                .method_1336(255, 255, 255, 255)
                .method_22913(u, v)
                .method_22922(class_4608.field_21444)
                .method_22916(packedLight)
                .method_23763(normal, normalX, normalY, normalZ)
                .method_1344();
    }
}
