package gg.sytania.mrbeast.bossfight.client.particle.contracts;

/**
 * Holds one mutable int color, set at construction and then read or changed through the public
 * field.
 */
public class ColoredParticleInitialData {
    public ColoredParticleInitialData(int color) {
        this.color = color;
    }

    public int color;
}
