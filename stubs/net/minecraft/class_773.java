// Stand-in for Minecraft's BlockModels (net.minecraft.client.render.block.BlockModels), intermediary class_773.
package net.minecraft;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The model of each block state. No models or atlas are loaded in the stand-in, so every state
 * has a full cube whose sprite spans the whole block atlas (a missing model is no error).
 */
public class class_773 {
    private final Map<class_2680, class_1087> models = new ConcurrentHashMap<>();

    public class_1087 method_3335(class_2680 state) {
        return models.computeIfAbsent(state, s -> {
            class_1058 sprite = new class_1058(class_1059.field_5275, 0.0F, 0.0F, 1.0F, 1.0F);
            return () -> sprite;
        });
    }

    public class_1058 method_3339(class_2680 state) {
        return method_3335(state).method_4711();
    }
}
