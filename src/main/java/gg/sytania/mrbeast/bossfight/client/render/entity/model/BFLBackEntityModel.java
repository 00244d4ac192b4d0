/*
 * Defines the geometry of a static part model and draws it. createBodyLayer builds a tree of named
 * parts under a single body part: a gun node, a back shell and, below that, a sight plane,
 * mirrored left and right side pieces with wings and flaps, and arms carrying a seat. It returns
 * that tree with a 256 by 256 texture size. The constructor takes the baked root and keeps only
 * body. Rendering draws body, which carries every child with it, and no pose is ever changed.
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

public class BFLBackEntityModel extends class_583<class_1297> {
	/**
	 * The only part kept, because every other part is a descendant of it and is drawn through it.
	 */
	private final class_630 body;

	public BFLBackEntityModel(class_630 root) {
		// Needs a root that has a child named body, such as the one baked from createBodyLayer.
		this.body = root.method_32086("body");
	}

	/**
	 * Each part is added by name under its parent, with a builder of boxes (texture offset, then
	 * origin, size and inflation) and a pivot or pivot plus rotation in radians. Child pivots are
	 * relative to their parent, so moving a parent moves everything below it.
	 */
	public static class_5607 createBodyLayer() {
		class_5609 modelData = new class_5609();
		class_5610 partDefinition = modelData.method_32111();

		// Pivots add up down the chain: body at y 24, gun at -28 and back at 24.25 place the back
		// shell at y 20.25 from the root, and z -9.75.
		class_5610 body = partDefinition.method_32117("body", class_5606.method_32108(), class_5603.method_32090(0.0F, 24.0F, 0.0F));

		class_5610 gun = body.method_32117("gun", class_5606.method_32108(), class_5603.method_32090(0.0F, -28.0F, 0.0F));

		// A box takes a texture area 2×(depth+width) wide and depth+height tall from its offset.
		// For the 32×17×28 shell at (0,0), that is 120 by 45 pixels.
		class_5610 back = gun.method_32117("back", class_5606.method_32108().method_32101(0, 0).method_32098(-16.0F, -16.75F, -14.25F, 32.0F, 17.0F, 28.0F, new class_5605(0.01F)).method_32101(164, 129).method_32098(-10.0F, -11.75F, -21.25F, 20.0F, 12.0F, 7.0F, new class_5605(0.01F)), class_5603.method_32090(0.0F, 24.25F, -9.75F));

		// Zero depth makes the sight a flat 27×19 plane rather than a solid box.
		back.method_32117("sight", class_5606.method_32108().method_32101(8, 190).method_32098(-13.5F, -9.5F, 0.0F, 27.0F, 19.0F, 0.0F, new class_5605(0.01F)), class_5603.method_32090(0.0F, -30.25F, -0.25F));

		class_5610 side_right = back.method_32117("side_right", class_5606.method_32108().method_32101(142, 165).method_32098(-12.75F, -16.25F, -10.0F, 5.0F, 9.0F, 20.0F, new class_5605(0.0F)), class_5603.method_32090(-16.0F, 0.25F, -0.25F));

		// The wing is turned -0.7854 rad (-45°) about z, and wing_right_top turns +0.7854 back.
		// The net tilt of cube_r1 is therefore only its own 0.1745 rad (about 10°).
		class_5610 wing_right = side_right.method_32117("wing_right", class_5606.method_32108().method_32101(124, 121).method_32098(0.1668F, -15.8132F, -13.99F, 6.0F, 16.0F, 28.0F, new class_5605(-0.01F)), class_5603.method_32091(-0.25F, 0.0F, 0.0F, 0.0F, 0.0F, -0.7854F));

		class_5610 wing_right_top = wing_right.method_32117("wing_right_top", class_5606.method_32108(), class_5603.method_32091(0.614F, -16.1213F, 0.0F, 0.0F, 0.0F, 0.7854F));

		wing_right_top.method_32117("cube_r1", class_5606.method_32108().method_32101(38, 137).method_32098(0.0F, -10.0F, -14.0F, 5.0F, 10.0F, 28.0F, new class_5605(0.01F)), class_5603.method_32091(-0.0983F, 0.5341F, 0.01F, 0.0F, 0.0F, 0.1745F));

		class_5610 flaps_right = side_right.method_32117("flaps_right", class_5606.method_32108(), class_5603.method_32090(-10.75F, -16.25F, 0.0F));

		class_5610 big_flap_right = flaps_right.method_32117("big_flap_right", class_5606.method_32108(), class_5603.method_32090(0.0F, 0.0F, 0.0F));

		big_flap_right.method_32117("cube_r2", class_5606.method_32108().method_32101(0, 109).method_32098(0.0F, -18.0F, -9.0F, 0.0F, 18.0F, 18.0F, new class_5605(0.0F)), class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.1745F));

		class_5610 small_flap_right = flaps_right.method_32117("small_flap_right", class_5606.method_32108(), class_5603.method_32090(0.0F, 0.0F, 0.0F));

		small_flap_right.method_32117("cube_r3", class_5606.method_32108().method_32101(0, 127).method_32098(0.0F, -15.0F, -9.0F, 0.0F, 15.0F, 18.0F, new class_5605(0.0F)), class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.3054F));

		// The left side repeats the right with x negated (-12.75 becomes 7.75 for a 5-wide box)
		// and mirrored texture. method_32106(false) ends the mirroring so that later boxes on this
		// builder use normal texture.
		class_5610 side_left = back.method_32117("side_left", class_5606.method_32108().method_32101(142, 165).method_32096().method_32098(7.75F, -16.25F, -10.0F, 5.0F, 9.0F, 20.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32090(16.0F, 0.25F, -0.25F));

		class_5610 wing_left = side_left.method_32117("wing_left", class_5606.method_32108().method_32101(124, 121).method_32096().method_32098(-6.1668F, -15.8132F, -13.99F, 6.0F, 16.0F, 28.0F, new class_5605(-0.01F)).method_32106(false), class_5603.method_32091(0.25F, 0.0F, 0.0F, 0.0F, 0.0F, 0.7854F));

		class_5610 wing_left_top = wing_left.method_32117("wing_left_top", class_5606.method_32108(), class_5603.method_32091(-0.614F, -16.1213F, 0.0F, 0.0F, 0.0F, -0.7854F));

		wing_left_top.method_32117("cube_r4", class_5606.method_32108().method_32101(38, 137).method_32096().method_32098(-5.0F, -10.0F, -14.0F, 5.0F, 10.0F, 28.0F, new class_5605(0.01F)).method_32106(false), class_5603.method_32091(0.0983F, 0.5341F, 0.01F, 0.0F, 0.0F, -0.1745F));

		class_5610 flaps_left = side_left.method_32117("flaps_left", class_5606.method_32108(), class_5603.method_32090(10.75F, -16.25F, 0.0F));

		class_5610 big_flap_left = flaps_left.method_32117("big_flap_left", class_5606.method_32108(), class_5603.method_32090(0.0F, 0.0F, 0.0F));

		big_flap_left.method_32117("cube_r5", class_5606.method_32108().method_32101(0, 109).method_32096().method_32098(0.0F, -18.0F, -9.0F, 0.0F, 18.0F, 18.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.1745F));

		class_5610 small_flap_left = flaps_left.method_32117("small_flap_left", class_5606.method_32108(), class_5603.method_32090(0.0F, 0.0F, 0.0F));

		small_flap_left.method_32117("cube_r6", class_5606.method_32108().method_32101(0, 127).method_32096().method_32098(0.0F, -15.0F, -9.0F, 0.0F, 15.0F, 18.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.3054F));

		class_5610 arms = back.method_32117("arms", class_5606.method_32108(), class_5603.method_32090(0.0F, -4.8493F, 13.69F));

		arms.method_32117("cube_r7", class_5606.method_32108().method_32101(196, 194).method_32098(-1.0F, -2.5F, 0.0F, 2.0F, 9.0F, 28.0F, new class_5605(0.0F)).method_32101(196, 194).method_32098(-31.0F, -2.5F, 0.0F, 2.0F, 9.0F, 28.0F, new class_5605(0.0F)), class_5603.method_32091(15.0F, -2.4007F, 0.06F, -0.1745F, 0.0F, 0.0F));

		// The last seat box shows that offsets must keep each texture area inside 256. From
		// (164,232), a 30×8×16 box uses 2×(16+30)=92 by 16+8=24 pixels and ends exactly at
		// 256,256.
		arms.method_32117("seat", class_5606.method_32108().method_32101(196, 198).method_32098(-16.25F, -5.5F, -5.5F, 0.0F, 11.0F, 11.0F, new class_5605(0.01F)).method_32101(196, 198).method_32096().method_32098(16.25F, -5.5F, -5.5F, 0.0F, 11.0F, 11.0F, new class_5605(0.01F)).method_32106(false).method_32101(164, 232).method_32098(-15.0F, -4.0F, -8.0F, 30.0F, 8.0F, 16.0F, new class_5605(0.01F)), class_5603.method_32090(0.0F, 3.0993F, 21.56F));
		// The 256 by 256 size must match the texture used when drawing, or the offsets above map
		// to the wrong pixels.
		return class_5607.method_32110(modelData, 256, 256);
	}

	/**
	 * Left empty, so no part is ever posed from entity state and every part keeps the transform
	 * set in createBodyLayer.
	 */
	@Override
	public void method_2819(@NotNull class_1297 entity, float partialTicks, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {}

	@Override
	public void method_2828(@NotNull class_4587 poseStack, @NotNull class_4588 vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Drawing body draws the whole tree below it with the same light, overlay and colour.
		this.body.method_22699(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
