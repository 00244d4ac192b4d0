/*
 * Draws the man-cannon by rendering its model in a pushed matrix, then calls the base renderer.
 * The model is baked once in the constructor from the MAN_CANNON layer. Each frame flips it, turns
 * it to the entity's yaw and shifts it before drawing with the fixed texture. Frustum culling is
 * disabled.
 */
package gg.sytania.mrbeast.bossfight.client.render.entity;

import gg.sytania.mrbeast.bossfight.MrBeastBossFight50kMod;
import gg.sytania.mrbeast.bossfight.client.render.ModelLayerLocations;
import gg.sytania.mrbeast.bossfight.client.render.entity.model.ManCannonModel;
import gg.sytania.mrbeast.bossfight.entity.ManCannonEntity;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4604;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_583;
import net.minecraft.class_7833;
import net.minecraft.class_897;

import org.jetbrains.annotations.NotNull;

public class ManCannonEntityRenderer extends class_897<ManCannonEntity> {
    private static final class_2960 TEXTURE = MrBeastBossFight50kMod.id("textures/entity/mancannon.png");

    /**
     * Declared with a wildcard, so only the generic model draw call is used on it.
     */
    private final class_583<?> model;

    public ManCannonEntityRenderer(class_5617.class_5618 context) {
        super(context);

        model = new ManCannonModel<>(context.method_32167(ModelLayerLocations.MAN_CANNON));
        // The shadow radius is 0.8 and the shadow strength is 0.75.
        field_4673 = 0.8f;
        field_4672 = 0.75f;
    }

    @Override
    public void method_3936(@NotNull ManCannonEntity entity, float entityYaw, float partialTicks, class_4587 matrixStack,
                            @NotNull class_4597 buffer, int packedLight) {
        matrixStack.method_22903();
        // Flipping 180° about X turns model space upside down. After this, the -1.5 shift below
        // moves the model up 1.5 blocks in the world.
        matrixStack.method_22907(class_7833.field_40718.rotationDegrees(180f));
        matrixStack.method_22907(class_7833.field_40716.rotationDegrees(entity.method_36454()));
        matrixStack.method_22904(0.0, -1.5, 0.0);
        // The texture comes from method_3931, so changing TEXTURE changes both the drawn skin and
        // the reported texture. Colour and alpha are all 1 and no overlay is applied, so the skin
        // is drawn untinted.
        model.method_2828(matrixStack, buffer.getBuffer(class_1921.method_23578(method_3931(entity))),
                packedLight, class_4608.field_21444, 1.0f, 1.0f, 1.0f, 1.0f);
        matrixStack.method_22909();

        super.method_3936(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }

    @Override
    public boolean method_3933(@NotNull ManCannonEntity livingEntity, @NotNull class_4604 camera,
                               double camX, double camY, double camZ) {
        // The render check always returns true, so the cannon is drawn regardless of the frustum.
        return true;
    }

    @Override
    public @NotNull class_2960 method_3931(@NotNull ManCannonEntity entity) {
        return TEXTURE;
    }
}
