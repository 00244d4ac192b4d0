// Stand-in for Fabric API's WorldRenderContext (net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext).
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.class_4184;

/** What a world-render listener is handed: the frame's camera and partial tick. */
public interface WorldRenderContext {
    class_4184 camera();

    float tickDelta();
}
