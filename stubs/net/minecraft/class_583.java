// Stand-in for Minecraft's EntityModel (net.minecraft.client.render.entity.model.EntityModel), intermediary class_583.
package net.minecraft;

import java.util.function.Function;

public abstract class class_583<T extends class_1297> extends class_3879 {
    protected class_583() {
        this(class_1921::method_23578);
    }

    protected class_583(Function<class_2960, class_1921> layerFactory) {
        super(layerFactory);
    }

    /** Poses the parts for this frame: limb swing, its amount, age in ticks, head yaw and pitch (degrees). */
    public abstract void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch);

    /** Called before method_2819 each frame; nothing to do by default. */
    public void method_2816(T entity, float limbAngle, float limbDistance, float tickDelta) {
    }
}
