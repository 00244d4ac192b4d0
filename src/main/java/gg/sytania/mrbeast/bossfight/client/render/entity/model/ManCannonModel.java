package gg.sytania.mrbeast.bossfight.client.render.entity.model;

import net.minecraft.class_1297;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_583;
import net.minecraft.class_630;

import org.jetbrains.annotations.NotNull;

/**
 * The man cannon's launch pad: a 3x3 block base plate, a raised pad on it and the launcher core in
 * the middle. Static, so method_2819 is empty.
 */
public class ManCannonModel<T extends class_1297> extends class_583<T> {
	private final class_630 body;

	public ManCannonModel(class_630 root) {
		this.body = root.method_32086("body");
	}

	public static class_5607 createBodyLayer() {
		class_5609 modelData = new class_5609();
		class_5610 partDefinition = modelData.method_32111();

		// y 24 is the ground; the parts stack upward from it, 14 pixels in all.
		partDefinition.method_32117("body", class_5606.method_32108()
				.method_32101(0, 0).method_32098(-24.0F, -4.0F, -24.0F, 48.0F, 4.0F, 48.0F, new class_5605(0.0F))
				.method_32101(0, 52).method_32098(-20.0F, -6.0F, -20.0F, 40.0F, 2.0F, 40.0F, new class_5605(0.0F))
				.method_32101(0, 96).method_32098(-8.0F, -14.0F, -8.0F, 16.0F, 8.0F, 16.0F, new class_5605(0.0F)),
				class_5603.method_32090(0.0F, 24.0F, 0.0F));

		// The base plate's UVs span 192x52, so the texture is 256x256.
		return class_5607.method_32110(modelData, 256, 256);
	}

	@Override
	public void method_2819(@NotNull T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	@Override
	public void method_2828(@NotNull class_4587 poseStack, @NotNull class_4588 vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		body.method_22699(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
