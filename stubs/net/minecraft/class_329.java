// Stand-in for Minecraft's InGameHud (net.minecraft.client.gui.hud.InGameHud), intermediary class_329: the action bar message is printed.
package net.minecraft;

public class class_329 {
    public class_329(class_310 client, class_918 itemRenderer) {
    }

    public void method_1758(class_2561 message, boolean tinted) {
        System.out.println("[action bar] " + message.getString());
    }
}
