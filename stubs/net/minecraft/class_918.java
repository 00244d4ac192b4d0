// Stand-in for Minecraft's ItemRenderer (net.minecraft.client.render.item.ItemRenderer), intermediary class_918.
package net.minecraft;

/** Draws items; the mod only hands it along, so the stand-in draws none. */
public class class_918 {
}
