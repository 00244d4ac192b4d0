/*
 * A launch-pad entity that flings whatever stands in it toward a stored destination. Each tick it
 * applies its own physics (gravity of 0.04, air and ground friction, a damped bounce, and on the
 * server pushing out of blocks), then on the server passes every other live entity inside its box
 * to that entity's ManCannonComponent with the cannon's position, the destination and the travel
 * time. Damage never harms it; it is only discarded when the attacker holds the MAN_CANNON_MAKER
 * item in the main hand. Destination and travel time are saved to and restored from NBT.
 */
package gg.sytania.mrbeast.bossfight.entity;

import gg.sytania.mrbeast.bossfight.cca.CardinalComponents;
import gg.sytania.mrbeast.bossfight.cca.ManCannonComponent;
import gg.sytania.mrbeast.bossfight.module.EntityTypeModule;
import gg.sytania.mrbeast.bossfight.module.ItemModule;
import gg.sytania.mrbeast.bossfight.module.SoundModule;

import net.minecraft.class_1282;
import net.minecraft.class_1285;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2604;

import org.jetbrains.annotations.NotNull;

public class ManCannonEntity extends class_1297 {
    /**
     * Read while the entity is still being built, before any position is set, so the two-argument
     * constructor leaves this value until NBT or the other constructor replaces it.
     */
    private class_243 destination = this.method_19538();
    /**
     * Zero turns launching off, since the launch loop requires a positive value.
     */
    private int travelTime = 0;

    public ManCannonEntity(class_1299<? extends ManCannonEntity> entityType, class_1937 level) {
        super(entityType, level);
    }

    public ManCannonEntity(class_1937 level, class_243 startPos, class_2338 clickedPos, int time) {
        this(EntityTypeModule.MANCANNON, level);
        this.method_5814(startPos.field_1352, startPos.field_1351, startPos.field_1350);
        // Uses the clicked block's integer corner coordinates, not its centre.
        this.destination = new class_243(clickedPos.method_10263(), clickedPos.method_10264(), clickedPos.method_10260());
        this.travelTime = time;
    }

    @Override
    public void method_5773() {
        super.method_5773();

        this.field_6014 = this.method_23317();
        this.field_6036 = this.method_23318();
        this.field_5969 = this.method_23321();

        class_243 oldMotion = this.method_18798();
        // Gravity: 0.04 is taken off vertical speed every tick before moving.
        this.method_18799(this.method_18798().method_1031(0d, -0.04d, 0d));

        if (this.field_6002.field_9236) {
            this.field_5960 = false;
        } else {
            // The box is shrunk by 1.0E-7 so merely touching a block face does not count as being
            // inside one.
            this.field_5960 = !this.field_6002.method_8587(this, this.method_5829().method_1011(1.0E-7d));
            if (this.field_5960) {
                this.method_5632(this.method_23317(), (this.method_5829().field_1322 + this.method_5829().field_1325) / 2.0, this.method_23321());
            }
        }

        // Movement is skipped only when on the ground, nearly still (squared speed at most 1.0E-5)
        // and not on the every-fourth-tick slot offset by entity id, which spreads idle updates
        // across cannons.
        if (!this.field_5952 || this.method_18798().method_37268() > 1.0E-5F || (this.field_6012 + this.method_5628()) % 4 == 0) {
            this.method_5784(class_1313.field_6308, this.method_18798());

            float friction = 0.98F;

            if (this.field_5952) {
                // On the ground, friction is the slipperiness of the block below times 0.98; for
                // slipperiness 0.6 that gives 0.588, applied to x and z only.
                friction = this.field_6002.method_8320(new class_2338(this.method_23317(), this.method_23318() - 1.0d, this.method_23321())).method_26204().method_9499() * 0.98F;
            }

            this.method_18799(this.method_18798().method_18805(friction, 0.98d, friction));

            if (this.field_5952) {
                class_243 motion = this.method_18798();
                if (motion.field_1351 < 0.0) {
                    // A downward speed on the ground is reversed and halved into a small bounce:
                    // -0.2 becomes 0.1.
                    this.method_18799(motion.method_18805(1.0d, -0.5d, 1.0d));
                }
            }
        }

        if (!this.field_6002.field_9236) {
            double deltaSpeed = this.method_18798().method_1020(oldMotion).method_1027();

            // The threshold is on the squared change, so a velocity change larger than 0.1 marks
            // velocity for syncing to clients.
            if (deltaSpeed > 0.01d) {
                this.field_6007 = true;
            }
        }

        // Launch every entity inside the cannon towards the destination
        if (!this.field_6002.field_9236 && this.travelTime > 0) {
            for (class_1297 entity : field_6002.method_18467(class_1297.class, this.method_5829())) {
                // Skipping other cannons keeps overlapping cannons from launching each other.
                if (entity.method_31481() || entity == this || entity.method_5864() == EntityTypeModule.MANCANNON) continue;

                ManCannonComponent component = CardinalComponents.MAN_CANNON_COMPONENT.get(entity);
                // Launching and the sound happen only for entities whose component reports
                // canLaunch, once for each such entity.
                if (component.canLaunch()) {
                    component.launch(this.method_19538(), this.destination, this.travelTime);
                    this.method_5783(SoundModule.ENTITY_MANCANNON_LAUNCH, 1.5F, 0.8f);
                }
            }
        }
    }

    public boolean method_5753() {
        return true;
    }

    @Override
    public boolean method_5643(@NotNull class_1282 source, float amount) {
        if (source instanceof class_1285 entityDamageSource) {
            class_1297 entity = entityDamageSource.method_5529();

            if (entity instanceof class_1309 living) {
                if (living.method_6047().method_31574(ItemModule.MAN_CANNON_MAKER)) {
                    this.method_31472();
                }
            }
        }

        // Always returns false, so hits never count as damage, even the one that discards the
        // cannon.
        return false;
    }

    @Override
    public void method_5652(@NotNull class_2487 compound) {
        class_2487 destination = new class_2487();
        destination.method_10549("X", this.destination.field_1352);
        destination.method_10549("Y", this.destination.field_1351);
        destination.method_10549("Z", this.destination.field_1350);
        compound.method_10566("Destination", destination);

        compound.method_10569("TravelTime", this.travelTime);
    }

    @Override
    public class_2596<class_2602> method_18002() {
        return new class_2604(this);
    }

    @Override
    public void method_5749(class_2487 compound) {
        class_2487 destination = compound.method_10562("Destination");
        // A missing key reads as 0, so without saved data the destination becomes (0, 0, 0) and a
        // travel time of 0 turns launching off.
        this.destination = new class_243(destination.method_10574("X"), destination.method_10574("Y"), destination.method_10574("Z"));

        this.travelTime = compound.method_10550("TravelTime");
    }

    @Override
    protected void method_5693() {
    }
}
