/*
 * Drives the phase 1 eye in a world both tests share. One test sets the eye to look at the player
 * and waits until both its look goal and its actual rotation point at the player. It then sets the
 * objective and waits for a roar to start the tendril-strike script, checking the tendrils, the
 * roar sound and the single strike under the player. The other test checks that a fresh eye turns
 * to its anchor and then stops moving. Each test removes its eye at the end.
 */
package gg.sytania.mrbeast.bossfight.fight;

import gg.sytania.mrbeast.bossfight.entity.EyeballEntity;
import gg.sytania.mrbeast.bossfight.entity.TendrilDestructiveEntity;
import gg.sytania.mrbeast.bossfight.entity.TendrilPropEntity;
import gg.sytania.mrbeast.bossfight.module.EntityTypeModule;
import gg.sytania.mrbeast.bossfight.module.SoundModule;
import gg.sytania.mrbeast.bossfight.objective.Objective;
import gg.sytania.mrbeast.bossfight.objective.ObjectiveHelper;
import gg.sytania.mrbeast.bossfight.script.ScriptHandler;
import gg.sytania.mrbeast.bossfight.script.impl.RandomTendrilDestructionScriptSequence;
import gg.sytania.mrbeast.bossfight.testing.GameTest;

import java.awt.Color;
import java.util.List;

import net.minecraft.class_243;
import net.minecraft.class_3218;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Eternis's eye in phase 1: where it looks, the tendrils it raises, its roar and the tendril strike
 * that follows (JOBS.md D24).
 */
class EyeballTest extends GameTest {
    /**
     * The phase 1 world, set up once for the class; both tests spawn their eye in it.
     */
    static class_3218 phase1;

    @BeforeAll
    static void start() {
        phase1 = dimension("phase1");
        // A floor under the player's spot. The player then stands at -879.5, 100, -59.5, and the
        // strike's expected height of 100 - 30 = 70 depends on that.
        Arena.floor(phase1, -880, 100, -60, 4);
        game.player().method_5731(phase1);
        game.player().method_5808(-879.5, 100, -59.5, 0, 0);
    }

    /**
     * Creates an eye at the position and adds it to phase1; the caller removes it at the end of
     * its test.
     */
    private static EyeballEntity eye(double x, double y, double z) {
        EyeballEntity eye = EntityTypeModule.EYEBALL.method_5883(phase1);
        eye.method_5814(x, y, z);
        phase1.method_8649(eye);
        return eye;
    }

    /** The way a turn looks (degrees, as the eye works out its look goal). */
    private static class_243 facing(float pitchDegrees, float yawDegrees) {
        // Turns pitch and yaw into a unit vector. Pitch 0, yaw 0 gives (0, 0, 1); yaw 90 gives
        // (-1, 0, 0); pitch 90 gives (0, -1, 0), straight down.
        double pitch = Math.toRadians(pitchDegrees), yaw = Math.toRadians(yawDegrees);
        return new class_243(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    private static class_243 looking(EyeballEntity eye) {
        return facing(eye.method_36455(), eye.method_36454());
    }

    @Test
    void theEyeWatchesAPlayerRaisesTendrilsAndItsRoarBringsATendrilStrike() {
        EyeballEntity eye = eye(-912.5, 129, -89.5);
        game.tick();
        eye.setLookBehaviour(EyeballEntity.LookBehaviour.PLAYER);
        assertEquals(game.player().method_5667(), eye.getTargetedPlayer());

        // Unit vector from the eye toward the player, the direction both the look goal and the
        // actual look are measured against.
        class_243 toPlayer = game.player().method_33571().method_1020(eye.method_33571()).method_1029();
        // Its turn toward the player is done once it has followed the player for a whole turn.
        Arena.tickUntil(game, 1000, () -> eye.getLookBehaviour() == EyeballEntity.LookBehaviour.PLAYER && eye.getLookTicks() == EyeballEntity.MAX_LOOK_TICKS()
                && facing(eye.getXRotGoal(), eye.getYRotGoal()).method_1022(toPlayer) < 0.01, "the eye settles on the player");
        // The goal settling is not enough: the rotation the eye actually has must also come within
        // 0.05 of the player direction.
        assertTrue(looking(eye).method_1022(toPlayer) < 0.05, "it looks at the player: " + looking(eye) + " vs " + toPlayer);

        // Set only now, so that a roar while the eye settles starts no strike at the player.
        ObjectiveHelper.setObjective(new Objective(phase1, List.of(), "Find a way to defeat Eternis", Color.RED));
        // Roars are counted before the wait, so the later check asks for exactly one more rather
        // than a total.
        long roars = Arena.played(game, SoundModule.ENTITY_ETERNIS_ROAR);
        Arena.tickUntil(game, 2000, () -> ScriptHandler.hasActiveScript(RandomTendrilDestructionScriptSequence.class), "a roar");
        // A prop tendril at height 230 or 20 must exist by the time the strike script is active.
        assertTrue(entities(phase1, TendrilPropEntity.class).stream().anyMatch(t -> t.method_23318() == 230 || t.method_23318() == 20), "tendrils rise from the floor or hang from the ceiling");
        // One more tick so the roar reaches the client before its sound count is read.
        game.tick();
        assertEquals(roars + 1, Arena.played(game, SoundModule.ENTITY_ETERNIS_ROAR), "the client hears it");
        List<TendrilDestructiveEntity> strike = entities(phase1, TendrilDestructiveEntity.class);
        assertEquals(1, strike.size(), "a destructive tendril under the player");
        // The strike sits 30 below the player's feet. With the player at y 100 it must be at 70,
        // within 1e-6.
        assertEquals(game.player().method_23318() - 30, strike.get(0).method_23318(), 1e-6);
        Arena.runToEnd(game, RandomTendrilDestructionScriptSequence.class, 200);
        assertTrue(strike.get(0).method_31481(), "it goes after its strike");
        // Removed so the eye does not go on looking and roaring in the shared world during the
        // other test.
        eye.method_31472();
    }

    @Test
    void aNewEyeTurnsToItsAnchorAndHoldsStill() {
        EyeballEntity eye = eye(-700.5, 129, -89.5);
        // A full turn plus two ticks of margin, so the turn is done before the look is read.
        ticks(EyeballEntity.MAX_LOOK_TICKS() + 2);
        // The anchor direction (-2, -5, 0) normalised is about (-0.371, -0.928, 0). Through facing
        // that is pitch about 68.2 and yaw 90: down and toward -x.
        class_243 toAnchor = new class_243(-2, -5, 0).method_1029();
        assertTrue(looking(eye).method_1022(toAnchor) < 0.05, "it looks down to its anchor: " + looking(eye));
        // Rotation recorded after the turn. Twenty more ticks must leave both values exactly
        // equal, so the eye holds still rather than drifting.
        float pitch = eye.method_36455(), yaw = eye.method_36454();
        ticks(20);
        assertEquals(pitch, eye.method_36455());
        assertEquals(yaw, eye.method_36454());
        eye.method_31472();
    }
}
