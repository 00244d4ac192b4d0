/*
 * A two-click tool that stores the first block-use hit position and the player's yaw in the stack
 * tag. The second block use spawns a ManCannonEntity from that stored start to the clicked block,
 * then removes the start. Using it in the air with method_18276 true discards a pending start.
 * method_7886 reports true while a start is pending.
 */
package gg.sytania.mrbeast.bossfight.item;

import gg.sytania.mrbeast.bossfight.entity.ManCannonEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;

import org.jetbrains.annotations.NotNull;

public class ManCannonMakerItem extends class_1792 {
    public ManCannonMakerItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public @NotNull class_1271<class_1799> method_7836(@NotNull class_1937 level, class_1657 player, @NotNull class_1268 usedHand) {
        class_1799 heldItem = player.method_5998(usedHand);
        class_2487 tag = heldItem.method_7948();

        // Only clears when a start exists; otherwise the use changes nothing.
        if (player.method_18276() && tag.method_10545("start")) {
            heldItem.method_7983("start");
        }

        return class_1271.method_22427(heldItem);
    }

    @Override
    public @NotNull class_1269 method_7884(@NotNull class_1838 context) {
        class_1937 level = context.method_8045();
        class_1799 heldItem = context.method_8041();
        class_2487 tag = heldItem.method_7948();

        // Type 10 is the NBT compound tag id, so a "start" of any other type is treated as absent
        // and overwritten.
        if (tag.method_10573("start", 10)) {
            class_2487 start = tag.method_10562("start");
            // Reads back the doubles written below, so the cannon begins at the exact hit point of
            // the first click.
            class_243 startPos = new class_243(start.method_10574("x"), start.method_10574("y"), start.method_10574("z"));

            // The end is the second click's block position; 40 is passed to the entity as-is.
            ManCannonEntity manCannon = new ManCannonEntity(level, startPos, context.method_8037(), 40);
            // Applies the yaw saved on the first click, not the yaw at the second click.
            manCannon.method_36456(tag.method_10583("yaw"));
            level.method_8649(manCannon);

            heldItem.method_7983("start");
        } else {
            class_2487 start = new class_2487();
            start.method_10549("x", context.method_17698().field_1352);
            start.method_10549("y", context.method_17698().field_1351);
            start.method_10549("z", context.method_17698().field_1350);
            tag.method_10566("start", start);
            // Saved beside "start" and left in the tag after the cannon spawns; the next first
            // click overwrites it.
            tag.method_10548("yaw", context.method_8044());
        }

        // Both branches return field_5814.
        return class_1269.field_5814;
    }

    @Override
    public boolean method_7886(@NotNull class_1799 pStack) {
        return pStack.method_7948().method_10545("start");
    }
}
