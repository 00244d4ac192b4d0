// Stand-in for Minecraft's BossBarHud (net.minecraft.client.gui.hud.BossBarHud), intermediary class_337.
package net.minecraft;

/** The boss bars at the top of the HUD; nothing in the stand-in (nor the mod) shows one, so none is drawn. */
public class class_337 {
    public void method_1796(class_4587 matrices) {
    }
}
