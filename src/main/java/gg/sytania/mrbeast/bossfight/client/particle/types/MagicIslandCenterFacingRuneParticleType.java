package gg.sytania.mrbeast.bossfight.client.particle.types;

import com.mojang.serialization.Codec;
import com.valrivo.lodestone.systems.rendering.particle.world.WorldParticleEffect;

import gg.sytania.mrbeast.bossfight.client.particle.MagicIslandCenterFacingRuneParticle;

import net.fabricmc.fabric.impl.client.particle.FabricSpriteProviderImpl;
import net.minecraft.class_2396;
import net.minecraft.class_4002;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

/**
 * Declares a particle type whose effects are read through WorldParticleEffect's deserializer and a
 * codec built for this type. The nested Factory keeps the sprite provider it was given. For each
 * spawn it combines the effect, client world, position and velocity into a new
 * MagicIslandCenterFacingRuneParticle and passes the provider on.
 */
public class MagicIslandCenterFacingRuneParticleType extends class_2396<WorldParticleEffect> {
    public MagicIslandCenterFacingRuneParticleType() {
        super(false, WorldParticleEffect.DESERIALIZER);
    }

    /**
     * Returns true even though the constructor passed false, so this override, not the constructor
     * argument, decides the flag.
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
            // The cast throws ClassCastException if the stored provider is not a
            // FabricSpriteProviderImpl.
            return new MagicIslandCenterFacingRuneParticle(clientWorld, effect, (FabricSpriteProviderImpl) sprite, x, y, z, xSpeed, ySpeed, zSpeed);
        }
    }
}
