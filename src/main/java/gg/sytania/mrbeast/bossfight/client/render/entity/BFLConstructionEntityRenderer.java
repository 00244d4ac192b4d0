/*
 * Renders a partly built BFL construction. Each model section (stand, back, middle, front) is
 * shown or hidden from the entity's has* flags, then the whole model is drawn with one texture.
 * When the local player is closer than 7.5, a red label counts how many of back, middle and front
 * are still missing. renderText adds its offsets on top of the transform set up in method_3936,
 * and one pop undoes both before the superclass call runs.
 */
package gg.sytania.mrbeast.bossfight.client.render.entity;

import gg.sytania.mrbeast.bossfight.MrBeastBossFight50kMod;
import gg.sytania.mrbeast.bossfight.client.render.ModelLayerLocations;
import gg.sytania.mrbeast.bossfight.client.render.entity.model.BFLConstructionEntityModel;
import gg.sytania.mrbeast.bossfight.entity.BFLConstructionEntity;

import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4604;
import net.minecraft.class_4608;
import net.minecraft.class_5481;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_897;

import org.jetbrains.annotations.NotNull;

public class BFLConstructionEntityRenderer extends class_897<BFLConstructionEntity> {
    private static final class_2960 TEXTURE = MrBeastBossFight50kMod.id("textures/entity/bfl.png");
    private final BFLConstructionEntityModel<?> model;
    private final class_327 font;

    public BFLConstructionEntityRenderer(class_5617.class_5618 context) {
        super(context);
        this.model = new BFLConstructionEntityModel<>(context.method_32167(ModelLayerLocations.BFL_CONSTRUCTION));
        this.field_4673 = 0.8F;
        this.field_4672 = 0.75F;
        this.font = context.method_32171();
    }

    @Override
    public void method_3936(final @NotNull BFLConstructionEntity entity, final float entityYaw, final float partialTicks, final class_4587 matrixStack, final @NotNull class_4597 buffer, final int packedLight) {
        // An invisible entity draws nothing: no model, no label and no superclass pass.
        if (entity.method_5767()) {
            return;
        }

        matrixStack.method_22903();
        // Rotate 180° about one axis, then 180° plus method_36455 about another, then translate by
        // -1.5 in that already rotated frame; the model is drawn in this frame.
        matrixStack.method_22907(class_7833.field_40718.rotationDegrees(180f));

        matrixStack.method_22907(class_7833.field_40716.rotationDegrees(180F + entity.method_36455()));
        matrixStack.method_22904(0.0, -1.5, 0.0);

        // One model instance serves every entity this renderer draws, so all four visibility flags
        // are set on each call; leaving one out would carry over the previous entity's state.
        this.model.stand.field_3665 = entity.hasStand();
        this.model.back.field_3665 = entity.hasBack();
        this.model.middle.field_3665 = entity.hasMiddle();
        this.model.front.field_3665 = entity.hasFront();

        this.model.method_2828(matrixStack, buffer.getBuffer(class_1921.method_23578(this.method_3931(entity))), packedLight, class_4608.field_21444, 1.0F, 1.0F, 1.0F, 1.0F);

        // The label needs a local player to exist and to be closer than 7.5 by method_5739.
        if (class_310.method_1551().field_1724 != null && class_310.method_1551().field_1724.method_5739(entity) < 7.5) {
            this.renderText(matrixStack, buffer, entity);
        }

        // This pop also discards renderText's translations, rotation and scale, because it works
        // on the same pushed level rather than its own.
        matrixStack.method_22909();

        super.method_3936(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }

    /**
     * The pose is changed before the missing count is known, so even when it returns early with
     * nothing missing the stack has been altered; the caller's pop restores it.
     */
    private void renderText(@NotNull class_4587 poseStack, @NotNull class_4597 bufferSource, BFLConstructionEntity entity) {
        float scale = 2.5F;
        // With scale 2.5, size is 2.5 / 64 ≈ 0.039 per font unit, and getTextOffset gives (0,
        // 1.25, 0.175); the negative Y in method_22905 flips the text's vertical axis.
        float size = (1f / 64f) * scale;
        class_243 offset = this.getTextOffset(scale);

        poseStack.method_46416(0f, -1f, 3f);
        poseStack.method_22904(offset.field_1352, offset.field_1351, offset.field_1350);
        poseStack.method_22907(class_7833.field_40718.rotationDegrees(180f));
        poseStack.method_22905(size, -size, size);
        // The stand is not counted, so the number ranges from 0 to 3; e.g. with only the middle
        // present the label reads "Missing [2] Parts".
        int numMissingParts = 0;
        if (!entity.hasBack()) {
            numMissingParts++;
        }
        if (!entity.hasMiddle()) {
            numMissingParts++;
        }
        if (!entity.hasFront()) {
            numMissingParts++;
        }
        if (numMissingParts == 0) return;
        String text = "Missing [" + numMissingParts + "] Parts";
        class_5481 formattedCharSequence = class_5481.method_30747(text, class_2583.field_24360);
        // Starting at minus half the text width centres the text on the origin.
        float textX = (-font.method_30880(formattedCharSequence)) / 2f;
        font.method_22942(formattedCharSequence, textX, 0, 0xff4444, true, poseStack.method_23760().method_23761(), bufferSource, false, 0, 15728880);
    }

    private class_243 getTextOffset(float scale) {
        return new class_243(0, 0.5f * scale, 0.07f * scale);
    }

    @Override
    public boolean method_3933(final @NotNull BFLConstructionEntity livingEntity, final @NotNull class_4604 camera, final double camX, final double camY, final double camZ) {
        // Always render, regardless of the frustum
        return true;
    }

    @Override
    public @NotNull class_2960 method_3931(final @NotNull BFLConstructionEntity entity) {
        return TEXTURE;
    }
}
