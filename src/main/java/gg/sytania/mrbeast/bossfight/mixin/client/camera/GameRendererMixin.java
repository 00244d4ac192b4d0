/*
 * Lets the client mod's camera manager override two class_757 steps while it reports playing. The
 * double returned by method_3196 is swapped for the manager's current FOV. In method_3188, the
 * pose stack is rotated by the manager's roll just before class_4184.method_19321 is invoked. When
 * the manager is not playing, neither hook changes anything.
 */
package gg.sytania.mrbeast.bossfight.mixin.client.camera;

import gg.sytania.mrbeast.bossfight.client.MrBeastBossFight50kClientMod;

import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_757;
import net.minecraft.class_7833;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_757.class)
public abstract class GameRendererMixin {

  @Inject(at = @At("TAIL"), method = "method_3196", cancellable = true)
  public void mrbeastbossfight50k$applyCameraFov(class_4184 activeRenderInfo, float partialTicks, boolean useFOVSetting, CallbackInfoReturnable<Double> cir) {
    // The hook is injected at TAIL, so the original value is already computed and is replaced only
    // while playing.
    if (MrBeastBossFight50kClientMod.cameraManager.isPlaying())
      cir.setReturnValue(MrBeastBossFight50kClientMod.cameraManager.getCurrentFOV());
  }

  @Inject(at = @At(value = "INVOKE", target = "Lnet/minecraft/class_4184;method_19321(Lnet/minecraft/class_1922;Lnet/minecraft/class_1297;ZZF)V"), method = "method_3188")
  public void mrbeastbossfight50k$applyCameraRoll(float partialTicks, long finishTimeNano, class_4587 matrixStack, CallbackInfo ci) {
    // rotationDegrees takes the roll in degrees, and the rotation is applied to matrixStack before
    // the method_19321 call.
    if (MrBeastBossFight50kClientMod.cameraManager.isPlaying())
      matrixStack.method_22907(class_7833.field_40718.rotationDegrees(MrBeastBossFight50kClientMod.cameraManager.getRoll()));
  }
}
