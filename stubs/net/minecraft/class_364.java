// Stand-in for Minecraft's Element (net.minecraft.client.gui.Element), intermediary class_364: a part of a screen that takes input.
package net.minecraft;

public interface class_364 {
}
