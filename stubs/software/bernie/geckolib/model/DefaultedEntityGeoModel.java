// Stand-in for GeckoLib 4's DefaultedEntityGeoModel (software.bernie.geckolib.model.DefaultedEntityGeoModel).
package software.bernie.geckolib.model;

import net.minecraft.class_2960;
import software.bernie.geckolib.animatable.GeoEntity;

/**
 * An entity's geo model named by one id ("namespace:name"); its texture is
 * textures/entity/name.png in that namespace. Geometry files are not read.
 */
public class DefaultedEntityGeoModel<T extends GeoEntity> {
    private final class_2960 assetSubpath;

    public DefaultedEntityGeoModel(class_2960 assetSubpath) {
        this.assetSubpath = assetSubpath;
    }

    /** Whether the head bone follows the look direction does not matter here: no bones are posed. */
    public DefaultedEntityGeoModel(class_2960 assetSubpath, boolean turnsHead) {
        this(assetSubpath);
    }

    public class_2960 getTextureResource(T animatable) {
        return new class_2960(assetSubpath.method_12836(), "textures/entity/" + assetSubpath.method_12832() + ".png");
    }
}
