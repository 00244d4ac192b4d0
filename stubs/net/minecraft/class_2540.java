// Stand-in for Minecraft's PacketByteBuf (net.minecraft.network.PacketByteBuf), intermediary class_2540: reads and writes over a netty ByteBuf.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;

public class class_2540 {
    private final ByteBuf parent;

    public class_2540(ByteBuf parent) {
        this.parent = parent;
    }

    /** A copy of the unread bytes, read from its own start. */
    public class_2540 copy() {
        return new class_2540(parent.copy());
    }

    public class_2540 method_10807(class_2338 pos) {
        // Three four-byte ints, where Minecraft's writes the position packed into one long.
        parent.writeInt(pos.method_10263()).writeInt(pos.method_10264()).writeInt(pos.method_10260());
        return this;
    }

    public class_2338 method_10811() {
        return new class_2338(parent.readInt(), parent.readInt(), parent.readInt());
    }

    public class_2540 method_10814(String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        // The length goes out as a four-byte int with no cap, where Minecraft's writes a VarInt
        // and rejects strings over its maximum length.
        parent.writeInt(bytes.length).writeBytes(bytes);
        return this;
    }

    public String method_19772() {
        byte[] bytes = new byte[parent.readInt()];
        parent.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public ByteBuf writeInt(int value) {
        return parent.writeInt(value);
    }

    public ByteBuf writeFloat(float value) {
        return parent.writeFloat(value);
    }

    public ByteBuf writeDouble(double value) {
        return parent.writeDouble(value);
    }

    public ByteBuf writeBoolean(boolean value) {
        return parent.writeBoolean(value);
    }

    public int readInt() {
        return parent.readInt();
    }

    public float readFloat() {
        return parent.readFloat();
    }

    public double readDouble() {
        return parent.readDouble();
    }

    public boolean readBoolean() {
        return parent.readBoolean();
    }
}
