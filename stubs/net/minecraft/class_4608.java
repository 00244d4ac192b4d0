// Stand-in for Minecraft's OverlayTexture (net.minecraft.client.render.OverlayTexture), intermediary class_4608.
package net.minecraft;

public class class_4608 {
    /** No hurt tint and no white flash: u 0, v 10. */
    public static final int field_21444 = method_23625(0, 10);

    public static int method_23625(int u, int v) {
        return u | v << 16;
    }
}
