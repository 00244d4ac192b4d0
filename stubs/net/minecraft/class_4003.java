// Stand-in for Minecraft's SpriteBillboardParticle (net.minecraft.client.particle.SpriteBillboardParticle), intermediary class_4003.
package net.minecraft;

/** A billboard textured with one sprite of the particle atlas. */
public abstract class class_4003 extends class_3940 {
    protected class_1058 field_17886;

    protected class_4003(class_638 world, double x, double y, double z) {
        super(world, x, y, z);
    }

    protected void method_18141(class_1058 sprite) {
        this.field_17886 = sprite;
    }

    /** Picks one of the provider's sprites at random. */
    public void method_18140(class_4002 spriteProvider) {
        method_18141(spriteProvider.method_18139(field_3840));
    }

    /** Picks the provider's sprite for the current point of the particle's life. */
    public void method_18142(class_4002 spriteProvider) {
        if (!field_3843) method_18141(spriteProvider.method_18138(field_3866, field_3847));
    }

    @Override
    protected float method_18133() {
        return field_17886.method_4594();
    }

    @Override
    protected float method_18134() {
        return field_17886.method_4577();
    }

    @Override
    protected float method_18135() {
        return field_17886.method_4593();
    }

    @Override
    protected float method_18136() {
        return field_17886.method_4575();
    }
}
