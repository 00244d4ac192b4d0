// Stand-in for Minecraft's BiomeAccess (net.minecraft.world.biome.source.BiomeAccess), intermediary class_4543; the stand-in generates without it.
package net.minecraft;

public class class_4543 {
}
