/*
 * Using the item searches for CoreEntity instances in the player's box grown by 500 on each side
 * and sets the breaking ticks of the first result to 0, returning success. If none are found, the
 * use returns the fail result with the held stack.
 */
package gg.sytania.mrbeast.bossfight.item;

import gg.sytania.mrbeast.bossfight.entity.CoreEntity;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

public class CoreDebugItem extends class_1792 {
    public CoreDebugItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 usedHand) {
        List<CoreEntity> cores = level.method_18467(CoreEntity.class, player.method_5829().method_1014(500));
        if (!cores.isEmpty()) {
            cores.get(0).setBreakingTicks(0);
            return class_1271.method_22427(player.method_5998(usedHand));
        }

        return class_1271.method_22431(player.method_5998(usedHand));
    }
}
