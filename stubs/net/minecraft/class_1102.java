// Stand-in for Minecraft's AbstractSoundInstance (net.minecraft.client.sound.AbstractSoundInstance), intermediary class_1102.
package net.minecraft;

public abstract class class_1102 implements class_1113 {
    protected final class_3414 sound;
    protected final class_3419 category;
    protected final class_5819 random;
    protected float field_5442 = 1.0F;
    protected float pitch = 1.0F;
    protected double field_5439;
    protected double field_5450;
    protected double field_5449;
    protected boolean field_5446;
    protected int field_5451;
    protected boolean field_18936;

    protected class_1102(class_3414 sound, class_3419 category, class_5819 random) {
        this.sound = sound;
        this.category = category;
        this.random = random;
    }

    @Override
    public class_3414 getSound() {
        return sound;
    }

    public boolean isRepeatable() {
        return field_5446;
    }

    /**
     * Builds the string from the runtime class's simple name and the sound's id, whereas Minecraft
     * prints SoundInstance[ followed by the sound's id.
     */
    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + sound.method_14833() + "]";
    }
}
