/*
 * Builds a stand-alone model holding only the front box group, with the same boxes as the front
 * part in BFLEntityModel, hung from body and gun pivots. It renders everything from the body root.
 * Its pose method is empty, so the parts stay in the rest pose set by createBodyLayer, and it
 * accepts any entity type.
 */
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

public class BFLFrontEntityModel extends class_583<class_1297> {
	private final class_630 body;

	public BFLFrontEntityModel(class_630 root) {
		// Only the body root is kept: nothing here is animated, and drawing the root draws the
		// whole tree.
		this.body = root.method_32086("body");
	}

	public static class_5607 createBodyLayer() {
		class_5609 modelData = new class_5609();
		class_5610 partDefinition = modelData.method_32111();

		class_5610 body = partDefinition.method_32117("body", class_5606.method_32108(), class_5603.method_32090(0.0F, 24.0F, 0.0F));

		class_5610 gun = body.method_32117("gun", class_5606.method_32108(), class_5603.method_32090(0.0F, -28.0F, 0.0F));

		// Traced from the root, the pivot is body Y 24, plus gun -28, plus 13.4286, giving about Y
		// 9.43 and Z 9.
		gun.method_32117("front", class_5606.method_32108().method_32101(88, 61).method_32098(-14.0F, -8.4286F, -28.0F, 28.0F, 16.0F, 28.0F, new class_5605(0.02F))
				.method_32101(0, 212).method_32098(-14.0F, -8.4286F, -28.0F, 28.0F, 16.0F, 28.0F, new class_5605(0.02F))
				.method_32101(95, 16).method_32098(-8.0F, -11.4286F, -19.0F, 16.0F, 3.0F, 29.0F, new class_5605(0.02F))
				.method_32101(164, 105).method_32098(-14.0F, -8.4286F, 0.0F, 28.0F, 14.0F, 10.0F, new class_5605(0.02F))
				.method_32101(86, 48).method_32098(-14.0F, -11.4286F, -28.0F, 28.0F, 3.0F, 9.0F, new class_5605(0.02F))
				.method_32101(92, 0).method_32096().method_32098(-14.0F, 7.5714F, -28.0F, 7.0F, 7.0F, 9.0F, new class_5605(0.02F)).method_32106(false)
				.method_32098(7.0F, 7.5714F, -28.0F, 7.0F, 7.0F, 9.0F, new class_5605(0.02F)), class_5603.method_32090(0.0F, 13.4286F, 9.0F));
		// This is the same 256 by 256 size as BFLEntityModel, so the shared texture offsets land
		// at the same sheet positions.
		return class_5607.method_32110(modelData, 256, 256);
	}

	@Override
	public void method_2819(@NotNull class_1297 entity, float partialTicks, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	@Override
	public void method_2828(@NotNull class_4587 poseStack, @NotNull class_4588 vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		body.method_22699(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
