// Stand-in for Minecraft's ParticleTypes (net.minecraft.particle.ParticleTypes), intermediary class_2398.
package net.minecraft;

public class class_2398 {
    /** The plain marker the mod spawns client-side at trigger boxes, its colour packed into the first velocity value. */
    public static final class_2400 field_11224 = new class_2400(false);
}
