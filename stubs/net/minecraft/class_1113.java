// Stand-in for Minecraft's SoundInstance (net.minecraft.client.sound.SoundInstance), intermediary class_1113.
package net.minecraft;

public interface class_1113 {
    static class_5819 method_43221() {
        return class_5819.method_43047();
    }

    class_3414 getSound();

    /** Whether the sound has ended by itself. */
    default boolean isDone() {
        return false;
    }
}
