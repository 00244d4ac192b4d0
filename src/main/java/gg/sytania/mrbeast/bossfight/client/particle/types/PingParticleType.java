package gg.sytania.mrbeast.bossfight.client.particle.types;

import gg.sytania.mrbeast.bossfight.client.particle.contracts.ColoredParticleInitialData;

import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_2400;

/**
 * A parameterless particle type that also carries one ColoredParticleInitialData, stored by
 * setData.
 */
public class PingParticleType extends class_2400 {
    /**
     * One value per type instance, so every use of this instance sees the latest data.
     */
    public ColoredParticleInitialData initialData;

    public PingParticleType(boolean alwaysSpawn) {
        super(alwaysSpawn);
    }

    /**
     * Returns the type itself so the call can feed straight into a spawn call.
     */
    public class_2394 setData(ColoredParticleInitialData data) {
        this.initialData = data;
        return this;
    }

    public class_2396 method_10295() {
        return (class_2396)super.method_29140();
    }
}
