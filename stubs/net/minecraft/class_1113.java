// Stand-in for Minecraft's SoundInstance (net.minecraft.client.sound.SoundInstance), intermediary class_1113.
package net.minecraft;

public interface class_1113 {
    static class_5819 method_43221() {
        return class_5819.method_43047();
    }

    class_3414 getSound();

    /** A sound that cannot play is not started. */
    default boolean method_26273() {
        return true;
    }

    /** Whether the sound plays even where it could not be heard. */
    default boolean method_4785() {
        return false;
    }

    /** Whether the sound has ended by itself. */
    default boolean isDone() {
        return false;
    }
}
