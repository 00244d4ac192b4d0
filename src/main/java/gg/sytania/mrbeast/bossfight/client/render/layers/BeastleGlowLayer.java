/*
 * Draws a second pass of the Beastle model with its glow texture over the normal render, using the
 * parent renderer's model and pose.
 */
package gg.sytania.mrbeast.bossfight.client.render.layers;

import gg.sytania.mrbeast.bossfight.client.render.entity.model.BeastleModel;
import gg.sytania.mrbeast.bossfight.entity.BeastleEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;

@Environment(EnvType.CLIENT)
public class BeastleGlowLayer<T extends BeastleEntity> extends class_3887<T, BeastleModel<T>> {

    private static final class_2960 TEXTURE = new class_2960("mrbeastbossfight50k", "textures/entity/beastle_glow.png");

    public BeastleGlowLayer(class_3883<T, BeastleModel<T>> renderLayerParent) {
        super(renderLayerParent);
    }

    @Override
    public void method_4199(class_4587 poseStack, class_4597 buffer, int packedLight, T livingEntity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        class_4588 vertexConsumer = buffer.getBuffer(this.renderType());
        // Uses the incoming light, the default overlay so no hurt tint is applied, and full white
        // at full alpha so the glow texture's own colors show.
        method_17165().method_2828(poseStack, vertexConsumer, packedLight, class_4608.field_21444, 1.0F, 1.0F, 1.0F, 1.0F);
    }

    public class_1921 renderType() {
        // Both offsets are 0, so the texture is not shifted.
        return class_1921.method_23018(TEXTURE, 0.0F, 0.0F);
    }

}
