// Stand-in for Minecraft's Screen (net.minecraft.client.gui.screen.Screen), intermediary class_437: a screen that holds its widgets.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 extends class_332 implements class_4068 {
    protected final class_2561 field_22785;
    /** The widgets added in init, in order. */
    public final List<class_364> field_22786 = new ArrayList<>();
    protected class_310 field_22787;
    protected class_327 field_22793;
    public int field_22789;
    public int field_22790;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    /** Opens the screen in the client at the given size: the widgets are built anew. */
    public final void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        field_22786.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    /** Called when the screen is closed or replaced. */
    public void method_25432() {
    }

    /** Closes the screen. */
    public void method_25419() {
        field_22787.method_1507(null);
    }

    protected <T extends class_364> T method_37063(T child) {
        field_22786.add(child);
        return child;
    }

    /** Draws the widgets that can be drawn. */
    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        for (class_364 child : field_22786) if (child instanceof class_4068 d) d.method_25394(matrices, mouseX, mouseY, delta);
    }

    /** The dimmed background is not drawn here. */
    public void method_25420(class_4587 matrices) {
    }
}
