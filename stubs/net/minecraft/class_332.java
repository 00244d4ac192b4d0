// Stand-in for Minecraft's DrawableHelper (net.minecraft.client.gui.DrawableHelper), intermediary class_332: the base of what draws on the screen.
package net.minecraft;

public abstract class class_332 {
}
