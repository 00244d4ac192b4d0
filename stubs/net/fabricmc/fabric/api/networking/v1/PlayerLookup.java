// Stand-in for Fabric API's PlayerLookup (net.fabricmc.fabric.api.networking.v1.PlayerLookup).
package net.fabricmc.fabric.api.networking.v1;

import java.util.Collection;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Lacks Fabric API's all and tracking.
 */
public final class PlayerLookup {
    private PlayerLookup() {
    }

    public static Collection<class_3222> world(class_3218 world) {
        return world.method_18456();
    }
}
