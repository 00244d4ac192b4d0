// Stand-in for Minecraft's NoiseConfig (net.minecraft.world.gen.noise.NoiseConfig), intermediary class_7138; the stand-in generates without it.
package net.minecraft;

public final class class_7138 {
}
