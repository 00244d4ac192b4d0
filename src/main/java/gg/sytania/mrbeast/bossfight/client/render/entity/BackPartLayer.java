/*
 * Draws one of four parts on a player's back as a render layer of a player model. The constructor
 * bakes the same four models that BFLPartEntityRenderer uses. Each render call scales and
 * positions the stack in the player model's space, reads the part number from BACK_PART_COMPONENT
 * on the player, and draws the matching model with its own offsets. Everything happens between one
 * push and one pop, so the parent renderer's stack comes back unchanged.
 */
package gg.sytania.mrbeast.bossfight.client.render.entity;

import gg.sytania.mrbeast.bossfight.MrBeastBossFight50kMod;
import gg.sytania.mrbeast.bossfight.cca.CardinalComponents;
import gg.sytania.mrbeast.bossfight.client.render.ModelLayerLocations;
import gg.sytania.mrbeast.bossfight.client.render.entity.model.BFLBackEntityModel;
import gg.sytania.mrbeast.bossfight.client.render.entity.model.BFLFrontEntityModel;
import gg.sytania.mrbeast.bossfight.client.render.entity.model.BFLMiddleEntityModel;
import gg.sytania.mrbeast.bossfight.client.render.entity.model.BFLStandEntityModel;

import net.minecraft.class_1657;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_583;
import net.minecraft.class_591;
import net.minecraft.class_7833;

import org.jetbrains.annotations.NotNull;

/**
 * The bounds tie this layer to player renderers whose model type is class_591 over the same player
 * type.
 */
public class BackPartLayer<T extends class_1657, M extends class_591<T>> extends class_3887<T, M> 
{
    private final class_583<?> modelStand;
    private final class_583<?> modelBack;
    private final class_583<?> modelMiddle;
    private final class_583<?> modelFront;

    /**
     * Same texture path as BFLPartEntityRenderer, so a part on a player's back matches the part
     * drawn as an entity.
     */
    private final static class_2960 TEXTURE = MrBeastBossFight50kMod.id("textures/entity/bfl.png");

    /**
     * Needs the renderer context as well as its parent, because it bakes its own copies of the
     * models.
     */
    public BackPartLayer(class_3883<T, M> renderLayerParent, class_5617.class_5618 context)
    {
        super(renderLayerParent);

        this.modelStand = new BFLStandEntityModel(context.method_32167(ModelLayerLocations.BFL_STAND));
        this.modelBack = new BFLBackEntityModel(context.method_32167(ModelLayerLocations.BFL_BACK));
        this.modelMiddle = new BFLMiddleEntityModel(context.method_32167(ModelLayerLocations.BFL_MIDDLE));
        this.modelFront = new BFLFrontEntityModel(context.method_32167(ModelLayerLocations.BFL_FRONT));
    }

    @Override
    public void method_4199(@NotNull class_4587 matrixStack, @NotNull class_4597 buffer, int packedLight, @NotNull T player, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) 
    {
        matrixStack.method_22903();
        
        // The 0.75 scale comes first, so every later offset shrinks too: the 0.2 lift moves 0.15,
        // and the stand's -1.5 moves 1.125.
        matrixStack.method_22905(0.75f, 0.75f, 0.75f);

        matrixStack.method_22904(0, 0.2, 0);

        // A -90 degree X turn; the -0.16 shift after it runs along the turned axis.
        matrixStack.method_22907(class_7833.field_40714.rotationDegrees(-90));
        matrixStack.method_22904(0, -0.16, 0);


        // Part values other than 1 to 4 match no case and draw nothing.
        switch (CardinalComponents.BACK_PART_COMPONENT.get(player).getBackPart())
        {
            case 1:
            {
                matrixStack.method_22904(0,-1.5, 0.25);
                // Drawn with the light value passed to the layer, the default overlay and a white,
                // full-alpha tint.
                this.modelStand.method_2828(matrixStack, buffer.getBuffer(class_1921.method_23578(TEXTURE)), packedLight, class_4608.field_21444, 1.0F, 1.0F, 1.0F, 1.0F);
                break;
            }

            case 2:
            {
                // The back and front pieces get a half turn about Y before their offsets, so their
                // Z offsets are negative where the stand and middle use positive ones.
                matrixStack.method_22907(class_7833.field_40716.rotationDegrees(-180));
                matrixStack.method_22904(0,-1.4, -0.15);
                this.modelBack.method_2828(matrixStack, buffer.getBuffer(class_1921.method_23578(TEXTURE)), packedLight, class_4608.field_21444, 1.0F, 1.0F, 1.0F, 1.0F);
                break;
            }

            case 3:
            {
                matrixStack.method_22904(0,-1.55, 0.35);
                this.modelMiddle.method_2828(matrixStack, buffer.getBuffer(class_1921.method_23578(TEXTURE)), packedLight, class_4608.field_21444, 1.0F, 1.0F, 1.0F, 1.0F);
                break;
            }

            case 4:
            {
                matrixStack.method_22907(class_7833.field_40716.rotationDegrees(-180));
                matrixStack.method_22904(0,-1.15, -0.3);
                this.modelFront.method_2828(matrixStack, buffer.getBuffer(class_1921.method_23578(TEXTURE)), packedLight, class_4608.field_21444, 1.0F, 1.0F, 1.0F, 1.0F);
                break;
            }
        }

        // Matches the push at the top, undoing the scale, rotations and per-part offsets before
        // the parent draws anything else.
        matrixStack.method_22909();
    }
}
