// Stand-in for Minecraft's EntityRendererFactory (net.minecraft.client.render.entity.EntityRendererFactory), intermediary class_5617.
package net.minecraft;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T> create(class_5618 context);

    /** What a renderer is built from: the block render manager, the model layers and the client's text renderer. */
    final class class_5618 {
        private final class_776 blockRenderManager;
        private final class_5599 modelLoader;
        private final class_327 textRenderer;

        public class_5618(class_776 blockRenderManager, class_5599 modelLoader, class_327 textRenderer) {
            this.blockRenderManager = blockRenderManager;
            this.modelLoader = modelLoader;
            this.textRenderer = textRenderer;
        }

        public class_776 method_43337() {
            return blockRenderManager;
        }

        public class_630 method_32167(class_5601 layer) {
            return modelLoader.method_32072(layer);
        }

        public class_327 method_32171() {
            return textRenderer;
        }
    }
}
