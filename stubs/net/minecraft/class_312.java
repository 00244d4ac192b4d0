// Stand-in for Minecraft's Mouse (net.minecraft.client.Mouse), intermediary class_312: whether the cursor is held by the game.
package net.minecraft;

public class class_312 {
    private boolean field_1783;

    public void method_1612() {
        field_1783 = true;
    }

    public boolean method_1613() {
        return field_1783;
    }
}
