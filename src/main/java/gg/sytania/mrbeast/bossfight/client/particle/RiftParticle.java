package gg.sytania.mrbeast.bossfight.client.particle;

import com.valrivo.lodestone.systems.rendering.particle.world.FrameSetParticle;
import com.valrivo.lodestone.systems.rendering.particle.world.WorldParticleEffect;

import net.fabricmc.fabric.impl.client.particle.FabricSpriteProviderImpl;
import net.minecraft.class_638;

/**
 * Particle of a rift (cracks, outline, bloom, the drifting specks and the vortex). It keeps its
 * spawn velocity with no drag, so a speck given (offset to the rift) / lifetime as its motion
 * arrives at the rift exactly as it expires.
 */
public class RiftParticle extends FrameSetParticle {
    public RiftParticle(class_638 world, WorldParticleEffect data, FabricSpriteProviderImpl spriteProvider, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(world, data, spriteProvider, x, y, z, velocityX, velocityY, velocityZ);
        // A multiplier of 1 leaves the velocity as it is each tick.
        this.field_28786 = 1.0F;
    }
}
