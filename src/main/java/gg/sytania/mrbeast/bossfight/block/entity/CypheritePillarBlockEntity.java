/*
 * Tracks each tick whether the block directly above the pillar is air, exposing it in the public
 * shouldRenderBeam flag. While the block state's POWERED property is true, it also plays a
 * periodic sound.
 */
package gg.sytania.mrbeast.bossfight.block.entity;

import gg.sytania.mrbeast.bossfight.block.CypheritePillarBlock;
import gg.sytania.mrbeast.bossfight.module.BlockEntityTypeModule;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class CypheritePillarBlockEntity extends class_2586 {
    public boolean shouldRenderBeam = false;

    public CypheritePillarBlockEntity(class_2338 blockPos, class_2680 blockState) {
        super(BlockEntityTypeModule.CYPHERITE_PILLAR, blockPos, blockState);
    }

    public static void tick(class_1937 level, class_2338 pos, class_2680 state, CypheritePillarBlockEntity blockEntity) {
        // Recomputed on every tick, so the flag follows changes to the block above within one
        // tick.
        blockEntity.shouldRenderBeam = level.method_8320(pos.method_10093(class_2350.field_11036)).method_26215();
        // Every 53 ticks of world time, and only while POWERED, the sound plays at volume 1 and
        // pitch 1.5.
        if (level.method_8510() % 53 == 0 && state.method_11654(CypheritePillarBlock.POWERED))
            level.method_8396(null, pos, class_3417.field_15045, class_3419.field_15245, 1f, 1.5f);
    }
}
