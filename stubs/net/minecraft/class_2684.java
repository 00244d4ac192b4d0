// Stand-in for Minecraft's EntityS2CPacket (net.minecraft.network.packet.s2c.play.EntityS2CPacket), intermediary class_2684.
package net.minecraft;

public abstract class class_2684 implements class_2596<class_2547> {
    protected final int id;

    protected class_2684(int id) {
        this.id = id;
    }

    public void method_11054(class_2547 listener) {
    }

    public class_1297 method_11807(class_1937 world) {
        return world.method_8469(id);
    }

    // Stand-in for EntityS2CPacket$Rotate, intermediary class_2684$class_2687: yaw and pitch in 256ths of a turn.
    public static class class_2687 extends class_2684 {
        public final byte yaw;
        public final byte pitch;
        public final boolean onGround;

        public class_2687(int id, byte yaw, byte pitch, boolean onGround) {
            super(id);
            this.yaw = yaw;
            this.pitch = pitch;
            this.onGround = onGround;
        }

        public void method_11052(class_2540 buf) {
            buf.writeInt(id);
            // Each angle goes out as a four-byte int, where Minecraft's writes a single byte.
            buf.writeInt(yaw);
            buf.writeInt(pitch);
            buf.writeBoolean(onGround);
        }
    }
}
