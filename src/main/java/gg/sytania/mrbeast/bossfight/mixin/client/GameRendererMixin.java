/*
 * Hooks two points of class_757 to drive client overlays from the mod's shared managers. During
 * method_3192, the black-bar overlay is drawn from the camera manager's playing state, then the
 * title manager draws its titles. At the return of method_3182, the black-bar overlay is ticked
 * with the same playing state.
 */
package gg.sytania.mrbeast.bossfight.mixin.client;

import gg.sytania.mrbeast.bossfight.client.MrBeastBossFight50kClientMod;
import gg.sytania.mrbeast.bossfight.client.gui.CameraBlackBarOverlay;

import net.minecraft.class_1041;
import net.minecraft.class_4587;
import net.minecraft.class_757;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

@Mixin(class_757.class)
public abstract class GameRendererMixin {
    /**
     * CAPTURE_FAILHARD requires the captured locals, after the callback info, to match the target
     * method's locals exactly at the method_15407 call. Any mismatch fails the mixin instead of
     * running with wrong values.
     */
    @Inject(at = @At(value = "INVOKE", target = "Lnet/minecraft/class_3695;method_15407()V"), method = "method_3192", locals = LocalCapture.CAPTURE_FAILHARD)
    public void mrbeastbossfight50k$renderOverlays(float partialTicks, long nanoTime, boolean renderLevel, CallbackInfo ci, int scaledWidth, int scaledHeight, class_1041 window, Matrix4f matrix4f, class_4587 poseStack, class_4587 titlePoseStack) {
        CameraBlackBarOverlay.renderOverlay(MrBeastBossFight50kClientMod.cameraManager.isPlaying(), partialTicks);
        // Titles are drawn with the captured titlePoseStack local, after the black bars, so they
        // end up on top.
        MrBeastBossFight50kClientMod.titleManager.renderTitles(titlePoseStack, partialTicks);
    }

    /**
     * Runs at each return of method_3182, after the rest of that method's work for the tick.
     */
    @Inject(at = @At("RETURN"), method = "method_3182")
    public void mrbeastbossfight50k$tickBlackBarOverlay(CallbackInfo ci) {
        CameraBlackBarOverlay.tick(MrBeastBossFight50kClientMod.cameraManager.isPlaying());
    }
}
