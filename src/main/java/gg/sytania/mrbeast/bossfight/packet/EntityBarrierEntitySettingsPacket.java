/*
 * Carries the settings of an EntityBarrierEntitySettingsScreen to the server. method_11052
 * serializes the target entity's id, three trigger sizes and the active flag, and the static
 * receive reads them back in that same order and applies them to the matching EntityBarrierEntity.
 * Any change to one side's field order must be mirrored on the other.
 */
package gg.sytania.mrbeast.bossfight.packet;

import gg.sytania.mrbeast.bossfight.client.gui.EntityBarrierEntitySettingsScreen;
import gg.sytania.mrbeast.bossfight.entity.EntityBarrierEntity;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_1297;
import net.minecraft.class_2540;
import net.minecraft.class_2596;
import net.minecraft.class_2792;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public class EntityBarrierEntitySettingsPacket implements class_2596<class_2792> {
    public EntityBarrierEntitySettingsScreen screen;

    public EntityBarrierEntitySettingsPacket(EntityBarrierEntitySettingsScreen newScreen) {
        screen = newScreen;
    }

    @Override
    public void method_11052(class_2540 buf) {
        buf.writeInt(screen.barrierEntity.method_5628());
        buf.writeFloat(getFloat(screen.triggerXWidth.method_1882()));
        buf.writeFloat(getFloat(screen.triggerZWidth.method_1882()));
        buf.writeFloat(getFloat(screen.triggerHeight.method_1882()));
        buf.writeBoolean(screen.active.method_20372());
    }

    /**
     * Turns text-field input into a float, mapping unparsable input such as "" or "abc" to 0
     * rather than throwing, so a half-typed field still sends.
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
        // All fields are read here, before scheduling, and only the decoded locals are captured by
        // the lambda that runs on the server thread.
        int entityId = buf.readInt();
        float triggerXWidth = buf.readFloat();
        float triggerZWidth = buf.readFloat();
        float triggerHeight = buf.readFloat();
        boolean active = buf.readBoolean();

        server.execute(() -> {
            class_1297 entity = player.method_14220().method_8469(entityId);
            // Ignored unless the id resolves to an EntityBarrierEntity in the player's world and
            // the player passes method_5687(2).
            if (entity instanceof EntityBarrierEntity entityBarrierEntity && player.method_5687(2)) {
                entityBarrierEntity.setTriggerXWidth(triggerXWidth);
                entityBarrierEntity.setTriggerZWidth(triggerZWidth);
                entityBarrierEntity.setTriggerHeight(triggerHeight);
                entityBarrierEntity.setActive(active);
            }
        });
    }
}
