/*
 * Ties the camera manager to class_310. init runs once, when the constructor returns, so it
 * precedes any tick. tick then runs each time method_1523 is about to invoke
 * class_757.method_3192, receiving a float partial tick value.
 */
package gg.sytania.mrbeast.bossfight.mixin.client.camera;

import gg.sytania.mrbeast.bossfight.client.MrBeastBossFight50kClientMod;

import net.minecraft.class_310;
import net.minecraft.class_317;
import net.minecraft.class_542;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_310.class)
public class MinecraftMixin {

  @Shadow private volatile boolean field_1734;

  @Shadow private float field_1741;
  @Shadow @Final private class_317 field_1728;

  @Inject(method = "<init>", at = @At("RETURN"))
  private void mrbeastbossfight50k$initCamera(class_542 gameConfig, CallbackInfo ci) {
    MrBeastBossFight50kClientMod.cameraManager.init();
  }

  @Inject(
      method = "method_1523",
      at = @At(value = "INVOKE", target = "Lnet/minecraft/class_757;method_3192(FJZ)V"))
  private void mrbeastbossfight50k$injectCutsceneRendering(boolean renderLevel, CallbackInfo ci) {
    // When field_1734 is true, the value comes from field_1741; otherwise it comes from
    // field_1728.field_1970.
    float renderTickTime = this.field_1734 ? this.field_1741 : this.field_1728.field_1970;
    MrBeastBossFight50kClientMod.cameraManager.tick(renderTickTime);
  }
}
