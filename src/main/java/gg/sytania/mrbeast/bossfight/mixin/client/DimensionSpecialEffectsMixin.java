/*
 * Overrides the static lookup method_28111 that picks a class_5294 for a dimension type. The
 * type's comp_655 identifier is compared against three mod identifiers. A match returns the mod's
 * Phase1, Phase2 or Credits singleton instead. Every other dimension type falls through to the
 * normal lookup.
 */
package gg.sytania.mrbeast.bossfight.mixin.client;

import gg.sytania.mrbeast.bossfight.client.render.CreditsDimensionEffects;
import gg.sytania.mrbeast.bossfight.client.render.Phase1DimensionEffects;
import gg.sytania.mrbeast.bossfight.client.render.Phase2DimensionEffects;

import net.minecraft.class_2874;
import net.minecraft.class_2960;
import net.minecraft.class_5294;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_5294.class)
public class DimensionSpecialEffectsMixin {
    /**
     * Identifiers compared by equals against comp_655, so both namespace and path must match
     * exactly.
     */
    private static final class_2960 phase1 = new class_2960("mrbeastbossfight50k", "phase1");
    private static final class_2960 phase2 = new class_2960("mrbeastbossfight50k", "phase2");
    private static final class_2960 credits = new class_2960("mrbeastbossfight50k", "credits");

    /**
     * Injected at HEAD with cancellable set: calling setReturnValue ends the method early with
     * that value. When none of the three branches match, no value is set and the vanilla body runs
     * unchanged.
     */
    @Inject(method = "method_28111", at = @At("HEAD"), cancellable = true)
    private static void mrbeastbossfight50k$injectSpecialDimensionEffects(class_2874 dimensionType, CallbackInfoReturnable<class_5294> cir) {
        if (dimensionType.comp_655().equals(phase1)) {
            cir.setReturnValue(Phase1DimensionEffects.INSTANCE);
        }
        else if (dimensionType.comp_655().equals(phase2)) {
            cir.setReturnValue(Phase2DimensionEffects.INSTANCE);
        }
        else if (dimensionType.comp_655().equals(credits)) {
            cir.setReturnValue(CreditsDimensionEffects.INSTANCE);
        }
    }
}
