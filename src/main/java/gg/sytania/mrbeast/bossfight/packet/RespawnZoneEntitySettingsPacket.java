/*
 * Transfers a RespawnZoneEntitySettingsScreen's values to a RespawnZoneEntity on the server.
 * method_11052 writes the entity id, the trigger box width, depth and height, a respawn X/Y/Z
 * position and the reset-on-sync flag. receive reads them back in exactly that order before
 * applying them on the server thread through the entity's setters.
 */
package gg.sytania.mrbeast.bossfight.packet;

import gg.sytania.mrbeast.bossfight.client.gui.RespawnZoneEntitySettingsScreen;
import gg.sytania.mrbeast.bossfight.entity.RespawnZoneEntity;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_1297;
import net.minecraft.class_2540;
import net.minecraft.class_2596;
import net.minecraft.class_2792;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public class RespawnZoneEntitySettingsPacket implements class_2596<class_2792> {
    public RespawnZoneEntitySettingsScreen screen;

    public RespawnZoneEntitySettingsPacket(RespawnZoneEntitySettingsScreen newScreen) {
        screen = newScreen;
    }

    @Override
    public void method_11052(class_2540 buf) {
        buf.writeInt(screen.respawnZone.method_5628());
        buf.writeFloat(getFloat(screen.triggerXWidth.method_1882()));
        buf.writeFloat(getFloat(screen.triggerZWidth.method_1882()));
        buf.writeFloat(getFloat(screen.triggerHeight.method_1882()));
        // The respawn coordinates travel as floats, so a coordinate such as 16777217 is read back
        // as 16777216.
        buf.writeFloat(getFloat(screen.respawnXPos.method_1882()));
        buf.writeFloat(getFloat(screen.respawnYPos.method_1882()));
        buf.writeFloat(getFloat(screen.respawnZPos.method_1882()));
        buf.writeBoolean(screen.resetOnSync.method_20372());
    }

    /**
     * Unparsable or empty text becomes 0, so a blank respawn field sends coordinate 0 rather than
     * keeping the current value.
     */
    public float getFloat(String value) {
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void method_11054(class_2792 handler) {

    }

    public static void receive(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender) {
        // buf is consumed synchronously here; the lambda below captures only the decoded values.
        int entityId = buf.readInt();
        float triggerXWidth = buf.readFloat();
        float triggerZWidth = buf.readFloat();
        float triggerHeight = buf.readFloat();
        float respawnXPos = buf.readFloat();
        float respawnYPos = buf.readFloat();
        float respawnZPos = buf.readFloat();
        boolean resetOnSync = buf.readBoolean();

        server.execute(() -> {
            class_1297 entity = player.method_14220().method_8469(entityId);
            // Only applied when the id names a RespawnZoneEntity in the sender's world and the
            // sender passes method_5687(2).
            if (entity instanceof RespawnZoneEntity respawnZone && player.method_5687(2)) {
                respawnZone.setTriggerXWidth(triggerXWidth);
                respawnZone.setTriggerZWidth(triggerZWidth);
                respawnZone.setTriggerHeight(triggerHeight);
                respawnZone.setRespawnXPos(respawnXPos);
                respawnZone.setRespawnYPos(respawnYPos);
                respawnZone.setRespawnZPos(respawnZPos);
                respawnZone.setResetOnSync(resetOnSync);
            }
        });
    }
}
