/*
 * A GeckoLib entity model for CrystalMageEntity, built from the given asset subpath with the
 * parent's boolean option set to true.
 */
package gg.sytania.mrbeast.bossfight.client.render.entity.model;

import gg.sytania.mrbeast.bossfight.entity.CrystalMageEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class CrystalMageModel extends DefaultedEntityGeoModel<CrystalMageEntity> {

    public CrystalMageModel(class_2960 assetSubpath) {
        super(assetSubpath, true);
    }

}
