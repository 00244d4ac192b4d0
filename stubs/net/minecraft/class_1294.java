// Stand-in for Minecraft's StatusEffects (net.minecraft.entity.effect.StatusEffects), intermediary class_1294.
package net.minecraft;

public class class_1294 {
    /** Slow falling: falls slowly and takes no fall damage. */
    public static final class_1291 field_5906 = new class_1291("slow_falling");
}
