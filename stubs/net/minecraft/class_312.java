// Stand-in for Minecraft's Mouse (net.minecraft.client.Mouse), intermediary class_312: there is no cursor to hold here.
package net.minecraft;

public class class_312 {
    /** Locks the cursor to the game; the stand-in has no cursor. */
    public void method_1612() {
    }
}
