/*
 * Carries a ScriptTriggerEntitySettingsScreen's configuration to a ScriptTriggerEntity.
 * method_11052 writes the entity id, two strings (script identifier and custom trigger), the
 * trigger box size, a player count and four flags. receive decodes that same sequence and, on the
 * server thread, applies it to the entity if the sender is permitted. Both sides must keep
 * identical field order, since the buffer carries no field tags.
 */
package gg.sytania.mrbeast.bossfight.packet;

import gg.sytania.mrbeast.bossfight.client.gui.ScriptTriggerEntitySettingsScreen;
import gg.sytania.mrbeast.bossfight.entity.ScriptTriggerEntity;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_1297;
import net.minecraft.class_2540;
import net.minecraft.class_2596;
import net.minecraft.class_2792;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public class ScriptTriggerEntitySettingsPacket implements class_2596<class_2792> {
    public ScriptTriggerEntitySettingsScreen screen;

    public ScriptTriggerEntitySettingsPacket(ScriptTriggerEntitySettingsScreen newScreen) {
        screen = newScreen;
    }

    @Override
    public void method_11052(class_2540 buf) {
        buf.writeInt(screen.trigger.method_5628());
        // Strings are written with method_10814 and read back by method_19772, in the same
        // identifier-then-customTrigger order.
        buf.method_10814(screen.identifier.method_1882());
        buf.method_10814(screen.customTrigger.method_1882());
        buf.writeFloat(getFloat(screen.triggerXWidth.method_1882()));
        buf.writeFloat(getFloat(screen.triggerZWidth.method_1882()));
        buf.writeFloat(getFloat(screen.triggerHeight.method_1882()));
        // A blank or non-integer count such as "3.0" is sent as 0, because getInt falls back to 0
        // on NumberFormatException.
        buf.writeInt(getInt(screen.playerCount.method_1882()));
        buf.writeBoolean(screen.allPlayers.method_20372());
        buf.writeBoolean(screen.includeNoHealthGamemodes.method_20372());
        buf.writeBoolean(screen.disabled.method_20372());
        buf.writeBoolean(screen.resetOnSync.method_20372());
    }

    public int getInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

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
        // Every value is read before server.execute, so the buffer is finished with on this thread
        // and the lambda holds only locals.
        int entID = buf.readInt();
        String identifier = buf.method_19772();
        String customTrigger = buf.method_19772();
        float triggerXWidth = buf.readFloat();
        float triggerZWidth = buf.readFloat();
        float triggerHeight = buf.readFloat();
        int playerCount = buf.readInt();
        boolean allPlayers = buf.readBoolean();
        boolean includeNoHealthGamemodes = buf.readBoolean();
        boolean disabled = buf.readBoolean();
        boolean resetOnSync = buf.readBoolean();

        server.execute(() -> {
            class_1297 entity = player.method_14220().method_8469(entID);
            // No change is made unless the id resolves to a ScriptTriggerEntity in the sender's
            // world and method_5687(2) passes.
            if (entity instanceof ScriptTriggerEntity script && player.method_5687(2)) {
                script.setScriptToTrigger(identifier);
                // customTrigger is assigned to the field directly, while every other value goes
                // through a setter.
                script.customTrigger = customTrigger;
                script.setTriggerXWidth(triggerXWidth);
                script.setTriggerZWidth(triggerZWidth);
                script.setTriggerHeight(triggerHeight);
                script.setPlayerCount(playerCount);
                script.setAllPlayers(allPlayers);
                script.setIncludeNoHealthGamemodes(includeNoHealthGamemodes);
                script.setDisabled(disabled);
                script.setResetOnSync(resetOnSync);
            }
        });
    }
}
