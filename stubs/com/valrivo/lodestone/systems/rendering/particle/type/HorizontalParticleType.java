// Stand-in for Lodestone's HorizontalParticleType (com.valrivo.lodestone.systems.rendering.particle.type.HorizontalParticleType).
package com.valrivo.lodestone.systems.rendering.particle.type;

import com.valrivo.lodestone.systems.rendering.particle.world.HorizontalParticle;
import com.valrivo.lodestone.systems.rendering.particle.world.WorldParticleEffect;
import net.fabricmc.fabric.impl.client.particle.FabricSpriteProviderImpl;
import net.minecraft.class_4002;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

/** A particle type drawn as HorizontalParticle: flat on the ground instead of facing the camera. */
public class HorizontalParticleType extends LodestoneParticleType {
    public static class Factory implements class_707<WorldParticleEffect> {
        private final FabricSpriteProviderImpl sprites;

        public Factory(class_4002 sprites) {
            this.sprites = (FabricSpriteProviderImpl) sprites;
        }

        @Override
        public class_703 method_3090(WorldParticleEffect effect, class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            return new HorizontalParticle(world, effect, sprites, x, y, z, velocityX, velocityY, velocityZ);
        }
    }
}
