/*
 * Runs a server-side state machine that turns a player's approach into a delayed hatch. The egg
 * goes from idle (both timers -1) to waiting, once a player is within range. It then goes to
 * hatching, which also sets the block's HATCHING property. At the end the block is replaced with
 * air and a BEASTLE entity is spawned. The two timers are saved to and restored from the block
 * entity's tag, so a hatch in progress survives a reload. Each phase is counted down once per tick
 * by doServerTick.
 */
package gg.sytania.mrbeast.bossfight.block.entity;

import gg.sytania.mrbeast.bossfight.block.BeastleEggBlock;
import gg.sytania.mrbeast.bossfight.module.BlockEntityTypeModule;
import gg.sytania.mrbeast.bossfight.module.EntityTypeModule;

import java.util.List;

import net.minecraft.class_1301;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3730;

public class BeastleEggBlockEntity extends class_2586 {
    /**
     * Bounds in ticks, both inclusive when drawn: waiting lasts 5 to 15 ticks, hatching 15 to 30.
     */
    private static final int MIN_HATCH_WAIT_TIME = 5;
    private static final int MAX_HATCH_WAIT_TIME = 15;
    private static final int MIN_HATCH_TIME = 15;
    private static final int MAX_HATCH_TIME = 30;
    /**
     * A value of -1 means the phase is not running; any value of zero or more means it is.
     */
    private int hatchWaitTimer = -1;
    private int hatchTimer = -1;

    public BeastleEggBlockEntity(class_2338 blockPos, class_2680 blockState) {
        super(BlockEntityTypeModule.BEASTLE_EGG, blockPos, blockState);
    }

    /**
     * A tag without these keys yields 0, which counts as a running phase. The next tick decrements
     * it to -1 without reaching the ==0 trigger, so such an egg just drops back to idle.
     */
    @Override
    public void method_11014(class_2487 tag) {
        this.hatchWaitTimer = tag.method_10550("hatch_wait_timer");
        this.hatchTimer = tag.method_10550("hatch_timer");
        super.method_11014(tag);
    }

    @Override
    protected void method_11007(class_2487 tag) {
        super.method_11007(tag);
        tag.method_10569("hatch_wait_timer", this.hatchWaitTimer);
        tag.method_10569("hatch_timer", this.hatchTimer);
    }

    /**
     * Only the server advances the timers; on the client the tick does nothing.
     */
    public static void tick(class_1937 level, class_2338 pos, class_2680 state, BeastleEggBlockEntity blockEntity) {
        if (level.field_9236) {
            return;
        } else {
            doServerTick((class_3218) level, pos, state, blockEntity);
        }
    }

    private boolean isWaitingToHatch() {
        return this.hatchWaitTimer >= 0;
    }

    private boolean isHatching() {
        return this.hatchTimer >= 0;
    }

    private void resetHatchWaitTimer() {
        this.hatchWaitTimer = -1;
    }

    private void resetHatchTimer() {
        this.hatchTimer = -1;
    }


    private static void doServerTick(class_3218 serverLevel, class_2338 pos, class_2680 state,
                                     BeastleEggBlockEntity blockEntity) {

        // Player search runs only while idle and only when the world time is a multiple of 5, so
        // at most once every 5 ticks.
        if (!blockEntity.isWaitingToHatch() && !blockEntity.isHatching() && serverLevel.method_8510() % 5 == 0) {
            // A one-block box grown by 13 on every side gives a 27-block cube centred on the egg.
            class_238 aabb = new class_238(pos).method_1014(13.0D);
            List<class_1657> nearbyPlayers = serverLevel.method_8390(class_1657.class, aabb, class_1301.field_6156);
            if (!nearbyPlayers.isEmpty()) {
                // Returning here means the first decrement happens on the next tick. A draw of 5
                // reaches 0 on the fifth tick after this, at which point the hatch phase starts.
                blockEntity.hatchWaitTimer = class_3532.method_32751(serverLevel.field_9229, MIN_HATCH_WAIT_TIME, MAX_HATCH_WAIT_TIME);
                return;
            }
        }

        if (blockEntity.isWaitingToHatch()) {
            // Since the timer is at least 0 here, the first decrement that does not hit 0 leaves
            // it positive. The method then falls through to the hatching check, which is false
            // while hatchTimer is still -1.
            blockEntity.hatchWaitTimer--;
            if (blockEntity.hatchWaitTimer == 0) {
                blockEntity.resetHatchWaitTimer();
                // Clearing the wait timer first keeps the idle search and this branch from running
                // again while hatching. The early return defers the first hatch decrement to the
                // next tick.
                blockEntity.hatchTimer = class_3532.method_32751(serverLevel.field_9229, MIN_HATCH_TIME, MAX_HATCH_TIME);
                serverLevel.method_8396(null, pos, class_3417.field_15109, class_3419.field_15256, 2f, 1f);
                serverLevel.method_8501(pos, state.method_11657(BeastleEggBlock.HATCHING, true));
                return;
            }

        }

        if (blockEntity.isHatching()) {
            blockEntity.hatchTimer--;
            // Both timers go back to -1 before the block is replaced with air. The egg is removed,
            // a sound plays, and the entity is spawned at the egg's position.
            if (blockEntity.hatchTimer == 0) {
                blockEntity.resetHatchTimer();
                blockEntity.resetHatchWaitTimer();
                serverLevel.method_8501(pos, class_2246.field_10124.method_9564());
                serverLevel.method_8396(null, pos, class_3417.field_14687, class_3419.field_15256, 2f, 1f);
                EntityTypeModule.BEASTLE.method_47821(serverLevel, pos, class_3730.field_16461);
            }
        }
    }
}
