// Stand-in for Lodestone's ParticleBuilders (com.valrivo.lodestone.systems.rendering.particle.ParticleBuilders).
package com.valrivo.lodestone.systems.rendering.particle;

import com.valrivo.lodestone.systems.rendering.particle.screen.ScreenParticleType;
import com.valrivo.lodestone.systems.rendering.particle.screen.base.ScreenParticle;
import com.valrivo.lodestone.systems.rendering.particle.world.WorldParticleEffect;
import java.awt.Color;
import net.minecraft.class_1937;
import net.minecraft.class_2396;
import net.minecraft.class_3999;
import org.joml.Vector3f;

/** Builders that describe a particle step by step and then spawn it, in the world or on the screen. */
public final class ParticleBuilders {
    private ParticleBuilders() {
    }

    public static WorldParticleBuilder create(class_2396<?> type) {
        return new WorldParticleBuilder(type);
    }

    public static ScreenParticleBuilder create(ScreenParticleType type) {
        return new ScreenParticleBuilder(type);
    }

    /** Settings both kinds of particle share. */
    @SuppressWarnings("unchecked")
    public abstract static class Builder<B extends Builder<B>> {
        protected final SimpleParticleEffect data;

        Builder(SimpleParticleEffect data) {
            this.data = data;
        }

        /** One value held, or the values it passes through over its life. */
        public B setScale(float... scale) {
            data.scale = scale;
            return (B) this;
        }

        public B setScaleEasing(Easing easing) {
            data.scaleEasing = easing;
            return (B) this;
        }

        public B setScaleCoefficient(float coefficient) {
            data.scaleCoefficient = coefficient;
            return (B) this;
        }

        /** One value held, or the values it passes through over its life. */
        public B setAlpha(float... alpha) {
            data.alpha = alpha;
            return (B) this;
        }

        public B setAlphaEasing(Easing easing) {
            data.alphaEasing = easing;
            return (B) this;
        }

        public B setAlphaCoefficient(float coefficient) {
            data.alphaCoefficient = coefficient;
            return (B) this;
        }

        public B setColor(Color start, Color end) {
            data.startColor = start;
            data.endColor = end;
            return (B) this;
        }

        public B setColorEasing(Easing easing) {
            data.colorEasing = easing;
            return (B) this;
        }

        public B setLifetime(int lifetime) {
            data.lifetime = lifetime;
            return (B) this;
        }

        public B setSpin(float spin) {
            data.spin = spin;
            return (B) this;
        }
    }

    public static class WorldParticleBuilder extends Builder<WorldParticleBuilder> {
        private final WorldParticleEffect effect;
        private double velocityX, velocityY, velocityZ;

        WorldParticleBuilder(class_2396<?> type) {
            this(new WorldParticleEffect(type));
        }

        private WorldParticleBuilder(WorldParticleEffect effect) {
            super(effect);
            this.effect = effect;
        }

        public WorldParticleBuilder setMotion(double x, double y, double z) {
            velocityX = x;
            velocityY = y;
            velocityZ = z;
            return this;
        }

        /** The velocity runs from start to end over the particle's life, whatever it spawned with. */
        public WorldParticleBuilder setForcedMotion(Vector3f start, Vector3f end) {
            effect.startingVelocity = start;
            effect.endingMotion = end;
            effect.forcedMotion = true;
            return this;
        }

        public WorldParticleBuilder setMotionCoefficient(float coefficient) {
            effect.motionCoefficient = coefficient;
            return this;
        }

        public WorldParticleBuilder enableNoClip() {
            effect.noClip = true;
            return this;
        }

        public WorldParticleBuilder overrideRenderType(class_3999 renderType) {
            effect.renderType = renderType;
            return this;
        }

        public WorldParticleBuilder overrideRemovalProtocol(SimpleParticleEffect.SpecialRemovalProtocol protocol) {
            effect.removalProtocol = protocol;
            return this;
        }

        /** Adds the particle to the world; only a client world shows particles, as with any particle. */
        public WorldParticleBuilder spawn(class_1937 world, double x, double y, double z) {
            world.method_8406(effect, x, y, z, velocityX, velocityY, velocityZ);
            return this;
        }

        public WorldParticleBuilder repeat(class_1937 world, double x, double y, double z, int count) {
            for (int i = 0; i < count; i++) spawn(world, x, y, z);
            return this;
        }
    }

    public static class ScreenParticleBuilder extends Builder<ScreenParticleBuilder> {
        private final ScreenParticleType type;
        private ScreenParticle.RenderOrder renderOrder = ScreenParticle.RenderOrder.BEFORE_UI;

        ScreenParticleBuilder(ScreenParticleType type) {
            super(new SimpleParticleEffect());
            this.type = type;
        }

        public ScreenParticleBuilder overrideRenderOrder(ScreenParticle.RenderOrder renderOrder) {
            this.renderOrder = renderOrder;
            return this;
        }

        public ScreenParticleBuilder spawn(double x, double y) {
            ScreenParticle.spawn(new ScreenParticle(type, data, renderOrder, x, y));
            return this;
        }

        public ScreenParticleBuilder repeat(double x, double y, int count) {
            for (int i = 0; i < count; i++) spawn(x, y);
            return this;
        }
    }
}
