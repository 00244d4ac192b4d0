// Stand-in for Minecraft's EntityVelocityUpdateS2CPacket (net.minecraft.network.packet.s2c.play.EntityVelocityUpdateS2CPacket), intermediary class_2743.
package net.minecraft;

public record class_2743(int entityId, class_243 velocity) implements class_2596<class_2547> {
    public class_2743(class_1297 entity) {
        this(entity.method_5628(), entity.method_18798());
    }

    public void method_11052(class_2540 buf) {
        buf.writeInt(entityId);
        // Raw doubles, unclamped; Minecraft's clamps each axis to ±3.9 and sends it as a short in
        // 8000ths.
        buf.writeDouble(velocity.field_1352);
        buf.writeDouble(velocity.field_1351);
        buf.writeDouble(velocity.field_1350);
    }

    public void method_11054(class_2547 listener) {
    }
}
