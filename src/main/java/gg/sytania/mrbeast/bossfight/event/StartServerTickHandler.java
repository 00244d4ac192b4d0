/*
 * At the start of each server tick, ends tendril-placing sessions whose conditions no longer hold,
 * applies 99999 damage to players below a height floor in the two phase dimensions, then ticks the
 * scripts. The session map is shared: other code adds entries, this handler prunes them, and the
 * server-stopping handler clears it.
 */
package gg.sytania.mrbeast.bossfight.event;

import gg.sytania.mrbeast.bossfight.entity.TendrilDecorativeEntity;
import gg.sytania.mrbeast.bossfight.module.ItemModule;
import gg.sytania.mrbeast.bossfight.script.ScriptHandler;

import java.util.IdentityHashMap;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1282;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

public class StartServerTickHandler implements ServerTickEvents.StartTick {
    /**
     * Keyed by player object identity rather than equals; each player maps to the
     * TendrilDecorativeEntity their session targets.
     */
    public static IdentityHashMap<class_3222, TendrilDecorativeEntity> playersPlacingTendrils = new IdentityHashMap<>();

    private static final class_5321<class_1937> phase1Key = class_5321.method_29179(class_7924.field_41223, new class_2960("mrbeastbossfight50k", "phase1"));
    private static final class_5321<class_1937> phase2Key = class_5321.method_29179(class_7924.field_41223, new class_2960("mrbeastbossfight50k", "phase2"));

    @Override
    public void onStartTick(MinecraftServer server) {
        playersPlacingTendrils.entrySet().removeIf(entry -> {
            // A session ends if the player's method_6047 item is no longer
            // TENDRIL_DECORATIVE_PLACER, the player and entity are in different worlds, or either
            // fails method_5805. The player is told before removeIf drops the entry.
            boolean sessionOver = entry.getKey().method_6047().method_7909() != ItemModule.TENDRIL_DECORATIVE_PLACER || entry.getKey().method_14220() != entry.getValue().method_37908() || (!entry.getKey().method_5805() || !entry.getValue().method_5805());
            if (sessionOver) {
                entry.getKey().method_43496(class_2561.method_43470("No longer setting tendril targets."));
            }
            return sessionOver;
        });

        server.method_3847(phase1Key).method_18456().forEach(serverPlayer -> {
            // Players for whom method_7337 or method_7325 is true are skipped; in phase1 the floor
            // is y 30, so a player at y 29.9 takes the damage.
            if (!serverPlayer.method_7337() && !serverPlayer.method_7325() && serverPlayer.method_23318() < 30) {
                serverPlayer.method_5643(class_1282.field_5849, 99999.0F);
            }
        });

        server.method_3847(phase2Key).method_18456().forEach(serverPlayer -> {
            // The phase2 floor is y 0, lower than phase1's 30.
            if (!serverPlayer.method_7337() && !serverPlayer.method_7325() && serverPlayer.method_23318() < 0) {
                serverPlayer.method_5643(class_1282.field_5849, 99999.0F);
            }
        });

        // Scripts run after the session pruning and height checks on every tick.
        ScriptHandler.tickScripts(server);
    }
}
