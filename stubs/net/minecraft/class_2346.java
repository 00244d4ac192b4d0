// Stand-in for Minecraft's FallingBlock (net.minecraft.block.FallingBlock), intermediary class_2346.
package net.minecraft;

public class class_2346 extends class_2248 {
    public class_2346(class_4970.class_2251 settings) {
        super(settings);
    }

    /** A falling block passes through air and fire. */
    public static boolean method_10128(class_2680 state) {
        return state.method_26215() || state.method_27852(class_2246.field_10036);
    }
}
