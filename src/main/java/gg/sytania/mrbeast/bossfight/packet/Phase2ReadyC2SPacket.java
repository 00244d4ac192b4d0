/*
 * Lets a player announce readiness for phase 2. The packet has no payload; on the server thread
 * the sender is passed to the active Phase2PlayersReadyScriptSequence's setPlayerReadyStatus.
 */
package gg.sytania.mrbeast.bossfight.packet;

import gg.sytania.mrbeast.bossfight.script.ScriptHandler;
import gg.sytania.mrbeast.bossfight.script.impl.Phase2PlayersReadyScriptSequence;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public class Phase2ReadyC2SPacket {
    public static void receive(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender) {
        server.execute(() -> {
            // When no such script is running, the packet is dropped, so readiness sent before the
            // script starts is not remembered.
            if (ScriptHandler.hasActiveScript(Phase2PlayersReadyScriptSequence.class)) {
                Phase2PlayersReadyScriptSequence script = (Phase2PlayersReadyScriptSequence) ScriptHandler.getActiveScript(Phase2PlayersReadyScriptSequence.class);
                script.setPlayerReadyStatus(player);
            }
        });
    }
}
