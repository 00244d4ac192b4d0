// Stand-in for Minecraft's RenderTickCounter (net.minecraft.client.render.RenderTickCounter), intermediary class_317: how far the frame is between two ticks.
package net.minecraft;

public class class_317 {
    public float field_1970;
}
