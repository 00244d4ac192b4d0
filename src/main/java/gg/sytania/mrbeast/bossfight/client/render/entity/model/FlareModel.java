/*
 * Builds and animates a client model for FlareEntity: a cube body, a hinged lower jaw holding nine
 * hanging tentacles, and two horns. The constructor walks body, lower_jaw and tentacle0 to
 * tentacle8 by name and keeps them. method_2819 waves the tentacles from ageInTicks and eases the
 * jaw toward open or shut on each call. Rendering body draws the whole tree.
 */
package gg.sytania.mrbeast.bossfight.client.render.entity.model;

import gg.sytania.mrbeast.bossfight.entity.FlareEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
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

@Environment(EnvType.CLIENT)
public class FlareModel<T extends FlareEntity> extends class_583<T> {
    private final class_630 body;
    private final class_630 lowerJaw;
    /**
     * The length 9 drives both the name lookups in the constructor and the animation loop. It must
     * equal the number of tentacle children under lower_jaw.
     */
    private final class_630[] tentacles = new class_630[9];

    public FlareModel(class_630 root) {
        this.body = root.method_32086("body");
        this.lowerJaw = this.body.method_32086("lower_jaw");
        for (int i = 0; i < this.tentacles.length; ++i) {
            this.tentacles[i] = this.lowerJaw.method_32086(FlareModel.createTentacleName(i));
        }
    }

    /**
     * Gives tentacle0 for 0 up to tentacle8 for 8, the names createBodyLayer uses.
     */
    private static String createTentacleName(int index) {
        return "tentacle" + index;
    }

    public static class_5607 createBodyLayer() {
        class_5609 meshdefinition = new class_5609();
        class_5610 partdefinition = meshdefinition.method_32111();

        class_5610 body = partdefinition.method_32117(
                "body",
                class_5606.method_32108()
                        .method_32101(0, 0)
                        .method_32098(-8.0f, -8.0f, -8.0f, 16.0f, 17.0f, 16.0f, new class_5605(0.01f)),
                class_5603.method_32090(0.0f, 4.0f, 0.0f)
        );

        // The pivot sits at z 8 and the box runs z -16 to 0 from it. The jaw therefore spans the
        // body's -8 to 8 depth and turns about its back edge.
        class_5610 lower_jaw = body.method_32117(
                "lower_jaw",
                class_5606.method_32108()
                        .method_32101(0, 43)
                        .method_32098(-8.0f, -2.5f, -16.0f, 16.0f, 5.0f, 16.0f, new class_5605(0.1f)),
                class_5603.method_32090(0.0f, 5.5f, 8.0f)
        );

        // Tentacles hang in three rows, at z -13, -8 and -3 under the jaw. Each is pivoted 1.5
        // below the jaw pivot, inside the jaw's 2.5 half-height, with lengths from 8 to 13.
        lower_jaw.method_32117(
                "tentacle0",
                class_5606.method_32108()
                        .method_32101(0, 0)
                        .method_32098(-1.0f, 0.0f, -1.0f, 2.0f, 8.0f, 2.0f, new class_5605(0.0f)),
                class_5603.method_32090(-3.7f, 1.5f, -13.0f)
        );

        lower_jaw.method_32117(
                "tentacle1",
                class_5606.method_32108()
                        .method_32101(0, 0)
                        .method_32098(4.0f, 0.0f, -1.0f, 2.0f, 9.0f, 2.0f, new class_5605(0.0f)),
                class_5603.method_32090(1.3f, 1.5f, -13.0f)
        );

        lower_jaw.method_32117(
                "tentacle2",
                class_5606.method_32108()
                        .method_32101(0, 0)
                        .method_32098(-6.0f, 0.0f, -1.0f, 2.0f, 13.0f, 2.0f, new class_5605(0.0f)),
                class_5603.method_32090(6.3f, 1.5f, -13.0f)
        );

        lower_jaw.method_32117(
                "tentacle3",
                class_5606.method_32108()
                        .method_32101(0, 0)
                        .method_32098(-1.0f, 0.0f, -1.0f, 2.0f, 11.0f, 2.0f, new class_5605(0.0f)),
                class_5603.method_32090(-6.3f, 1.5f, -8.0f)
        );

        lower_jaw.method_32117(
                "tentacle4",
                class_5606.method_32108()
                        .method_32101(0, 0)
                        .method_32098(-1.0f, 0.0f, -1.0f, 2.0f, 11.0f, 2.0f, new class_5605(0.0f)),
                class_5603.method_32090(-1.3f, 1.5f, -8.0f)
        );

        lower_jaw.method_32117(
                "tentacle5",
                class_5606.method_32108()
                        .method_32101(0, 0)
                        .method_32098(-1.0f, 0.0f, -1.0f, 2.0f, 10.0f, 2.0f, new class_5605(0.0f)),
                class_5603.method_32090(3.7f, 1.5f, -8.0f)
        );

        lower_jaw.method_32117(
                "tentacle6",
                class_5606.method_32108()
                        .method_32101(0, 0)
                        .method_32098(-1.0f, 0.0f, -1.0f, 2.0f, 12.0f, 2.0f, new class_5605(0.0f)),
                class_5603.method_32090(-3.7f, 1.5f, -3.0f)
        );

        lower_jaw.method_32117(
                "tentacle7",
                class_5606.method_32108()
                        .method_32101(0, 0)
                        .method_32098(4.0f, 0.0f, -1.0f, 2.0f, 12.0f, 2.0f, new class_5605(0.0f)),
                class_5603.method_32090(1.3f, 1.5f, -3.0f)
        );

        lower_jaw.method_32117(
                "tentacle8",
                class_5606.method_32108()
                        .method_32101(0, 0)
                        .method_32098(-6.0f, 0.0f, -1.0f, 2.0f, 9.0f, 2.0f, new class_5605(0.0f)),
                class_5603.method_32090(6.3f, 1.5f, -3.0f)
        );

        // Both horns use the texture region 48, 39. The right horn, at x -10, is mirrored so that
        // the pair are reflections of each other.
        body.method_32117(
                "horn_right",
                class_5606.method_32108().method_32101(48, 39).method_32096().method_32098(-2.0F, -13.0F, -2.0F, 4.0F, 16.0F, 4.0F, new class_5605(0.0F)).method_32106(false),
                class_5603.method_32090(-10.0F, 0.0F, 0.0F));

        body.method_32117(
                "horn_left",
                class_5606.method_32108().method_32101(48, 39).method_32098(-2.0F, -13.0F, -2.0F, 4.0F, 16.0F, 4.0F, new class_5605(0.0F)),
                class_5603.method_32090(10.0F, 0.0F, 0.0F));

        return class_5607.method_32110(meshdefinition, 64, 64);
    }

    @Override
    public void method_2819(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        for (int i = 0; i < this.tentacles.length; ++i) {
            // Each tentacle's pitch swings between 0.2 and 0.6 rad. Adding the index i as a phase
            // shift puts neighbouring tentacles out of step, and 0.3 per tick gives one cycle
            // about every 21 ticks.
            this.tentacles[i].field_3654 = 0.2f * class_3532.method_15374(ageInTicks * 0.3f + i) + 0.4f;
        }
        // The jaw is driven toward 45 while entity.method_7050() is true and toward 0 otherwise.
        // Its current angle is read in degrees, and the result is scaled back to radians.
        if(entity.method_7050()) {
            // A factor of 0.5 moves the jaw half of the remaining angle on each call. From 0 it
            // reads 22.5, then 33.75, then 39.375 degrees, nearing 45. The jaw's stored angle
            // carries the motion from one call to the next.
            this.lowerJaw.field_3654 = class_3532.method_17821(0.5f, this.lowerJaw.field_3654 * (180F / (float) Math.PI), 45F) * ((float) Math.PI / 180F);
        } else {
            // Closing uses the same halving, so from 45 degrees the jaw drops to 22.5 and then
            // 11.25, nearing 0.
            this.lowerJaw.field_3654 = class_3532.method_17821(0.5f, this.lowerJaw.field_3654 * (180F / (float) Math.PI), 0F) * ((float) Math.PI / 180F);
        }
    }

    @Override
    public void method_2828(class_4587 poseStack, class_4588 vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Drawing body includes lower_jaw, the nine tentacles and both horns as its descendants.
        this.body.method_22699(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
