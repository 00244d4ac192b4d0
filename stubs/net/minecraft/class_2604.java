// Stand-in for Minecraft's EntitySpawnS2CPacket (net.minecraft.network.packet.s2c.play.EntitySpawnS2CPacket), intermediary class_2604.
package net.minecraft;

public class class_2604 implements class_2596<class_2602> {
    private final class_1297 entity;

    public class_2604(class_1297 entity) {
        this.entity = entity;
    }

    public void method_11052(class_2540 buf) {
        // Writes only the entity id, unlike Minecraft's full spawn data.
        buf.writeInt(entity.method_5628());
    }

    public void method_11054(class_2602 listener) {
    }
}
