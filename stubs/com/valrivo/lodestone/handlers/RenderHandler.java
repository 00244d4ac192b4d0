// Stand-in for Lodestone's RenderHandler (com.valrivo.lodestone.handlers.RenderHandler).
package com.valrivo.lodestone.handlers;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_287;
import net.minecraft.class_4597;

/**
 * Buffers for drawing after the rest of the world: what goes in during a frame is held per layer
 * and drawn when the frame's world rendering ends (early, then normal, then late).
 */
public final class RenderHandler {
    public static final class_4597.class_4598 EARLY_DELAYED_RENDER = class_4597.method_22991(new class_287());
    public static final class_4597.class_4598 DELAYED_RENDER = class_4597.method_22991(new class_287());
    public static final class_4597.class_4598 LATE_DELAYED_RENDER = class_4597.method_22991(new class_287());

    static {
        WorldRenderEvents.LAST.register(context -> endBatches());
    }

    private RenderHandler() {
    }

    public static void endBatches() {
        EARLY_DELAYED_RENDER.method_22993();
        DELAYED_RENDER.method_22993();
        LATE_DELAYED_RENDER.method_22993();
    }
}
