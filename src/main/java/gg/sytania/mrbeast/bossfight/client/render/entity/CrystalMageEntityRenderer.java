/*
 * Renders the crystal mage through GeckoLib, with a model built from the "crystal_mage" id in the
 * mod's namespace; all drawing is left to GeoEntityRenderer.
 */
package gg.sytania.mrbeast.bossfight.client.render.entity;

import gg.sytania.mrbeast.bossfight.client.render.entity.model.CrystalMageModel;
import gg.sytania.mrbeast.bossfight.entity.CrystalMageEntity;

import net.minecraft.class_2960;
import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CrystalMageEntityRenderer extends GeoEntityRenderer<CrystalMageEntity>
{
    private static final class_2960 ASSET_PATH = new class_2960("mrbeastbossfight50k", "crystal_mage");

    public CrystalMageEntityRenderer(class_5617.class_5618 renderManager)
    {
        super(renderManager, new CrystalMageModel(ASSET_PATH));
    }
}
