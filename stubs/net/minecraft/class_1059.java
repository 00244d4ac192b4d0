// Stand-in for Minecraft's SpriteAtlasTexture (net.minecraft.client.texture.SpriteAtlasTexture), intermediary class_1059.
package net.minecraft;

public class class_1059 {
    public static final class_2960 field_5275 = new class_2960("textures/atlas/blocks.png");
    public static final class_2960 field_17898 = new class_2960("textures/atlas/particles.png");
}
