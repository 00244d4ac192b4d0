/*
 * While the camera manager reports playing, draws every class_746 entity inside method_22710
 * through the shadowed method_22977. The hook runs just before class_4598.method_37104 and
 * captures the target's locals, so it reuses that method's camera coordinates, partial tick, pose
 * stack and buffer source. Each matching entity increments field_4089 and has its three position
 * fields seeded on tick zero. It then picks either the outline buffer, tinted with its team
 * colour, or the normal buffer.
 */
package gg.sytania.mrbeast.bossfight.mixin.client.camera;

import gg.sytania.mrbeast.bossfight.client.MrBeastBossFight50kClientMod;

import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3695;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4599;
import net.minecraft.class_4604;
import net.minecraft.class_4618;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_757;
import net.minecraft.class_761;
import net.minecraft.class_765;

import org.jetbrains.annotations.Nullable;
import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

@Mixin(class_761.class)
public abstract class LevelRendererMixin {

  @Shadow @Final private class_4599 field_20951;
  @Shadow @Nullable private class_638 field_4085;
  @Shadow private int field_4089;
  @Shadow @Final private class_310 field_4088;

  @Shadow
  protected abstract boolean method_3270();

  @Shadow
  protected abstract void method_22977(class_1297 pEntity, double pCamX, double pCamY, double pCamZ, float pPartialTick, class_4587 pPoseStack, class_4597 pBufferSource);

  /**
   * CAPTURE_FAILHARD makes the injection fail outright if the target's locals no longer match, so
   * the parameters after ci must keep the target's local order and types.
   */
  @Inject(
      method = "method_22710",
      at = @At(value = "INVOKE", target = "Lnet/minecraft/class_4597$class_4598;method_37104()V"),
      locals = LocalCapture.CAPTURE_FAILHARD)
  private void mrbeastbossfight50k$renderLocalPlayerDuringCutscene(
      class_4587 poseStack, float partialTick, long finishNanoTime, boolean renderBlockOutline, class_4184 camera, class_757 gameRenderer, class_765 lightTexture, Matrix4f projectionMatrix, CallbackInfo ci, class_3695 profiler,
      boolean flag1, class_243 cameraPosition, double cameraX, double cameraY, double cameraZ, Matrix4f modelViewMatrix, boolean flag2, class_4604 frustum, float f4, boolean flag3, boolean flag4, class_4597.class_4598 bufferSource) {
    for (class_1297 entity : this.field_4085.method_18112()) {
      // isPlaying is checked per entity, so when not playing the loop still walks the list but
      // draws nothing.
      if (entity instanceof class_746 && MrBeastBossFight50kClientMod.cameraManager.isPlaying()) {
        this.field_4089++;
        // Only when field_6012 is zero are field_6038, field_5971 and field_5989 seeded from the
        // current coordinates; on later ticks they are left as they are.
        if (entity.field_6012 == 0) {
          entity.field_6038 = entity.method_23317();
          entity.field_5971 = entity.method_23318();
          entity.field_5989 = entity.method_23321();
        }

        class_4597 multiBufferSource;
        // The outline buffer is used only when both method_3270 and
        // field_4088.method_27022(entity) are true; otherwise drawing goes to the captured
        // bufferSource.
        if (this.method_3270() && this.field_4088.method_27022(entity)) {
          class_4618 outlineBufferSource = this.field_20951.method_23003();
          multiBufferSource = outlineBufferSource;
          int teamColor = entity.method_22861();
          int alpha = 255;
          // This unpacks the packed team colour with alpha fixed at 255. For example, 0x33CC99
          // gives red 0x33 (51), green 0xCC (204) and blue 0x99 (153).
          int red = teamColor >> 16 & 255;
          int green = teamColor >> 8 & 255;
          int blue = teamColor & 255;
          outlineBufferSource.method_23286(red, green, blue, alpha);
        } else {
          multiBufferSource = bufferSource;
        }

        this.method_22977(entity, cameraX, cameraY, cameraZ, partialTick, poseStack, multiBufferSource);
      }
    }
  }
}
