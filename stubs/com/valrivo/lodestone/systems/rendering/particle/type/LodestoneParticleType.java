// Stand-in for Lodestone's world particle type (com.valrivo.lodestone.systems.rendering.particle.type.LodestoneParticleType).
package com.valrivo.lodestone.systems.rendering.particle.type;

import com.mojang.serialization.Codec;
import com.valrivo.lodestone.systems.rendering.particle.world.FrameSetParticle;
import com.valrivo.lodestone.systems.rendering.particle.world.WorldParticleEffect;
import net.fabricmc.fabric.impl.client.particle.FabricSpriteProviderImpl;
import net.minecraft.class_2396;
import net.minecraft.class_4002;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

/** A type of Lodestone's own world particles (smoke, wisp, twinkle), drawn as FrameSetParticle. */
public class LodestoneParticleType extends class_2396<WorldParticleEffect> {
    public LodestoneParticleType() {
        super(false, WorldParticleEffect.DESERIALIZER);
    }

    @Override
    public Codec<WorldParticleEffect> method_29138() {
        return WorldParticleEffect.codecFor(this);
    }

    public static class Factory implements class_707<WorldParticleEffect> {
        private final FabricSpriteProviderImpl sprites;

        public Factory(class_4002 sprites) {
            this.sprites = (FabricSpriteProviderImpl) sprites;
        }

        @Override
        public class_703 method_3090(WorldParticleEffect effect, class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            return new FrameSetParticle(world, effect, sprites, x, y, z, velocityX, velocityY, velocityZ);
        }
    }
}
