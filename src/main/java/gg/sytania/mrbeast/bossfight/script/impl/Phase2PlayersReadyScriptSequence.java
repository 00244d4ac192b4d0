/*
 * Waits, with no fixed length, until every tracked player is marked ready, then starts
 * Phase2IntroScriptSequence in the phase2 world with the remaining players and completes. The
 * ready map starts with each constructor player set to false, and setPlayerReadyStatus flips an
 * entry to true. Each tick first drops players who fail the connection check or method_5805, then
 * checks the rest.
 */
package gg.sytania.mrbeast.bossfight.script.impl;

import gg.sytania.mrbeast.bossfight.MrBeastBossFight50kMod;
import gg.sytania.mrbeast.bossfight.script.ManualScriptSequence;
import gg.sytania.mrbeast.bossfight.script.ScriptHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

public class Phase2PlayersReadyScriptSequence extends ManualScriptSequence{
    private static final class_5321<class_1937> phase2 = class_5321.method_29179(
            class_7924.field_41223, new class_2960("mrbeastbossfight50k", "phase2"));
    /**
     * Keys are only the constructor's players; tick removes entries but nothing adds new ones.
     */
    public Map<class_1657, Boolean> playerReadyStatus = new HashMap<>();
    public Phase2PlayersReadyScriptSequence(class_1937 level, List<class_1657> players) {
        super(level, players);
        for(class_1657 player : players){
            playerReadyStatus.put(player, false);
        }
    }

    /**
     * Players missing from the map are ignored, so late joiners or players already dropped cannot
     * become ready; marking a ready player again only logs again.
     */
    public void setPlayerReadyStatus(class_1657 player) {
        if (playerReadyStatus.containsKey(player)) {
            playerReadyStatus.put(player, true);
            // log count
            int readyCount = playerReadyStatus.values().stream().mapToInt(b -> b ? 1 : 0).sum();
            MrBeastBossFight50kMod.LOGGER.info("Player {} is ready for phase 2! {}/{} players ready.",
                    player.method_5477().getString(), readyCount, playerReadyStatus.size());
        }
    }

    @Override
    public void tick(MinecraftServer server) {
        boolean allReady = true;
        // remove players that are dead or out of the world
        playerReadyStatus.entrySet().removeIf(e -> {
            // Every key is cast to class_3222, so the map must hold only server players.
            class_3222 player = (class_3222) e.getKey();
            return !player.field_13987.method_2872().method_10758() || !player.method_5805();
        });
        for (Map.Entry<class_1657, Boolean> e : playerReadyStatus.entrySet()) {
            if (!e.getValue()) {
                allReady = false;
                break;
            }
        }

        // If every player was dropped the map is empty, allReady stays true, and phase 2 starts
        // with an empty player list.
        if (allReady) {
            MrBeastBossFight50kMod.LOGGER.info("All players are ready for phase 2! Starting phase 2 intro...");
            // start the rest of the phase 2 intro script
            ScriptHandler.startScript(new Phase2IntroScriptSequence(
                    server.method_3847(phase2), playerReadyStatus.keySet().stream().toList()));
            // complete() is called on the same tick, right after the hand-off.
            complete();
        }
    }
}
