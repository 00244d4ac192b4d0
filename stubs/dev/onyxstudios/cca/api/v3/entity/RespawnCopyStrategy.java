// Stand-in for Cardinal Components API's RespawnCopyStrategy (dev.onyxstudios.cca.api.v3.entity.RespawnCopyStrategy).
package dev.onyxstudios.cca.api.v3.entity;

import dev.onyxstudios.cca.api.v3.component.Component;
import net.minecraft.class_2487;

/** What becomes of a player's component when the player is replaced by a respawned one. */
@FunctionalInterface
public interface RespawnCopyStrategy<C extends Component> {
    /** Kept as long as the player stays the same character, which every respawn and return from the End does. */
    RespawnCopyStrategy<Component> CHARACTER = (from, to, lossless, keepInventory) -> copy(from, to);
    /** The new player starts with a fresh component. */
    RespawnCopyStrategy<Component> NEVER_COPY = (from, to, lossless, keepInventory) -> {
    };

    /** lossless: the player is carried over whole (return from the End); keepInventory: the player died keeping the inventory. */
    void copyForRespawn(C from, C to, boolean lossless, boolean keepInventory);

    static void copy(Component from, Component to) {
        class_2487 tag = new class_2487();
        from.writeToNbt(tag);
        to.readFromNbt(tag);
    }
}
