// Stand-in for Minecraft's BlockEntityRendererFactories (net.minecraft.client.render.block.entity.BlockEntityRendererFactories), intermediary class_5616.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** Records the renderer factory of each block entity type; reload builds the renderers. */
public class class_5616 {
    private static final Map<class_2591<?>, class_5614<?>> field_27752 = new LinkedHashMap<>();

    public static <T extends class_2586> void method_32144(class_2591<? extends T> type, class_5614<T> factory) {
        field_27752.put(type, factory);
    }

    /** The block entity types that have a renderer. */
    public static java.util.Set<class_2591<?>> registeredTypes() {
        return java.util.Set.copyOf(field_27752.keySet());
    }

    public static Map<class_2591<?>, class_827<?>> method_32146(class_5614.class_5615 context) {
        Map<class_2591<?>, class_827<?>> renderers = new LinkedHashMap<>();
        field_27752.forEach((type, factory) -> renderers.put(type, factory.create(context)));
        return renderers;
    }
}
