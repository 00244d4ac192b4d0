/*
 * Behaves like BeastleEggBlock but is backed by a VarusEggBlockEntity. The game creates that
 * entity for a placed egg, and the ticker hands its ticks to VarusEggBlockEntity.tick.
 */
package gg.sytania.mrbeast.bossfight.block;

import gg.sytania.mrbeast.bossfight.block.entity.VarusEggBlockEntity;
import gg.sytania.mrbeast.bossfight.module.BlockEntityTypeModule;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

/**
 * The Varus twin of the beastle egg: the same stacking, shapes and hatching states, with its own
 * block entity, which hatches a varus.
 */
public class VarusEggBlock extends BeastleEggBlock {

    public VarusEggBlock(class_4970.class_2251 pProperties) {
        super(pProperties);
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pPos, class_2680 pState) {
        // A new entity for each position, so each egg keeps its own hatching state.
        return new VarusEggBlockEntity(pPos, pState);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state, class_2591<T> blockEntityType) {
        // The helper returns this ticker only when the requested type is VARUS_EGG and null
        // otherwise, so the cast is reached only for eggs of this block.
        return method_31618(blockEntityType, BlockEntityTypeModule.VARUS_EGG, (tickLevel, pos, tickState, egg) -> VarusEggBlockEntity.tick(tickLevel, pos, tickState, (VarusEggBlockEntity) egg));
    }
}
