/*
 * Draws one piece of a multi-part entity and, when the entity asks for it, a spinning forcefield
 * around it. The constructor bakes four models. Each render call reads getPiece() to pick one of
 * them and applies that piece's rotation and offset inside its own push/pop. If hasForcefield() is
 * true, it then draws six translucent spheres whose spin is driven by world time. All pieces share
 * one texture, returned by method_3931. Culling is switched off so the large spheres are not
 * dropped when the entity's box leaves view.
 */
package gg.sytania.mrbeast.bossfight.client.render.entity;

import com.valrivo.lodestone.setup.LodestoneRenderLayers;
import com.valrivo.lodestone.systems.rendering.VFXBuilders;

import gg.sytania.mrbeast.bossfight.MrBeastBossFight50kMod;
import gg.sytania.mrbeast.bossfight.client.render.ModelLayerLocations;
import gg.sytania.mrbeast.bossfight.client.render.entity.model.BFLBackEntityModel;
import gg.sytania.mrbeast.bossfight.client.render.entity.model.BFLFrontEntityModel;
import gg.sytania.mrbeast.bossfight.client.render.entity.model.BFLMiddleEntityModel;
import gg.sytania.mrbeast.bossfight.client.render.entity.model.BFLStandEntityModel;
import gg.sytania.mrbeast.bossfight.entity.BFLPartEntity;

import java.awt.Color;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4604;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_583;
import net.minecraft.class_7833;
import net.minecraft.class_897;

import org.jetbrains.annotations.NotNull;

public class BFLPartEntityRenderer extends class_897<BFLPartEntity>
{

    /**
     * One model for each piece value from 1 to 4; all four are built up front, so a render call
     * only has to pick one.
     */
    private final class_583<?> modelStand;
    private final class_583<?> modelBack;
    private final class_583<?> modelMiddle;
    private final class_583<?> modelFront;

    private final static class_2960 TEXTURE = MrBeastBossFight50kMod.id("textures/entity/bfl.png");

    /**
     * Additive layer over the forcefield texture, built once and shared by all six sphere draws.
     */
    public static final class_1921 FORCEFIELD = LodestoneRenderLayers.ADDITIVE_TEXTURE_ACTUAL_TRIANGLE.apply(new class_2960("mrbeastbossfight50k", "textures/vfx/forcefield.png"));


    /**
     * Each model is baked from its own layer location through the context, so those layers must
     * already be registered when this renderer is created.
     */
    public BFLPartEntityRenderer(class_5617.class_5618 context)
    {
        super(context);
        this.modelStand = new BFLStandEntityModel(context.method_32167(ModelLayerLocations.BFL_STAND));
        this.modelBack = new BFLBackEntityModel(context.method_32167(ModelLayerLocations.BFL_BACK));
        this.modelMiddle = new BFLMiddleEntityModel(context.method_32167(ModelLayerLocations.BFL_MIDDLE));
        this.modelFront = new BFLFrontEntityModel(context.method_32167(ModelLayerLocations.BFL_FRONT));
        // Shadow radius 0.8 and shadow opacity 0.75, used by the base renderer's shadow pass.
        this.field_4673 = 0.8F;
        this.field_4672 = 0.75F;
    }

    @Override
    public void method_3936(@NotNull BFLPartEntity entity, float entityYaw, float partialTicks, @NotNull class_4587 matrixStack, @NotNull class_4597 buffer, int packedLight)
    {
        // This push is matched by the pop after the switch, so the piece rotations and offsets
        // never reach the forcefield or the base renderer.
        matrixStack.method_22903();

        // A half turn about Z comes first, then a Y turn by method_36455() plus 180; pieces 2 to 4
        // add an X turn by method_36454(), while the stand (piece 1) skips it.
        matrixStack.method_22907(class_7833.field_40718.rotationDegrees(180));
        matrixStack.method_22907(class_7833.field_40716.rotationDegrees(entity.method_36455() + 180));

        // Piece values outside 1 to 4 match no case, so no body is drawn, but the forcefield and
        // the base rendering still run.
        switch (entity.getPiece())
        {
            case 1:
            {
                // Offsets come after the rotations, so they move along the rotated axes: after the
                // Z half turn, this -1.5 lifts the stand 1.5 blocks up in world terms.
                matrixStack.method_22904(0,-1.5,0);
                // Every piece draws with a layer made from method_3931's texture and the default
                // overlay, with a white, full-alpha tint, so colours come straight from the
                // texture.
                this.modelStand.method_2828(matrixStack, buffer.getBuffer(class_1921.method_23578(this.method_3931(entity))), packedLight, class_4608.field_21444, 1.0F, 1.0F, 1.0F, 1.0F);
                break;
            }

            case 2:
            {
                matrixStack.method_22907(class_7833.field_40714.rotationDegrees(entity.method_36454()));
                matrixStack.method_22904(0,-1.3,0);
                this.modelBack.method_2828(matrixStack, buffer.getBuffer(class_1921.method_23578(this.method_3931(entity))), packedLight, class_4608.field_21444, 1.0F, 1.0F, 1.0F, 1.0F);
                break;
            }

            case 3:
            {
                matrixStack.method_22907(class_7833.field_40714.rotationDegrees(entity.method_36454()));
                matrixStack.method_22904(0,-1.5,0);
                this.modelMiddle.method_2828(matrixStack, buffer.getBuffer(class_1921.method_23578(this.method_3931(entity))), packedLight, class_4608.field_21444, 1.0F, 1.0F, 1.0F, 1.0F);
                break;
            }

            case 4:
            {
                matrixStack.method_22907(class_7833.field_40714.rotationDegrees(entity.method_36454()));
                matrixStack.method_22904(0,-1.3,0);
                this.modelFront.method_2828(matrixStack, buffer.getBuffer(class_1921.method_23578(this.method_3931(entity))), packedLight, class_4608.field_21444, 1.0F, 1.0F, 1.0F, 1.0F);
                break;
            }
        }

        matrixStack.method_22909();

        // The forcefield is drawn after the pop, so it sits at the entity origin and ignores the
        // piece's rotation.
        if (entity.hasForcefield())
        {
            final VFXBuilders.WorldVFXBuilder builder = VFXBuilders.createWorld().setPosColorTexLightmapDefaultFormat();
            
            // Spin angle in radians, taken from world time plus partial tick and divided by 50: at
            // time 1000 with partial tick 0.5 it is 1000.5 / 50 = 20.01. The modulo keeps the time
            // term below 2400000.
            float rotation = (class_310.method_1551().field_1687.method_8510() % 2400000L + class_310.method_1551().method_1488()) / 50.0f;


            // Each sphere gets its own push/pop, so its single rotation does not stack onto the
            // next; these first three spin about Y, X and Z.
            matrixStack.method_22903();
            matrixStack.method_22907(class_7833.field_40716.rotation(rotation));
            builder.setColor(new Color(16777215)).setAlpha(0.25f).renderSphere(buffer.getBuffer(FORCEFIELD), matrixStack, 5, 25, 25);
            matrixStack.method_22909();

            matrixStack.method_22903();
            matrixStack.method_22907(class_7833.field_40714.rotation(rotation));
            builder.setColor(new Color(16777215)).setAlpha(0.25f).renderSphere(buffer.getBuffer(FORCEFIELD), matrixStack, 5, 25, 25);
            matrixStack.method_22909();

            matrixStack.method_22903();
            matrixStack.method_22907(class_7833.field_40718.rotation(rotation));
            builder.setColor(new Color(16777215)).setAlpha(0.25f).renderSphere(buffer.getBuffer(FORCEFIELD), matrixStack, 5, 25, 25);
            matrixStack.method_22909();

            matrixStack.method_22903();
            matrixStack.method_22907(class_7833.field_40716.rotation(rotation));
            // The last three repeat the same three axes with a radius argument of -5 instead of 5.
            builder.setColor(new Color(16777215)).setAlpha(0.25f).renderSphere(buffer.getBuffer(FORCEFIELD), matrixStack, -5, 25, 25);
            matrixStack.method_22909();

            matrixStack.method_22903();
            matrixStack.method_22907(class_7833.field_40714.rotation(rotation));
            builder.setColor(new Color(16777215)).setAlpha(0.25f).renderSphere(buffer.getBuffer(FORCEFIELD), matrixStack, -5, 25, 25);
            matrixStack.method_22909();

            matrixStack.method_22903();
            matrixStack.method_22907(class_7833.field_40718.rotation(rotation));
            builder.setColor(new Color(16777215)).setAlpha(0.25f).renderSphere(buffer.getBuffer(FORCEFIELD), matrixStack, -5, 25, 25);
            matrixStack.method_22909();
        }


        // The base renderer runs last, with the stack back as it was received, since every push
        // above has been popped.
        super.method_3936(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }

    /**
     * Always true, so frustum culling never skips this entity and the radius-5 forcefield stays
     * visible even when the entity's own box is off screen.
     */
    @Override
    public boolean method_3933(@NotNull BFLPartEntity livingEntity, @NotNull class_4604 camera, double camX, double camY, double camZ) {
        return true;
    }

    /**
     * One texture for every piece; the switch in the render method uses it for all four models.
     */
    @NotNull
    @Override
    public class_2960 method_3931(@NotNull BFLPartEntity entity) {
        return TEXTURE;
    }
}
