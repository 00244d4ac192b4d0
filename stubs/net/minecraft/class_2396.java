// Stand-in for Minecraft's ParticleType (net.minecraft.particle.ParticleType), intermediary class_2396.
package net.minecraft;

import com.mojang.serialization.Codec;

public abstract class class_2396<T extends class_2394> {
    private final boolean alwaysSpawn;
    /** Reads an effect of this type from a command or a packet. */
    protected final class_2394.class_2395<T> parametersFactory;

    protected class_2396(boolean alwaysSpawn, class_2394.class_2395<T> parametersFactory) {
        this.alwaysSpawn = alwaysSpawn;
        this.parametersFactory = parametersFactory;
    }

    /** Whether the particle spawns even far away or with particles turned down. */
    public boolean method_10299() {
        return alwaysSpawn;
    }

    public abstract Codec<T> method_29138();
}
