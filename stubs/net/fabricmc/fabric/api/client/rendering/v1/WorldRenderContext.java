// Stand-in for Fabric API's WorldRenderContext (net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext).
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.class_4184;
import net.minecraft.class_4587;

/** What a world-render listener is handed: the frame's camera, partial tick and camera-rotated matrix stack. */
public interface WorldRenderContext {
    class_4184 camera();

    float tickDelta();

    class_4587 matrixStack();
}
