/*
 * Loops the phase-one ambience for the local player, repeating with no delay at volume 0.3,
 * positioned relative to the listener. Each tick it checks the player, and it marks the sound done
 * once the player is removed or the player's world id is no longer phase1.
 */
package gg.sytania.mrbeast.bossfight.utils;

import gg.sytania.mrbeast.bossfight.module.SoundModule;

import net.minecraft.class_1101;
import net.minecraft.class_1113;
import net.minecraft.class_2960;
import net.minecraft.class_3419;
import net.minecraft.class_746;

public class Phase1AmbientLoop extends class_1101 {
    private static final class_2960 PHASE1_DIMENSION = new class_2960("mrbeastbossfight50k", "phase1");
    private final class_746 player;

    public Phase1AmbientLoop(class_746 player) {
        super(SoundModule.AMBIENCE_PHASE1, class_3419.field_15256, class_1113.method_43221());
        this.player = player;
        this.field_5446 = true;
        this.field_5451 = 0;
        this.field_5442 = 0.3F;
        this.field_18936 = true;
    }

    @Override
    public void method_16896() {
        // Nothing here clears the done state, so going back to phase1 needs a new instance.
        if (player.method_31481() || !player.field_6002.method_27983().method_29177().equals(PHASE1_DIMENSION)) {
            this.method_24876();
        }
    }
}
