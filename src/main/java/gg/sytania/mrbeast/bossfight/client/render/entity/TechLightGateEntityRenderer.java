/*
 * Draws a gate entity as seven stacked horizontal light bars and, for a local player within 16
 * blocks, a floating counter of disabled generators. Each bar is a wide quad with a thinner
 * overlay, and both flicker with a random alpha every frame. All drawing happens inside one pose
 * push/pop. renderText adds its translations, rotation and scale to that same pose without its own
 * push, relying on the pop in method_3936.
 */
package gg.sytania.mrbeast.bossfight.client.render.entity;

import com.valrivo.lodestone.handlers.RenderHandler;
import com.valrivo.lodestone.setup.LodestoneRenderLayers;
import com.valrivo.lodestone.systems.rendering.VFXBuilders;

import gg.sytania.mrbeast.bossfight.entity.TechLightGateEntity;

import java.awt.Color;

import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4604;
import net.minecraft.class_5481;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_897;

public class TechLightGateEntityRenderer extends class_897<TechLightGateEntity> {
    /**
     * Returned by method_3931; the bars use the additive LIGHT_BRIDGE layer instead.
     */
    public static final class_2960 EYE_TEXTURE = new class_2960("mrbeastbossfight50k", "textures/entity/eye/eye.png");
    public static final class_1921 LIGHT_BRIDGE = LodestoneRenderLayers.ADDITIVE_TEXTURE.apply(new class_2960("mrbeastbossfight50k", "textures/vfx/light_trail.png"));
    private final class_327 font;

    public TechLightGateEntityRenderer(class_5617.class_5618 context) {
        super(context);
        this.font = context.method_32171();
    }

    @Override
    public class_2960 method_3931(TechLightGateEntity entity) {
        return EYE_TEXTURE;
    }

    @Override
    public boolean method_3933(TechLightGateEntity livingEntity, class_4604 camera, double camX, double camY, double camZ) {
        // Always true, so the frustum check never skips the gate.
        return true;
    }

    @Override
    public void method_3936(TechLightGateEntity entity, float entityYaw, float partialTick, class_4587 poseStack, class_4597 bufferSource, int packedLight) {
        // render beams
        poseStack.method_22903();
        // Starts half a block down and seven to −x; the loop raises the pose by one before each
        // bar, so the bars sit at y offsets 0.5 through 6.5.
        poseStack.method_22904(-7, -0.5, 0);
        for (int i = 0; i <= 6; i++) {
            poseStack.method_46416(0, 1, 0);

            VFXBuilders.WorldVFXBuilder builder = VFXBuilders.createWorld().setPosColorTexLightmapDefaultFormat();

            // Outer quad 0.5 wide, facing −z, between points 7 blocks either side of the entity
            // along x; its alpha is redrawn at random between 0.9 and 1.0 every frame.
            builder.setColor(new Color(786253))
                    .setAlpha(0.9f + entity.field_6002.field_9229.method_43057() / 10f)
                    .renderQuadFacing(
                            RenderHandler.EARLY_DELAYED_RENDER.getBuffer(LIGHT_BRIDGE),
                            poseStack,
                            entity.method_19538().method_1031(-7, 0, 0),
                            entity.method_19538().method_1031(7, 0, 0),
                            0.5f,
                            new class_243(0, 0, -1)
                    );
            // A narrower 0.2 core drawn over it, with alpha 0.8 to 0.9.
            builder.setColor(new Color(-1))
                    .setAlpha(0.8f + entity.field_6002.field_9229.method_43057() / 10f)
                    .renderQuadFacing(
                            RenderHandler.EARLY_DELAYED_RENDER.getBuffer(LIGHT_BRIDGE),
                            poseStack,
                            entity.method_19538().method_1031(-7, 0, 0),
                            entity.method_19538().method_1031(7, 0, 0),
                            0.2f,
                            new class_243(0, 0, -1)
                    );

        }

        // The text is drawn while the pose still carries the loop's seven raises.
        if (class_310.method_1551().field_1724 != null && class_310.method_1551().field_1724.method_5739(entity) < 16.0F) {
            this.renderText(poseStack, bufferSource, entity);
        }
        poseStack.method_22909();

        super.method_3936(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    private void renderText(class_4587 poseStack, class_4597 bufferSource, TechLightGateEntity entity) {
        float scale = 2.5F;
        // 0.015625 × 2.5 = 0.0390625 per font unit.
        float textScale = 0.015625F * scale;
        class_243 textOffset = this.getTextOffset(scale);
        // These stack on the loop's translations: with scale 2.5 the text lands at x −7 + 6.5 =
        // −0.5, y −0.5 + 7 − 4.8 + 1.25 = 2.95 and z −0.7 + 0.175 = −0.525.
        poseStack.method_22904(6.5, -4.8, -0.7);
        poseStack.method_22904(textOffset.field_1352, textOffset.field_1351, textOffset.field_1350);
        poseStack.method_22907(class_7833.field_40716.rotationDegrees(180.0F));
        // y is negated because font coordinates grow downward.
        poseStack.method_22905(textScale, -textScale, textScale);
        // The denominator 2 is fixed text; only the count comes from the entity.
        String text = "[" + entity.getNumGeneratorsDisabled() + "/2] Generators Disabled";
        class_5481 formattedCharSequence = class_5481.method_30747(text, class_2583.field_24360);
        float textX = -this.font.method_30880(formattedCharSequence) / 2.0F;
        this.font.method_22942(formattedCharSequence, textX, 0.0F, 16777215, true, poseStack.method_23760().method_23761(), bufferSource, false, 0, 15728880);
    }

    private class_243 getTextOffset(float scale) {
        // The offset grows with the scale: for 2.5 it is (0, 1.25, 0.175).
        return new class_243(0.0, 0.5F * scale, 0.07F * scale);
    }

}
