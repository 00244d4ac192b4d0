/*
 * Sends an ObjectiveTriggerEntitySettingsScreen's contents to the server and applies them to an
 * ObjectiveUpdateTriggerEntity. method_11052 writes an entity id, the trigger box size, a target
 * count, three target positions, a title, three color components and a reset flag. receive reads
 * the same sequence back and, on the server thread, pushes each value through the entity's
 * setters. The two methods share nothing but this wire order, so a field added to one must be
 * added at the same position in the other.
 */
package gg.sytania.mrbeast.bossfight.packet;

import gg.sytania.mrbeast.bossfight.client.gui.ObjectiveTriggerEntitySettingsScreen;
import gg.sytania.mrbeast.bossfight.entity.ObjectiveUpdateTriggerEntity;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2596;
import net.minecraft.class_2792;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public class ObjectiveUpdateTriggerEntitySettingsPacket implements class_2596<class_2792> {
    public ObjectiveTriggerEntitySettingsScreen screen;

    public ObjectiveUpdateTriggerEntitySettingsPacket(ObjectiveTriggerEntitySettingsScreen newScreen) {
        screen = newScreen;
    }

    @Override
    public void method_11052(class_2540 buf) {
        buf.writeInt(screen.trigger.method_5628());
        buf.writeFloat(getFloat(screen.triggerXWidth.method_1882()));
        buf.writeFloat(getFloat(screen.triggerZWidth.method_1882()));
        buf.writeFloat(getFloat(screen.triggerHeight.method_1882()));
        // The count is sent independently of the positions: all three target positions are always
        // written, whatever numTargets says.
        buf.writeInt(getInt(screen.numTargets.method_1882()));
        buf.writeFloat(getFloat(screen.targetPos1X.method_1882()));
        buf.writeFloat(getFloat(screen.targetPos1Y.method_1882()));
        buf.writeFloat(getFloat(screen.targetPos1Z.method_1882()));
        buf.writeFloat(getFloat(screen.targetPos2X.method_1882()));
        buf.writeFloat(getFloat(screen.targetPos2Y.method_1882()));
        buf.writeFloat(getFloat(screen.targetPos2Z.method_1882()));
        buf.writeFloat(getFloat(screen.targetPos3X.method_1882()));
        buf.writeFloat(getFloat(screen.targetPos3Y.method_1882()));
        buf.writeFloat(getFloat(screen.targetPos3Z.method_1882()));
        // The title is the only string in the payload and sits between the positions and the color
        // floats; receive reads it back with method_19772 at that same point.
        buf.method_10814(screen.title.method_1882());
        buf.writeFloat(getFloat(screen.red.method_1882()));
        buf.writeFloat(getFloat(screen.green.method_1882()));
        buf.writeFloat(getFloat(screen.blue.method_1882()));
        buf.writeBoolean(screen.resetOnSync.method_20372());
    }

    public float getFloat(String value) {
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Integer.parseInt rejects decimals, so typing "2.5" or leaving the field blank sends 0
     * targets.
     */
    public int getInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void method_11054(class_2792 handler) {

    }

    public static void receive(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender) {
        int entityId = buf.readInt();
        float triggerXWidth = buf.readFloat();
        float triggerZWidth = buf.readFloat();
        float triggerHeight = buf.readFloat();
        int numTargets = buf.readInt();
        float targetPos1X = buf.readFloat();
        float targetPos1Y = buf.readFloat();
        float targetPos1Z = buf.readFloat();
        float targetPos2X = buf.readFloat();
        float targetPos2Y = buf.readFloat();
        float targetPos2Z = buf.readFloat();
        float targetPos3X = buf.readFloat();
        float targetPos3Y = buf.readFloat();
        float targetPos3Z = buf.readFloat();
        String title = buf.method_19772();
        float red = buf.readFloat();
        float green = buf.readFloat();
        float blue = buf.readFloat();
        boolean resetOnSync = buf.readBoolean();

        // Decoding finishes before server.execute, so the lambda captures only locals and the
        // entity is touched only on the server thread.
        server.execute(() -> {
            class_1297 entity = player.method_14220().method_8469(entityId);
            // Requires the id to name an ObjectiveUpdateTriggerEntity in the sender's world and
            // the sender to pass method_5687(2); otherwise the packet has no effect.
            if (entity instanceof ObjectiveUpdateTriggerEntity triggerEntity && player.method_5687(2)) {
                triggerEntity.setTriggerXWidth(triggerXWidth);
                triggerEntity.setTriggerZWidth(triggerZWidth);
                triggerEntity.setTriggerHeight(triggerHeight);
                triggerEntity.setNumTargets(numTargets);
                // Float coordinates widen to double in class_243, so a typed 0.1 becomes about
                // 0.10000000149 rather than exactly 0.1.
                triggerEntity.setTarget1Pos(new class_243(targetPos1X, targetPos1Y, targetPos1Z));
                triggerEntity.setTarget2Pos(new class_243(targetPos2X, targetPos2Y, targetPos2Z));
                triggerEntity.setTarget3Pos(new class_243(targetPos3X, targetPos3Y, targetPos3Z));
                triggerEntity.setTitle(title);
                triggerEntity.setRed(red);
                triggerEntity.setGreen(green);
                triggerEntity.setBlue(blue);
                triggerEntity.setResetOnSync(resetOnSync);
            }
        });
    }
}
