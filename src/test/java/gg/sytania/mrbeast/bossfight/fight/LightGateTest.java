/*
 * Checks the phase 2 gate against two generator columns. Using a generator with an empty hand
 * unpowers its whole column and raises the gate's count. It also updates the objective text and
 * moves the ping to the other generator, while a second use of the same column counts nothing.
 * Disabling both removes the gate. A second test walks a creative player and then a survival
 * player through a standing gate.
 */
package gg.sytania.mrbeast.bossfight.fight;

import gg.sytania.mrbeast.bossfight.block.CypheritePillarBlock;
import gg.sytania.mrbeast.bossfight.entity.ObjectivePingEntity;
import gg.sytania.mrbeast.bossfight.entity.TechLightGateEntity;
import gg.sytania.mrbeast.bossfight.module.BlockModule;
import gg.sytania.mrbeast.bossfight.module.EntityTypeModule;
import gg.sytania.mrbeast.bossfight.testing.GameTest;

import java.util.List;

import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The two cypherite generators of phase 2 and the tech light gate they power (JOBS.md D20).
 */
class LightGateTest extends GameTest {
    static class_3218 phase2;

    @BeforeAll
    static void start() {
        phase2 = dimension("phase2");
        game.player().method_5731(phase2);
    }

    /** A generator: a column of three powered pillars, with a floor for the player beside it. */
    private static void generator(int x, int z) {
        Arena.fill(phase2, BlockModule.CYPHERITE_PILLAR.method_9564(), x, 258, z, x, 260, z);
        Arena.floor(phase2, x, 258, z, 3);
    }

    /**
     * Stands the player one block east of the column, facing south with an empty hand, and ticks
     * once. It then uses the middle block (y 259), with the hit point on the block's x + 1 side,
     * which faces the player.
     */
    private static class_1269 useGenerator(int x, int z) {
        game.player().method_5808(x + 1.5, 258, z + 0.5, 0, 0);
        game.hold(class_1799.field_8037);
        game.tick();
        return game.useOnBlock(new class_2338(x, 259, z), class_2350.field_11039, new class_243(x + 1, 259.5, z + 0.5));
    }

    private static TechLightGateEntity gate(double x, double y, double z) {
        TechLightGateEntity gate = EntityTypeModule.TECH_LIGHT_GATE.method_5883(phase2);
        gate.method_5814(x, y, z);
        phase2.method_8649(gate);
        return gate;
    }

    @Test
    void disablingBothGeneratorsOpensTheGate() {
        generator(-358, 320);
        generator(-582, 320);
        TechLightGateEntity gate = gate(-469.5, 224, 263.5);

        // The first use returns field_5812; the repeat at the same column later returns
        // field_5811, which is how a counted use differs from an ignored one.
        assertEquals(class_1269.field_5812, useGenerator(-358, 320));
        // Checks all three blocks, y 258 to 260, not just the middle one that was used.
        for (int y = 258; y <= 260; y++) assertFalse(phase2.method_8320(new class_2338(-358, y, 320)).method_11654(CypheritePillarBlock.POWERED), "the whole column at " + y);
        assertEquals(1, gate.getNumGeneratorsDisabled());
        // One tick before the objective and pings are read, since they are checked after the use.
        game.tick();
        assertEquals("Disable the generators to lower the laser barrier (1/2)", Arena.objective(phase2));
        List<class_243> pings = entities(phase2, ObjectivePingEntity.class).stream().map(ObjectivePingEntity::method_19538).toList();
        // The ping sits at the centre of the middle block of the other column: -582 + 0.5, 259 +
        // 0.5, 320 + 0.5.
        assertEquals(List.of(new class_243(-581.5, 259.5, 320.5)), pings, "the other generator is the target");

        assertEquals(class_1269.field_5811, useGenerator(-358, 320), "an unpowered generator counts once");
        assertEquals(1, gate.getNumGeneratorsDisabled());

        // Disabling the second generator brings the count to two. One tick later the gate is
        // removed and the objective moves on.
        useGenerator(-582, 320);
        game.tick();
        assertTrue(gate.method_31481(), "the gate goes");
        assertEquals("Retrieve the broken Doombreaker pieces (1/3)", Arena.objective(phase2));
    }

    @Test
    void theStandingGateKillsAPlayerWalkingThroughButNotACreativeOne() {
        Arena.floor(phase2, -400, 224, 200, 6);
        TechLightGateEntity gate = gate(-399.5, 224, 200.5);
        class_3222 player = game.player();
        // Creative first. Starting at z 201.5 facing north (yaw 180) with a push of -0.8 on z, the
        // player crosses the gate at z 200.5 and must end below z 200, alive.
        player.setGameMode(true, false);
        player.method_5808(-399.5, 224, 201.5, 180, 0);
        player.method_18800(0, 0, -0.8);
        ticks(10);
        assertTrue(player.method_5805(), "creative passes");
        assertTrue(player.method_23321() < 200, "it walked through: " + player.method_19538());

        // A survival player on the same path must die within ten ticks, and the gate stays
        // standing after the kill.
        player.setGameMode(false, false);
        player.method_5808(-399.5, 224, 201.5, 180, 0);
        player.method_18800(0, 0, -0.8);
        Arena.tickUntil(game, 10, () -> !player.method_5805(), "the gate kills the player");
        assertFalse(gate.method_31481());
    }
}
