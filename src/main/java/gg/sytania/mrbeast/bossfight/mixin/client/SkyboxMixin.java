/*
 * Replaces sky drawing in method_3257 for three mod dimensions. Just before the call to
 * class_5294.method_29992, the client's current level dimension id is compared with phase1, phase2
 * and credits. A match draws with the shared SkyboxRenderer, phase1 through renderPhase1Fog and
 * the other two through their skybox methods, then cancels. Everything after that point in
 * method_3257 is skipped. Any other dimension, or no loaded level, continues with the vanilla
 * code.
 */
package gg.sytania.mrbeast.bossfight.mixin.client;

import gg.sytania.mrbeast.bossfight.client.skybox.SkyboxRenderer;

import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_761;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_761.class)
public abstract class SkyboxMixin {

    @Shadow
    @Final
    private class_310 field_4088;

    private static final class_2960 PHASE1_DIMENSION = new class_2960("mrbeastbossfight50k", "phase1");
    private static final class_2960 PHASE2_DIMENSION = new class_2960("mrbeastbossfight50k", "phase2");
    private static final class_2960 CREDITS_DIMENSION = new class_2960("mrbeastbossfight50k", "credits");

    /**
     * One renderer per class_761 instance, created together with it and reused for every frame and
     * all three dimensions.
     */
    private final SkyboxRenderer skyboxRenderer = new SkyboxRenderer();

    /**
     * Since the injection sits at the method_29992 call, the part of method_3257 before that call
     * still runs for the mod dimensions; cancel only skips what follows.
     */
    @Inject(method = "method_3257", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_5294;method_29992()Lnet/minecraft/class_5294$class_5401;"), cancellable = true)
    private void mrbeastbossfight50k$endSkyTest(class_4587 poseStack, Matrix4f projectionMatrix, float partialTick, class_4184 camera, boolean isFoggy, Runnable skyFogSetup, CallbackInfo ci) {
        // The field_1687 null check repeats in each branch, so with no level loaded none of them
        // match and nothing is cancelled.
        if (field_4088.field_1687 != null && field_4088.field_1687.method_27983().method_29177().equals(PHASE1_DIMENSION)) {
            skyboxRenderer.renderPhase1Fog(poseStack);
            ci.cancel();
        }
        else if (field_4088.field_1687 != null && field_4088.field_1687.method_27983().method_29177().equals(PHASE2_DIMENSION)) {
            skyboxRenderer.renderPhase2Skybox(poseStack);
            ci.cancel();
        }
        else if (field_4088.field_1687 != null && field_4088.field_1687.method_27983().method_29177().equals(CREDITS_DIMENSION)) {
            skyboxRenderer.renderCreditsSkybox(poseStack);
            ci.cancel();
        }
    }
}
