// Stand-in for Minecraft's BlockRenderManager (net.minecraft.client.render.block.BlockRenderManager), intermediary class_776.
package net.minecraft;

/** Finds a block state's model and draws it. */
public class class_776 {
    private final class_773 field_4168 = new class_773();
    private final class_778 field_4170 = new class_778();

    public class_773 method_3351() {
        return field_4168;
    }

    public class_778 method_3350() {
        return field_4170;
    }

    public class_1087 method_3349(class_2680 state) {
        return field_4168.method_3335(state);
    }
}
