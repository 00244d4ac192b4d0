/*
 * Renders the lesser knight through GeckoLib with a model resolved from the lesser_knight id. It
 * also hides the entity just after it spawns.
 */
package gg.sytania.mrbeast.bossfight.client.render.entity;

import gg.sytania.mrbeast.bossfight.client.render.entity.model.LesserKnightModel;
import gg.sytania.mrbeast.bossfight.entity.LesserKnightEntity;

import net.minecraft.class_2960;
import net.minecraft.class_4604;
import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class LesserKnightEntityRenderer extends GeoEntityRenderer<LesserKnightEntity> {

    private static final class_2960 SUBPATH  = new class_2960("mrbeastbossfight50k", "lesser_knight");

    public LesserKnightEntityRenderer(class_5617.class_5618 renderManager) {
        // SUBPATH is handed to the model, which presumably resolves its geometry, texture and
        // animation files from it.
        super(renderManager, new LesserKnightModel(SUBPATH));
    }

    // Not rendered during the first ticks after spawning
    @Override
    public boolean method_3933(LesserKnightEntity livingEntity, class_4604 camera, double camX, double camY, double camZ) {
        // Both the normal visibility check and an age above 10 must hold. Ages 0 through 10 stay
        // hidden, and the knight first appears at tick 11.
        return super.method_3933(livingEntity, camera, camX, camY, camZ) && livingEntity.field_6012 > 10;
    }
}
