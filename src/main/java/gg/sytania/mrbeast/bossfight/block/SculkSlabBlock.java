package gg.sytania.mrbeast.bossfight.block;

import net.minecraft.class_2482;
import net.minecraft.class_4970;

/**
 * A slab of one of the sculk blocks, taking its settings from the full block.
 */
public class SculkSlabBlock extends class_2482 {
    public SculkSlabBlock(class_4970.class_2251 pProperties) {
        super(pProperties);
    }
}
