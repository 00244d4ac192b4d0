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
    private final boolean turnsHead;

    public DefaultedEntityGeoModel(class_2960 assetSubpath) {
        this(assetSubpath, false);
    }

    public DefaultedEntityGeoModel(class_2960 assetSubpath, boolean turnsHead) {
        this.assetSubpath = assetSubpath;
        this.turnsHead = turnsHead;
    }

    /** Whether the model's head bone follows the look direction. */
    public boolean turnsHead() {
        return turnsHead;
    }

    public class_2960 getTextureResource(T animatable) {
        String id = assetSubpath.toString();
        return new class_2960(id.substring(0, id.indexOf(':')), "textures/entity/" + assetSubpath.method_12832() + ".png");
    }
}
