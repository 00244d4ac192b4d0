// Stand-in for Minecraft's VertexConsumerProvider (net.minecraft.client.render.VertexConsumerProvider), intermediary class_4597.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);

    static class_4598 method_22991(class_287 fallbackBuffer) {
        return method_22992(Map.of(), fallbackBuffer);
    }

    static class_4598 method_22992(Map<class_1921, class_287> layerBuffers, class_287 fallbackBuffer) {
        return new class_4598(fallbackBuffer, layerBuffers);
    }

    /**
     * Collects vertices per layer until drawn. Layers without a buffer of their own each get one
     * of their own on first use, so batches of different layers never mix.
     */
    class class_4598 implements class_4597 {
        protected final class_287 field_20952;
        protected final Map<class_1921, class_287> field_20953;
        private final Map<class_1921, class_287> active = new LinkedHashMap<>();
        protected Optional<class_1921> field_20954 = Optional.empty();

        protected class_4598(class_287 fallbackBuffer, Map<class_1921, class_287> layerBuffers) {
            this.field_20952 = fallbackBuffer;
            this.field_20953 = layerBuffers;
        }

        public class_4588 getBuffer(class_1921 layer) {
            field_20954 = Optional.of(layer);
            return active.computeIfAbsent(layer, l -> field_20953.getOrDefault(l, active.containsValue(field_20952) ? new class_287() : field_20952));
        }

        public void method_22993() {
            for (class_1921 layer : active.keySet().toArray(new class_1921[0])) method_22994(layer);
        }

        /** Draws the layer asked for last. */
        public void method_37104() {
            field_20954.ifPresent(this::method_22994);
        }

        public void method_22994(class_1921 layer) {
            class_287 buffer = active.remove(layer);
            if (buffer != null) layer.method_23012(buffer, 0, 0, 0);
        }
    }
}
