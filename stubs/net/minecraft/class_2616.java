// Stand-in for Minecraft's EntityAnimationS2CPacket (net.minecraft.network.packet.s2c.play.EntityAnimationS2CPacket), intermediary class_2616.
package net.minecraft;

public record class_2616(int entityId, int animationId) implements class_2596<class_2547> {
    public class_2616(class_1297 entity, int animationId) {
        this(entity.method_5628(), animationId);
    }

    public void method_11052(class_2540 buf) {
        buf.writeInt(entityId);
        // Two four-byte ints, where Minecraft's writes a VarInt id and one byte.
        buf.writeInt(animationId);
    }

    public void method_11054(class_2547 listener) {
    }
}
