/*
 * Renders the Varus mob through the standard mob renderer, with its model, a 0.5 shadow radius and
 * an added VarusSwellLayer, and draws everything at half size.
 */
package gg.sytania.mrbeast.bossfight.client.render.entity;

import gg.sytania.mrbeast.bossfight.client.render.ModelLayerLocations;
import gg.sytania.mrbeast.bossfight.client.render.entity.model.VarusModel;
import gg.sytania.mrbeast.bossfight.client.render.layers.VarusSwellLayer;
import gg.sytania.mrbeast.bossfight.entity.VarusEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_927;

@Environment(EnvType.CLIENT)
public class VarusEntityRenderer extends class_927<VarusEntity, VarusModel<VarusEntity>> {
   private static final class_2960 TEXTURE = new class_2960("mrbeastbossfight50k", "textures/entity/varus.png");

   public VarusEntityRenderer(class_5617.class_5618 context) {
      super(context, new VarusModel(context.method_32167(ModelLayerLocations.VARUS)), 0.5F);
      // Feature layers are drawn inside the base render call, so they also get the halved pose.
      this.method_4046(new VarusSwellLayer(this));
   }

   @Override
   public void method_4072(VarusEntity livingEntity, float entityYaw, float partialTicks, class_4587 poseStack, class_4597 multiBufferSource, int packedLight) {
      poseStack.method_22903();
      // Halves the pose before delegating, so the model and its layers are drawn at half size; the
      // pop restores the stack for whatever renders next.
      poseStack.method_22905(0.5F, 0.5F, 0.5F);
      super.method_4072(livingEntity, entityYaw, partialTicks, poseStack, multiBufferSource, packedLight);
      poseStack.method_22909();
   }

   @Override
   public class_2960 method_3931(VarusEntity entity) {
      return TEXTURE;
   }
}
