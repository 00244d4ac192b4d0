// Stand-in for Lodestone's ScreenParticleType (com.valrivo.lodestone.systems.rendering.particle.screen.ScreenParticleType).
package com.valrivo.lodestone.systems.rendering.particle.screen;

import net.minecraft.class_2960;

/** A kind of particle drawn on the screen (over the UI) rather than in the world. */
public final class ScreenParticleType {
    public final class_2960 id;

    public ScreenParticleType(class_2960 id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
