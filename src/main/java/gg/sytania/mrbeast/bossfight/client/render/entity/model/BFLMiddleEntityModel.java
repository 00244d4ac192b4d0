/*
 * Describes a fixed mesh for an entity model. createBodyLayer builds the part tree once, the
 * constructor keeps the top body part of the baked tree, and rendering draws body with every part
 * under it. The chain runs body, gun, middle, then two wire groups under middle, and no pose is
 * changed at run time.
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

public class BFLMiddleEntityModel extends class_583<class_1297> {

    private final class_630 body;

    public BFLMiddleEntityModel(class_630 root) {
        // The name must match the "body" part added in createBodyLayer, or the lookup finds no
        // part.
        this.body = root.method_32086("body");
    }

    public static class_5607 createBodyLayer() {
        class_5609 meshdefinition = new class_5609();
        class_5610 partdefinition = meshdefinition.method_32111();

        class_5610 body = partdefinition.method_32117("body", class_5606.method_32108(), class_5603.method_32090(0.0F, 24.0F, 0.0F));

        class_5610 gun = body.method_32117("gun", class_5606.method_32108(), class_5603.method_32090(0.0F, -28.0F, 0.0F));

        // Pivots add up down the chain, so 24 minus 28 plus 19.625 puts middle at y 15.625. The
        // side boxes span x -19 to -14 and 14 to 19, flush against the 28-wide central box, and
        // only the second one is mirrored. The top box's 0.01 inflation keeps its bottom face off
        // the plane y -5.625, which it shares with the central box's top.
        class_5610 middle = gun.method_32117("middle", class_5606.method_32108().method_32101(76, 149).method_32098(-19.0F, -1.625F, -28.0F, 5.0F, 9.0F, 28.0F, new class_5605(0.0F))
                .method_32101(76, 149).method_32096().method_32098(14.0F, -1.625F, -28.0F, 5.0F, 9.0F, 28.0F, new class_5605(0.0F)).method_32106(false)
                .method_32101(0, 45).method_32098(-14.0F, -5.625F, -30.0F, 28.0F, 14.0F, 30.0F, new class_5605(0.0F))
                .method_32101(149, 13).method_32098(-8.0F, -8.625F, -29.0F, 16.0F, 3.0F, 29.0F, new class_5605(0.01F)), class_5603.method_32090(0.0F, 19.625F, 15.0F));

        // The 38.375 offset and the children's -42 pivot leave the wire boxes 3.625 units up from
        // middle's pivot.
        class_5610 wires_left = middle.method_32117("wires_left", class_5606.method_32108(), class_5603.method_32090(0.0F, 38.375F, 14.0F));

        wires_left.method_32117("cube_r1", class_5606.method_32108().method_32101(172, 165).method_32098(-5.0F, -4.0F, -4.0F, 10.0F, 8.0F, 8.0F, new class_5605(0.0F)), class_5603.method_32091(11.0F, -42.0F, -35.0F, 3.1416F, 0.0F, -2.7489F));

        wires_left.method_32117("cube_r2", class_5606.method_32108().method_32101(172, 165).method_32098(-5.0F, -4.0F, -4.0F, 10.0F, 8.0F, 8.0F, new class_5605(0.0F)), class_5603.method_32091(11.0F, -42.0F, -21.0F, 3.1416F, 0.0F, -2.7489F));

        class_5610 wires_right = middle.method_32117("wires_right", class_5606.method_32108(), class_5603.method_32090(0.0F, 38.375F, 14.0F));

        // One part holds both right-side wire boxes. The second box spans z 10 to 18 from a pivot
        // at -35, which gives -25 to -17. That is the same span as the left cube_r2 box: -4 to 4
        // around -21.
        wires_right.method_32117("cube_r3", class_5606.method_32108().method_32101(172, 165).method_32098(-5.0F, -4.0F, -4.0F, 10.0F, 8.0F, 8.0F, new class_5605(0.0F))
                .method_32101(172, 165).method_32098(-5.0F, -4.0F, 10.0F, 10.0F, 8.0F, 8.0F, new class_5605(0.0F)), class_5603.method_32091(-11.0F, -42.0F, -35.0F, 0.0F, 0.0F, -0.3927F));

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
        // Rendering body also draws gun, middle and both wire groups as its descendants.
        body.method_22699(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
