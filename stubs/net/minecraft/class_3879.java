// Stand-in for Minecraft's Model (net.minecraft.client.model.Model), intermediary class_3879.
package net.minecraft;

import java.util.function.Function;

public abstract class class_3879 {
    /** Gives the render layer the model is drawn with for a texture. */
    protected final Function<class_2960, class_1921> layerFactory;

    public class_3879(Function<class_2960, class_1921> layerFactory) {
        this.layerFactory = layerFactory;
    }

    public final class_1921 method_23500(class_2960 texture) {
        return layerFactory.apply(texture);
    }

    public abstract void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha);
}
