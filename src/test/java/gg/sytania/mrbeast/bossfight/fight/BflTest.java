/*
 * Checks the Doombreaker (BFLEntity) from boarding to firing, the BFLExplosion it causes and what
 * that explosion leaves, and the phase2 core. Steering and charging are driven through the client
 * player's input fields and must reach the server's entity. board prepares every ride: it lays a
 * floor, puts the player three blocks north of the spot, spawns the Doombreaker with the given
 * yaw, waits two ticks and interacts with it, so each Doombreaker test starts mounted. keys()
 * returns the client player's input object, whose boolean fields the tests set directly to press
 * and release controls for a span of ticks. The explosion and debris tests build a BFLExplosion or
 * debris entity directly, without a Doombreaker.
 */
package gg.sytania.mrbeast.bossfight.fight;

import gg.sytania.mrbeast.bossfight.entity.BFLEntity;
import gg.sytania.mrbeast.bossfight.entity.BeastleEntity;
import gg.sytania.mrbeast.bossfight.entity.CoreEntity;
import gg.sytania.mrbeast.bossfight.entity.EyeballEntity;
import gg.sytania.mrbeast.bossfight.entity.FallingSpinningBlockEntity;
import gg.sytania.mrbeast.bossfight.module.EntityTypeModule;
import gg.sytania.mrbeast.bossfight.module.ItemModule;
import gg.sytania.mrbeast.bossfight.objective.Objective;
import gg.sytania.mrbeast.bossfight.objective.ObjectiveHelper;
import gg.sytania.mrbeast.bossfight.testing.GameTest;
import gg.sytania.mrbeast.bossfight.world.BFLExplosion;

import java.awt.Color;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_744;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The Doombreaker (BFL): boarded, steered and charged from the rider's client, its shot, its
 * explosion and what it leaves, the tower rubble in phase 1, and the core it is built to break
 * (JOBS.md D22, D23).
 */
class BflTest extends GameTest {
    /** A Doombreaker on a floor in the world, looking along the yaw, with the player on board. */
    private static BFLEntity board(class_3218 world, double x, double y, double z, float yaw) {
        // A floor of radius 4 at the Doombreaker's height keeps both the entity and the player,
        // three blocks north, on stone.
        Arena.floor(world, (int) Math.floor(x), (int) y, (int) Math.floor(z), 4);
        game.player().method_18375();
        playerIn(world, x, y, z - 3);
        // The yaw is set before the entity is added, so it spawns already facing the firing
        // direction.
        BFLEntity bfl = new BFLEntity(world, x, y, z);
        bfl.method_36456(yaw);
        world.method_8649(bfl);
        ticks(2);
        game.interact(bfl);
        game.tick();
        return bfl;
    }

    private static class_744 keys() {
        // Fields of this object are written directly; the client player reads them as held keys on
        // the next ticks.
        return game.clientPlayer().field_3913;
    }

    @Test
    void theRiderSteersChargesAndFiresTheDoombreaker() {
        class_3218 overworld = dimension("overworld");
        // Stone from z 10 to 60 under y 64 covers the path the shot takes.
        Arena.fill(overworld, class_2246.field_10340.method_9564(), -20, 63, 10, 20, 63, 60);
        // The target is a 5 by 5 by 5 stone block, x -2 to 2, y 64 to 68, z 30 to 34, straight
        // ahead of a Doombreaker at yaw 0.
        Arena.fill(overworld, class_2246.field_10340.method_9564(), -2, 64, 30, 2, 68, 34);
        BFLEntity bfl = board(overworld, 0.5, 64, 0.5, 0);
        assertSame(bfl, game.player().method_5854());
        assertSame(game.clientCopy(bfl), game.clientPlayer().method_5854(), "the client rides its copy");

        // This field acts as the left key: 20 ticks of it must bring the yaw below 0.
        keys().field_3908 = true;
        ticks(20);
        keys().field_3908 = false;
        float turnedLeft = bfl.method_36454();
        assertTrue(turnedLeft < 0, "left turns it left: " + turnedLeft);
        // The server's yaw must match the client copy's exactly, because the client steers and the
        // server follows.
        assertEquals(turnedLeft, game.clientCopy(bfl).method_36454(), "the client steers, the server follows");
        // The right key is held three times as long as the left one, so the yaw must end above the
        // left-turned value.
        keys().field_3906 = true;
        ticks(60);
        keys().field_3906 = false;
        assertTrue(bfl.method_36454() > turnedLeft, "right turns it back");
        ticks(80);

        // Both copies are set back to yaw 0, so the shot flies along +z into the target.
        bfl.method_36456(0);
        game.clientCopy(bfl).method_36456(0);
        // Holding the jump field starts charging within 10 ticks, and the charge must pass 0.9
        // within the next 95 ticks.
        keys().field_3904 = true;
        Arena.tickUntil(game, 10, bfl::isCharging, "holding jump charges");
        Arena.tickUntil(game, 95, () -> bfl.getCharge() > 0.9F, "charged");
        BeastleEntity victim = EntityTypeModule.BEASTLE.method_5883(overworld);
        // The victim is placed at z 40.5, behind the target, only once the charge is nearly full.
        victim.method_5814(0.5, 64, 40.5);
        overworld.method_8649(victim);
        // Jump is still held, so at full charge the Doombreaker fires by itself within 20 ticks.
        Arena.tickUntil(game, 20, () -> bfl.getTicksSinceFired() < 5, "at full charge it fires");
        keys().field_3904 = false;
        ticks(2);

        // (0, 66, 32) is the middle of the target and (0, 63, 35) the floor just behind it; both
        // must be gone.
        assertTrue(overworld.method_8320(new class_2338(0, 66, 32)).method_26215(), "the target is blown away");
        assertTrue(overworld.method_8320(new class_2338(0, 63, 35)).method_26215(), "and the floor under it");
        List<FallingSpinningBlockEntity> debris = entities(overworld, FallingSpinningBlockEntity.class);
        assertFalse(debris.isEmpty(), "some blocks fly");
        assertEquals(class_2246.field_10340, debris.get(0).getBlockState().method_26204());
        assertFalse(victim.method_5805(), "what lives there dies");
        // The rider sits near z 0.5, about 30 blocks from the blast, and stays alive.
        assertTrue(game.player().method_5805(), "the rider is far enough");
    }

    @Test
    void aShotIntoTheCoreBreaksItAndEighteenSecondsLaterEveryoneIsInTheCredits() {
        class_3218 phase2 = dimension("phase2");
        ObjectiveHelper.setObjective(new Objective(phase2, List.of(), "Destroy the Core. Aim for the center!", Color.RED));
        CoreEntity core = EntityTypeModule.CORE.method_5883(phase2);
        // The core stands 68 blocks ahead along +z (z -170.5 against the Doombreaker's -238.5) and
        // 5 blocks lower.
        core.method_5814(-465.5, 125, -170.5);
        phase2.method_8649(core);
        BFLEntity bfl = board(phase2, -465.5, 130, -238.5, 0);
        keys().field_3904 = true;
        // The shot must reach the core within 120 ticks of holding jump, which starts its breaking
        // count.
        Arena.tickUntil(game, 120, () -> core.getBreakingTicks() > 0, "the shot reaches the core");
        keys().field_3904 = false;
        // Breaking the core clears the objective title to an empty string.
        assertEquals("", Arena.objective(phase2), "the objective is done");
        assertTrue(bfl.getTicksSinceFired() < 5);

        // 360 ticks are 18 seconds at 20 ticks a second, the delay the test name promises before
        // the credits.
        Arena.tickUntil(game, 360, () -> game.player().method_37908() == dimension("credits"), "the credits");
        assertEquals(new class_243(7.5, 1, -11.5), game.player().method_19538(), "the credits entry point");
        assertEquals(90.0F, game.player().method_36454());
        // The teleport to the credits also takes the player off the Doombreaker.
        assertNull(game.player().method_5854(), "off the Doombreaker");
        assertTrue(game.output().stream().anyMatch(line -> line.contains("Eternis's Core has been destroyed.")));
        // Once everyone is in the credits, the core's breaking count is back to 0.
        assertEquals(0, core.getBreakingTicks());
    }

    @Test
    void theCoreDebugItemMendsABreakingCore() {
        class_3218 overworld = dimension("overworld");
        class_3222 player = game.player();
        // An earlier test may have left the player in another dimension, here the credits, so the
        // player is moved back to the overworld first.
        if (player.method_37908() != overworld) player.method_5731(overworld);
        player.method_18375();
        player.method_5808(300.5, 64, 0.5, 0, 0);
        CoreEntity core = EntityTypeModule.CORE.method_5883(overworld);
        core.method_5814(300.5, 100, 100.5);
        // Breaking starts at 40 ticks. One tick must raise it, which shows it counts up without
        // any shot.
        core.setBreakingTicks(40);
        overworld.method_8649(core);
        game.hold(new class_1799(ItemModule.CORE_DEBUG));
        game.tick();
        assertTrue(core.getBreakingTicks() > 40, "breaking goes on");
        game.useItem();
        // Within 3 ticks of the debug item's use, breaking drops to 0.
        ticks(3);
        assertEquals(0, core.getBreakingTicks());
    }

    @Test
    void aDoombreakerLeftByItsRiderStopsCharging() {
        class_3218 overworld = dimension("overworld");
        BFLEntity bfl = board(overworld, 500.5, 64, 0.5, 0);
        keys().field_3904 = true;
        Arena.tickUntil(game, 10, bfl::isCharging, "charging");
        ticks(20);
        // The rider leaves after about 20 ticks of charging, while jump is still held on the
        // client.
        game.player().method_5848();
        ticks(2);
        keys().field_3904 = false;
        assertFalse(bfl.isCharging());
        float charge = bfl.getCharge();
        ticks(10);
        // Without a rider the charge falls instead of holding its value.
        assertTrue(bfl.getCharge() < charge, "the charge runs down");
        // The test runs well under 100 ticks in all, so a count above 100 means no shot was fired
        // during it.
        assertTrue(bfl.getTicksSinceFired() > 100, "never fired");
    }

    @Test
    void aChargeStateArrivingAfterItsDoombreakerIsGoneIsPassedOver() {
        BFLEntity bfl = board(dimension("overworld"), 700.5, 64, 0.5, 0);
        keys().field_3904 = true;
        Arena.tickUntil(game, 10, bfl::isCharging, "charging");
        keys().field_3904 = false;
        // The client sends the release in the second tick; the server reads it at the next.
        ticks(2);
        // The Doombreaker is removed while the client's release is still on its way to the server.
        bfl.method_31472();
        // The next tick reads a charge update for an entity that no longer exists and must not
        // throw.
        assertDoesNotThrow(() -> game.tick(), "the client's release reaches the server after the Doombreaker went");
    }

    @Test
    void theExplosionSparesBedrockAndTheProtectedPartOfPhase2ButReachesFurtherForTheLiving() {
        class_3218 phase2 = dimension("phase2");
        // The explosion's centre lies just outside the protected box (x -487 to -437).
        Arena.fill(phase2, class_2246.field_10340.method_9564(), -486, 140, -250, -480, 140, -250);
        phase2.method_8652(new class_2338(-490, 141, -250), class_2246.field_9997.method_9564(), 3);
        BeastleEntity beastle = EntityTypeModule.BEASTLE.method_5883(phase2);
        // The beastle is about 5.7 blocks from the centre (4.3 across, 3.8 up), beyond the radius
        // of 4 but within 1.5 × 4 = 6.
        beastle.method_5814(-493.8, 144.3, -249.5);
        phase2.method_8649(beastle);
        // The explosion is built with a null source and run directly, so no Doombreaker or shot is
        // involved.
        new BFLExplosion(phase2, null, -489.5, 140.5, -249.5, 4).collectBlocksAndDamageEntities();
        assertTrue(phase2.method_8320(new class_2338(-488, 140, -250)).method_26215(), "outside the box it clears");
        assertFalse(phase2.method_8320(new class_2338(-486, 140, -250)).method_26215(), "inside the box it spares");
        assertEquals(class_2246.field_9997, phase2.method_8320(new class_2338(-490, 141, -250)).method_26204(), "bedrock stays");
        assertFalse(beastle.method_5805(), "living things up to 1.5 times the radius die");
    }

    @Test
    void inPhase1AnExplosionAtTheTowerRubbleTurnsTheObjectiveAndTheEyeTowardTheDoombreaker() {
        class_3218 phase1 = dimension("phase1");
        ObjectiveHelper.setObjective(new Objective(phase1, List.of(), "Destroy the tower blocking your view of Eternis", Color.RED));
        EyeballEntity eye = EntityTypeModule.EYEBALL.method_5883(phase1);
        eye.method_5814(-912.5, 129, -89.5);
        eye.setLookBehaviour(EyeballEntity.LookBehaviour.RANDOM);
        phase1.method_8649(eye);
        // A 3 by 17 by 3 stone column at x -749 to -747, y 92 to 108, z -21 to -19 is the rubble
        // the explosion must hit.
        Arena.fill(phase1, class_2246.field_10340.method_9564(), -749, 92, -21, -747, 108, -19);

        // This radius-4 blast is about 11 blocks from the column, so neither the objective nor the
        // eye changes.
        new BFLExplosion(phase1, null, -760, 100, -20, 4).collectBlocksAndDamageEntities();
        assertEquals("Destroy the tower blocking your view of Eternis", Arena.objective(phase1), "outside the rubble nothing changes");
        // A radius-15 blast centred beside the column clears (-748, 100, -20) and moves phase1 on
        // to firing the Doombreaker.
        new BFLExplosion(phase1, null, -750.8, 100.9, -19.8, 15).collectBlocksAndDamageEntities();
        assertTrue(phase1.method_8320(new class_2338(-748, 100, -20)).method_26215());
        assertEquals("Fire the Doombreaker at Eternis!", Arena.objective(phase1));
        assertEquals(EyeballEntity.LookBehaviour.NONE, eye.getLookBehaviour(), "the eye stops looking around");
        // The look anchor is an offset from the eye's position; added to it, the result points at
        // the Doombreaker's spot (-709.5, 93.5, -3.5).
        assertEquals(new class_243(-709.5, 93.5, -3.5), eye.method_33571().method_1019(eye.getLookAnchor()), "and looks at the Doombreaker");
        eye.method_31472();
    }

    @Test
    void debrisLandsAsItsBlockAndKeepsWhereItCameFromWhenSaved() {
        class_3218 overworld = dimension("overworld");
        Arena.floor(overworld, 700, 64, 0, 5);
        class_2338 origin = new class_2338(700, 70, 0);
        // The debris remembers its origin 6 blocks above the floor's top and the block it carries.
        FallingSpinningBlockEntity debris = FallingSpinningBlockEntity.of(overworld, origin, class_2246.field_28900.method_9564());
        // Saving and loading through NBT must keep both the origin and the block state.
        class_2487 saved = debris.writeNbt(new class_2487());
        FallingSpinningBlockEntity loaded = EntityTypeModule.FALLING_SPINNING_BLOCK.method_5883(overworld);
        loaded.readNbt(saved);
        assertEquals(origin, loaded.getBlockPos());
        assertEquals(class_2246.field_28900.method_9564(), loaded.getBlockState());

        // A small push, mostly upward, lets the debris fly briefly before it falls.
        debris.method_18800(0.1, 0.3, 0);
        overworld.method_8649(debris);
        // The debris removes itself once it has landed and must do so within 100 ticks.
        Arena.tickUntil(game, 100, debris::method_31481, "the debris settles");
        // Every block of that kind in the world is listed, so a second copy placed anywhere would
        // make the count 2.
        List<class_2338> placed = overworld.getBlockStates().entrySet().stream()
                .filter(e -> e.getValue().method_26204() == class_2246.field_28900).map(e -> e.getKey()).toList();
        assertEquals(1, placed.size());
        // The floor's top is at y 64, so the block settles at y 64, directly on the floor and not
        // at its origin height of 70.
        assertEquals(64, placed.get(0).method_10264(), "on the floor");
    }
}
