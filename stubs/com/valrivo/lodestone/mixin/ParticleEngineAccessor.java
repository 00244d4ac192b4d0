// Stand-in for Lodestone's ParticleEngineAccessor (com.valrivo.lodestone.mixin.ParticleEngineAccessor); the stand-in particle manager implements it directly.
package com.valrivo.lodestone.mixin;

import java.util.Map;
import java.util.Queue;
import net.minecraft.class_3999;
import net.minecraft.class_703;

public interface ParticleEngineAccessor {
    /** The live particles, grouped by texture sheet. */
    Map<class_3999, Queue<class_703>> getParticles();
}
