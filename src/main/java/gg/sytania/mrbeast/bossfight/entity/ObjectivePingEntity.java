/*
 * A marker entity that shows particles at an objective's location for as long as that objective is
 * the world's active one. The server discards it once the world's objective component is inactive
 * or holds a UUID other than the one given at construction. On clients it spawns a coloured ping
 * particle every tick and an extra pulse every 40 world ticks, unless the camera manager is
 * playing. The colour lives in a tracked integer so clients receive it, and both colour and UUID
 * are saved to NBT.
 */
package gg.sytania.mrbeast.bossfight.entity;

import gg.sytania.mrbeast.bossfight.cca.CardinalComponents;
import gg.sytania.mrbeast.bossfight.cca.CurrentObjectiveWorldComponent;
import gg.sytania.mrbeast.bossfight.client.MrBeastBossFight50kClientMod;
import gg.sytania.mrbeast.bossfight.client.particle.contracts.ColoredParticleInitialData;
import gg.sytania.mrbeast.bossfight.module.EntityTypeModule;
import gg.sytania.mrbeast.bossfight.module.ParticleModule;

import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2604;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;

public class ObjectivePingEntity extends class_1297 {
    /**
     * Registered with 0xff0000 in method_5693; the six-argument constructor then overwrites it
     * with the given colour.
     */
    private static final class_2940<Integer> COLOR = class_2945.method_12791(ObjectivePingEntity.class, class_2943.field_13327);
    private UUID objectiveUUID;
    
    public ObjectivePingEntity(class_1299<? extends ObjectivePingEntity> entityType, class_1937 level) {
        super(entityType, level);
    }

    public ObjectivePingEntity(class_1937 level, double x, double y, double z, int color, UUID uuid) {
        super(EntityTypeModule.OBJECTIVE_PING, level);
        this.method_5814(x, y, z);
        this.setColor(color);
        this.objectiveUUID = uuid;
    }


    @Override
    protected void method_5693() {
        this.field_6011.method_12784(COLOR, 0xff0000);
    }

    public int getColor() {
        return this.field_6011.method_12789(COLOR);
    }

    public void setColor(int color) {
        this.field_6011.method_12778(COLOR, color);
    }

    @Override
    protected void method_5749(class_2487 compound) {
        this.setColor(compound.method_10550("color"));
        this.objectiveUUID = compound.method_25926("objectiveUUID");
    }

    @Override
    protected void method_5652(class_2487 compound) {
        compound.method_10569("color", this.getColor());
        compound.method_25927("objectiveUUID", this.objectiveUUID);
    }

    @Override
    public class_2596<class_2602> method_18002() {
        return new class_2604(this);
    }

    @Override
    public boolean method_30948() {
        return false;
    }

    public boolean method_30632(class_2338 pos, class_2680 state) {
        return false;
    }

    public boolean method_5863() {
        return false;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        
        // Remove the ping once its objective is no longer the active one
        if(!this.field_6002.field_9236) {
            // If objectiveUUID is null, the equals test is false and the ping is discarded on its
            // first server tick.
            if(!CardinalComponents.OBJECTIVE.get(this.field_6002).isActive() || !CardinalComponents.OBJECTIVE.get(this.field_6002).getUuid().equals(this.objectiveUUID)) {
                this.method_31472();
            }
        }

        // Particles are spawned only on the client and are held back while
        // cameraManager.isPlaying() is true.
        if (this.field_6002.field_9236 && !MrBeastBossFight50kClientMod.cameraManager.isPlaying()) {
            ColoredParticleInitialData data = new ColoredParticleInitialData(this.getColor());

            // The true argument asks for the particle to be shown even far from the viewer.
            this.field_6002.method_8466(ParticleModule.PING.setData(data), true, this.method_23317(), this.method_23318(), this.method_23321(), 0.0D, 0.0D, 0.0D);

            // Keyed to world time rather than the entity's age, so every ping pulses on the same
            // tick, once per 40.
            if (this.field_6002.method_8510() % 40 == 0L) {
                this.field_6002.method_8466(ParticleModule.PING_PULSE.setData(data), true, this.method_23317(), this.method_23318(), this.method_23321(), 0.0D, 0.0D, 0.0D);
            }
        }
    }
}
