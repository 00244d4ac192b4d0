// Stand-in for GeckoLib 4's GeoEntityRenderer (software.bernie.geckolib.renderer.GeoEntityRenderer).
package software.bernie.geckolib.renderer;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_897;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.model.DefaultedEntityGeoModel;

/** Runs the entity's animation controllers each frame; the geometry itself is not drawn. */
public class GeoEntityRenderer<T extends class_1297 & GeoEntity> extends class_897<T> {
    protected final DefaultedEntityGeoModel<T> model;

    public GeoEntityRenderer(class_5617.class_5618 context, DefaultedEntityGeoModel<T> model) {
        super(context);
        this.model = model;
    }

    @Override
    public class_2960 method_3931(T entity) {
        return model.getTextureResource(entity);
    }

    @Override
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        float limbSwingAmount = entity instanceof class_1309 living ? Math.min(living.field_6225, 1.0F) : 0.0F;
        entity.getAnimatableInstanceCache().getManager().processAnimations(limbSwingAmount, tickDelta, Math.abs(limbSwingAmount) > 0.15F);
        // Only the vanilla base render runs after this, so unlike GeckoLib no bones are posed and
        // no render layers are drawn.
        super.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }
}
