// Stand-in for Minecraft's Particle (net.minecraft.client.particle.Particle), intermediary class_703.
package net.minecraft;

public abstract class class_703 {
    protected final class_638 field_3851;
    protected double field_3858, field_3838, field_3856;
    protected double field_3874, field_3854, field_3871;
    protected double field_3852, field_3869, field_3850;
    protected boolean field_3845;
    protected boolean field_3862 = true;
    protected boolean field_3843;
    protected int field_3866;
    protected int field_3847 = 20;
    protected float field_3844;
    protected float field_3861 = 1.0F, field_3842 = 1.0F, field_3859 = 1.0F, field_3841 = 1.0F;
    protected float field_3839, field_3857;
    protected float field_28786 = 0.98F;
    protected final class_5819 field_3840 = class_5819.method_43047();

    protected class_703(class_638 world, double x, double y, double z) {
        this.field_3851 = world;
        this.field_3858 = this.field_3874 = x;
        this.field_3838 = this.field_3854 = y;
        this.field_3856 = this.field_3871 = z;
    }

    /** Ages the particle, then moves it by its velocity, pulled down by gravity and slowed by drag. */
    public void method_3070() {
        field_3858 = field_3874;
        field_3838 = field_3854;
        field_3856 = field_3871;
        if (field_3866++ >= field_3847) {
            method_3085();
            return;
        }
        field_3869 -= 0.04 * field_3844;
        method_3069(field_3852, field_3869, field_3850);
        field_3852 *= field_28786;
        field_3869 *= field_28786;
        field_3850 *= field_28786;
    }

    /** Moves by the offset; a particle that collides with the world stops when the target is inside a block. */
    public void method_3069(double dx, double dy, double dz) {
        if (field_3862 && (dx != 0 || dy != 0 || dz != 0)
                && !field_3851.method_8320(new class_2338(field_3874 + dx, field_3854 + dy, field_3871 + dz)).method_26215()) {
            field_3845 = dy < 0;
            field_3852 = field_3869 = field_3850 = 0;
            return;
        }
        field_3874 += dx;
        field_3854 += dy;
        field_3871 += dz;
    }

    public abstract void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta);

    public abstract class_3999 method_18122();

    /** The stand-in world has no light engine, so particles are lit fully (block and sky light 15). */
    protected int method_3068(float tickDelta) {
        return class_765.method_23687(15, 15);
    }

    public void method_3085() {
        field_3843 = true;
    }

    public boolean method_3086() {
        return !field_3843;
    }
}
