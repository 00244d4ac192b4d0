/*
 * Holds a particle type plus starting and ending motion vectors as the settings for world
 * particles. Neither the deserializer nor the codec reads any data: both only build a new effect
 * of the given type. The buffer write method writes nothing, so only the type survives a parse or
 * network trip and the two vectors come back as their defaults.
 */
package com.valrivo.lodestone.systems.rendering.particle.world;

import com.mojang.brigadier.StringReader;
import com.mojang.serialization.Codec;
import com.valrivo.lodestone.LodestoneLib;
import com.valrivo.lodestone.systems.rendering.particle.SimpleParticleEffect;

import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_2540;

import org.joml.Vector3f;

/**
 * The default {@link SimpleParticleEffect} implementation intended for other extended particleEffect.
 */
public class WorldParticleEffect extends SimpleParticleEffect implements class_2394 {

    /**
     * Both methods ignore the reader and the buffer, which matches method_10294 writing nothing,
     * so reading takes no bytes.
     */
    public static final class_2394.class_2395<WorldParticleEffect> DESERIALIZER = new class_2394.class_2395<>() {
        @Override
        public WorldParticleEffect method_10296(class_2396<WorldParticleEffect> particleTypeIn, StringReader reader) {
            return new WorldParticleEffect(particleTypeIn);
        }

        @Override
        public WorldParticleEffect method_10297(class_2396<WorldParticleEffect> particleTypeIn, class_2540 buffer) {
            return new WorldParticleEffect(particleTypeIn);
        }
    };
    public class_2396<?> type;
    /**
     * Both fields start as the same LodestoneLib.VEC3F_ZERO object shared by every effect, so a
     * change made through the vector itself, rather than by reassigning the field, is seen by all
     * of them.
     */
    public Vector3f startingVelocity = LodestoneLib.VEC3F_ZERO;
    public Vector3f endingMotion = LodestoneLib.VEC3F_ZERO;

    public WorldParticleEffect(class_2396<?> type) {
        this.type = type;
    }

    public static Codec<WorldParticleEffect> codecFor(class_2396<?> type) {
        // Codec.unit encodes nothing and decodes to the supplier's value, so each decode gives a
        // new effect bound to type with default vectors.
        return Codec.unit(() -> new WorldParticleEffect(type));
    }

    @Override
    public class_2396<?> method_10295() {
        return type;
    }

    @Override
    public void method_10294(class_2540 buffer) {

    }

    @Override
    public String method_10293() {
        return "";
    }
}
