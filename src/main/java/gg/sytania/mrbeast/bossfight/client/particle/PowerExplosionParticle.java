package gg.sytania.mrbeast.bossfight.client.particle;

import com.valrivo.lodestone.systems.rendering.particle.world.FrameSetParticle;
import com.valrivo.lodestone.systems.rendering.particle.world.WorldParticleEffect;

import net.fabricmc.fabric.impl.client.particle.FabricSpriteProviderImpl;
import net.minecraft.class_638;
import net.minecraft.class_765;

/**
 * Flash of the BFL (flare and explosion) and the core's twinkles. It is a light of its own, so it
 * is always drawn at full brightness however dark it is around it, and WorldRenderLastEventHandler
 * draws it again through terrain.
 */
public class PowerExplosionParticle extends FrameSetParticle {
    public PowerExplosionParticle(class_638 world, WorldParticleEffect data, FabricSpriteProviderImpl spriteProvider, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(world, data, spriteProvider, x, y, z, velocityX, velocityY, velocityZ);
    }

    @Override
    protected int method_3068(float tickDelta) {
        // Block light and sky light both at their maximum of 15.
        return class_765.method_23687(15, 15);
    }
}
