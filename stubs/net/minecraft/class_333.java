// Stand-in for Minecraft's NarratorManager (net.minecraft.client.util.NarratorManager), intermediary class_333.
package net.minecraft;

/** Speaks texts while the narrator is on; it is off, as in a new game, and the stand-in has no speech. */
public class class_333 {
    public boolean active;

    public void method_37015(class_2561 text) {
        if (active) System.out.println("[narrator] " + text.getString());
    }
}
