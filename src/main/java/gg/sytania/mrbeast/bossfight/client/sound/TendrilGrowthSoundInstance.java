/*
 * Drives a client-only sound placed at a TendrilDecorativeEntity's getTendrilReachCoord point
 * rather than at its own position. Each method_16896 call either stops the sound via method_24876
 * once method_31481 is true, or moves it to the current reach point and switches field_5442
 * between 2.5 and 0 according to shouldPlayGrowthSound. method_26273 follows the negation of
 * method_5701.
 */
package gg.sytania.mrbeast.bossfight.client.sound;

import gg.sytania.mrbeast.bossfight.entity.TendrilDecorativeEntity;
import gg.sytania.mrbeast.bossfight.module.SoundModule;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1101;
import net.minecraft.class_1113;
import net.minecraft.class_243;
import net.minecraft.class_3419;

@Environment(EnvType.CLIENT)
public class TendrilGrowthSoundInstance extends class_1101 {

    private final TendrilDecorativeEntity tendril;

    /**
     * field_5442 starts at zero, so the sound contributes nothing until a tick finds
     * shouldPlayGrowthSound true.
     */
    public TendrilGrowthSoundInstance(TendrilDecorativeEntity tendril) {
        super(SoundModule.ENTITY_TENDRIL_GROWTH, class_3419.field_15254, class_1113.method_43221());
        this.tendril = tendril;
        this.field_5446 = true;
        this.field_5451 = 0;
        this.field_5442 = 0.0F;
        class_243 coord = tendril.getTendrilReachCoord();
        this.field_5439 = coord.field_1352;
        this.field_5450 = coord.field_1351;
        this.field_5449 = coord.field_1350;
    }

    @Override
    public void method_16896() {
        if (tendril.method_31481()) {
            this.method_24876();
            return;
        }
        // The reach point is re-read on every call, so the sound moves with the tendril's tip as
        // it changes.
        class_243 coord = tendril.getTendrilReachCoord();
        this.field_5439 = coord.field_1352;
        this.field_5450 = coord.field_1351;
        this.field_5449 = coord.field_1350;

        // There is no ramp: the value jumps straight to 2.5 or back to 0 on the first call after
        // the flag flips.
        if (tendril.shouldPlayGrowthSound()) {
            this.field_5442 = 2.5F;
        } else {
            this.field_5442 = 0.0F;
        }
    }

    @Override
    public boolean method_26273() {
        return !tendril.method_5701();
    }

    @Override
    public boolean method_4785() {
        return true;
    }
}
