// Stand-in for Minecraft's BlockEntityRenderer (net.minecraft.client.render.block.entity.BlockEntityRenderer), intermediary class_827.
package net.minecraft;

/** Draws one kind of block entity each frame, with the stack at the block's corner. */
public interface class_827<T extends class_2586> {
    void method_3569(T entity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay);

    /** Whether it draws beyond its block's box, so the box alone may not cull it. */
    default boolean method_3563(T entity) {
        return false;
    }

    /** Blocks from the camera within which it is drawn. */
    default int method_33893() {
        return 64;
    }

    default boolean method_33892(T entity, class_243 cameraPos) {
        return class_243.method_24953(entity.method_11016()).method_24802(cameraPos, method_33893());
    }
}
