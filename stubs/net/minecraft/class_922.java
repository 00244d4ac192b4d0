// Stand-in for Minecraft's LivingEntityRenderer (net.minecraft.client.render.entity.LivingEntityRenderer), intermediary class_922.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.joml.Quaternionf;

/** Poses the model from the entity's limbs, body and head, draws it, then its feature layers. */
public abstract class class_922<T extends class_1309, M extends class_583<T>> extends class_897<T> implements class_3883<T, M> {
    protected M field_4737;
    protected final List<class_3887<T, M>> field_4738 = new ArrayList<>();

    public class_922(class_5617.class_5618 context, M model, float shadowRadius) {
        super(context);
        this.field_4737 = model;
        this.field_4673 = shadowRadius;
    }

    protected final boolean method_4046(class_3887<T, M> feature) {
        return field_4738.add(feature);
    }

    @Override
    public M method_4038() {
        return field_4737;
    }

    /** The packed overlay: u from the white flash progress (0..1), v red while dead. */
    public static int method_23622(class_1309 entity, float whiteOverlayProgress) {
        int u = (int) (whiteOverlayProgress * 15.0F);
        // v is red (3) here only once dead, unlike Minecraft, which also picks it while the hurt
        // timer runs.
        int v = entity.method_29504() ? 3 : 10;
        return u | v << 16;
    }

    /** Degrees a dead entity is tipped over by. */
    protected float method_4039(T entity) {
        return 90.0F;
    }

    /** Extra scaling of the model; none by default. */
    protected void method_4042(T entity, class_4587 matrices, float amount) {
    }

    @Override
    protected boolean method_3921(class_1297 entity) {
        return this.method_4055((class_1309) entity);
    }

    protected boolean method_4055(class_1309 entity) {
        return super.method_3921(entity);
    }

    @Override
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        matrices.method_22903();
        float bodyYaw = entity.field_6283;
        float headYaw = entity.method_5791() - bodyYaw;
        float headPitch = entity.field_6004 + (entity.method_36455() - entity.field_6004) * tickDelta;
        float age = entity.field_6012 + tickDelta;
        matrices.method_22907(new Quaternionf().rotationY((float) Math.toRadians(180.0F - bodyYaw)));
        if (entity.method_29504()) {
            // The dead entity is tipped by the full angle at once in this stub, unlike Minecraft,
            // which eases it in over the first twenty ticks of its death time.
            matrices.method_22907(new Quaternionf().rotationZ((float) Math.toRadians(method_4039(entity))));
        }
        matrices.method_22905(-1.0F, -1.0F, 1.0F);
        method_4042(entity, matrices, tickDelta);
        matrices.method_46416(0.0F, -1.501F, 0.0F);
        float limbDistance = Math.min(entity.field_6225, 1.0F);
        float limbAngle = entity.field_6249;
        field_4737.method_2816(entity, limbAngle, limbDistance, tickDelta);
        field_4737.method_2819(entity, limbAngle, limbDistance, age, headYaw, headPitch);
        if (!entity.method_5767()) {
            class_4588 vertices = vertexConsumers.getBuffer(field_4737.method_23500(method_3931(entity)));
            field_4737.method_2828(matrices, vertices, light, method_23622(entity, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
        }
        if (!entity.method_7325()) {
            for (class_3887<T, M> feature : field_4738) {
                feature.method_4199(matrices, vertexConsumers, light, entity, limbAngle, limbDistance, tickDelta, age, headYaw, headPitch);
            }
        }
        matrices.method_22909();
        super.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }
}
