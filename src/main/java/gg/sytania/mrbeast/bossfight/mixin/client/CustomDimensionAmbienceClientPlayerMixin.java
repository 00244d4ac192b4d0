/*
 * Keeps a looping ambience sound going for the client player while it is in either of two mod
 * dimensions. At the start of every method_5773 call, the current level's dimension id is compared
 * with phase1 and phase2. For a match, the remembered loop for that phase is replaced and handed
 * to the client's sound manager. This happens only when there is no remembered loop yet, or
 * method_4877 reports the old one as no longer present. A new sound instance is therefore not
 * created every tick while one is already running.
 */
package gg.sytania.mrbeast.bossfight.mixin.client;

import com.mojang.authlib.GameProfile;

import gg.sytania.mrbeast.bossfight.utils.Phase1AmbientLoop;
import gg.sytania.mrbeast.bossfight.utils.Phase2AmbientLoop;

import net.minecraft.class_1113;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_742;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_746.class)
public abstract class CustomDimensionAmbienceClientPlayerMixin extends class_742 {

    @Shadow
    @Final
    protected class_310 field_3937;

    private static final class_2960 PHASE1_DIMENSION = new class_2960("mrbeastbossfight50k", "phase1");
    private static final class_2960 PHASE2_DIMENSION = new class_2960("mrbeastbossfight50k", "phase2");

    /**
     * Last loop started for each phase, kept per player instance; null until the player first
     * ticks inside that dimension.
     */
    @Unique class_1113 phase1Ambience;
    @Unique class_1113 phase2Ambience;

    public CustomDimensionAmbienceClientPlayerMixin(class_638 clientLevel, GameProfile gameProfile) {
        super(clientLevel, gameProfile);
    }

    @Inject(method = "method_5773", at = @At("HEAD"))
    private void mrbeast50k$playPhase1AndPhase2Ambience(CallbackInfo ci) {
        class_746 player = (class_746) (Object) this;
        if (player != null) {
            if (player.field_6002.method_27983().method_29177().equals(PHASE1_DIMENSION)) {
                // Example: on the first tick in phase1 the field is null, so a Phase1AmbientLoop
                // is created and played. On later ticks it is reused while method_4877 still
                // reports it, and recreated once it does not.
                if (phase1Ambience == null || !field_3937.method_1483().method_4877(phase1Ambience)) {
                    phase1Ambience = new Phase1AmbientLoop(player);
                    field_3937.method_1483().method_4873(phase1Ambience);
                }
            } else if (player.field_6002.method_27983().method_29177().equals(PHASE2_DIMENSION)) {
                if (phase2Ambience == null || !field_3937.method_1483().method_4877(phase2Ambience)) {
                    phase2Ambience = new Phase2AmbientLoop(player);
                    field_3937.method_1483().method_4873(phase2Ambience);
                }
            }
        }
    }
}
