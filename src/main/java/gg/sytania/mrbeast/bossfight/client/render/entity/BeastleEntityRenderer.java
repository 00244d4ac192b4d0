/*
 * Renders a mob with a single model baked from the BEASTLE layer, a fixed texture and an extra
 * glow layer. The constructor passes a shadow radius of 0.7 and registers the glow layer. The
 * remaining methods fix the lying angle and send both label checks to the mob renderer's
 * method_4071.
 */
package gg.sytania.mrbeast.bossfight.client.render.entity;

import gg.sytania.mrbeast.bossfight.client.render.ModelLayerLocations;
import gg.sytania.mrbeast.bossfight.client.render.entity.model.BeastleModel;
import gg.sytania.mrbeast.bossfight.client.render.layers.BeastleGlowLayer;
import gg.sytania.mrbeast.bossfight.entity.BeastleEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_927;

/**
 * Responsible for rendering the Beastle.
 */
@Environment(EnvType.CLIENT)
public class BeastleEntityRenderer extends class_927<BeastleEntity, BeastleModel<BeastleEntity>> {
    private static final class_2960 TEXTURE = new class_2960("mrbeastbossfight50k", "textures/entity/beastle.png");

    public BeastleEntityRenderer(class_5617.class_5618 context) {
        super(context, new BeastleModel<>(context.method_32167(ModelLayerLocations.BEASTLE)), 0.7f);
        // The glow layer receives this renderer as its parent and is drawn as one of its feature
        // layers.
        this.method_4046(new BeastleGlowLayer<>(this));
    }

    @Override
    protected float method_4039(BeastleEntity livingEntity) {
        // Returns 180 degrees, a half turn, as the angle the base renderer rolls the body to when
        // laying it down.
        return 180.0f;
    }

    @Override
    public class_2960 method_3931(BeastleEntity entity) {
        return TEXTURE;
    }

    /**
     * This method and the next both cast to class_1308 and call method_4071, so they give the same
     * answer; the casts only succeed for entities of that type.
     */
    protected boolean method_4055(class_1309 livingEntity) {
        return super.method_4071((class_1308) livingEntity);
    }

    protected boolean method_3921(class_1297 entity) {
        return super.method_4071((class_1308) entity);
    }
}
