// Stand-in for Fabric API's FabricSpriteProviderImpl (net.fabricmc.fabric.impl.client.particle.FabricSpriteProviderImpl).
package net.fabricmc.fabric.impl.client.particle;

import java.util.List;
import net.fabricmc.fabric.api.client.particle.v1.FabricSpriteProvider;
import net.minecraft.class_1058;
import net.minecraft.class_5819;

/** A particle type's sprites, in frame order. */
public final class FabricSpriteProviderImpl implements FabricSpriteProvider {
    private final List<class_1058> sprites;

    public FabricSpriteProviderImpl(List<class_1058> sprites) {
        this.sprites = List.copyOf(sprites);
    }

    /** The frame for that point of the particle's life: the first at age 0, the last at maxAge. */
    @Override
    public class_1058 method_18138(int age, int maxAge) {
        return sprites.get(maxAge <= 0 ? 0 : Math.min(age * (sprites.size() - 1) / maxAge, sprites.size() - 1));
    }

    @Override
    public class_1058 method_18139(class_5819 random) {
        return sprites.get(random.method_43048(sprites.size()));
    }
}
