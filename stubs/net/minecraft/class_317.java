// Stand-in for Minecraft's RenderTickCounter (net.minecraft.client.render.RenderTickCounter), intermediary class_317: how far the frame is between two ticks.
package net.minecraft;

public class class_317 {
    public float field_1970;
    private final float field_1968;
    private long field_1971;

    public class_317(float tps, long timeMillis) {
        this.field_1968 = 1000.0F / tps;
        this.field_1971 = timeMillis;
    }

    /** Counts the whole ticks passed since the last frame; the rest is the tick delta. */
    public int method_1658(long timeMillis) {
        field_1970 += (timeMillis - field_1971) / field_1968;
        field_1971 = timeMillis;
        int ticks = (int) field_1970;
        field_1970 -= ticks;
        return ticks;
    }
}
