/*
 * Plays a client-only sound that follows one BFLEntity. It starts at the entity's method_33571
 * point with field_5442 at zero. On each method_16896 call it either stops via method_24876 once
 * method_31481 is true, or copies that point's three coordinates again and sets field_5442 from
 * the gap between field_6004 and method_36455. method_26273 mirrors the negation of method_5701,
 * and method_4785 always answers true.
 */
package gg.sytania.mrbeast.bossfight.client.sound;

import gg.sytania.mrbeast.bossfight.entity.BFLEntity;
import gg.sytania.mrbeast.bossfight.module.SoundModule;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1101;
import net.minecraft.class_1113;
import net.minecraft.class_243;
import net.minecraft.class_3419;

@Environment(EnvType.CLIENT)
public class BFLPitchChangeSoundInstance extends class_1101 {

    private final BFLEntity bfl;

    public BFLPitchChangeSoundInstance(BFLEntity bfl) {
        super(SoundModule.ENTITY_BFL_PITCH_CHANGE, class_3419.field_15254, class_1113.method_43221());
        this.bfl = bfl;
        this.field_5446 = true;
        this.field_5451 = 0;
        this.field_5442 = 0.0F;
        class_243 eyePos = bfl.method_33571();
        this.field_5439 = eyePos.field_1352;
        this.field_5450 = eyePos.field_1351;
        this.field_5449 = eyePos.field_1350;
    }

    @Override
    public void method_16896() {
        // Returning right after method_24876 skips the position and level update once the entity
        // reports method_31481.
        if (bfl.method_31481()) {
            this.method_24876();
            return;
        }
        class_243 eyePos = bfl.method_33571();
        this.field_5439 = eyePos.field_1352;
        this.field_5450 = eyePos.field_1351;
        this.field_5449 = eyePos.field_1350;

        // Volume follows how fast the pitch changed since the last tick
        float volAmp = bfl.method_5767() ? 0 : Math.abs(bfl.field_6004 - bfl.method_36455()) / 0.5F;
        this.field_5442 = 3 * volAmp;
    }

    @Override
    public boolean method_26273() {
        return !bfl.method_5701();
    }

    @Override
    public boolean method_4785() {
        return true;
    }
}
