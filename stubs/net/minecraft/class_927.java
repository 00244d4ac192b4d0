// Stand-in for Minecraft's MobEntityRenderer (net.minecraft.client.render.entity.MobEntityRenderer), intermediary class_927.
package net.minecraft;

/** A LivingEntityRenderer for mobs; leashes are not drawn. Rendering and the label check go through the mob forms, as Minecraft's bridge methods do. */
public abstract class class_927<T extends class_1308, M extends class_583<T>> extends class_922<T, M> {
    public class_927(class_5617.class_5618 context, M model, float shadowRadius) {
        super(context, model, shadowRadius);
    }

    @Override
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        this.method_4072(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    public void method_4072(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        super.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    @Override
    protected boolean method_4055(class_1309 entity) {
        return this.method_4071((class_1308) entity);
    }

    protected boolean method_4071(class_1308 entity) {
        return super.method_4055(entity);
    }
}
