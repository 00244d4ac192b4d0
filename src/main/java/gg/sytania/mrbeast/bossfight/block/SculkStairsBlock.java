package gg.sytania.mrbeast.bossfight.block;

import net.minecraft.class_2510;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

/**
 * Stairs of one of the sculk blocks, modelled on the full block's default state.
 */
public class SculkStairsBlock extends class_2510 {
    public SculkStairsBlock(class_2680 pBaseState, class_4970.class_2251 pProperties) {
        super(pBaseState, pProperties);
    }
}
