/*
 * A block whose only behaviour is creating its block entity and refusing replacement by any fluid.
 * It supplies no ticker, and the inherited invisible render type of its base class means its own
 * model is not drawn.
 */
package gg.sytania.mrbeast.bossfight.block;

import gg.sytania.mrbeast.bossfight.block.entity.LightBridgeBlockEntity;

import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3611;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

public class LightBridgeBlock extends class_2237 {
    public LightBridgeBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new LightBridgeBlockEntity(pos, state);
    }

    @Override
    public boolean method_22358(class_2680 state, class_3611 fluid) {
        return false;
    }
}
