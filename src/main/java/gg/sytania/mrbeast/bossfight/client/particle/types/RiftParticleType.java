package gg.sytania.mrbeast.bossfight.client.particle.types;

import com.mojang.serialization.Codec;
import com.valrivo.lodestone.systems.rendering.particle.world.WorldParticleEffect;

import gg.sytania.mrbeast.bossfight.client.particle.RiftParticle;

import net.fabricmc.fabric.impl.client.particle.FabricSpriteProviderImpl;
import net.minecraft.class_2396;
import net.minecraft.class_4002;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

/**
 * Declares a particle type whose effects are read through WorldParticleEffect's deserializer and a
 * codec built for this type. The nested Factory holds the sprite provider it received. For each
 * spawn it builds a RiftParticle from the effect, client world, position and velocity.
 */
public class RiftParticleType extends class_2396<WorldParticleEffect> {
    public RiftParticleType() {
        super(false, WorldParticleEffect.DESERIALIZER);
    }

    /**
     * Returns true regardless of the false given to the superclass constructor.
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
            // Requires the stored provider to be a FabricSpriteProviderImpl, or the cast throws
            // ClassCastException.
            return new RiftParticle(clientWorld, effect, (FabricSpriteProviderImpl) sprite, x, y, z, xSpeed, ySpeed, zSpeed);
        }
    }
}
