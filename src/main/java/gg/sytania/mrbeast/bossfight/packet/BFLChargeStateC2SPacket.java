/*
 * Handles a request to change a BFLEntity's charging state: it reads an entity id and a flag, then
 * on the server thread looks the id up in the sender's world and applies the flag there.
 */
package gg.sytania.mrbeast.bossfight.packet;

import gg.sytania.mrbeast.bossfight.entity.BFLEntity;
import gg.sytania.mrbeast.bossfight.script.ScriptHandler;
import gg.sytania.mrbeast.bossfight.script.impl.Phase1EndScriptSequence;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public class BFLChargeStateC2SPacket {

    public static void receive(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender) {
        int entityId = buf.readInt();
        boolean charging = buf.readBoolean();

        server.execute(() -> {
            // Starting a charge is always accepted; stopping one (charging false) is ignored while
            // a Phase1EndScriptSequence is active.
            if ((player.method_14220()).method_8469(entityId) instanceof BFLEntity bflEntity && (!ScriptHandler.hasActiveScript(Phase1EndScriptSequence.class) || charging)) {
                bflEntity.setCharging(charging);
            }
        });
    }
}
