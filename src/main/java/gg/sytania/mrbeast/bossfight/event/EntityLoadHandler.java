/*
 * Registers a server entity-load listener whose callback is empty, so loading an entity does no
 * work.
 */
package gg.sytania.mrbeast.bossfight.event;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.class_1297;
import net.minecraft.class_3218;

public class EntityLoadHandler implements ServerEntityEvents.Load {
    @Override
    public void onLoad(class_1297 entity, class_3218 world) {
    }
}
