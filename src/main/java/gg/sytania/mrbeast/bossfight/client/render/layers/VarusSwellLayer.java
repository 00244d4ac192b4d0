/*
 * Redraws the Varus tube as a flashing red overlay while the entity swells. method_4199 re-runs
 * the parent model's animation for this frame and then draws only the tube, with
 * getSwellLayerProgress supplying the alpha.
 */
package gg.sytania.mrbeast.bossfight.client.render.layers;

import gg.sytania.mrbeast.bossfight.client.render.entity.model.VarusModel;
import gg.sytania.mrbeast.bossfight.entity.VarusEntity;

import net.minecraft.class_1921;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_922;

public class VarusSwellLayer<T extends VarusEntity> extends class_3887<T, VarusModel<T>> {

	public VarusSwellLayer(class_3883<T, VarusModel<T>> renderLayerParent) {
		super(renderLayerParent);
	}

	@Override
	public void method_4199(class_4587 poseStack, class_4597 buffer, int packedLight, T livingEntity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
		float swellProgress = this.getSwellLayerProgress(livingEntity, partialTick);
		if (swellProgress > 0.0F) {
			class_310 minecraft = class_310.method_1551();
			// An invisible entity is drawn only when outlined, into the outline buffer. A visible
			// one uses the entity's own texture with zero offsets.
			boolean renderGlow = minecraft.method_27022(livingEntity) && livingEntity.method_5767();
			if (!livingEntity.method_5767() || renderGlow) {
				class_4588 vertexConsumer = renderGlow
						? buffer.getBuffer(class_1921.method_23287(this.method_23194(livingEntity)))
						: buffer.getBuffer(class_1921.method_23018(this.method_23194(livingEntity), 0.0F, 0.0F));

				// Reapplies both animation steps so the tube scale and root roll match this frame
				// before renderTube reads them.
				this.method_17165().method_2816(livingEntity, limbSwing, limbSwingAmount, partialTick);
				this.method_17165().method_2819(livingEntity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
				VarusModel<T> model = this.method_17165();
				// The color is pure red, with the flash value as alpha.
				model.renderTube(poseStack, vertexConsumer, packedLight, class_922.method_23622(livingEntity, 0.0F), 1.0F, 0.0F, 0.0F, swellProgress);
			}
		}
	}

	// Flashes on and off as the swelling advances, like a creeper about to explode.
	protected float getSwellLayerProgress(VarusEntity livingEntity, float partialTicks) {
		float swelling = livingEntity.getSwelling(partialTicks);

		// Tenths of swelling alternate off and on: 0.25 gives 2, which is even, so 0. 0.34 gives
		// 3, which is odd, so it is clamped up to 0.5.
		return (int) (swelling * 10.0F) % 2 == 0 ? 0.0F : class_3532.method_15363(swelling, 0.5F, 1.0F);
	}
}
