package gg.sytania.mrbeast.bossfight.item;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_243;

/**
 * Shared base type for placer items: each places its zone at a location for a player.
 */
public abstract class AABBTriggerPlacerItem extends class_1792 {
    public AABBTriggerPlacerItem(class_1792.class_1793 properties) {
        super(properties);
    }

    public abstract void spawnAt(class_1657 player, class_243 location);
}
