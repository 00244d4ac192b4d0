// Stand-in for Minecraft's TextureManager (net.minecraft.client.texture.TextureManager), intermediary class_1060.
package net.minecraft;

/** Textures are inert in the stand-in: nothing is loaded or bound, and a missing texture is no error. */
public class class_1060 {
}
