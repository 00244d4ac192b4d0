// Stand-in for Minecraft's TexturedModelData (net.minecraft.client.model.TexturedModelData), intermediary class_5607.
package net.minecraft;

/** A model definition together with the size of the texture its UV offsets refer to. */
public final class class_5607 {
    private final class_5609 data;
    private final int textureWidth, textureHeight;

    private class_5607(class_5609 data, int textureWidth, int textureHeight) {
        this.data = data;
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
    }

    public static class_5607 method_32110(class_5609 data, int textureWidth, int textureHeight) {
        return new class_5607(data, textureWidth, textureHeight);
    }

    /** Builds a fresh ModelPart tree from the definition. */
    public class_630 method_32109() {
        return data.method_32111().createPart(textureWidth, textureHeight);
    }
}
