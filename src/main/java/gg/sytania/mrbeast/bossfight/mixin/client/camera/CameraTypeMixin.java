/*
 * Makes method_31034 on class_5498 return false whenever the client mod's camera manager reports
 * it is playing; at all other times the method runs unchanged.
 */
package gg.sytania.mrbeast.bossfight.mixin.client.camera;

import gg.sytania.mrbeast.bossfight.client.MrBeastBossFight50kClientMod;

import net.minecraft.class_5498;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

@Mixin(class_5498.class)
public class CameraTypeMixin {

  @Inject(at = @At("HEAD"), method = "method_31034", cancellable = true, locals = LocalCapture.CAPTURE_FAILHARD)
  public void mrbeastbossfight50k$nonFirstPersonCamera(CallbackInfoReturnable<Boolean> cir) {
    // The hook sits at HEAD and is cancellable, so setting the return value skips the original
    // method body for that call.
    if (MrBeastBossFight50kClientMod.cameraManager.isPlaying())
      cir.setReturnValue(false);
  }
}
