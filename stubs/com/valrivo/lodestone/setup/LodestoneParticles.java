// Stand-in for Lodestone's LodestoneParticles (com.valrivo.lodestone.setup.LodestoneParticles).
package com.valrivo.lodestone.setup;

import com.valrivo.lodestone.systems.rendering.particle.type.LodestoneParticleType;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/** Lodestone's own world particles, registered (type and client factory) when first used. */
public final class LodestoneParticles {
    public static final LodestoneParticleType SMOKE_PARTICLE = register("smoke", new LodestoneParticleType());
    public static final LodestoneParticleType WISP_PARTICLE = register("wisp", new LodestoneParticleType());
    public static final LodestoneParticleType TWINKLE_PARTICLE = register("twinkle", new LodestoneParticleType());

    private LodestoneParticles() {
    }

    private static LodestoneParticleType register(String name, LodestoneParticleType type) {
        class_2378.method_10230(class_7923.field_41180, new class_2960("lodestone", name), type);
        ParticleFactoryRegistry.getInstance().register(type, LodestoneParticleType.Factory::new);
        return type;
    }
}
