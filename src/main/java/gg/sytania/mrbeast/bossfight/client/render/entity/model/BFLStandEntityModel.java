/*
 * Describes the fixed mesh of a stand: a square slab with four corner posts and two stacked
 * support blocks on top. createBodyLayer defines the tree, the constructor keeps its body part,
 * and rendering draws body with all of its children. No pose changes at run time.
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

public class BFLStandEntityModel extends class_583<class_1297> {

    private final class_630 body; // корень — body

    public BFLStandEntityModel(class_630 root) {
        this.body = root.method_32086("body"); // достаём body из слоя
    }

    /**
     * Создание слоя BFLStandEntityModel с иерархией частей.
     */
    public static class_5607 createBodyLayer() {
        class_5609 meshdefinition = new class_5609();
        class_5610 partdefinition = meshdefinition.method_32111();

        // Корневой элемент body
        class_5610 body = partdefinition.method_32117("body", class_5606.method_32108(), class_5603.method_32090(0.0F, 24.0F, 0.0F));

        // Основание стенда
        class_5610 base = body.method_32117("base", class_5606.method_32108()
                .method_32101(0, 89).method_32098(-14.0F, -10.0F, -14.0F, 28.0F, 10.0F, 28.0F, new class_5605(0.0F))
                .method_32101(0, 54).method_32098(7.0F, -19.0F, -14.0F, 7.0F, 9.0F, 7.0F, new class_5605(0.0F))
                .method_32101(0, 54).method_32096().method_32098(-14.0F, -19.0F, -14.0F, 7.0F, 9.0F, 7.0F, new class_5605(0.0F)).method_32106(false),
                class_5603.method_32090(0.0F, 0.0F, 0.0F));

        // The back posts are separate rotated parts. A box from -3.5 to 3.5 in x and z and from -6
        // to 3 in y, pivoted at x 10.5, y -13, z 10.5, covers x 7 to 14 and y -19 to -10. That
        // matches the front posts. The quarter turn and the half turn about y give each back post
        // a different facing of the shared 0, 54 texture region.
        base.method_32117("cube_r1", class_5606.method_32108().method_32101(0, 54)
                .method_32098(-3.5F, -6.0F, -3.5F, 7.0F, 9.0F, 7.0F, new class_5605(0.0F)),
                class_5603.method_32091(10.5F, -13.0F, 10.5F, 0.0F, -1.5708F, 0.0F));

        base.method_32117("cube_r2", class_5606.method_32108().method_32101(0, 54)
                .method_32098(-3.5F, -6.0F, -3.5F, 7.0F, 9.0F, 7.0F, new class_5605(0.0F)),
                class_5603.method_32091(-10.5F, -13.0F, 10.5F, 0.0F, 3.1416F, 0.0F));

        // Поддержка
        class_5610 bottom_support = body.method_32117("bottom_support", class_5606.method_32108()
                .method_32101(208, 60).method_32098(-6.0F, -1.0F, -6.0F, 12.0F, 10.0F, 12.0F, new class_5605(0.5F)),
                class_5603.method_32090(0.0F, -19.0F, 0.0F));

        // In body space, bottom_support covers y -20 to -10 and rests on the slab's top at -10.
        // topsupport shares that pivot and covers -28.5 to -20.5, just above it.
        bottom_support.method_32117("topsupport", class_5606.method_32108()
                .method_32101(174, 50).method_32098(-5.0F, -9.5F, -5.0F, 10.0F, 8.0F, 10.0F, new class_5605(0.0F)),
                class_5603.method_32090(0.0F, 0.0F, 0.0F));

        // The texture offsets used above, up to 208, 60, must fit the 256 by 256 size given here.
        return class_5607.method_32110(meshdefinition, 256, 256);
    }

    public void method_2819(
            @NotNull class_1297 entity,
            float partialTicks,
            float limbSwingAmount,
            float ageInTicks,
            float netHeadYaw,
            float headPitch
    ) {
        // Модель статична, анимации нет
    }

    @Override
    public void method_2828(
            @NotNull class_4587 poseStack,
            @NotNull class_4588 vertexConsumer,
            int packedLight,
            int packedOverlay,
            float red,
            float green,
            float blue,
            float alpha
    ) {
        // Drawing body includes base, the rotated back posts and both support blocks.
        body.method_22699(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
