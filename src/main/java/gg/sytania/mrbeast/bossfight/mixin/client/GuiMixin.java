/*
 * Extends class_329 with an ObjectiveTitleOverlay and a rule for method_1736. The overlay is built
 * once when class_329 is constructed. It is then rendered during method_1753, just before the call
 * to class_337.method_1796. method_1736 is cancelled outright while the local player is riding a
 * BFLEntity.
 */
package gg.sytania.mrbeast.bossfight.mixin.client;

import gg.sytania.mrbeast.bossfight.client.gui.ObjectiveTitleOverlay;
import gg.sytania.mrbeast.bossfight.entity.BFLEntity;

import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_4587;
import net.minecraft.class_918;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_329.class)
public class GuiMixin {
    /**
     * Set at the end of the constructor, so render below expects it to be non-null; one overlay
     * per class_329 instance.
     */
    private ObjectiveTitleOverlay objectiveTitleOverlay;

    @Inject(method = "<init>", at = @At("TAIL"))
    public void mrbeastbossfight50k$Gui(class_310 minecraft, class_918 itemRenderer, CallbackInfo ci) {
        objectiveTitleOverlay = new ObjectiveTitleOverlay(minecraft);
    }

    @Inject(method = "method_1753", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_337;method_1796(Lnet/minecraft/class_4587;)V"))
    public void mrbeastbossfight50k$render(class_4587 poseStack, float partialTick, CallbackInfo ci) {
        objectiveTitleOverlay.render(poseStack, partialTick);
    }

    @Inject(method = "method_1736", at = @At("HEAD"), cancellable = true)
    private void mrbeastbossfight50k$cancelCrosshairRenderOnBFL(class_4587 poseStack, CallbackInfo ci) {
        // Without a local player (field_1724 null), or when method_5854 returns null, nothing is
        // cancelled and method_1736 runs normally.
        if (class_310.method_1551().field_1724 != null && class_310.method_1551().field_1724.method_5854() != null) {
            if (class_310.method_1551().field_1724.method_5854() instanceof BFLEntity) {
                ci.cancel();
            }
        }
    }
}
