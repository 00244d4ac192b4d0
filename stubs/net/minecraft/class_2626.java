// Stand-in for Minecraft's BlockUpdateS2CPacket (net.minecraft.network.packet.s2c.play.BlockUpdateS2CPacket), intermediary class_2626.
package net.minecraft;

public record class_2626(class_2338 pos, class_2680 state) implements class_2596<class_2547> {
    public void method_11052(class_2540 buf) {
        // Only the position is written; Minecraft's also writes the state's raw id.
        buf.method_10807(pos);
    }

    public void method_11054(class_2547 listener) {
    }
}
