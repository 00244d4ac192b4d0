/*
 * A fireball projectile that explodes where it lands and also hurts whatever it strikes directly.
 * On a server-side collision it creates an explosion at its own position with the stored power and
 * then discards itself, and on a direct entity hit it first deals 6 damage attributed to the
 * fireball and its owner. The power comes from the six-argument constructor, defaults to 1, and is
 * saved to and restored from NBT as a byte so it survives reloads. method_36209 adds a burst of
 * 200 smoke particles around the fireball.
 */
package gg.sytania.mrbeast.bossfight.entity;

import com.valrivo.lodestone.setup.LodestoneParticles;
import com.valrivo.lodestone.systems.rendering.particle.Easing;
import com.valrivo.lodestone.systems.rendering.particle.ParticleBuilders;

import gg.sytania.mrbeast.bossfight.module.EntityTypeModule;

import java.awt.Color;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3855;
import net.minecraft.class_3966;

import org.joml.Vector3f;

public class FlareFireballEntity extends class_3855 {
    /**
     * Explosion strength, 1 unless the six-argument constructor sets it; saving casts it to a
     * byte, so it must stay within byte range to reload unchanged.
     */
    private int explosionPower = 1;

    public FlareFireballEntity(class_1299<? extends FlareFireballEntity> entityType, class_1937 level) {
        super(entityType, level);
    }

    public FlareFireballEntity(class_1937 level, class_1309 livingEntity, double x, double y, double z, int power) {
        super(EntityTypeModule.FLARE_FIREBALL, livingEntity, x, y, z, level);
        this.explosionPower = power;
    }

    @Override
    protected void method_7488(class_239 result) {
        super.method_7488(result);
        // Explosion and removal run only where field_9236 is false, i.e. on the server, so they
        // happen once instead of on each side.
        if (!this.field_6002.field_9236) {
            // The boolean passed as true asks the explosion to start fires.
            this.field_6002.method_8537(this, this.method_23317(), this.method_23318(), this.method_23321(), this.explosionPower, true, class_1937.class_7867.field_40888);
            this.method_31472();
        }
    }

    public void method_36209(){
        // Each of the 200 smoke particles gets a Gaussian-random spin, a scale near 2 eased down
        // to 0, a 100-tick lifetime and a forced drift whose x and z are Gaussian/7 and whose y is
        // a random 0 to 0.5 upward, eased to the zero vector; spawn positions are jittered by
        // Gaussian/10 on each axis.
        for (int i = 0; i < 200; i++) {
            ParticleBuilders.create(LodestoneParticles.SMOKE_PARTICLE)
                    .setSpin((float) (this.field_6002.field_9229.method_43059() / 5f))
                    .setScale((float) (2 + this.field_6002.field_9229.method_43059() / 5f), 0)
                    .setScaleEasing(Easing.SINE_OUT)
                    .setAlpha(0.2f)
                    .setColor(new Color(16763648), new Color(16727040))
                    .setColorEasing(Easing.CIRC_OUT)
                    .enableNoClip()
                    .setLifetime(100)
                    .setForcedMotion(new Vector3f((float) (this.field_5974.method_43059() / 7f), this.field_5974.method_43057() / 2f, (float) (this.field_5974.method_43059() / 7f)), class_243.field_1353.method_46409())
                    .spawn(this.field_6002, this.method_23317() + this.field_6002.field_9229.method_43059() / 10, this.method_23318() + this.field_6002.field_9229.method_43059() / 10, this.method_23321() + this.field_6002.field_9229.method_43059() / 10);
        }
    }

    @Override
    protected void method_7454(class_3966 result) {
        super.method_7454(result);
        if (!this.field_6002.field_9236) {
            class_1297 entity = result.method_17782();
            class_1297 owner = this.method_24921();
            // A fixed 6 damage from a fireball-type source naming this entity and its owner,
            // independent of explosionPower; the explosion from method_7488 comes on top of this.
            entity.method_5643(class_1282.method_5521(this, owner), 6.0f);
            if (owner instanceof class_1309 livingEntity) {
                // Post-hit effects only run when the owner is a living entity.
                this.method_5723(livingEntity, entity);
            }
        }
    }

    @Override
    public void method_5652(class_2487 compound) {
        super.method_5652(compound);
        compound.method_10567("ExplosionPower", (byte)this.explosionPower);
    }

    @Override
    public void method_5749(class_2487 compound) {
        super.method_5749(compound);
        // Type 99 matches any numeric tag, so the power is overwritten only when a number is
        // stored; otherwise it keeps its current value, 1 by default.
        if (compound.method_10573("ExplosionPower", 99)) {
            this.explosionPower = compound.method_10571("ExplosionPower");
        }
    }

    protected float method_7466() {
        return 1.0F;
    }
}
