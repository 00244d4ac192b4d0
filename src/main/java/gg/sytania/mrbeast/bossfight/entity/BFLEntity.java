/*
 * A rideable entity that charges and fires a beam along its look direction. On the side where
 * field_9236 is true, updateMovement turns the entity and its rider from the held inputs and sends
 * a charge-state packet whenever the jump key changes. IS_CHARGING and TICKS_SINCE_FIRED are
 * tracked values, but currentCharge is a plain field that each side computes for itself.
 * updateCharge raises the charge while charging, and at full charge fire marches a ray that either
 * starts a BFLExplosion (after sending the hit point to every player) or marks a CoreEntity. The
 * order inside method_5773 matters: passenger ticks, the cooldown drain, interpolation, movement,
 * charge, block checks, then the move.
 */
package gg.sytania.mrbeast.bossfight.entity;

import com.google.common.collect.Lists;

import gg.sytania.mrbeast.bossfight.cca.CardinalComponents;
import gg.sytania.mrbeast.bossfight.cca.CurrentObjectiveWorldComponent;
import gg.sytania.mrbeast.bossfight.client.sound.BFLPitchChangeSoundInstance;
import gg.sytania.mrbeast.bossfight.client.sound.BFLTurnSoundInstance;
import gg.sytania.mrbeast.bossfight.module.EntityTypeModule;
import gg.sytania.mrbeast.bossfight.module.NetworkModule;
import gg.sytania.mrbeast.bossfight.module.SoundModule;
import gg.sytania.mrbeast.bossfight.objective.Objective;
import gg.sytania.mrbeast.bossfight.objective.ObjectiveHelper;
import gg.sytania.mrbeast.bossfight.script.ScriptHandler;
import gg.sytania.mrbeast.bossfight.script.impl.Phase1EndScriptSequence;
import gg.sytania.mrbeast.bossfight.script.impl.UpdateObjectivePingScriptSequence;
import gg.sytania.mrbeast.bossfight.world.BFLExplosion;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_128;
import net.minecraft.class_1282;
import net.minecraft.class_129;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1429;
import net.minecraft.class_148;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2604;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3532;
import net.minecraft.class_4048;
import net.minecraft.class_4050;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

import org.jetbrains.annotations.Nullable;

/**
 * Inputs reach this entity only through setInputs and are read in updateMovement, so the pressing
 * flags keep their last values until the next setInputs call.
 */
public class BFLEntity extends class_1297 {

    // Data Trackers
    private static final class_2940<Boolean> IS_CHARGING = class_2945.method_12791(BFLEntity.class, class_2943.field_13323);
    private static final class_2940<Boolean> FIRED = class_2945.method_12791(BFLEntity.class, class_2943.field_13323);
    /**
     * Cooldown counter that rises by one each method_5773. fire needs it above TICKS_TO_RECHARGE
     * (100), and its default of 100 + 3 + 20 = 123 makes a new entity ready to fire at once.
     */
    private static final class_2940<Integer> TICKS_SINCE_FIRED = class_2945.method_12791(BFLEntity.class, class_2943.field_13327);
    /**
     * Clamped to 0..SIGHT_ANIMATION_TICKS (20). It rises by one per update while the method_5685
     * list has entries and falls by one while it is empty, stopping at either bound.
     */
    private static final class_2940<Integer> PASSENGER_TICKS = class_2945.method_12791(BFLEntity.class, class_2943.field_13327);

    /**
     * Target position and rotation stored by method_5759. updateTrackedPosition walks toward them
     * over lerpSteps steps, and a step count of zero means there is nothing left to interpolate.
     */
    private int lerpSteps;
    private double x;
    private double y;
    private double z;
    private double lerpYaw;
    private double lerpPitch;
    private boolean pressingLeft;
    private boolean pressingRight;
    private boolean pressingForward;
    private boolean pressingBack;
    private boolean pressingJump; // held to charge the BFL
    /**
     * The charge state last sent to the server. A packet goes out only when pressingJump differs
     * from this value, so holding the key sends one packet rather than one per update.
     */
    private boolean wasCharging;

    /**
     * Not a tracked value and not written to nbt, so each side keeps its own copy and it starts at
     * 0 after loading. setCharge keeps it within 0..1.
     */
    private float currentCharge;

    // Static Variables
    public static float CHARGEUP_SPEED() { return 0.01f; }
    /**
     * CHARGEUP_SPEED of 0.01 per update takes the charge from 0 to 1 in about 100 updates.
     * SHOOTING_TICKS only adds to the starting cooldown value, while LASER_TICKS also blocks
     * turning until more than 20 updates after a shot.
     */
    public static int SHOOTING_TICKS() { return 3; }
    public static int LASER_TICKS() { return 20; }
    public static int TICKS_TO_RECHARGE() { return 100; }
    public static int BFL_REACH() { return 300; } // maximum length of the ray of light
    public static int SIGHT_ANIMATION_TICKS() { return 20; }

    /**
     * Sets field_23807 on every instance, including those made by the positional constructor
     * below.
     */
    public BFLEntity(class_1299<BFLEntity> entityType, class_1937 level) {
        super(entityType, level);
        this.field_23807 = true;
    }

    /**
     * Besides placing the entity, copies the coordinates into field_6038, field_5971 and
     * field_5989 so they start equal to the spawn position.
     */
    public BFLEntity(class_1937 level, double xPos, double yPos, double zPos) {
        this(EntityTypeModule.BFL, level);
        this.method_5814(xPos, yPos, zPos);
        this.field_6038 = xPos;
        this.field_5971 = yPos;
        this.field_5989 = zPos;
    }

    /**
     * True only when other reports method_30948 or method_5810, is not linked to entity through
     * method_5794, and entity is not method_5767. Because this class returns !method_5767 from
     * method_30948, a visible BFLEntity passes the first test.
     */
    public static boolean canCollide(class_1297 entity, class_1297 other) {
        return (other.method_30948() || other.method_5810()) && !entity.method_5794(other) && !entity.method_5767();
    }

    /**
     * Returns 2.4 whatever pose and dimensions are passed.
     */
    protected float method_18378(class_4050 pose, class_4048 dimensions) {
        return 2.4f;
    }

    protected class_1297.class_5799 method_33570() {
        return class_1297.class_5799.field_28632;
    }

    @Override
    protected void method_5693() {
        // Every tracked value must get its default here before the getters below can read it.
        this.field_6011.method_12784(IS_CHARGING, false);
        this.field_6011.method_12784(FIRED, false);
        this.field_6011.method_12784(TICKS_SINCE_FIRED, TICKS_TO_RECHARGE() + SHOOTING_TICKS() + LASER_TICKS());
        this.field_6011.method_12784(PASSENGER_TICKS, 0);
    }

    public boolean isCharging() {
        return this.field_6011.method_12789(IS_CHARGING);
    }

    public void setCharging(boolean charging) {
        this.field_6011.method_12778(IS_CHARGING, charging);
    }

    public float getCharge() { return this.currentCharge; }

    /**
     * Out-of-range values are clamped rather than rejected. For example, 0.1 - 0.2 gives 0, and
     * 0.995 + 0.01 gives 1.
     */
    public void setCharge(float charge) {
        this.currentCharge = class_3532.method_15363(charge, 0f, 1f);
    }

    public int getTicksSinceFired() { return this.field_6011.method_12789(TICKS_SINCE_FIRED); }

    public void setTicksSinceFired(int ticks) { this.field_6011.method_12778(TICKS_SINCE_FIRED, ticks); }

    /**
     * There is no upper bound. Once past 100 the value only keeps growing until fire resets it to
     * 0.
     */
    public void incrementTicksSinceFired() { this.field_6011.method_12778(TICKS_SINCE_FIRED, getTicksSinceFired() + 1); }

    public int getPassengerTicks() { return this.field_6011.method_12789(PASSENGER_TICKS); }

    /**
     * The clamp lets the increment and decrement methods run every update without leaving 0..20.
     * For example, decrementing at 0 stays 0.
     */
    public void setPassengerTicks(int ticks) { this.field_6011.method_12778(PASSENGER_TICKS, class_3532.method_15340(ticks, 0, SIGHT_ANIMATION_TICKS())); }

    public void incrementPassengerTicks() { this.setPassengerTicks(this.getPassengerTicks() + 1); }

    public void decrementPassengerTicks() { this.setPassengerTicks(this.getPassengerTicks() - 1); }

    @Override
    public boolean method_30949(class_1297 other) {
        return canCollide(this, other);
    }

    /**
     * Mirrors canCollide, where other entities accept this one only while it is not method_5767.
     */
    @Override
    public boolean method_30948() {
        return !this.method_5767();
    }

    @Override
    public boolean method_5810() {
        return false;
    }

    @Override
    public double method_5621() {
        return -0.2;
    }

    /**
     * Rejects every source and amount and changes no state.
     */
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    /**
     * The interpolationSteps and interpolate arguments are ignored. Every update from method_5759
     * is spread over a fixed 10 steps by updateTrackedPosition.
     */
    @Override
    public void method_5759(double x, double y, double z, float yaw, float pitch, int interpolationSteps, boolean interpolate) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.lerpYaw = yaw;
        this.lerpPitch = pitch;
        this.lerpSteps = 10;
    }

    /**
     * Reports the method_10170 of method_5735 rather than method_5735 itself.
     */
    @Override
    public class_2350 method_5755() {
        return this.method_5735().method_10170();
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // startSound is client-only and registers looping instances for this entity, so it must
        // run once: only when field_6012 is exactly 1 on the side where field_9236 is true.
        if (this.field_6012 == 1 && field_6002.field_9236)
            this.startSound();
        // While field_6012 is below 5 the cooldown is forced back to 123. Any value read in
        // method_5749 or received early is replaced, and the weapon starts ready.
        if (this.field_6012 < 5)
            this.setTicksSinceFired(TICKS_TO_RECHARGE() + SHOOTING_TICKS() + LASER_TICKS());
        // With the method_5685 list empty, turn rates are zeroed and passenger ticks fall. On the
        // server, charging is also cancelled, except while a Phase1EndScriptSequence is active.
        if (this.method_5685().isEmpty()) {
            horizontalMove = 0.0f;
            verticalMove = 0.0f;
            this.decrementPassengerTicks();
            if (!this.field_6002.field_9236 && this.isCharging()
                    && !ScriptHandler.hasActiveScript(Phase1EndScriptSequence.class))
                this.setCharging(false);
        }
        else {
            this.incrementPassengerTicks();
        }
        // The increment comes before the comparison, so after fire sets 0 the first check sees 1.
        // Up to 100, the charge loses 0.2 per update while updateCharge adds at most 0.01, so
        // during the cooldown it is held at 0 or 0.01.
        this.incrementTicksSinceFired();
        if (this.getTicksSinceFired() <= TICKS_TO_RECHARGE()) {
            this.setCharge(this.getCharge() - 0.2f);
        }
        else {
            // After the cooldown, the charge sound scales with charge. For example, a charge of
            // 0.5 plays at volume 2.5 and pitch 1.0.
            if (this.field_6002.field_9236) {
                this.renderedFirstTickEffects = false;
            }
            if (this.getCharge() > 0)
                method_5783(SoundModule.ENTITY_BFL_CHARGE, 5.0f * this.getCharge(), 0.5f + this.getCharge());
        }
        // Interpolation runs first, so movement and the charge ray use this update's rotation.
        // updateMovement runs only where method_5787 and field_9236 are both true, which is also
        // where ClientPlayNetworking sends packets.
        this.updateTrackedPosition();
        if (this.method_5787() && this.field_6002.field_9236) {
            this.updateMovement();
        }
        this.updateCharge();
        // The field_6017 of whatever method_5642 returns is zeroed every update while one is
        // present.
        if (this.method_5642() != null) {
            this.method_5642().field_6017 = 0.0f;
        }
        this.method_5852();
        // method_5740 always returns false in this class, so the y component of method_18798 drops
        // by 0.03 every update before method_5784 applies it.
        if (!this.method_5740()) {
            this.method_18800(this.method_18798().field_1352, this.method_18798().field_1351 - 0.03f, this.method_18798().field_1350);
        }
        this.method_5784(class_1313.field_6308, this.method_18798());
    }

    /**
     * Starts true. method_5773 clears it on the field_9236 side once the cooldown passes 100, and
     * nothing shown sets it back to true.
     */
    public boolean renderedFirstTickEffects = true;

    @Environment(EnvType.CLIENT)
    private void startSound() {
        class_310.method_1551().method_1483().method_4873(new BFLTurnSoundInstance(this));
        class_310.method_1551().method_1483().method_4873(new BFLPitchChangeSoundInstance(this));
    }

    /**
     * Empty, so the non-empty block shapes found in method_5852 trigger nothing beyond
     * method_26178.
     */
    protected void method_5622(class_2680 state) {
    }

    /**
     * The 0.1-grown box is shrunk by 1e-7 on each side so a face lying exactly on a block boundary
     * does not pull in the next block. For example, a max x of 10.0 becomes 9.9999999, giving
     * block 9 rather than 10.
     */
    protected void method_5852() {
        class_238 box = this.method_5829().method_1014(0.1f);
        class_2338 minPos = new class_2338(box.field_1323 + 1.0E-7, box.field_1322 + 1.0E-7, box.field_1321 + 1.0E-7);
        class_2338 maxPos = new class_2338(box.field_1320 - 1.0E-7, box.field_1325 - 1.0E-7, box.field_1324 - 1.0E-7);
        // Blocks are read only if method_22343 accepts the whole range. Otherwise the check is
        // skipped for this update.
        if (this.field_6002.method_22343(minPos, maxPos)) {
            class_2338.class_2339 mutable = new class_2338.class_2339();
            for (int blockX = minPos.method_10263(); blockX <= maxPos.method_10263(); ++blockX) {
                for (int blockY = minPos.method_10264(); blockY <= maxPos.method_10264(); ++blockY) {
                    for (int blockZ = minPos.method_10260(); blockZ <= maxPos.method_10260(); ++blockZ) {
                        mutable.method_10103(blockX, blockY, blockZ);
                        class_2680 blockState = this.field_6002.method_8320(mutable);
                        try {
                            blockState.method_26178(this.field_6002, mutable, this);
                            if (blockState.method_26220(this.field_6002, mutable).method_1110()) continue;
                            this.method_5622(blockState);
                            continue;
                        }
                        catch (Throwable throwable) {
                            class_128 crashReport = class_128.method_560(throwable, "Colliding entity with block");
                            class_129 crashReportSection = crashReport.method_562("Block being collided with");
                            class_129.method_586(crashReportSection, this.field_6002, mutable, blockState);
                            throw new class_148(crashReport);
                        }
                    }
                }
            }
        }
    }

    /**
     * When method_5787 is true, pending interpolation is dropped and method_43391 takes the
     * current position. Otherwise each step covers 1/lerpSteps of the remaining distance: from x 0
     * toward 10 with 10 steps, x goes 1, 2, 3 and so on, reaching 10 on the last step.
     */
    private void updateTrackedPosition() {
        if (this.method_5787()) {
            this.lerpSteps = 0;
            this.method_43391(this.method_23317(), this.method_23318(), this.method_23321());
        }
        if (this.lerpSteps > 0) {
            double newZ;
            double newX = this.method_23317() + (this.x - this.method_23317()) / this.lerpSteps;
            double newY = this.method_23318() + (this.y - this.method_23318()) / this.lerpSteps;
            newZ = this.method_23321() + (this.z - this.method_23321()) / this.lerpSteps;
            // Yaw uses method_15338 on the difference before dividing, while pitch does not. Only
            // yaw has that step on its difference.
            double yawDelta = class_3532.method_15338(this.lerpYaw - this.method_36454());
            this.method_36456(this.method_36454() + (float)yawDelta / this.lerpSteps);
            this.method_36457(this.method_36455() + (float)(this.lerpPitch - this.method_36455()) / this.lerpSteps);
            --this.lerpSteps;
            this.method_5814(newX, newY, newZ);
            this.method_5710(this.method_36454(), this.method_36455());
        }
    }

    /**
     * Per-update yaw and pitch changes, kept within -0.5..0.5. They persist between updates, which
     * lets a held key accelerate the turn and a released key decay it.
     */
    float horizontalMove = 0.0f;
    float verticalMove = 0.0f;

    private void updateMovement() {
            // Turning and charge packets happen only when method_5782 is true and more than
            // LASER_TICKS (20) updates have passed since the last shot.
            if (this.method_5782() && this.getTicksSinceFired() > LASER_TICKS()) {
                float inputSpeed = 0.0075f;

                if (pressingJump) {
                    // Charging starts only once both turn rates are zero. While jump is held and
                    // the entity is still turning, both rates decay by 0.0075 per update instead:
                    // 0.02 becomes 0.0125, then 0.005, which is inside ±0.0075 and snaps to 0.
                    if (horizontalMove == 0.0f && verticalMove == 0.0f) {

                        if (wasCharging != pressingJump) {
                            // The assignment inside the call updates wasCharging and sends the new
                            // state in one step, so a second update with the same key state sends
                            // nothing.
                            sendChargeStatePacket(wasCharging = pressingJump);
                        }
                    }
                    else {
                        horizontalMove -= class_3532.method_17822(horizontalMove) * inputSpeed;
                        if (horizontalMove >= -inputSpeed && horizontalMove <= inputSpeed) {
                            horizontalMove = 0.0f;
                        }
                        verticalMove -= class_3532.method_17822(verticalMove) * inputSpeed;
                        if (verticalMove >= -inputSpeed && verticalMove <= inputSpeed) {
                            verticalMove = 0.0f;
                        }
                    }
                }
                else {
                    if (wasCharging != pressingJump) {
                        sendChargeStatePacket(wasCharging = pressingJump);
                    }
                    // Left wins when both are pressed. Each update adds 0.0075, so reaching the
                    // 0.5 clamp from rest takes about 67 updates.
                    if (pressingLeft) {
                        horizontalMove -= inputSpeed;
                    } else if (pressingRight) {
                        horizontalMove += inputSpeed;
                    } else if (horizontalMove != 0.0f) {
                        horizontalMove -= class_3532.method_17822(horizontalMove) * inputSpeed;
                        if (horizontalMove >= -inputSpeed && horizontalMove <= inputSpeed) {
                            horizontalMove = 0.0f;
                        }
                    }

                    if (pressingForward) {
                        verticalMove += inputSpeed;
                    } else if (pressingBack) {
                        verticalMove -= inputSpeed;
                    } else if (verticalMove != 0.0f) {
                        verticalMove -= class_3532.method_17822(verticalMove) * inputSpeed;
                        if (verticalMove >= -inputSpeed && verticalMove <= inputSpeed) {
                            verticalMove = 0.0f;
                        }
                    }

                    horizontalMove = class_3532.method_15363(horizontalMove, -0.5f, 0.5f);
                    verticalMove = class_3532.method_15363(verticalMove, -0.5f, 0.5f);
                }
                // The entity and the method_5642 rider turn by the same amounts. Only the entity's
                // pitch is clamped to -45..0, and the rider's pitch is changed without a clamp.
                method_36456(method_36454() + this.horizontalMove);
                this.method_5642().method_36456(this.method_5642().method_36454() + this.horizontalMove);

                method_36457(class_3532.method_15363(method_36455() - this.verticalMove, -45.0f, 0.0f));
                this.method_5642().method_36457(this.method_5642().method_36455() - this.verticalMove);

            // At either pitch limit, verticalMove is zeroed so the rate does not keep building
            // against the clamp. Exact equality holds because method_15363 returns the bound
            // itself.
            if (this.method_36455() == 0.0f || this.method_36455() == -45.0f)
                verticalMove = 0.0f;

        } else if (wasCharging) {
            wasCharging = false;
            sendChargeStatePacket(false);
        }
    }

    /**
     * Layout: the int from method_5628 followed by the boolean, sent on
     * NetworkModule.BFL_CHARGE_STATE. Whatever reads it must use the same order.
     */
    private void sendChargeStatePacket(boolean charging) {
        class_2540 packet = PacketByteBufs.create();
        packet.writeInt(this.method_5628());
        packet.writeBoolean(charging);
        ClientPlayNetworking.send(NetworkModule.BFL_CHARGE_STATE, packet);
    }

    /**
     * While charging: at full charge the server calls fire(15), which itself refuses during the
     * cooldown; below full, the charge grows by CHARGEUP_SPEED. When not charging, the charge
     * drains by 0.01 per update, slower than the 0.2 drain during the cooldown.
     */
    private void updateCharge() {
        if (this.isCharging()) {
            if (this.getCharge() >= 1) {
                if (!this.field_6002.field_9236 && !ScriptHandler.hasActiveScript(Phase1EndScriptSequence.class))
                    this.fire(15f);
            }
            else {
                // Runs only on the server, in the phase1 dimension, with no
                // Phase1EndScriptSequence active, when the cooldown is at least 100 and the charge
                // is exactly 0. That is the first charging update after the charge has emptied.
                if (this.getTicksSinceFired() >= TICKS_TO_RECHARGE() && this.getCharge() == 0 && !this.field_6002.field_9236 && this.field_6002.method_27983().equals(phase1) && !ScriptHandler.hasActiveScript(Phase1EndScriptSequence.class)) {
                    class_243 start = this.method_33571();
                    class_243 end = start.method_1019(this.method_5720());
                    // The ray takes up to BFL_REACH steps of method_5720 each. It stops at the
                    // first block that fails method_26215 and is not field_31037, and it flags the
                    // cutscene if a point lands in this 70 by 50 by 50 box first.
                    class_238 eyeballHitbox = class_238.method_30048(new class_243(-912.5, 129, -89.5), 70, 50, 50);
                    boolean cutScene = false;
                    for (int i = 1; i <= BFL_REACH(); i++) {
                        if (!this.field_6002.method_8320(new class_2338(end.field_1352, end.field_1351, end.field_1350)).method_26215() && this.field_6002.method_8320(new class_2338(end.field_1352, end.field_1351, end.field_1350)).method_26204() != class_2246.field_31037)
                            break;
                        if (eyeballHitbox.method_1006(end)) {
                            cutScene = true;
                            break;
                        }
                        start = end;
                        end = start.method_1019(this.method_5720());
                    }
                    if (cutScene) {
                        // Only players in PlayerLookup.world for which method_7325 is false are
                        // passed to the script.
                        List<class_1657> players = PlayerLookup.world((class_3218) field_6002).stream().filter(player -> !player.method_7325()).map(serverPlayer -> (class_1657) serverPlayer).toList();
                        ScriptHandler.startScript(new Phase1EndScriptSequence(this.field_6002, players));
                    }
                }
                this.setCharge(this.getCharge() + BFLEntity.CHARGEUP_SPEED());
            }
        } else {
            this.setCharge(this.getCharge() - 0.01f);
        }
    }

    /**
     * The cooldown is reset and the shot sound played before the ray is marched, so a shot that
     * hits nothing in 300 steps still uses up the cooldown.
     */
    public void fire(float power) {
        if (this.getTicksSinceFired() > TICKS_TO_RECHARGE()) {
            this.setTicksSinceFired(0);
            method_5783(SoundModule.ENTITY_BFL_SHOOT, 10.0f, 1.0f);
            class_243 start = method_33571();
            class_243 end = start.method_1019(method_5720());
            for (int i = 1; i <= BFL_REACH(); i++) {
                if (!field_6002.method_8320(new class_2338(end.field_1352, end.field_1351, end.field_1350)).method_26215() && field_6002.method_8320(new class_2338(end.field_1352, end.field_1351, end.field_1350)).method_26204() != class_2246.field_31037) {
                    // The explosion point is moved to the last open step plus the look vector
                    // times 0.35 * power. For power 15 that is 5.25 look vectors past it.
                    end = start.method_1019(method_5720().method_1021(0.35 * power));
                    if (this.method_37908() instanceof class_3218 serverWorld) {
                        // Every player of the server world gets the x, y, z doubles on
                        // BFL_EXPLOSION before the BFLExplosion is built, with the method_5642
                        // rider as its source.
                        for (class_3222 playerToSendPacketTo : serverWorld.method_18456()) {
                            class_2540 buf = PacketByteBufs.create();
                            buf.writeDouble(end.field_1352);
                            buf.writeDouble(end.field_1351);
                            buf.writeDouble(end.field_1350);
                            ServerPlayNetworking.send(playerToSendPacketTo, NetworkModule.BFL_EXPLOSION, buf);
                        }
                        BFLExplosion explosion = new BFLExplosion(this.field_6002, this.method_5642(), end.method_10216(), end.method_10214(), end.method_10215(), power);
                        explosion.collectBlocksAndDamageEntities();
                    }
                    return;
                }
                // At each step, after the block test, CoreEntity instances in a 2 by 2 by 2 box at
                // the point are found. Only the first one is used: its breaking ticks are started
                // at 1 unless already positive, and the current objective is cleared.
                List<CoreEntity> hitCores = this.method_37908().method_18467(CoreEntity.class, class_238.method_30048(end, 2, 2, 2));
                if (!hitCores.isEmpty()) {
                    if (hitCores.get(0).getBreakingTicks() <= 0)
                        hitCores.get(0).setBreakingTicks(1);
                    ObjectiveHelper.clearObjective(this.field_6002);
                    return;
                }
                start = end;
                end = start.method_1019(method_5720());
            }
        }
    }

    @Override
    public boolean method_5740() {
        return false;
    }

    /**
     * Offset used when the method_5685 list has one entry. Subclasses can override it.
     */
    protected float getSinglePassengerXOffset() {
        return -2.0f;
    }

    /**
     * Each passenger's offset is rotated by the entity's yaw for x and z. Its height is 1.5 plus
     * the y of (0, 2, 0) rotated by the pitch expression, so tilting changes the rider's height.
     * With more than one passenger, index 0 uses 0.2 and the others use -0.6, plus 0.2 for a
     * class_1429.
     */
    @Override
    public void method_5865(class_1297 passenger) {
        if (this.method_5626(passenger)) {
            float xOffset = this.getSinglePassengerXOffset();
            if (this.method_5685().size() > 1) {
                int index = this.method_5685().indexOf(passenger);
                if (index == 0) {
                    xOffset = 0.2f;
                } else {
                    xOffset = -0.6f;
                }
                if (passenger instanceof class_1429) {
                    xOffset += 0.2f;
                }
            }
            class_243 yRot = new class_243(xOffset, 0.0, 0.0).method_1024(-this.method_36454() * ((float)Math.PI / 180) - class_3532.field_29845);
            class_243 xRot = new class_243(0, 2, 0).method_1037(this.method_36455() * ((float)Math.PI / 180) - class_3532.field_29845);
            passenger.method_5814(this.method_23317() + yRot.field_1352, this.method_23318() + xRot.field_1351 + 1.5, this.method_23321() + yRot.field_1350);
            passenger.method_36456(passenger.method_36454());
            passenger.method_5847(passenger.method_5791());
            this.copyEntityData(passenger);

        }
    }


    /**
     * Returns the entity position plus (-3.5, 0, 0) rotated by the same yaw expression used for
     * seating. The passenger argument does not affect the result.
     */
    public class_243 method_24829(class_1309 passenger) {
        return this.method_19538().method_1019(new class_243(-3.5, 0.0, 0.0).method_1024(-this.method_36454() * ((float)Math.PI / 180) - class_3532.field_29845));
    }

    /**
     * Wraps the passenger's yaw offset to the entity with method_15393 and limits it to ±105 by
     * shifting both field_5982 and the yaw by the same correction. For example, with the entity at
     * 0 and the passenger at 150, the correction is -45 and the passenger ends at 105.
     */
    protected void copyEntityData(class_1297 entity) {
        entity.method_5636(this.method_36454());
        float yawOffset = class_3532.method_15393(entity.method_36454() - this.method_36454());
        float clampedYawOffset = class_3532.method_15363(yawOffset, -105.0f, 105.0f);
        entity.field_5982 += clampedYawOffset - yawOffset;
        entity.method_36456(entity.method_36454() + clampedYawOffset - yawOffset);
        entity.method_5847(entity.method_36454());
    }

    @Override
    public void method_5644(class_1297 passenger) {
        this.copyEntityData(passenger);
    }

    /**
     * Only these three values are saved. currentCharge is not, and the saved ticksSinceFired is
     * replaced during the first updates anyway.
     */
    @Override
    protected void method_5652(class_2487 nbt) {
        nbt.method_10556("isCharging", isCharging());
        nbt.method_10569("ticksSinceFired", getTicksSinceFired());
        nbt.method_10569("passengerTicks", getPassengerTicks());
    }

    @Override
    public class_2596<class_2602> method_18002() {
        return new class_2604(this);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        // Keys must match those written in method_5652 exactly.
        this.setCharging(nbt.method_10577("isCharging"));
        this.setTicksSinceFired(nbt.method_10550("ticksSinceFired"));
        this.setPassengerTicks(nbt.method_10550("passengerTicks"));
    }

    /**
     * The dimension key compared in updateCharge and method_5688. Both the cutscene ray and the
     * objective ping apply only there.
     */
    private static final class_5321<class_1937> phase1 = class_5321.method_29179(class_7924.field_41223, new class_2960("mrbeastbossfight50k", "phase1"));

    /**
     * Only the server tries method_5804. The objective update starts only if mounting succeeded,
     * the world is phase1 and the objective title equals this exact text; any other title skips
     * it. The client returns field_5812 without trying.
     */
    @Override
    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        if (!this.field_6002.field_9236) {
            boolean mounted = player.method_5804(this);
            CurrentObjectiveWorldComponent currObjective = CardinalComponents.OBJECTIVE.get(this.field_6002);
            if (mounted && this.field_6002.method_27983().equals(phase1) && currObjective.getTitle().equals("Find a way to defeat Eternis")) {
                // Unlike the cutscene list in updateCharge, this list comes from method_18456 with
                // no method_7325 filter.
                List<class_1657> players = this.field_6002.method_18456().stream().map(player1 -> (class_1657) player1).toList();
                ArrayList<class_243> pingPositions = Lists.newArrayList(new class_243[]{new class_243(-747.5, 102, -17)});
                String pingTitle = "Destroy the tower blocking your view of Eternis";
                Color pingColor = new Color(222, 53, 53);
                Objective objective = new Objective(this.field_6002, pingPositions, pingTitle, pingColor);
                ScriptHandler.startScript(new UpdateObjectivePingScriptSequence(this.field_6002, players, objective));
            }
            return mounted ? class_1269.field_21466 : class_1269.field_5811;
        }
        else {
            return class_1269.field_5812;
        }
    }

    /**
     * Accepts a passenger only while the method_5685 list is shorter than getMaxPassengers, which
     * is 1 here, so at most one is seated.
     */
    @Override
    protected boolean method_5818(class_1297 passenger) {
        return this.method_5685().size() < this.getMaxPassengers();
    }

    protected int getMaxPassengers() {
        return 1;
    }

    /**
     * May be null, as marked. Callers in this class check it in method_5773 before using it.
     */
    @Override
    @Nullable
    public class_1297 method_5642() {
        return this.method_31483();
    }

    // Inputs
    public void setInputs(boolean left, boolean right, boolean forward, boolean back, boolean jump) {
        this.pressingLeft = left;
        this.pressingRight = right;
        this.pressingForward = forward;
        this.pressingBack = back;
        this.pressingJump = jump;
    }

    /**
     * Returns true whatever camera position is passed.
     */
    @Override
    public boolean method_5727(double cameraX, double cameraY, double cameraZ) {
        return true;
    }

    /**
     * Returns true for every distance.
     */
    @Override
    public boolean method_5640(double distance) {
        return true;
    }

    @Override
    public boolean method_5863() {
        return true;
    }

    @Override
    public boolean method_5862() {
        return false;
    }
}
