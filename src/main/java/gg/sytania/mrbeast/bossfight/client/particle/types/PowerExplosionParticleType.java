package gg.sytania.mrbeast.bossfight.client.particle.types;

import com.mojang.serialization.Codec;
import com.valrivo.lodestone.systems.rendering.particle.world.WorldParticleEffect;

import gg.sytania.mrbeast.bossfight.client.particle.PowerExplosionParticle;

import net.fabricmc.fabric.impl.client.particle.FabricSpriteProviderImpl;
import net.minecraft.class_2396;
import net.minecraft.class_4002;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

/**
 * Declares a particle type whose effects are read through WorldParticleEffect's deserializer and a
 * codec built for this type. The nested Factory holds the sprite provider it received. For each
 * spawn it builds a PowerExplosionParticle from the effect, client world, position and velocity.
 */
public class PowerExplosionParticleType extends class_2396<WorldParticleEffect> {
    public PowerExplosionParticleType() {
        super(false, WorldParticleEffect.DESERIALIZER);
    }

    /**
     * Overrides the false passed to the superclass constructor, so callers of this getter always
     * see true.
     */
    public boolean method_10299() {
        return true;
    }

    public Codec<WorldParticleEffect> method_29138() {
        return WorldParticleEffect.codecFor(this);
    }

    public static class Factory implements class_707<WorldParticleEffect> {
        private final class_4002 sprite;
        public Factory(class_4002 sprite) {
            this.sprite = sprite;
        }

        public class_703 method_3090(WorldParticleEffect effect, class_638 clientWorld, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            // Fails with ClassCastException unless the provider given to the Factory is a
            // FabricSpriteProviderImpl.
            return new PowerExplosionParticle(clientWorld, effect, (FabricSpriteProviderImpl) sprite, x, y, z, xSpeed, ySpeed, zSpeed);
        }
    }
}
