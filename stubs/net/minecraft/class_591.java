// Stand-in for Minecraft's PlayerEntityModel (net.minecraft.client.render.entity.model.PlayerEntityModel), intermediary class_591.
package net.minecraft;

/** A player's model built from a model layer; the head (when present) follows the look direction. */
public class class_591<T extends class_1309> extends class_583<T> {
    protected final class_630 root;
    protected final boolean thinArms;

    public class_591(class_630 root, boolean thinArms) {
        super(class_1921::method_23580);
        this.root = root;
        this.thinArms = thinArms;
    }

    @Override
    public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        try {
            class_630 head = root.method_32086("head");
            head.field_3675 = headYaw * ((float) Math.PI / 180F);
            head.field_3654 = headPitch * ((float) Math.PI / 180F);
        } catch (java.util.NoSuchElementException noHead) {
            // a layer without a head part has nothing to turn
        }
    }

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) {
        root.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
    }
}
