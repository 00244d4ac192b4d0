/*
 * Moves the settings of a TendrilDecorativeEntitySettingsScreen onto a TendrilDecorativeEntity on
 * the server. method_11052 writes the entity id, an identifier string, three integer count and
 * timing values, six float growth and width values and two flags. receive reads them back in that
 * identical order. Entity changes happen inside server.execute, after all decoding, and only for a
 * sender passing method_5687(2).
 */
package gg.sytania.mrbeast.bossfight.packet;

import gg.sytania.mrbeast.bossfight.client.gui.TendrilDecorativeEntitySettingsScreen;
import gg.sytania.mrbeast.bossfight.entity.TendrilDecorativeEntity;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_1297;
import net.minecraft.class_2540;
import net.minecraft.class_2596;
import net.minecraft.class_2792;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public class TendrilDecorativeEntitySettingsPacket implements class_2596<class_2792> {
    public TendrilDecorativeEntitySettingsScreen screen;

    public TendrilDecorativeEntitySettingsPacket(TendrilDecorativeEntitySettingsScreen newScreen) {
        screen = newScreen;
    }

    @Override
    public void method_11052(class_2540 buf) {
        buf.writeInt(screen.tendril.method_5628());
        buf.method_10814(screen.identifier.method_1882());
        // Count, spacing and retract time are integers, so decimal input like "10.5" is sent as 0
        // by getInt.
        buf.writeInt(getInt(screen.tendrilCount.method_1882()));
        buf.writeInt(getInt(screen.ticksBetweenTendrils.method_1882()));
        buf.writeInt(getInt(screen.retractTime.method_1882()));
        // These six floats are read back by position; swapping any two here without swapping them
        // in receive would apply each value to the other setting.
        buf.writeFloat(getFloat(screen.maxPartHeight.method_1882()));
        buf.writeFloat(getFloat(screen.maxPartHeightDeviation.method_1882()));
        buf.writeFloat(getFloat(screen.growthPerTick.method_1882()));
        buf.writeFloat(getFloat(screen.baseWidth.method_1882()));
        buf.writeFloat(getFloat(screen.widthGain.method_1882()));
        buf.writeFloat(getFloat(screen.maxWidth.method_1882()));
        buf.writeBoolean(screen.active.method_20372());
        buf.writeBoolean(screen.instagrow.method_20372());
    }

    public int getInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Unparsable text, including an empty field, yields 0 instead of an exception, so a partly
     * filled form can still be sent.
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
        int entID = buf.readInt();
        String identifier = buf.method_19772();
        int tendrilCount = buf.readInt();
        int ticksBetweenTendrils = buf.readInt();
        int retractTime = buf.readInt();
        float maxPartHeight = buf.readFloat();
        float maxPartHeightDeviation = buf.readFloat();
        float growthPerTick = buf.readFloat();
        float baseWidth = buf.readFloat();
        float widthGain = buf.readFloat();
        float maxWidth = buf.readFloat();
        boolean active = buf.readBoolean();
        boolean instagrow = buf.readBoolean();

        // The lambda captures only decoded locals, so it can run later on the server thread after
        // the buffer has been read.
        server.execute(() -> {
            class_1297 entity = player.method_14220().method_8469(entID);
            // A packet naming another entity type or an unknown id, or one from a player failing
            // method_5687(2), is ignored.
            if (entity instanceof TendrilDecorativeEntity tendril && player.method_5687(2)) {
                // identifier is set as a plain field; the remaining values go through setters.
                tendril.identifier = identifier;
                tendril.setTendrilCount(tendrilCount);
                tendril.setTicksBetweenTendrils(ticksBetweenTendrils);
                tendril.setRetractTime(retractTime);
                tendril.setTendrilMaxPartHeight(maxPartHeight);
                tendril.setTendrilMaxPartHeightDeviation(maxPartHeightDeviation);
                tendril.setTendrilPartGrowthPerTick(growthPerTick);
                tendril.setTendrilBaseWidth(baseWidth);
                tendril.setTendrilWidthGain(widthGain);
                tendril.setTendrilMaxWidth(maxWidth);
                tendril.setActive(active);
                tendril.setInstaGrow(instagrow);
            }
        });
    }
}
