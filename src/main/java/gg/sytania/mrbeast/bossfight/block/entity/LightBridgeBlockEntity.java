/*
 * Binds a block at a given position and state to the LIGHT_BRIDGE block entity type; it stores no
 * data and has no tick logic.
 */
package gg.sytania.mrbeast.bossfight.block.entity;

import gg.sytania.mrbeast.bossfight.module.BlockEntityTypeModule;

import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

public class LightBridgeBlockEntity extends class_2586 {

    public LightBridgeBlockEntity(class_2338 blockPos, class_2680 blockState) {
        super(BlockEntityTypeModule.LIGHT_BRIDGE, blockPos, blockState);
    }
}
