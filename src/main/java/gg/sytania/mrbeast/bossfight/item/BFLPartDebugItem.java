/*
 * A debug item with a byte "Mode" (0 or 1) stored in its stack tag. Using it in the air with
 * method_18276 true toggles the mode; otherwise it increments the player's back-part value in
 * BackPartComponent. Using it on a block in mode 1, when field_9236 is false, spawns a
 * BFLPartEntity with that value next to the clicked face and resets the value to 0. The item bar
 * is always shown: full width in mode 0 and empty in mode 1.
 */
package gg.sytania.mrbeast.bossfight.item;

import gg.sytania.mrbeast.bossfight.cca.BackPartComponent;
import gg.sytania.mrbeast.bossfight.cca.CardinalComponents;
import gg.sytania.mrbeast.bossfight.entity.BFLPartEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;

import org.jetbrains.annotations.NotNull;

public class BFLPartDebugItem extends class_1792 {
    public BFLPartDebugItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public @NotNull class_1271<class_1799> method_7836(@NotNull class_1937 level, class_1657 player, @NotNull class_1268 usedHand) {
        class_1799 heldItem = player.method_5998(usedHand);

        if (player.method_18276()) {
            // (mode + 1) % 2 alternates the mode: 0 becomes 1, and 1 becomes 0.
            setMode(heldItem, (getMode(heldItem) + 1) % 2);
        } else {
            BackPartComponent backPartComponent = CardinalComponents.BACK_PART_COMPONENT.get(player);
            // The byte cast wraps around, so 127 plus 1 is stored as -128.
            backPartComponent.setBackPart((byte) (backPartComponent.getBackPart() + 1));
        }

        return class_1271.method_22427(heldItem);
    }

    public static int getMode(@NotNull class_1799 stack)
    {
        return stack.method_7948().method_10571("Mode");
    }

    @Override
    public @NotNull class_1269 method_7884(@NotNull class_1838 context) {
        class_1937 level = context.method_8045();
        class_1657 player = context.method_8036();
        class_1799 heldItem = context.method_8041();

        // Spawning needs mode 1, field_9236 false, a non-null player, and method_18276 false, so
        // the toggle gesture never places a part.
        if (getMode(heldItem) == 1 && !level.field_9236 && player != null && !player.method_18276()) {
            BackPartComponent backPartComponent = CardinalComponents.BACK_PART_COMPONENT.get(player);
            // A value of 0 means no part is selected, so the use passes.
            if (backPartComponent.getBackPart() == 0)
                return class_1269.field_5814;

            // Steps from the clicked block toward the clicked face, so the part appears in the
            // neighbouring space.
            class_2338 pos = context.method_8037().method_10093(context.method_8038());
            BFLPartEntity partEntity = new BFLPartEntity(level, pos.method_10263(), pos.method_10264(), pos.method_10260(), backPartComponent.getBackPart());
            // Reset to 0 so the next placement needs a part selected again.
            backPartComponent.setBackPart((byte) 0);
            level.method_8649(partEntity);
            return class_1269.field_5812;
        }

        return class_1269.field_5814;
    }

    private static void setMode(@NotNull class_1799 stack, int mode)
    {
        stack.method_7948().method_10567("Mode", (byte)mode);
    }

    @Override
    public boolean method_31567(@NotNull class_1799 pStack) {
        return true;
    }

    @Override
    public int method_31569(@NotNull class_1799 pStack) {
        // 13 - mode * 13 gives a bar width of 13 for mode 0 and 0 for mode 1.
        return Math.round(13.0F - getMode(pStack) * 13.0F);
    }

    @Override
    public int method_31571(@NotNull class_1799 pStack) {
        return 0x69ffff;
    }
}
