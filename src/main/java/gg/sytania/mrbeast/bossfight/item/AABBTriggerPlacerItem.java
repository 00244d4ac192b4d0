package gg.sytania.mrbeast.bossfight.item;

import net.minecraft.class_1792;

/**
 * Shared base type for placer items; adds nothing to class_1792.
 */
public abstract class AABBTriggerPlacerItem extends class_1792 {
    public AABBTriggerPlacerItem(class_1792.class_1793 properties) {
        super(properties);
    }
}
