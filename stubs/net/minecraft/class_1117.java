// Stand-in for Minecraft's TickableSoundInstance (net.minecraft.client.sound.TickableSoundInstance), intermediary class_1117.
package net.minecraft;

public interface class_1117 extends class_1113 {
    void method_16896();
}
