// Stand-in for Lodestone's LodestoneScreenParticles (com.valrivo.lodestone.setup.LodestoneScreenParticles).
package com.valrivo.lodestone.setup;

import com.valrivo.lodestone.systems.rendering.particle.screen.ScreenParticleType;
import net.minecraft.class_2960;

public final class LodestoneScreenParticles {
    public static final ScreenParticleType SPARKLE = new ScreenParticleType(new class_2960("lodestone", "sparkle"));

    private LodestoneScreenParticles() {
    }
}
