/*
 * Builds, animates and draws a four-legged model whose central tube widens as the entity swells.
 * createBodyLayer defines the part tree, the constructor fetches those parts by name, method_2816
 * scales the tube from the entity's swelling, and method_2819 sways the root and swings the legs.
 * method_2828 draws the whole tree. renderTube draws only the tube, reading the same part fields,
 * so it reflects whatever the last animation calls left there.
 */
package gg.sytania.mrbeast.bossfight.client.render.entity.model;

import gg.sytania.mrbeast.bossfight.entity.VarusEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_3532;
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

import org.joml.Quaternionf;

@Environment(EnvType.CLIENT)
public class VarusModel<T extends VarusEntity> extends class_583<T> {
	/**
	 * Animation writes rotation and scale into these parts in place, so the values persist until a
	 * later frame overwrites them.
	 */
	private final class_630 root;
	private final class_630 body;
	private final class_630 tube;
	private final class_630 leg1;
	private final class_630 leg2;
	private final class_630 leg3;
	private final class_630 leg4;

	/**
	 * Names must match createBodyLayer. Tube hangs under Body rather than root, and the rotated
	 * cube_r children are not fetched because they follow their leg.
	 */
	public VarusModel(class_630 root) {
		super(class_1921::method_23580);
		this.root = root.method_32086("root");
		this.body = this.root.method_32086("Body");
		this.tube = this.body.method_32086("Tube");
		this.leg1 = this.root.method_32086("Leg1");
		this.leg2 = this.root.method_32086("Leg2");
		this.leg3 = this.root.method_32086("Leg3");
		this.leg4 = this.root.method_32086("Leg4");
	}

	public static class_5607 createBodyLayer() {
		class_5609 meshdefinition = new class_5609();
		class_5610 partdefinition = meshdefinition.method_32111();

		class_5610 root = partdefinition.method_32117("root", class_5606.method_32108(),
				class_5603.method_32090(0.0F, 20.0F, 0.0F));

		// Boxes span y -13 to -4 (18 wide), -36 to -33 (16 wide) and -39 to -34 (12 wide); the
		// tube fills -34 to -9 between them.
		class_5610 bodyPart = root.method_32117("Body",
				class_5606.method_32108().method_32101(48, 27)
						.method_32098(-8.0F, -36.0F, -8.0F, 16.0F, 3.0F, 16.0F, new class_5605(0.0F))
						.method_32101(0, 0)
						.method_32098(-9.0F, -13.0F, -9.0F, 18.0F, 9.0F, 18.0F, new class_5605(0.0F))
						.method_32101(0, 27)
						.method_32098(-6.0F, -39.0F, -6.0F, 12.0F, 5.0F, 12.0F, new class_5605(0.0F)),
				class_5603.method_32090(0.0F, 0.0F, 0.0F));

		bodyPart.method_32117("Tube",
				class_5606.method_32108().method_32101(0, 32)
						.method_32098(-6.0F, -34.0F, -6.0F, 12.0F, 25.0F, 12.0F, new class_5605(0.0F)),
				class_5603.method_32090(0.0F, 0.0F, 0.0F));

		// Each leg is an empty pivot at a corner (x ±7, z ±9) that method_2819 rotates; its child
		// holds the boxes, turned 0.7854 rad (45 degrees) about y.
		class_5610 leg1Part = root.method_32117("Leg1", class_5606.method_32108(),
				class_5603.method_32090(-7.0F, -8.0F, -9.0F));

		leg1Part.method_32117("cube_r1",
				class_5606.method_32108().method_32101(20, 69)
						.method_32098(-6.25F, -10.25F, -5.5F, 5.0F, 24.0F, 5.0F, new class_5605(0.0F))
						.method_32101(70, 75)
						.method_32098(-1.25F, -4.25F, -5.5F, 10.0F, 5.0F, 5.0F, new class_5605(0.0F)),
				class_5603.method_32091(-8.75F, 3.25F, 0.0F, 0.0F, -0.7854F, 0.0F));

		class_5610 leg2Part = root.method_32117("Leg2", class_5606.method_32108(),
				class_5603.method_32090(7.0F, -8.0F, -9.0F));

		leg2Part.method_32117("cube_r2",
				class_5606.method_32108().method_32101(0, 69)
						.method_32098(1.25F, -10.25F, -5.5F, 5.0F, 24.0F, 5.0F, new class_5605(0.0F))
						.method_32101(40, 75)
						.method_32098(-8.75F, -4.25F, -5.5F, 10.0F, 5.0F, 5.0F, new class_5605(0.0F)),
				class_5603.method_32091(8.75F, 3.25F, 0.0F, 0.0F, 0.7854F, 0.0F));

		class_5610 leg3Part = root.method_32117("Leg3", class_5606.method_32108(),
				class_5603.method_32090(7.0F, -8.0F, 9.0F));

		leg3Part.method_32117("cube_r3",
				class_5606.method_32108().method_32101(68, 46)
						.method_32098(1.25F, -10.25F, 0.5F, 5.0F, 24.0F, 5.0F, new class_5605(0.0F))
						.method_32101(72, 10)
						.method_32098(-8.75F, -4.25F, 0.5F, 10.0F, 5.0F, 5.0F, new class_5605(0.0F)),
				class_5603.method_32091(8.75F, 3.25F, 0.0F, 0.0F, -0.7854F, 0.0F));

		class_5610 leg4Part = root.method_32117("Leg4", class_5606.method_32108(),
				class_5603.method_32090(-7.0F, -8.0F, 9.0F));

		leg4Part.method_32117("cube_r4",
				class_5606.method_32108().method_32101(48, 46)
						.method_32098(-6.25F, -10.25F, 0.5F, 5.0F, 24.0F, 5.0F, new class_5605(0.0F))
						.method_32101(54, 0)
						.method_32098(-1.25F, -4.25F, 0.5F, 10.0F, 5.0F, 5.0F, new class_5605(0.0F)),
				class_5603.method_32091(-8.75F, 3.25F, 0.0F, 0.0F, 0.7854F, 0.0F));

		// The texture is 128 by 128; for example the tube box at UV (0,32) covers 48 by 37 pixels
		// and ends at v 69, where a leg box starts.
		return class_5607.method_32110(meshdefinition, 128, 128);
	}

	@Override
	public void method_2819(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
		// Every term scales cos(limbSwing * 1.1) by limbSwingAmount, so at amount 0 only the fixed
		// leg offsets remain.
		float animSpeed = 1.1F;
		// Root roll peaks at 0.15 rad at full stride.
		this.root.field_3674 = class_3532.method_15362(limbSwing * animSpeed) * 0.15F * limbSwingAmount;
		// Leg1 and Leg3 sit on diagonal corners and take the positive swing, while Leg2 and Leg4
		// take the negative one, so diagonals move together. The 0.3654894 rad offset is
		// subtracted for the z -9 legs and added for the z +9 legs.
		this.leg1.field_3654 = class_3532.method_15362(limbSwing * animSpeed) * 1.1F * limbSwingAmount -
				0.3654894F;
		this.leg3.field_3654 = class_3532.method_15362(limbSwing * animSpeed) * 1.1F * limbSwingAmount +
				0.3654894F;
		this.leg2.field_3654 = -class_3532.method_15362(limbSwing * animSpeed) * 1.1F * limbSwingAmount -
				0.3654894F;
		this.leg4.field_3654 = -class_3532.method_15362(limbSwing * animSpeed) * 1.1F * limbSwingAmount +
				0.3654894F;
	}

	@Override
	public void method_2816(T livingEntity, float limbAngle, float limbDistance, float partialTick) {
		super.method_2816(livingEntity, limbAngle, limbDistance, partialTick);
		// Example: swell 0.5 becomes 0.0625 after clamping and squaring twice, giving width 1.0125
		// and height 1.003125 before baseScale is applied.
		float swell = livingEntity.getSwelling(partialTick);
		// This wobble is computed from the unclamped value and moves at most swell/100 away from
		// 1; width is multiplied by it and height divided by it.
		float baseScale = 1.0F + class_3532.method_15374(swell * 100.0F) * swell * 0.01F;
		swell = class_3532.method_15363(swell, 0.0F, 1.0F);
		swell *= swell;
		swell *= swell;
		float widthScale = (1.0F + swell * 0.2F) * baseScale;
		float heightScale = (1.0F + swell * 0.05F) / baseScale;
		// x and z share widthScale, so the tube's square cross-section stays square.
		this.tube.field_37938 = widthScale;
		this.tube.field_37939 = heightScale;
		this.tube.field_37940 = widthScale;
	}

	@Override
	public void method_2828(class_4587 poseStack, class_4588 vertexConsumer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		// Drawing root draws every child, so the tube is scaled in this pass too.
		this.root.method_22699(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	// Applies the root and body transforms by hand, then renders only the tube part.
	public void renderTube(class_4587 poseStack, class_4588 vertexConsumer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		// Repeats for root and then body the pivot translation (model units divided by 16), the
		// ZYX rotation and the scale that drawing a part applies. This places the tube where it
		// sits in the full model; its own transform comes from its render call.
		poseStack.method_46416(root.field_3657 / 16.0F, root.field_3656 / 16.0F, root.field_3655 / 16.0F);
		if (root.field_3654 != 0.0F || root.field_3675 != 0.0F || root.field_3674 != 0.0F) {
			poseStack.method_22907(new Quaternionf().rotationZYX(root.field_3674, root.field_3675, root.field_3654));
		}
		if (root.field_37938 != 1.0F || root.field_37939 != 1.0F || root.field_37940 != 1.0F) {
			poseStack.method_22905(root.field_37938, root.field_37939, root.field_37940);
		}
		poseStack.method_46416(body.field_3657 / 16.0F, body.field_3656 / 16.0F, body.field_3655 / 16.0F);
		if (body.field_3654 != 0.0F || body.field_3675 != 0.0F || body.field_3674 != 0.0F) {
			poseStack.method_22907(new Quaternionf().rotationZYX(body.field_3674, body.field_3675, body.field_3654));
		}
		if (body.field_37938 != 1.0F || body.field_37939 != 1.0F || body.field_37940 != 1.0F) {
			poseStack.method_22905(body.field_37938, body.field_37939, body.field_37940);
		}
		this.tube.method_22699(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
