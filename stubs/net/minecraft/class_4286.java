// Stand-in for Minecraft's CheckboxWidget (net.minecraft.client.gui.widget.CheckboxWidget), intermediary class_4286: a box that is checked or not.
package net.minecraft;

public class class_4286 extends class_339 {
    private boolean field_19230;

    public class_4286(int x, int y, int width, int height, class_2561 message, boolean checked) {
        super(x, y, width, height, message);
        this.field_19230 = checked;
    }

    /** A press toggles the box. */
    public void method_25306() {
        field_19230 = !field_19230;
    }

    public boolean method_20372() {
        return field_19230;
    }
}
