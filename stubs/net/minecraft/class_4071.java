// Stand-in for Minecraft's Overlay (net.minecraft.client.gui.screen.Overlay), intermediary class_4071: drawn over everything, in place of a screen.
package net.minecraft;

public abstract class class_4071 extends class_332 implements class_4068 {
    public boolean method_18640() {
        return true;
    }
}
