// Stand-in for Minecraft's RenderLayers (net.minecraft.client.render.RenderLayers), intermediary class_4696.
package net.minecraft;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The layer each block is drawn in; blocks not listed are solid. */
public class class_4696 {
    public static final Map<class_2248, class_1921> field_21469 = new ConcurrentHashMap<>();
    private static final class_1921 SOLID = class_1921.of("solid", class_1059.field_5275);

    public static class_1921 method_29359(class_2680 state) {
        return field_21469.getOrDefault(state.method_26204(), SOLID);
    }
}
