// Stand-in for Minecraft's EntityRenderer (net.minecraft.client.render.entity.EntityRenderer), intermediary class_897.
package net.minecraft;

public abstract class class_897<T extends class_1297> {
    private final class_327 textRenderer;
    protected float field_4673;
    protected float field_4672 = 1.0F;

    protected class_897(class_5617.class_5618 context) {
        this.textRenderer = context.method_32171();
    }

    /** The entity's own distance check; the stand-in's frustum culls nothing. */
    public boolean method_3933(T entity, class_4604 frustum, double x, double y, double z) {
        return entity.method_5727(x, y, z);
    }

    /** The base draws nothing of its own: shadows and fire are not rebuilt. */
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
    }

    public abstract class_2960 method_3931(T entity);

    /** Whether a name tag is drawn over the entity: only custom names get one, and the stand-in's entities carry none. */
    protected boolean method_3921(class_1297 entity) {
        return false;
    }

    /** Draws the text centred half a block above the entity, facing along the entity's z axis. */
    protected void method_3926(T entity, class_2561 text, class_4587 matrices, class_4597 vertexConsumers, int light) {
        matrices.method_22903();
        matrices.method_46416(0.0F, entity.method_17682() + 0.5F, 0.0F);
        matrices.method_22905(-0.025F, -0.025F, 0.025F);
        class_5481 line = class_5481.method_30747(text.toString(), text.method_10866());
        float x = -textRenderer.method_30880(line) / 2.0F;
        textRenderer.method_22942(line, x, 0.0F, 0xFFFFFFFF, false, matrices.method_23760().method_23761(), vertexConsumers, false, 0x40000000, light);
        matrices.method_22909();
    }
}
