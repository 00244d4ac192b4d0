/*
 * Plays a looping ambient sound from the block at a fixed interval, driven by the static tick
 * method.
 */
package gg.sytania.mrbeast.bossfight.block.entity;

import gg.sytania.mrbeast.bossfight.module.BlockEntityTypeModule;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class CreditHologramBlockEntity extends class_2586 {

    public CreditHologramBlockEntity(class_2338 blockPos, class_2680 blockState) {
        super(BlockEntityTypeModule.CREDIT_HOLOGRAM, blockPos, blockState);
    }

    /**
     * Fires whenever the world time is a multiple of 100, i.e. once every 100 ticks, at volume 0.8
     * and pitch 0.8. The null player argument means no player is excluded from hearing it.
     */
    public static void tick(class_1937 level, class_2338 pos, class_2680 state, CreditHologramBlockEntity blockEntity) {
        if (level.method_8510() % 100 == 0)
            level.method_8396(null, pos, class_3417.field_15045, class_3419.field_15245, 0.8f, 0.8f);
    }
}
