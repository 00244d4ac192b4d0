package gg.sytania.mrbeast.bossfight.client.render;

import gg.sytania.mrbeast.bossfight.entity.TendrilDecorativeEntity;
import gg.sytania.mrbeast.bossfight.entity.TendrilPropEntity;

import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_7833;

/**
 * Renders prop tendril entities. On the first draw with no tendrils yet, it builds the prop's
 * tendrils. It then rotates the matrix stack by the entity's interpolated yaw and pitch and hands
 * the drawing to the decorative renderer.
 */
public class TendrilPropRenderer extends TendrilDecorativeRenderer {
    public TendrilPropRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public void method_3936(TendrilDecorativeEntity entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        // Builds tendrils lazily only when the list is empty but a positive count is expected; for
        // entities that are not TendrilPropEntity nothing is built and the loop in the superclass
        // draws nothing.
        if (entity.tendrils.isEmpty() && entity.getTendrilCount() > 0) {
            if (entity instanceof TendrilPropEntity prop) {
                prop.propify();
            }
        }

        // The push, with the pop after drawing, keeps these rotations from affecting whatever the
        // stack draws next.
        matrices.method_22903();
        // Yaw is negated and applied about Y before pitch about X; e.g. previous yaw 10, current
        // yaw 20, tickDelta 0.5 gives a rotation of -15 degrees.
        matrices.method_22907(class_7833.field_40716.rotationDegrees(
                -class_3532.method_17821(tickDelta, entity.field_5982, entity.method_36454())
        ));
        matrices.method_22907(class_7833.field_40714.rotationDegrees(
                class_3532.method_17821(tickDelta, entity.field_6004, entity.method_36455())
        ));
        super.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
        matrices.method_22909();
    }
}
