/*
 * Defines and draws a static multi-part model for BFLConstructionEntity and its subtypes.
 * createBodyLayer builds a tree under body with four branches. The stand branch holds a base slab,
 * corner posts and supports. The back branch repeats the back model's shell, side, wing, flap, arm
 * and seat shapes. The middle branch holds a hull with wire boxes, and the front branch is a front
 * block. The constructor looks up body and then its four direct children, and keeps the children
 * as public fields. Rendering draws only body, so the branches appear with whatever state they
 * hold when it is called.
 */
package gg.sytania.mrbeast.bossfight.client.render.entity.model;

import gg.sytania.mrbeast.bossfight.entity.BFLConstructionEntity;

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
 * T lets this model be used with any BFLConstructionEntity subtype. The entity is not read
 * anywhere here.
 */
public class BFLConstructionEntityModel<T extends BFLConstructionEntity> extends class_583<T> {
	private final class_630 body;
	/**
	 * Public, so code outside the model can reach these branches directly. Nothing in this class
	 * changes them after construction.
	 */
	public final class_630 stand;
	public final class_630 back;
	public final class_630 middle;
	public final class_630 front;

	public BFLConstructionEntityModel(class_630 root) {
		// body must be fetched first, because the four lookups below search its children, not the
		// root.
		this.body = root.method_32086("body");
		this.stand = this.body.method_32086("stand");
		this.back = this.body.method_32086("back");
		this.middle = this.body.method_32086("middle");
		this.front = this.body.method_32086("front");
	}

	public static class_5607 createBodyLayer() {
		class_5609 meshdefinition = new class_5609();
		class_5610 partdefinition = meshdefinition.method_32111();

		class_5610 body = partdefinition.method_32117("body", class_5606.method_32108(), class_5603.method_32090(0.0F, 24.0F, 0.0F));

		// The stand pivot of -19 and the base pivot of +19 cancel, so the base boxes sit relative
		// to body's origin.
		class_5610 stand = body.method_32117("stand", class_5606.method_32108(), class_5603.method_32090(0.0F, -19.0F, 0.0F));

		class_5610 base = stand.method_32117("base", class_5606.method_32108().method_32101(0, 89).method_32098(-14.0F, -10.0F, -14.0F, 28.0F, 10.0F, 28.0F, new class_5605(0.0F)).method_32101(0, 54).method_32098(7.0F, -19.0F, -14.0F, 7.0F, 9.0F, 7.0F, new class_5605(0.0F)).method_32101(0, 54).method_32096().method_32098(-14.0F, -19.0F, -14.0F, 7.0F, 9.0F, 7.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32090(0.0F, 19.0F, 0.0F));

		// Each rotated post spans -3.5..3.5 and -6..3 about its pivot. At (10.5,-13,10.5) that
		// gives x 7..14 and y -19..-10, the same ranges as the unrotated posts. With them, the
		// base has one 7×9×7 post at each corner.
		base.method_32117("cube_r1", class_5606.method_32108().method_32101(0, 54).method_32098(-3.5F, -6.0F, -3.5F, 7.0F, 9.0F, 7.0F, new class_5605(0.0F)), class_5603.method_32091(10.5F, -13.0F, 10.5F, 0.0F, -1.5708F, 0.0F));

		base.method_32117("cube_r2", class_5606.method_32108().method_32101(0, 54).method_32098(-3.5F, -6.0F, -3.5F, 7.0F, 9.0F, 7.0F, new class_5605(0.0F)), class_5603.method_32091(-10.5F, -13.0F, 10.5F, 0.0F, 3.1416F, 0.0F));

		// Inflation of 0.5 grows each face outward by 0.5, so this 12×10×12 box draws 13×11×13
		// while its texture area stays sized for 12×10×12.
		class_5610 bottom_support = stand.method_32117("bottom_support", class_5606.method_32108().method_32101(208, 60).method_32098(-6.0F, -1.0F, -6.0F, 12.0F, 10.0F, 12.0F, new class_5605(0.5F)), class_5603.method_32090(0.0F, 0.0F, 0.0F));

		bottom_support.method_32117("topsupport", class_5606.method_32108().method_32101(174, 50).method_32098(-5.0F, -9.5F, -5.0F, 10.0F, 8.0F, 10.0F, new class_5605(0.0F)), class_5603.method_32090(0.0F, 0.0F, 0.0F));

		// Here back hangs straight off body at (0,-28.25,0.25). That puts the shell at y -4.25
		// from the root rather than behind a gun node.
		class_5610 back = body.method_32117("back", class_5606.method_32108().method_32101(0, 0).method_32098(-16.0F, -16.75F, -14.25F, 32.0F, 17.0F, 28.0F, new class_5605(0.01F)).method_32101(164, 129).method_32098(-10.0F, -11.75F, -21.25F, 20.0F, 12.0F, 7.0F, new class_5605(0.01F)), class_5603.method_32090(0.0F, -28.25F, 0.25F));

		// A zero-depth plane 47 wide, taking its texture from (0,190).
		back.method_32117("sight", class_5606.method_32108().method_32101(0, 190).method_32098(-23.5F, -5.5F, 0.0F, 47.0F, 19.0F, 0.0F, new class_5605(0.01F)), class_5603.method_32090(0.0F, -30.25F, -0.25F));

		class_5610 side_right = back.method_32117("side_right", class_5606.method_32108().method_32101(142, 165).method_32098(-12.75F, -16.25F, -10.0F, 5.0F, 9.0F, 20.0F, new class_5605(0.0F)), class_5603.method_32090(-16.0F, 0.25F, -0.25F));

		// The wing turns -45° and wing_right_top turns +45° back, leaving cube_r3 with only its
		// own 10° tilt.
		class_5610 wing_right = side_right.method_32117("wing_right", class_5606.method_32108().method_32101(124, 121).method_32098(0.1668F, -15.8132F, -13.99F, 6.0F, 16.0F, 28.0F, new class_5605(-0.01F)), class_5603.method_32091(-0.25F, 0.0F, 0.0F, 0.0F, 0.0F, -0.7854F));

		class_5610 wing_right_top = wing_right.method_32117("wing_right_top", class_5606.method_32108(), class_5603.method_32091(0.614F, -16.1213F, 0.0F, 0.0F, 0.0F, 0.7854F));

		wing_right_top.method_32117("cube_r3", class_5606.method_32108().method_32101(38, 137).method_32098(0.0F, -10.0F, -14.0F, 5.0F, 10.0F, 28.0F, new class_5605(0.01F)), class_5603.method_32091(-0.0983F, 0.5341F, 0.01F, 0.0F, 0.0F, 0.1745F));

		class_5610 flaps_right = side_right.method_32117("flaps_right", class_5606.method_32108(), class_5603.method_32090(-10.75F, -16.25F, 0.0F));

		class_5610 big_flap_right = flaps_right.method_32117("big_flap_right", class_5606.method_32108(), class_5603.method_32090(0.0F, 0.0F, 0.0F));

		big_flap_right.method_32117("cube_r4", class_5606.method_32108().method_32101(0, 109).method_32098(0.0F, -18.0F, -9.0F, 0.0F, 18.0F, 18.0F, new class_5605(0.0F)), class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.1745F));

		class_5610 small_flap_right = flaps_right.method_32117("small_flap_right", class_5606.method_32108(), class_5603.method_32090(0.0F, 0.0F, 0.0F));

		small_flap_right.method_32117("cube_r5", class_5606.method_32108().method_32101(0, 127).method_32098(0.0F, -15.0F, -9.0F, 0.0F, 15.0F, 18.0F, new class_5605(0.0F)), class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.3054F));

		// A mirror of side_right with x negated. Mirroring is switched off after the box so that
		// it affects only that box.
		class_5610 side_left = back.method_32117("side_left", class_5606.method_32108().method_32101(142, 165).method_32096().method_32098(7.75F, -16.25F, -10.0F, 5.0F, 9.0F, 20.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32090(16.0F, 0.25F, -0.25F));

		class_5610 wing_left = side_left.method_32117("wing_left", class_5606.method_32108().method_32101(124, 121).method_32096().method_32098(-6.1668F, -15.8132F, -13.99F, 6.0F, 16.0F, 28.0F, new class_5605(-0.01F)).method_32106(false), class_5603.method_32091(0.25F, 0.0F, 0.0F, 0.0F, 0.0F, 0.7854F));

		class_5610 wing_left_top = wing_left.method_32117("wing_left_top", class_5606.method_32108(), class_5603.method_32091(-0.614F, -16.1213F, 0.0F, 0.0F, 0.0F, -0.7854F));

		wing_left_top.method_32117("cube_r6", class_5606.method_32108().method_32101(38, 137).method_32096().method_32098(-5.0F, -10.0F, -14.0F, 5.0F, 10.0F, 28.0F, new class_5605(0.01F)).method_32106(false), class_5603.method_32091(0.0983F, 0.5341F, 0.01F, 0.0F, 0.0F, -0.1745F));

		class_5610 flaps_left = side_left.method_32117("flaps_left", class_5606.method_32108(), class_5603.method_32090(10.75F, -16.25F, 0.0F));

		class_5610 big_flap_left = flaps_left.method_32117("big_flap_left", class_5606.method_32108(), class_5603.method_32090(0.0F, 0.0F, 0.0F));

		big_flap_left.method_32117("cube_r7", class_5606.method_32108().method_32101(0, 109).method_32096().method_32098(0.0F, -18.0F, -9.0F, 0.0F, 18.0F, 18.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.1745F));

		class_5610 small_flap_left = flaps_left.method_32117("small_flap_left", class_5606.method_32108(), class_5603.method_32090(0.0F, 0.0F, 0.0F));

		small_flap_left.method_32117("cube_r8", class_5606.method_32108().method_32101(0, 127).method_32096().method_32098(0.0F, -15.0F, -9.0F, 0.0F, 15.0F, 18.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.3054F));

		class_5610 arms = back.method_32117("arms", class_5606.method_32108(), class_5603.method_32090(0.0F, -4.8493F, 13.69F));

		arms.method_32117("cube_r9", class_5606.method_32108().method_32101(196, 194).method_32098(-1.0F, -2.5F, 0.0F, 2.0F, 9.0F, 28.0F, new class_5605(0.0F)).method_32101(196, 194).method_32098(-31.0F, -2.5F, 0.0F, 2.0F, 9.0F, 28.0F, new class_5605(0.0F)), class_5603.method_32091(15.0F, -2.4007F, 0.06F, -0.1745F, 0.0F, 0.0F));

		arms.method_32117("seat", class_5606.method_32108().method_32101(196, 198).method_32098(-16.25F, -5.5F, -5.5F, 0.0F, 11.0F, 11.0F, new class_5605(0.01F)).method_32101(196, 198).method_32096().method_32098(16.25F, -5.5F, -5.5F, 0.0F, 11.0F, 11.0F, new class_5605(0.01F)).method_32106(false).method_32101(164, 232).method_32098(-15.0F, -4.0F, -8.0F, 30.0F, 8.0F, 16.0F, new class_5605(0.01F)), class_5603.method_32090(0.0F, 3.0993F, 21.56F));

		// Four boxes: two 5×9×28 rails at x -19 and 14 (the second mirrored), a 28×14×30 core and
		// a 16×3×29 top strip.
		class_5610 middle = body.method_32117("middle", class_5606.method_32108().method_32101(76, 149).method_32098(-19.0F, -1.625F, -28.0F, 5.0F, 9.0F, 28.0F, new class_5605(0.0F)).method_32101(76, 149).method_32096().method_32098(14.0F, -1.625F, -28.0F, 5.0F, 9.0F, 28.0F, new class_5605(0.0F)).method_32106(false).method_32101(0, 45).method_32098(-14.0F, -5.625F, -30.0F, 28.0F, 14.0F, 30.0F, new class_5605(0.0F)).method_32101(149, 13).method_32098(-8.0F, -8.625F, -29.0F, 16.0F, 3.0F, 29.0F, new class_5605(0.01F)), class_5603.method_32090(0.0F, -38.375F, -14.0F));

		// This pivot cancels middle's own (0,-38.375,-14), so the wire boxes are placed relative
		// to body's origin. For example, y -42 lands at 24-42 = -18 from the root.
		class_5610 wires_left = middle.method_32117("wires_left", class_5606.method_32108(), class_5603.method_32090(0.0F, 38.375F, 14.0F));

		wires_left.method_32117("cube_r10", class_5606.method_32108().method_32101(172, 165).method_32098(-5.0F, -4.0F, -4.0F, 10.0F, 8.0F, 8.0F, new class_5605(0.0F)), class_5603.method_32091(11.0F, -42.0F, -35.0F, 3.1416F, 0.0F, -2.7489F));

		wires_left.method_32117("cube_r11", class_5606.method_32108().method_32101(172, 165).method_32098(-5.0F, -4.0F, -4.0F, 10.0F, 8.0F, 8.0F, new class_5605(0.0F)), class_5603.method_32091(11.0F, -42.0F, -21.0F, 3.1416F, 0.0F, -2.7489F));

		class_5610 wires_right = middle.method_32117("wires_right", class_5606.method_32108(), class_5603.method_32090(0.0F, 38.375F, 14.0F));

		// One part holds both right wire boxes: z origins -4 and 10 put them 14 apart, matching
		// the left pair's pivots at z -35 and -21.
		wires_right.method_32117("cube_r12", class_5606.method_32108().method_32101(172, 165).method_32098(-5.0F, -4.0F, -4.0F, 10.0F, 8.0F, 8.0F, new class_5605(0.0F)).method_32101(172, 165).method_32098(-5.0F, -4.0F, 10.0F, 10.0F, 8.0F, 8.0F, new class_5605(0.0F)), class_5603.method_32091(-11.0F, -42.0F, -35.0F, 0.0F, 0.0F, -0.3927F));

		// Six boxes at one pivot, all inflated by 0.02. The last box is mirrored and then
		// mirroring is switched off.
		body.method_32117("front", class_5606.method_32108().method_32101(88, 61).method_32098(-14.0F, -8.4286F, -28.0F, 28.0F, 16.0F, 28.0F, new class_5605(0.02F)).method_32101(0, 212).method_32098(-14.0F, -8.4286F, -28.0F, 28.0F, 16.0F, 28.0F, new class_5605(0.02F)).method_32101(95, 16).method_32098(-8.0F, -11.4286F, -19.0F, 16.0F, 3.0F, 29.0F, new class_5605(0.02F)).method_32101(164, 105).method_32098(-14.0F, -8.4286F, 0.0F, 28.0F, 14.0F, 10.0F, new class_5605(0.02F)).method_32101(86, 48).method_32098(-14.0F, -11.4286F, -28.0F, 28.0F, 3.0F, 9.0F, new class_5605(0.02F)).method_32101(92, 0).method_32096().method_32098(-14.0F, 7.5714F, -28.0F, 7.0F, 7.0F, 9.0F, new class_5605(0.02F)).method_32106(false), class_5603.method_32090(0.0F, -35.5714F, -42.0F));

		// All texture offsets above assume this 256 by 256 size.
		return class_5607.method_32110(meshdefinition, 256, 256);
	}

	/**
	 * Empty, so no part is posed from the entity; every part keeps the transform from
	 * createBodyLayer plus any change made through the public fields.
	 */
	@Override
	public void method_2819(@NotNull T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {}

	@Override
	public void method_2828(@NotNull class_4587 poseStack, @NotNull class_4588 vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Drawing body draws stand, back, middle and front along with it, so they need no separate
		// calls.
		this.body.method_22699(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
