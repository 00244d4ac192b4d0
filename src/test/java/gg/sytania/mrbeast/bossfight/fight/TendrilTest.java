/*
 * Runs tendrils in the class's shared overworld. The placer is checked through the lines it writes
 * to the game output. A use on the floor lays a base point, a second use adds a growth target
 * point and an interaction picks an entity target. With the placer in hand, a sneaking hit makes
 * the hitter the target and a plain hit removes the tendril. The decorative tendril must reach its
 * point, grab the target and hold it, then retract and let go once given a retract time. The
 * destructive tendril must throw blocks from a high slab and leave a low one whole.
 */
package gg.sytania.mrbeast.bossfight.fight;

import gg.sytania.mrbeast.bossfight.entity.BeastleEntity;
import gg.sytania.mrbeast.bossfight.entity.FallingSpinningBlockEntity;
import gg.sytania.mrbeast.bossfight.entity.TendrilDecorativeEntity;
import gg.sytania.mrbeast.bossfight.entity.TendrilDestructiveEntity;
import gg.sytania.mrbeast.bossfight.module.EntityTypeModule;
import gg.sytania.mrbeast.bossfight.module.ItemModule;
import gg.sytania.mrbeast.bossfight.testing.GameTest;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Tendrils: the decorative one laid out with its placer, growing to its points and its target,
 * holding it and letting go; the destructive one breaking through blocks (JOBS.md D25).
 */
class TendrilTest extends GameTest {
    /**
     * The overworld, shared by all tests. Each test works at its own x (0, 50, 100, 300, 400), so
     * their floors and tendrils do not meet.
     */
    static class_3218 overworld;

    @BeforeAll
    static void start() {
        overworld = dimension("overworld");
    }

    /**
     * A floor of size 12 at height 64 around x, z, with the player on it facing south and holding
     * the placer. One tick follows before any use.
     */
    private static class_3222 standWithPlacer(int x, int z) {
        Arena.floor(overworld, x, 64, z, 12);
        class_3222 player = game.player();
        player.method_5808(x + 0.5, 64, z + 0.5, 0, 0);
        game.hold(new class_1799(ItemModule.TENDRIL_DECORATIVE_PLACER));
        game.tick();
        return player;
    }

    /**
     * True if any output line equals the text exactly, since contains on the list compares whole
     * lines.
     */
    private static boolean printed(String line) {
        return game.output().contains(line);
    }

    /**
     * How many output lines equal the text, so a test can ask for exactly one more than before.
     */
    private static long times(String line) {
        return game.output().stream().filter(line::equals).count();
    }

    @Test
    void thePlacerLaysATendrilThatGrowsToItsPointAndItsTargetHoldsItAndLetsGo() {
        standWithPlacer(0, 0);
        // Clicking the top of block (0, 63, 8) at y 64 lays a base point reported at the block's
        // centre, 0.50 63.50 8.50.
        game.useOnBlock(new class_2338(0, 63, 8), class_2350.field_11036, new class_243(0.5, 64, 8.5));
        assertTrue(printed("Spawning new tendril base point at 0.50 63.50 8.50"));
        // The first decorative tendril in the overworld, the one just laid.
        TendrilDecorativeEntity tendril = entities(overworld, TendrilDecorativeEntity.class).get(0);
        // The second use, five blocks nearer the player, adds a growth target at 0.50 63.50 3.50.
        game.useOnBlock(new class_2338(0, 63, 3), class_2350.field_11036, new class_243(0.5, 64, 3.5));
        assertTrue(printed("New tendril growth target point at 0.50 63.50 3.50"));
        BeastleEntity beastle = EntityTypeModule.BEASTLE.method_5883(overworld);
        beastle.method_5814(4.5, 64, 3.5);
        overworld.method_8649(beastle);
        // One tick after spawning the beastle, before interacting with it.
        game.tick();
        game.interact(beastle);
        assertTrue(printed("New tendril entity target: beastle"));
        assertSame(beastle, tendril.getEntityTarget());

        Arena.tickUntil(game, 200, tendril::hasGrabbed, "the tendril grabs the beastle");
        // The point from the second use must be among those the tendril reached on its way.
        assertTrue(tendril.tendrils.get(0).targetsReached.contains(new class_243(0.5, 63.5, 3.5)), "by way of its point");
        class_243 held = beastle.method_19538();
        ticks(10);
        // Over ten ticks the held beastle moves less than one block.
        assertTrue(beastle.method_19538().method_1022(held) < 1, "held where it was caught");

        // Counted before, so putting the placer away must add exactly one such line.
        long stopped = times("No longer setting tendril targets.");
        // A retract time of 5 starts the draw back; finishedRetracting must turn true within 400
        // ticks.
        tendril.setRetractTime(5);
        Arena.tickUntil(game, 400, tendril::finishedRetracting, "the tendril draws back");
        assertNull(tendril.tendrils.get(0).entityTarget, "and lets go");
        // An empty hand and one tick end the placing.
        game.hold(class_1799.field_8037);
        game.tick();
        assertEquals(stopped + 1, times("No longer setting tendril targets."), "putting the placer away ends the placing");
    }

    @Test
    void aTendrilWithOnlyAnEntityTargetDrawsBackToNothing() {
        // No placer and no points: the tendril is spawned directly and given only the beastle as
        // its target. It must still grab the beastle and draw back fully.
        Arena.floor(overworld, 50, 64, 0, 12);
        TendrilDecorativeEntity tendril = EntityTypeModule.TENDRIL_DECORATIVE.method_5883(overworld);
        tendril.method_5814(50.5, 64, 8.5);
        overworld.method_8649(tendril);
        BeastleEntity beastle = EntityTypeModule.BEASTLE.method_5883(overworld);
        beastle.method_5814(54.5, 64, 3.5);
        overworld.method_8649(beastle);
        tendril.setEntityTarget(beastle);

        Arena.tickUntil(game, 200, tendril::hasGrabbed, "the tendril grabs the beastle");
        tendril.setRetractTime(5);
        Arena.tickUntil(game, 400, tendril::finishedRetracting, "the tendril draws back");
        // Both removed so they do not stay in the shared overworld.
        tendril.method_31472();
        beastle.method_31472();
    }

    @Test
    void withThePlacerInHandASneakingHitMakesTheHitterTheTargetAndAPlainHitRemovesIt() {
        class_3222 player = standWithPlacer(100, 0);
        TendrilDecorativeEntity tendril = EntityTypeModule.TENDRIL_DECORATIVE.method_5883(overworld);
        tendril.method_5814(100.5, 64, 3.5);
        overworld.method_8649(tendril);
        // Sneaking is set, with one tick, before interacting. The interaction picks the tendril
        // for editing at its base point 100.50 64.00 3.50, and a second interaction reports it is
        // already being edited.
        player.setSneaking(true);
        game.tick();
        game.interact(tendril);
        assertTrue(printed("Editing tendril base point at 100.50 64.00 3.50"));
        game.interact(tendril);
        assertTrue(printed("Already editing this tendril!"));

        // A hit while sneaking makes the player the tendril's entity target.
        game.attack(tendril);
        assertSame(player, tendril.getEntityTarget());
        assertTrue(printed("Set tendril target to you. Be careful!"));
        player.setSneaking(false);
        game.tick();
        long stopped = times("No longer setting tendril targets.");
        // Without sneaking, the same hit removes the tendril. The next tick writes the stop
        // message once, because the edited tendril is gone.
        game.attack(tendril);
        assertTrue(tendril.method_31481());
        game.tick();
        assertEquals(stopped + 1, times("No longer setting tendril targets."), "the tendril being edited is gone");
    }

    @Test
    void aDestructiveTendrilBreaksThroughBlocksInItsBandOnly() {
        // Two stone slabs of 11 by 36 blocks (x 295 to 305, z 0 to 35), one at y 90 and one at y
        // 40.
        Arena.fill(overworld, class_2246.field_10340.method_9564(), 295, 90, 0, 305, 90, 35);
        Arena.fill(overworld, class_2246.field_10340.method_9564(), 395, 40, 0, 405, 40, 35);
        for (int x : new int[]{300, 400}) {
            TendrilDestructiveEntity tendril = EntityTypeModule.TENDRIL_DESTRUCTIVE.method_5883(overworld);
            // The tendril at x 300 starts at y 100, ten above the high slab; the one at x 400
            // starts at y 50, ten above the low slab.
            tendril.method_5814(x + 0.5, x == 300 ? 100 : 50, 0.5);
            // Both tendrils get the same length, curve, pitch change and destruction range, so
            // only their height differs.
            tendril.setTendrilDistance(30);
            tendril.setCurveValue(20);
            tendril.setPitchChange(3);
            tendril.setDestructionRange(0.5F);
            overworld.method_8649(tendril);
        }
        // The player stands away from both slabs, at 200.5, 64, 0.5.
        Arena.floor(overworld, 200, 64, 0, 2);
        game.player().method_5808(200.5, 64, 0.5, 0, 0);
        ticks(30);

        long left = countStone(295, 90);
        // Fewer than 11 × 36 = 396 positions left on the high layer means some blocks broke; the
        // message gives how many.
        assertTrue(left < 11 * 36, "blocks broken in the band: " + (11 * 36 - left));
        assertFalse(entities(overworld, FallingSpinningBlockEntity.class).isEmpty(), "and thrown");
        // The low slab must keep all 396.
        assertEquals(11 * 36, countStone(395, 40), "below height 67 nothing breaks");
        // Removes the remaining destructive tendrils from the shared overworld.
        entities(overworld, TendrilDestructiveEntity.class).forEach(TendrilDestructiveEntity::method_31472);
    }

    /**
     * Counts the positions the world's block-state map holds at height y, within x to x + 10 and z
     * 0 to 35. It does not check which state each position holds.
     */
    private static long countStone(int x, int y) {
        List<class_2338> layer = overworld.getBlockStates().keySet().stream()
                .filter(p -> p.method_10264() == y && p.method_10263() >= x && p.method_10263() <= x + 10 && p.method_10260() >= 0 && p.method_10260() <= 35).toList();
        return layer.size();
    }
}
