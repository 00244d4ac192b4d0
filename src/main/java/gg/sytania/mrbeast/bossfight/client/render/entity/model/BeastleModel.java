/*
 * Defines and animates a four-legged client model for BeastleEntity. createBodyLayer builds a root
 * part holding the head and four legs, and the constructor finds those parts by name. method_2816
 * sets the head's nod from the entity's attack tick. method_2819 then adds body roll, leg swing
 * and head turn, and it relies on method_2816 having run first. Rendering starts at root.
 */
package gg.sytania.mrbeast.bossfight.client.render.entity.model;

import gg.sytania.mrbeast.bossfight.entity.BeastleEntity;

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

@Environment(value=EnvType.CLIENT)
public class BeastleModel<T extends BeastleEntity> extends class_583<T> {
    private final class_630 root;
    private final class_630 head;
    private final class_630 leg1;
    private final class_630 leg2;
    private final class_630 leg3;
    private final class_630 leg4;

    public BeastleModel(class_630 root) {
        // The argument is the baked layer's top part, and "root" is its child. The head and leg
        // names below, capitals included, must match createBodyLayer.
        this.root = root.method_32086("root");
        this.head = this.root.method_32086("Head");
        this.leg1 = this.root.method_32086("Leg1");
        this.leg2 = this.root.method_32086("Leg2");
        this.leg3 = this.root.method_32086("Leg3");
        this.leg4 = this.root.method_32086("Leg4");
    }

    public static class_5607 createBodyLayer() {
        class_5609 meshdefinition = new class_5609();
        class_5610 partdefinition = meshdefinition.method_32111();

        class_5610 root = partdefinition.method_32117(
                "root",
                class_5606.method_32108().method_32101(0, 0)
                        .method_32098(-6.0F, -14.0F, -6.0F, 12.0F, 10.0F, 12.0F, new class_5605(0.0F)),
                class_5603.method_32090(0.0F, 24.0F, 0.0F)
        );

        root.method_32117(
                "Head",
                class_5606.method_32108()
                        .method_32101(0, 22).method_32098(-4.0F, -4.0F, -6.0F, 8.0F, 10.0F, 6.0F, new class_5605(0.2F))
                        .method_32101(28, 22).method_32098(-4.0F, -4.0F, -6.0F, 8.0F, 7.0F, 6.0F, new class_5605(0.0F)),
                class_5603.method_32090(0.0F, -7.0F, -6.0F)
        );

        // Each leg tilts 0.48 rad about x, negative for Leg1 and Leg3 and positive for Leg2 and
        // Leg4. Each is splayed 0.6109 rad about z, with opposite signs for the pair at x -6 and
        // the pair at x 6.
        root.method_32117(
                "Leg1",
                class_5606.method_32108().method_32101(12, 38)
                        .method_32098(-3.0F, -1.0F, -1.0F, 3.0F, 10.0F, 3.0F, new class_5605(0.0F)),
                class_5603.method_32091(-6.0F, -7.0F, -5.0F, -0.4800f, 0.0F, 0.6109f)
        );

        root.method_32117(
                "Leg2",
                class_5606.method_32108().method_32101(0, 38)
                        .method_32098(-3.0F, -1.0F, -2.0F, 3.0F, 10.0F, 3.0F, new class_5605(0.0F)),
                class_5603.method_32091(-6.0F, -7.0F, 5.0F, 0.4800f, 0.0F, 0.6109f)
        );

        root.method_32117(
                "Leg3",
                class_5606.method_32108().method_32101(37, 35)
                        .method_32098(0.0F, -1.0F, -1.0F, 3.0F, 10.0F, 3.0F, new class_5605(0.0F)),
                class_5603.method_32091(6.0F, -7.0F, -5.0F, -0.4800f, 0.0F, -0.6109f)
        );

        root.method_32117(
                "Leg4",
                class_5606.method_32108().method_32101(25, 35)
                        .method_32098(0.0F, -1.0F, -2.0F, 3.0F, 10.0F, 3.0F, new class_5605(0.0F)),
                class_5603.method_32091(6.0F, -7.0F, 5.0F, 0.4800f, 0.0F, -0.6109f)
        );

        return class_5607.method_32110(meshdefinition, 64, 64);
    }

    @Override
    public void method_2819(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Покачивание тела и поворот головы
        float animSpeed = 1.5f;
        // Body roll peaks at 0.1 rad times limbSwingAmount, so with an amount of 0 there is no
        // roll.
        this.root.field_3674 = (class_3532.method_15362(limbSwing * animSpeed) * 0.1f) * limbSwingAmount;
        this.head.field_3675 = netHeadYaw * ((float)Math.PI / 180F);
        // The += adds to the nod that method_2816 assigns in both of its branches, so pitch does
        // not pile up across frames.
        this.head.field_3654 += headPitch * ((float)Math.PI / 180F);

        // Анимация ног
        this.leg1.field_3654 = class_3532.method_15362(limbSwing * animSpeed) * 1.1f * limbSwingAmount - 0.4799655f;
        this.leg2.field_3654 = -class_3532.method_15362(limbSwing * animSpeed) * 1.1f * limbSwingAmount + 0.4799655f;
        this.leg3.field_3654 = -class_3532.method_15362(limbSwing * animSpeed) * 1.1f * limbSwingAmount - 0.4799655f;
        this.leg4.field_3654 = class_3532.method_15362(limbSwing * animSpeed) * 1.1f * limbSwingAmount + 0.4799655f;
    }

    @Override
    public void method_2816(T entity, float limbSwing, float limbSwingAmount, float partialTick) {
        super.method_2816(entity, limbSwing, limbSwingAmount, partialTick);
        int attackTime = entity.getAttackAnimationTick();
        // With period 6, the triangle wave is 1 at phase 0 and -1 at phase 3. The pitch therefore
        // rises from 0 to 0.75 and falls back over six ticks, and partialTick smooths the motion
        // between ticks. A tick of zero or less leaves the head level.
        if (attackTime > 0) {
            this.head.field_3654 = 0.375f - 0.375f * class_3532.method_24504(attackTime - partialTick, 6.0f);
        } else {
            this.head.field_3654 = 0.0f;
        }
    }

    @Override
    public void method_2828(class_4587 poseStack, class_4588 vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.root.method_22699(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
