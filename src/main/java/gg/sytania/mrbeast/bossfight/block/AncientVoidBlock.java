/*
 * An invisible, solid block. It creates a block entity per block and refuses replacement by any
 * fluid. Its outline is empty, so it cannot be targeted or highlighted, but its full-cube
 * collision stops entities passing through it; the inherited invisible render type means no model
 * is drawn.
 */
package gg.sytania.mrbeast.bossfight.block;

import gg.sytania.mrbeast.bossfight.block.entity.AncientVoidBlockEntity;

import net.minecraft.class_1922;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3611;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

public class AncientVoidBlock extends class_2237 {
    public AncientVoidBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new AncientVoidBlockEntity(pos, state);
    }

    @Override
    public boolean method_22358(class_2680 state, class_3611 fluid) {
        return false;
    }

    @Override
    public class_265 method_9530(class_2680 pState, class_1922 pLevel, class_2338 pPos, class_3726 pContext) {
        return class_259.method_1073();
    }

    @Override
    public class_265 method_9549(class_2680 pState, class_1922 pLevel, class_2338 pPos, class_3726 pContext) {
        return class_259.method_1077();
    }
}
