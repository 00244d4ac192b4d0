// Stand-in for Minecraft's BakedModel (net.minecraft.client.render.model.BakedModel), intermediary class_1087.
package net.minecraft;

/** A block's model, ready to draw; in the stand-in a full cube textured with its sprite. */
public interface class_1087 {
    class_1058 method_4711();
}
