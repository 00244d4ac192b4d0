// Stand-in for Minecraft's LightmapTextureManager (net.minecraft.client.render.LightmapTextureManager), intermediary class_765.
package net.minecraft;

/** The lightmap is a texture and so inert: switching it on or off binds nothing. */
public class class_765 {
    /** Packs block light and sky light (0-15 each) into one light coordinate. */
    public static int method_23687(int blockLight, int skyLight) {
        return blockLight << 4 | skyLight << 20;
    }

    public void method_3316() {
    }

    public void method_3315() {
    }
}
