// Stand-in for Minecraft's EntityPositionS2CPacket (net.minecraft.network.packet.s2c.play.EntityPositionS2CPacket), intermediary class_2777.
package net.minecraft;

public record class_2777(int entityId, class_243 pos, float yaw, float pitch) implements class_2596<class_2547> {
    public class_2777(class_1297 entity) {
        this(entity.method_5628(), entity.method_19538(), entity.method_36454(), entity.method_36455());
    }

    public void method_11052(class_2540 buf) {
        buf.writeInt(entityId);
        buf.writeDouble(pos.field_1352);
        buf.writeDouble(pos.field_1351);
        buf.writeDouble(pos.field_1350);
        buf.writeFloat(yaw);
        buf.writeFloat(pitch);
    }

    /**
     * Empty: Minecraft hands the packet to the listener's entity-position handler.
     */
    public void method_11054(class_2547 listener) {
    }
}
