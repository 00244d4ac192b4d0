/*
 * A GeckoLib entity model for LesserKnightEntity that takes its asset locations from the given
 * subpath through the one-argument parent constructor.
 */
package gg.sytania.mrbeast.bossfight.client.render.entity.model;

import gg.sytania.mrbeast.bossfight.entity.LesserKnightEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class LesserKnightModel extends DefaultedEntityGeoModel<LesserKnightEntity> {

    public LesserKnightModel(class_2960 assetSubpath) {
        super(assetSubpath);
    }

}
