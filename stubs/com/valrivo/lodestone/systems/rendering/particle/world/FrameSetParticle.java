// Stand-in for Lodestone's FrameSetParticle (com.valrivo.lodestone.systems.rendering.particle.world.FrameSetParticle).
package com.valrivo.lodestone.systems.rendering.particle.world;

import com.valrivo.lodestone.systems.rendering.particle.ParticleTextureSheets;
import com.valrivo.lodestone.systems.rendering.particle.SimpleParticleEffect;
import net.fabricmc.fabric.impl.client.particle.FabricSpriteProviderImpl;
import net.minecraft.class_3999;
import net.minecraft.class_4003;
import net.minecraft.class_638;

/**
 * The default Lodestone world particle: a camera-facing sprite that plays its type's frames over its
 * life and follows its effect's scale, alpha, colour and spin curves. With forced motion its velocity
 * runs from the effect's starting velocity to its ending motion; otherwise it keeps its spawn
 * velocity, slowed by drag.
 */
public class FrameSetParticle extends class_4003 {
    protected final WorldParticleEffect data;
    protected final FabricSpriteProviderImpl spriteSet;

    public FrameSetParticle(class_638 world, WorldParticleEffect data, FabricSpriteProviderImpl spriteSet, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(world, x, y, z);
        this.data = data;
        this.spriteSet = spriteSet;
        this.field_3852 = velocityX;
        this.field_3869 = velocityY;
        this.field_3850 = velocityZ;
        this.field_3847 = data.lifetime;
        this.field_3862 = !data.noClip;
        this.field_3844 = 0;
        update();
    }

    @Override
    public void method_3070() {
        super.method_3070();
        if (method_3086()) update();
    }

    /** Sets size, alpha, colour, angle, forced velocity and frame for the current age. */
    protected void update() {
        float life = field_3847 <= 0 ? 1 : (float) field_3866 / field_3847;
        field_17867 = data.scaleAt(life);
        field_3841 = data.removalProtocol == SimpleParticleEffect.SpecialRemovalProtocol.INVISIBLE && data.curvesDone(life) ? 0 : data.alphaAt(life);
        float[] color = data.colorAt(life);
        field_3861 = color[0];
        field_3842 = color[1];
        field_3859 = color[2];
        field_3857 = field_3839;
        field_3839 += data.spin;
        if (data.forcedMotion) {
            float t = SimpleParticleEffect.progress(life, data.motionCoefficient);
            field_3852 = data.startingVelocity.x + (data.endingMotion.x - data.startingVelocity.x) * t;
            field_3869 = data.startingVelocity.y + (data.endingMotion.y - data.startingVelocity.y) * t;
            field_3850 = data.startingVelocity.z + (data.endingMotion.z - data.startingVelocity.z) * t;
        }
        method_18142(spriteSet);
    }

    @Override
    public class_3999 method_18122() {
        return data.renderType != null ? data.renderType : ParticleTextureSheets.ADDITIVE;
    }
}
