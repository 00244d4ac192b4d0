/*
 * When the server begins stopping, empties StartServerTickHandler's shared tendril-placing map so
 * no player entries carry over.
 */
package gg.sytania.mrbeast.bossfight.event;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.server.MinecraftServer;

public class ServerStoppingHandler implements ServerLifecycleEvents.ServerStopping {
    @Override
    public void onServerStopping(MinecraftServer server) {
        StartServerTickHandler.playersPlacingTendrils.clear();
    }
}
