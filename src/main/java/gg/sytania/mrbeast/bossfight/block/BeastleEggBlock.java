/*
 * A stackable egg block that holds one to three eggs in a single space. Using the egg item on it
 * adds an egg through the replace check and then the placement state, and the egg count chooses
 * one of three outline shapes. A HATCHING flag starts false in the state. The ticker hands every
 * tick of the matching block entity to the block entity's static tick method.
 */
package gg.sytania.mrbeast.bossfight.block;

import gg.sytania.mrbeast.bossfight.block.entity.BeastleEggBlockEntity;
import gg.sytania.mrbeast.bossfight.module.BlockEntityTypeModule;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2758;
import net.minecraft.class_2769;
import net.minecraft.class_3726;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class BeastleEggBlock extends class_2237 {

    public static final int MAX_EGGS = 3;
    public static final class_2758 EGGS = class_2758.method_11867("beastle_eggs", 1, MAX_EGGS);
    public static final class_2746 HATCHING = class_2746.method_11825("hatching");
    private static final class_265 ONE_AABB = class_2248.method_9541(4.0D, 0.0D, 4.0D, 12.0D, 10.0D, 12.0D);
    private static final class_265 TWO_AABB = class_2248.method_9541(0.0D, 0.0D, 0.0D, 15.0D, 10.0D, 15.0D);
    private static final class_265 THREE_AABB = class_2248.method_9541(0.0D, 0.0D, 0.0D, 15.0D, 12.0D, 15.0D);

    public BeastleEggBlock(class_4970.class_2251 pProperties) {
        super(pProperties);
        // New blocks hold one egg and are not hatching.
        this.method_9590(this.field_10647.method_11664().method_11657(EGGS, 1).method_11657(HATCHING, false));
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> pBuilder) {
        pBuilder.method_11667(EGGS, HATCHING);
    }

    @Override
    public boolean method_9616(class_2680 pState, class_1750 pUseContext) {
        // Replacement is allowed when the player is not sneaking, holds this block's own item and
        // fewer than three eggs are present; otherwise the default replace rule decides.
        return !pUseContext.method_8046() && pUseContext.method_8041().method_7909() == this.method_8389() && pState.method_11654(EGGS) < MAX_EGGS || super.method_9616(pState, pUseContext);
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 pContext) {
        class_2680 existingState = pContext.method_8045().method_8320(pContext.method_8037());

        // Placing into an existing egg block cycles the count, so 2 becomes 3; the replace check
        // stops a full block of 3 from wrapping back to 1.
        if (existingState.method_27852(this)) {
            return existingState.method_28493(EGGS);
        }
        return super.method_9605(pContext);
    }

    public class_265 method_9530(class_2680 pState, class_1922 pLevel, class_2338 pPos, class_3726 pContext) {
        switch(pState.method_11654(EGGS)) {
            case 2:
                return TWO_AABB;
            case 3:
                return THREE_AABB;
            // Any other count, in practice 1, uses the small centred box.
            default:
                return ONE_AABB;
        }
    }

    public boolean method_9558(class_2680 pState, class_4538 pLevel, class_2338 pPos) {
        // The block below must have a top face that can support a small centred square.
        return class_2248.method_20044(pLevel, pPos.method_10074(), class_2350.field_11036);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pPos, class_2680 pState) {
        return new BeastleEggBlockEntity(pPos, pState);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state, class_2591<T> blockEntityType) {
        // The ticker is returned only when the requested type is the egg's block entity type; for
        // any other type the result is null and nothing ticks.
        return method_31618(blockEntityType, BlockEntityTypeModule.BEASTLE_EGG, (tickLevel, pos, tickState, egg) -> BeastleEggBlockEntity.tick(tickLevel, pos, tickState, (BeastleEggBlockEntity) egg));
    }
}
