// Stand-in for Minecraft's BlockSoundGroup (net.minecraft.sound.BlockSoundGroup), intermediary class_2498.
package net.minecraft;

public class class_2498 {
    public static final class_2498 field_11533 = new class_2498("metal", 1.0F, 1.5F);
    public static final class_2498 field_11537 = new class_2498("glass", 1.0F, 1.0F);
    public static final class_2498 field_22140 = new class_2498("weeping_vines", 1.0F, 1.0F);
    public static final class_2498 field_29033 = new class_2498("deepslate", 1.0F, 1.0F);
    public static final class_2498 field_29034 = new class_2498("deepslate_bricks", 1.0F, 1.0F);
    public static final class_2498 field_37641 = new class_2498("mud_bricks", 1.0F, 1.0F);
    public static final class_2498 field_37644 = new class_2498("sculk", 1.0F, 1.0F);
    private final class_3414 breakSound;
    private final float volume;
    private final float pitch;

    public class_2498(String name, float volume, float pitch) {
        // Only the break sound is kept, taken from the name as block.<name>.break, while
        // Minecraft's group is given its step, place, hit and fall sounds as well.
        this.breakSound = class_3414.method_47908(new class_2960("block." + name + ".break"));
        this.volume = volume;
        this.pitch = pitch;
    }

    public class_3414 method_10595() {
        return breakSound;
    }

    public float method_10597() {
        return volume;
    }

    public float method_10599() {
        return pitch;
    }
}
