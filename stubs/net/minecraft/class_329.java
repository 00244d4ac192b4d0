// Stand-in for Minecraft's InGameHud (net.minecraft.client.gui.hud.InGameHud), intermediary class_329: the action bar message is printed.
package net.minecraft;

public class class_329 {
    private final class_310 field_2035;
    private final class_337 field_2030 = new class_337();
    /** How often the crosshair was drawn (drawing itself is inert). */
    public int crosshairsDrawn;

    public class_329(class_310 client, class_918 itemRenderer) {
        this.field_2035 = client;
    }

    public void method_1758(class_2561 message, boolean tinted) {
        System.out.println("[action bar] " + message.getString());
    }

    /** The HUD of a frame: the crosshair in first person, then the boss bars. */
    public void method_1753(class_4587 matrices, float tickDelta) {
        if (field_2035.field_1690.method_31044().method_31034()) method_1736(matrices);
        field_2030.method_1796(matrices);
    }

    private void method_1736(class_4587 matrices) {
        crosshairsDrawn++;
    }
}
