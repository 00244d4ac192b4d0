// Stand-in for Minecraft's ClickableWidget (net.minecraft.client.gui.widget.ClickableWidget), intermediary class_339: a widget with a place, a size and a message.
package net.minecraft;

public abstract class class_339 extends class_332 implements class_4068, class_364 {
    public int field_22760;
    public int field_22761;
    protected int field_22758;
    protected int field_22759;
    protected class_2561 field_22754;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.field_22760 = x;
        this.field_22761 = y;
        this.field_22758 = width;
        this.field_22759 = height;
        this.field_22754 = message;
    }

    /** Nothing is drawn; a widget only holds its state. */
    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
    }
}
