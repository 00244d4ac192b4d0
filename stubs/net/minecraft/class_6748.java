// Stand-in for Minecraft's Blender (net.minecraft.world.gen.chunk.Blender), intermediary class_6748; the stand-in generates without it.
package net.minecraft;

public class class_6748 {
}
