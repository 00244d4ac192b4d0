/*
 * Defines and poses a multi-part entity model for BFLEntity. createBodyLayer builds the part tree
 * and texture layout, and the constructor picks out the parts that move. method_2819 sets their
 * pose each frame from the entity's state, and method_2828 draws the whole tree from the body
 * root. The tree is body with base, bottom_support (holding topsupport) and gun; gun holds back
 * (sight, sides with wings and flaps, arms with seat) and middle (wires, front), so a transform on
 * a parent carries its children. Animation reads the entity's previous and current pitch and yaw,
 * its passenger tick count and its ticks since firing.
 */
package gg.sytania.mrbeast.bossfight.client.render.entity.model;

import com.valrivo.lodestone.systems.rendering.particle.Easing;

import gg.sytania.mrbeast.bossfight.entity.BFLEntity;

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

public class BFLEntityModel extends class_583<BFLEntity> {
    /**
     * Parts are cached here because method_2819 rewrites their rotation, pivot or scale every
     * frame; parts not kept only move with their parents.
     */
    private final class_630 body;
    private final class_630 bottomSupport;
    private final class_630 topSupport;
    private final class_630 gun;
    private final class_630 seat;
    private final class_630 middle;
    private final class_630 sight;

    /**
     * Each lookup string must match a name given in createBodyLayer, and each chain must follow
     * the same parent path (seat sits under gun, back, arms), so renaming or moving a part there
     * breaks the lookup here.
     */
    public BFLEntityModel(class_630 root) {
        this.body = root.method_32086("body");
        this.bottomSupport = body.method_32086("bottom_support");
        this.topSupport = bottomSupport.method_32086("topsupport");
        this.gun = body.method_32086("gun");
        this.seat = gun.method_32086("back").method_32086("arms").method_32086("seat");
        this.middle = gun.method_32086("middle");
        this.sight = gun.method_32086("back").method_32086("sight");
    }

    /**
     * Builds the rest pose: each child's pivot is relative to its parent's pivot, and box corners
     * are relative to the part's own pivot. Left-side parts reuse the right side's texture offsets
     * with the coordinates' sign flipped, turning mirroring on for that box and off again after
     * it.
     */
    public static class_5607 createBodyLayer() {
        class_5609 meshdefinition = new class_5609();
        class_5610 partdefinition = meshdefinition.method_32111();

        // The root pivot sits at Y 24; the gun's -28 below puts it at Y -4 in root space.
        class_5610 body = partdefinition.method_32117("body", class_5606.method_32108(), class_5603.method_32090(0.0F, 24.0F, 0.0F));

        class_5610 base = body.method_32117("base", class_5606.method_32108().method_32101(0, 89).method_32098(-14.0F, -10.0F, -14.0F, 28.0F, 10.0F, 28.0F, new class_5605(0.0F))
                .method_32101(0, 54).method_32098(7.0F, -19.0F, -14.0F, 7.0F, 9.0F, 7.0F, new class_5605(0.0F))
                .method_32101(0, 54).method_32096().method_32098(-14.0F, -19.0F, -14.0F, 7.0F, 9.0F, 7.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32090(0.0F, 0.0F, 0.0F));

        base.method_32117("cube_r1", class_5606.method_32108().method_32101(0, 54).method_32098(-3.5F, -6.0F, -3.5F, 7.0F, 9.0F, 7.0F, new class_5605(0.0F)), class_5603.method_32091(10.5F, -13.0F, 10.5F, 0.0F, -1.5708F, 0.0F));

        base.method_32117("cube_r2", class_5606.method_32108().method_32101(0, 54).method_32098(-3.5F, -6.0F, -3.5F, 7.0F, 9.0F, 7.0F, new class_5605(0.0F)), class_5603.method_32091(-10.5F, -13.0F, 10.5F, 0.0F, 3.1416F, 0.0F));

        class_5610 bottom_support = body.method_32117("bottom_support", class_5606.method_32108().method_32101(208, 60).method_32098(-6.0F, -1.0F, -6.0F, 12.0F, 10.0F, 12.0F, new class_5605(0.5F)), class_5603.method_32090(0.0F, -19.0F, 0.0F));

        bottom_support.method_32117("topsupport", class_5606.method_32108().method_32101(174, 50).method_32098(-5.0F, -9.5F, -5.0F, 10.0F, 8.0F, 10.0F, new class_5605(0.0F)), class_5603.method_32090(0.0F, 0.0F, 0.0F));

        class_5610 gun = body.method_32117("gun", class_5606.method_32108(), class_5603.method_32090(0.0F, -28.0F, 0.0F));

        class_5610 back = gun.method_32117("back", class_5606.method_32108().method_32101(0, 0).method_32098(-16.0F, -16.75F, -14.25F, 32.0F, 17.0F, 28.0F, new class_5605(0.01F))
                .method_32101(164, 129).method_32098(-10.0F, -11.75F, -21.25F, 20.0F, 12.0F, 7.0F, new class_5605(0.01F)), class_5603.method_32090(0.0F, -0.25F, 0.25F));

        // The sight is a flat 47 by 19 plane with zero depth; its pivot Y of -30.25 equals the end
        // value method_2819 eases toward, so this rest pose matches the finished sight animation.
        back.method_32117("sight", class_5606.method_32108().method_32101(0, 190).method_32098(-23.5F, -5.5F, 0.0F, 47.0F, 19.0F, 0.0F, new class_5605(0.01F)), class_5603.method_32090(0.0F, -30.25F, -0.25F));

        class_5610 side_right = back.method_32117("side_right", class_5606.method_32108().method_32101(142, 165).method_32098(-12.75F, -16.25F, -10.0F, 5.0F, 9.0F, 20.0F, new class_5605(0.0F)), class_5603.method_32090(-16.0F, 0.25F, -0.25F));

        class_5610 wing_right = side_right.method_32117("wing_right", class_5606.method_32108().method_32101(124, 121).method_32098(0.1668F, -15.8132F, -13.99F, 6.0F, 16.0F, 28.0F, new class_5605(-0.01F)), class_5603.method_32091(-0.25F, 0.0F, 0.0F, 0.0F, 0.0F, -0.7854F));

        class_5610 wing_right_top = wing_right.method_32117("wing_right_top", class_5606.method_32108(), class_5603.method_32091(0.614F, -16.1213F, 0.0F, 0.0F, 0.0F, 0.7854F));

        wing_right_top.method_32117("cube_r3", class_5606.method_32108().method_32101(38, 137).method_32098(0.0F, -10.0F, -14.0F, 5.0F, 10.0F, 28.0F, new class_5605(0.01F)), class_5603.method_32091(-0.0983F, 0.5341F, 0.01F, 0.0F, 0.0F, 0.1745F));

        class_5610 flaps_right = side_right.method_32117("flaps_right", class_5606.method_32108(), class_5603.method_32090(-10.75F, -16.25F, 0.0F));

        class_5610 big_flap_right = flaps_right.method_32117("big_flap_right", class_5606.method_32108(), class_5603.method_32090(0.0F, 0.0F, 0.0F));

        big_flap_right.method_32117("cube_r4", class_5606.method_32108().method_32101(0, 109).method_32098(0.0F, -18.0F, -9.0F, 0.0F, 18.0F, 18.0F, new class_5605(0.0F)), class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.1745F));

        class_5610 small_flap_right = flaps_right.method_32117("small_flap_right", class_5606.method_32108(), class_5603.method_32090(0.0F, 0.0F, 0.0F));

        small_flap_right.method_32117("cube_r5", class_5606.method_32108().method_32101(0, 127).method_32098(0.0F, -15.0F, -9.0F, 0.0F, 15.0F, 18.0F, new class_5605(0.0F)), class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.3054F));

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

        arms.method_32117("cube_r9", class_5606.method_32108().method_32101(196, 194).method_32098(-1.0F, -2.5F, 0.0F, 2.0F, 9.0F, 28.0F, new class_5605(0.0F))
                .method_32101(196, 194).method_32098(-31.0F, -2.5F, 0.0F, 2.0F, 9.0F, 28.0F, new class_5605(0.0F)), class_5603.method_32091(15.0F, -2.4007F, 0.06F, -0.1745F, 0.0F, 0.0F));

        arms.method_32117("seat", class_5606.method_32108().method_32101(196, 198).method_32098(-16.25F, -5.5F, -5.5F, 0.0F, 11.0F, 11.0F, new class_5605(0.01F))
                .method_32101(196, 198).method_32096().method_32098(16.25F, -5.5F, -5.5F, 0.0F, 11.0F, 11.0F, new class_5605(0.01F)).method_32106(false)
                .method_32101(164, 232).method_32098(-15.0F, -4.0F, -8.0F, 30.0F, 8.0F, 16.0F, new class_5605(0.01F)), class_5603.method_32090(0.0F, 3.0993F, 21.56F));

        // The Z pivot of -14 is the rest value that method_2819 restores outside the firing
        // window; front and both wire groups are children here, so they slide with middle.
        class_5610 middle = gun.method_32117("middle", class_5606.method_32108().method_32101(76, 149).method_32098(-19.0F, -1.625F, -28.0F, 5.0F, 9.0F, 28.0F, new class_5605(0.0F))
                .method_32101(76, 149).method_32096().method_32098(14.0F, -1.625F, -28.0F, 5.0F, 9.0F, 28.0F, new class_5605(0.0F)).method_32106(false)
                .method_32101(0, 45).method_32098(-14.0F, -5.625F, -30.0F, 28.0F, 14.0F, 30.0F, new class_5605(0.0F))
                .method_32101(149, 13).method_32098(-8.0F, -8.625F, -29.0F, 16.0F, 3.0F, 29.0F, new class_5605(0.01F)), class_5603.method_32090(0.0F, -10.375F, -14.0F));

        // Traced through the parents at rest, this pivot lands on the body pivot: gun Y -4, middle
        // Y -14.375 and Z -14, plus 38.375 and 14, gives Y 24 and Z 0, so the -42 and -35 offsets
        // below are measured from there.
        class_5610 wires_left = middle.method_32117("wires_left", class_5606.method_32108(), class_5603.method_32090(0.0F, 38.375F, 14.0F));

        wires_left.method_32117("cube_r10", class_5606.method_32108().method_32101(172, 165).method_32098(-5.0F, -4.0F, -4.0F, 10.0F, 8.0F, 8.0F, new class_5605(0.0F)), class_5603.method_32091(11.0F, -42.0F, -35.0F, 3.1416F, 0.0F, -2.7489F));

        wires_left.method_32117("cube_r11", class_5606.method_32108().method_32101(172, 165).method_32098(-5.0F, -4.0F, -4.0F, 10.0F, 8.0F, 8.0F, new class_5605(0.0F)), class_5603.method_32091(11.0F, -42.0F, -21.0F, 3.1416F, 0.0F, -2.7489F));

        class_5610 wires_right = middle.method_32117("wires_right", class_5606.method_32108(), class_5603.method_32090(0.0F, 38.375F, 14.0F));

        wires_right.method_32117("cube_r12", class_5606.method_32108().method_32101(172, 165).method_32098(-5.0F, -4.0F, -4.0F, 10.0F, 8.0F, 8.0F, new class_5605(0.0F))
                .method_32101(172, 165).method_32098(-5.0F, -4.0F, 10.0F, 10.0F, 8.0F, 8.0F, new class_5605(0.0F)), class_5603.method_32091(-11.0F, -42.0F, -35.0F, 0.0F, 0.0F, -0.3927F));

        // Uses the same box list as the front part in BFLFrontEntityModel, but with a different
        // parent and pivot.
        middle.method_32117("front", class_5606.method_32108().method_32101(88, 61).method_32098(-14.0F, -8.4286F, -28.0F, 28.0F, 16.0F, 28.0F, new class_5605(0.02F))
                .method_32101(0, 212).method_32098(-14.0F, -8.4286F, -28.0F, 28.0F, 16.0F, 28.0F, new class_5605(0.02F))
                .method_32101(95, 16).method_32098(-8.0F, -11.4286F, -19.0F, 16.0F, 3.0F, 29.0F, new class_5605(0.02F))
                .method_32101(164, 105).method_32098(-14.0F, -8.4286F, 0.0F, 28.0F, 14.0F, 10.0F, new class_5605(0.02F))
                .method_32101(86, 48).method_32098(-14.0F, -11.4286F, -28.0F, 28.0F, 3.0F, 9.0F, new class_5605(0.02F))
                .method_32101(92, 0).method_32096().method_32098(-14.0F, 7.5714F, -28.0F, 7.0F, 7.0F, 9.0F, new class_5605(0.02F)).method_32106(false)
                .method_32098(7.0F, 7.5714F, -28.0F, 7.0F, 7.0F, 9.0F, new class_5605(0.02F)), class_5603.method_32090(0.0F, 2.8036F, -28.0F));

        // The texture offsets above are read against this 256 by 256 sheet.
        return class_5607.method_32110(meshdefinition, 256, 256);
    }

    /**
     * Every field is assigned rather than added to, so the pose depends only on the entity's state
     * and this call's arguments, not on earlier frames.
     */
    @Override
    public void method_2819(BFLEntity bflEntity, float partialTicks, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // animate the sight while a passenger is mounted
        sight.field_37939 = class_3532.method_16439(Easing.EXPO_OUT.ease(
                (float) class_3532.method_15340(bflEntity.getPassengerTicks(),
                        0, BFLEntity.SIGHT_ANIMATION_TICKS()) / BFLEntity.SIGHT_ANIMATION_TICKS(),
                0, 1, 1), 0, 1);
        // Passenger ticks are clamped to 0..SIGHT_ANIMATION_TICKS and cast to float before
        // dividing, so the fraction is not truncated. The eased fraction then sets both the Y
        // scale (0 to 1) and the Y pivot (-21.25 to -30.25). With a limit of 10, 5 ticks gives
        // 0.5, and 15 ticks clamps to 1.
        sight.field_3656 = class_3532.method_16439(Easing.EXPO_OUT.ease(
                (float) class_3532.method_15340(bflEntity.getPassengerTicks(),
                        0, BFLEntity.SIGHT_ANIMATION_TICKS()) / BFLEntity.SIGHT_ANIMATION_TICKS(),
                0, 1, 1), -21.25F, -30.25F);


        // Pitch and yaw are interpolated between the previous and current tick by partialTicks,
        // then turned from degrees to radians; a previous yaw of 80, a current yaw of 90 and
        // partialTicks 0.5 give 85 degrees.
        if (gun != null) {
            gun.field_3654 = (float) Math.toRadians(class_3532.method_16439(partialTicks,
                    bflEntity.field_6004, bflEntity.method_36455()));
            gun.field_3675 = (float) Math.toRadians(class_3532.method_16439(partialTicks,
                    bflEntity.field_5982, bflEntity.method_36454()));
            // Each support takes half the yaw. Because topsupport is a child of bottom_support,
            // the halves add: at yaw 90 the bottom turns 45 and the top ends at 90, matching the
            // gun.
            bottomSupport.field_3675 = (float) Math.toRadians(class_3532.method_16439(partialTicks,
                    bflEntity.field_5982, bflEntity.method_36454()) / 2);
            topSupport.field_3675 = (float) Math.toRadians(class_3532.method_16439(partialTicks,
                    bflEntity.field_5982, bflEntity.method_36454()) / 2);
            // The seat hangs from gun through back and arms, none of which has its own rotation.
            // This negated pitch therefore cancels the gun's pitch and keeps the seat at its rest
            // angle: at pitch 30 the gun tilts 30 and the seat -30 relative to it.
            seat.field_3654 = (float) Math.toRadians(class_3532.method_16439(partialTicks,
                    -bflEntity.field_6004, -bflEntity.method_36455()));

        }

        // From the first tick after firing through SHOOTING_TICKS, middle's Z pivot eases from -14
        // to 10. That is a 24-unit move toward +Z, away from the front boxes at negative Z. A
        // count of 0 falls through to the rest branch.
        if (bflEntity.getTicksSinceFired() > 0 && bflEntity.getTicksSinceFired() <= BFLEntity.SHOOTING_TICKS()) {
            middle.field_3655 = class_3532.method_16439(Easing.EXPO_OUT.ease((float) bflEntity.getTicksSinceFired() / BFLEntity.SHOOTING_TICKS() + ageInTicks, 0, 1, 1), -14, 10);
        } else if (bflEntity.getTicksSinceFired() > BFLEntity.SHOOTING_TICKS() && bflEntity.getTicksSinceFired() <= BFLEntity.TICKS_TO_RECHARGE()) {
            // After SHOOTING_TICKS and up to TICKS_TO_RECHARGE, the same move runs back from 10 to
            // -14 with a quartic ease.
            middle.field_3655 = class_3532.method_16439(Easing.QUARTIC_OUT.ease((bflEntity.getTicksSinceFired() - BFLEntity.SHOOTING_TICKS()) / (BFLEntity.TICKS_TO_RECHARGE() - BFLEntity.SHOOTING_TICKS() + ageInTicks), 0, 1, 1), 10, -14);
        } else {
            // Any other count, such as 0, a negative value or anything past TICKS_TO_RECHARGE,
            // holds middle at the rest Z of -14 from createBodyLayer.
            middle.field_3655 = -14;
        }
    }

    /**
     * Drawing the body root draws every part under it in its current pose, so no part needs its
     * own render call.
     */
    @Override
    public void method_2828(class_4587 poseStack, class_4588 vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        body.method_22699(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
