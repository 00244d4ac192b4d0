/*
 * Each call of method_5773 moves every class_1657 inside this entity's box, grown by half its
 * size, to a stored target position and facing, then calls method_5783 with two class_3417 values
 * on it. This happens only in a class_3218 world. A class_3222 on a rift placed exactly at
 * CREDITS_RIFT_POS is instead sent to the class_1937.field_25179 world. Size and three crack
 * multipliers are kept as tracked values, while the target position, pitch and yaw are plain
 * fields saved by method_5652 and read back by method_5749. On a call that finds cracks empty,
 * method_5773 also fills it with five points around the rift, scaled by size and the multipliers.
 */
package gg.sytania.mrbeast.bossfight.entity;

import gg.sytania.mrbeast.bossfight.module.EntityTypeModule;
import gg.sytania.mrbeast.bossfight.module.NetworkModule;
import gg.sytania.mrbeast.bossfight.module.SoundModule;

import java.util.ArrayList;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2604;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;

public class RiftEntity extends class_1297 {
    /**
     * Compared with equals in method_5773, so only a rift whose position is exactly (21.5, 2,
     * -11.5) takes the class_1937.field_25179 branch. It is public and not final, so other code
     * can reassign it.
     */
    public static class_243 CREDITS_RIFT_POS = new class_243(21.5, 2, -11.5);
    /**
     * Read by getSize and by method_5773, where it scales both the crack spread (4·size) and the
     * amount the teleport box is grown (size/2).
     */
    private static final class_2940<Integer> SIZE = class_2945.method_12791(RiftEntity.class, class_2943.field_13327);
    /**
     * The three per-axis multipliers are separate float entries, and getCrackMod joins them into
     * one class_243.
     */
    private static final class_2940<Float> CRACK_MOD_X = class_2945.method_12791(RiftEntity.class, class_2943.field_13320);
    private static final class_2940<Float> CRACK_MOD_Y = class_2945.method_12791(RiftEntity.class, class_2943.field_13320);
    private static final class_2940<Float> CRACK_MOD_Z = class_2945.method_12791(RiftEntity.class, class_2943.field_13320);
    /**
     * Filled by method_5773 only while it is empty, and never written by method_5652, so an entity
     * read from a compound starts with an empty list and rebuilds it on its next call.
     */
    public ArrayList<class_243> cracks = new ArrayList<>();
    /**
     * Stays null after the two-argument constructor until setTargetPos or method_5749 sets it.
     * method_5652 and the teleport step in method_5773 both read it.
     */
    private class_243 targetPos;
    private float targetPitch, targetYaw;

    /**
     * Takes its class_1299 from the caller, leaves the target unset and keeps the tracked defaults
     * from method_5693.
     */
    public RiftEntity(class_1299<? extends RiftEntity> entityType, class_1937 level) {
        super(entityType, level);
    }

    /**
     * Positions the rift first, then stores the target and writes size and multipliers to tracked
     * data; pitch and yaw stay 0.
     */
    public RiftEntity(class_1937 level, double x, double y, double z, class_243 targetPos, int size, float xCrackModifier, float yCrackModifier, float zCrackModifier) {
        super(EntityTypeModule.RIFT, level);
        this.method_5814(x, y, z);

        this.targetPos = targetPos;
        this.setSize(size);
        this.setCrackMod(xCrackModifier, yCrackModifier, zCrackModifier);
    }

    /**
     * Delegates to the nine-argument constructor, then adds the facing that method_5773 gives to
     * each moved entity.
     */
    public RiftEntity(class_1937 level, double x, double y, double z, class_243 targetPos, int size, float xCrackModifier, float yCrackModifier, float zCrackModifier, float targetPitch, float targetYaw) {
        this(level, x, y, z, targetPos, size, xCrackModifier, yCrackModifier, zCrackModifier);
        this.targetPitch = targetPitch;
        this.targetYaw = targetYaw;
    }

    @Override
    protected void method_5693() {
        // The defaults are size 1 and multipliers of 1, so a rift whose values are never set
        // scales crack samples by 4 on each axis and grows its teleport box by 0.5.
        this.field_6011.method_12784(SIZE, 1);
        this.field_6011.method_12784(CRACK_MOD_X, 1F);
        this.field_6011.method_12784(CRACK_MOD_Y, 1F);
        this.field_6011.method_12784(CRACK_MOD_Z, 1F);
    }

    public int getSize() {
        return this.field_6011.method_12789(SIZE);
    }

    public void setSize(int size) {
        this.field_6011.method_12778(SIZE, size);
    }

    /**
     * Builds a new class_243 on every call; method_5773 calls it several times for each crack
     * candidate.
     */
    public class_243 getCrackMod() {
        return new class_243(this.field_6011.method_12789(CRACK_MOD_X), this.field_6011.method_12789(CRACK_MOD_Y), this.field_6011.method_12789(CRACK_MOD_Z));
    }

    public void setCrackMod(float modX, float modY, float modZ) {
        this.field_6011.method_12778(CRACK_MOD_X, modX);
        this.field_6011.method_12778(CRACK_MOD_Y, modY);
        this.field_6011.method_12778(CRACK_MOD_Z, modZ);
    }

    @Override
    protected void method_5749(class_2487 compound) {
        class_2499 listTag = compound.method_10554("targetPos", 6);
        // Reads the three-element "targetPos" list by index 0, 1 and 2, clamping x and z to
        // ±3.0000512E7 and y to ±2.0E7.
        this.targetPos = new class_243(class_3532.method_15350(listTag.method_10611(0), -3.0000512E7, 3.0000512E7), class_3532.method_15350(listTag.method_10611(1), -20000000.0, 20000000.0), class_3532.method_15350(listTag.method_10611(2), -3.0000512E7, 3.0000512E7));
        this.targetPitch = compound.method_10583("targetPitch");
        this.targetYaw = compound.method_10583("targetYaw");

        this.setSize(compound.method_10550("size"));
        this.setCrackMod(compound.method_10583("crackModX"), compound.method_10583("crackModY"), compound.method_10583("crackModZ"));
    }

    @Override
    protected void method_5652(class_2487 compound) {
        // Writes targetPos through method_5846 as the three-value list that method_5749 reads back
        // by index.
        compound.method_10566("targetPos", method_5846(targetPos.method_10216(), targetPos.method_10214(), targetPos.method_10215()));
        compound.method_10548("targetPitch", targetPitch);
        compound.method_10548("targetYaw", targetYaw);

        compound.method_10569("size", this.getSize());
        // getCrackMod widens the stored floats to doubles, so casting back gives the same float
        // that was stored.
        compound.method_10548("crackModX", (float)this.getCrackMod().method_10216());
        compound.method_10548("crackModY", (float)this.getCrackMod().method_10214());
        compound.method_10548("crackModZ", (float)this.getCrackMod().method_10215());
    }

    @Override
    public class_2596<class_2602> method_18002() {
        return new class_2604(this);
    }

    @Override
    public boolean method_30948() {
        return false;
    }

    @Override
    public boolean method_30632(class_2338 pos, class_2680 state) {
        return false;
    }

    @Override
    public boolean method_5863() {
        return false;
    }

    @Override
    public void method_5773() {
        super.method_5773();

        // The five points are chosen here. Each starts as the zero vector and is replaced by
        // random candidates until the condition below lets one through.
        if(this.cracks.isEmpty()) {
            for (int i = 0; i < 5; i++) {
                class_243 add = class_243.field_1353;

                int tries = 0;
                // A candidate is redrawn while its method_1033 is below that of (4·size·modX,
                // 4·size·modY, 4·size·modZ), or while its block fails method_26215. For size 2 and
                // multipliers (1, 1, 1) that vector is (8, 8, 8), and each candidate component is
                // a random sample times 8. With size 0 the bound is 0, so the starting zero vector
                // passes if the block at the rift passes. At most 100 candidates are drawn.
                while (tries < 100 && (add.method_1033() < new class_243((4F * this.getSize()) * this.getCrackMod().field_1352, (4F * this.getSize()) * this.getCrackMod().field_1351, (4F * this.getSize()) * this.getCrackMod().field_1350).method_1033() || !this.field_6002.method_8320(new class_2338(this.method_23317() + add.field_1352, this.method_23318() + add.field_1351, this.method_23321() + add.field_1350)).method_26215())) {
                    add = new class_243(this.field_6002.field_9229.method_43059() * (4F * this.getSize() * this.getCrackMod().field_1352), this.field_6002.field_9229.method_43059() * (4F * this.getSize() * this.getCrackMod().field_1351), this.field_6002.field_9229.method_43059() * (4F * this.getSize() * this.getCrackMod().field_1350));
                    tries++;
                }

                // The offset is added to the rift's position at that moment, so cracks hold world
                // positions. If all 100 tries fail, the last candidate is kept anyway.
                this.cracks.add(this.method_19538().method_1019(add));
            }
        }

        // Guarded so that method_45445 runs only on a call where field_6012 is 1, with the
        // arguments 5 and 1.
        if(this.field_6012 == 1) {
            this.field_6002.method_45445(this, this.method_24515(), SoundModule.ENTITY_RIFT_OPEN, class_3419.field_15250, 5, 1);
        }

        // Only a class_3218 world moves entities. The search box is method_5829 passed to
        // method_1014 with size/2F, so size 3 gives 1.5 because the division is done in float, and
        // the filter keeps class_1657 instances only.
        if(this.field_6002 instanceof class_3218 serverLevel) {
            for(class_1297 entityColliding : this.field_6002.method_8333(this, this.method_5829().method_1014(this.getSize()/2F), entity -> entity instanceof class_1657)) {
                if(entityColliding instanceof class_3222 serverPlayer) {
                    // Each class_3222 in range is sent an empty RIFT_TELEPORT packet before its
                    // position changes.
                    ServerPlayNetworking.send(serverPlayer, NetworkModule.RIFT_TELEPORT, PacketByteBufs.create());
                }

                if(entityColliding instanceof class_3222 serverPlayer) {
                    // The return leaves method_5773 at once. The remaining entities in the list
                    // are not handled on that call, and the yaw and sound steps below are skipped
                    // for this player.
                    if(this.method_19538().equals(CREDITS_RIFT_POS)) {
                        serverPlayer.method_5731(this.method_5682().method_3847(class_1937.field_25179));
                        return;
                    }

                    // A class_3222 is moved with method_14251, which takes the class_3218 world
                    // and the stored yaw and pitch. Any other class_1657 is moved with
                    // method_5859, which takes only the position.
                    serverPlayer.method_14251(serverLevel, this.targetPos.field_1352, this.targetPos.field_1351, this.targetPos.field_1350, this.targetYaw, this.targetPitch);
                }
                else entityColliding.method_5859(this.targetPos.field_1352, this.targetPos.field_1351, this.targetPos.field_1350);

                // Applied to every moved entity, including a class_3222 that was already given the
                // yaw above.
                entityColliding.method_5847(this.targetYaw);

                entityColliding.method_5783(class_3417.field_14545, 2, 1.2f);
                entityColliding.method_5783(class_3417.field_14738, 2, 1.2f);
            }
        }
    }

    /**
     * The setters change only the plain, untracked fields; the new values are saved the next time
     * method_5652 runs.
     */
    public void setTargetPos(class_243 targetPos) {
        this.targetPos = targetPos;
    }

    public void setTargetPitch(float targetPitch) {
        this.targetPitch = targetPitch;
    }

    public void setTargetYaw(float targetYaw) {
        this.targetYaw = targetYaw;
    }
}
