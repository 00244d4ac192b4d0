/*
 * A hologram block whose state holds which of 12 credit members, 0 to 11, it shows and whether it
 * is hidden. A hidden state switches the render type to invisible; otherwise the block model is
 * drawn. A ticker passes each tick to the block entity's static tick method. A creative player
 * holding the hologram item can right-click the block to step to the next member.
 */
package gg.sytania.mrbeast.bossfight.block;

import gg.sytania.mrbeast.bossfight.block.entity.CreditHologramBlockEntity;
import gg.sytania.mrbeast.bossfight.module.BlockEntityTypeModule;
import gg.sytania.mrbeast.bossfight.module.BlockModule;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2758;
import net.minecraft.class_2769;
import net.minecraft.class_3611;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class CreditHologramBlock extends class_2237 {

    public static final class_2758 MEMBER = class_2758.method_11867("member", 0, 11);
    public static final class_2746 INVISIBLE = class_2746.method_11825("invisible");

    public CreditHologramBlock(class_4970.class_2251 pProperties) {
        super(pProperties);
        // New holograms show member 0 and are visible.
        this.method_9590(this.method_9564().method_11657(MEMBER, 0).method_11657(INVISIBLE, false));
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> pBuilder) {
        pBuilder.method_11667(MEMBER, INVISIBLE);
    }

    @Override
    public class_2464 method_9604(class_2680 pState) {
        // The INVISIBLE flag only changes how the block is drawn; the block entity and its ticker
        // keep running.
        return pState.method_11654(INVISIBLE) ? class_2464.field_11455 : class_2464.field_11458;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pPos, class_2680 pState) {
        return new CreditHologramBlockEntity(pPos, pState);
    }

    @Override
    public @Nullable <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state, class_2591<T> blockEntityType) {
        return method_31618(blockEntityType, BlockEntityTypeModule.CREDIT_HOLOGRAM, (tickLevel, pos, tickState, ent) -> CreditHologramBlockEntity.tick(tickLevel, pos, tickState, (CreditHologramBlockEntity) ent));
    }

    @Override
    public boolean method_22358(class_2680 state, class_3611 fluid) {
        return false;
    }

    @Override
    public class_1269 method_9534(class_2680 pState, class_1937 pLevel, class_2338 pPos, class_1657 pPlayer, class_1268 pHand, class_3965 pHit) {
        // Only creative players holding this block's item qualify; the state is read again from
        // the world rather than taken from the passed-in state.
        if (pPlayer.method_7337() && (pLevel.method_8320(pPos).method_27852(BlockModule.CREDIT_HOLOGRAM) && pPlayer.method_6047().method_31574(BlockModule.CREDIT_HOLOGRAM.method_8389()))) {
            // Cycling wraps, so member 11 goes back to 0.
            pLevel.method_8501(pPos, pLevel.method_8320(pPos).method_28493(MEMBER));
            return class_1269.field_5812;
        }
        // Any other use passes, so the normal use handling runs.
        return class_1269.field_5811;
    }
}
