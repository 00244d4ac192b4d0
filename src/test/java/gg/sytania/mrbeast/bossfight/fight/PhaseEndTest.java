/*
 * Plays the end of phase 1 through to the end of the phase 2 intro in one test. Setup builds
 * platforms in both worlds, places the Doombreaker aimed at the eye, the eye and the phase 2
 * construction, and sets the objective. The player then boards and holds an input until the
 * Phase1End script starts. The test checks each stage in order: the Doombreaker torn into four
 * dummy pieces, the player brought to the eye's exit point, the move to phase 2 and the cleanup of
 * phase 1. It then waits for the phase 2 intro and checks what the intro shows and then removes.
 */
package gg.sytania.mrbeast.bossfight.fight;

import gg.sytania.mrbeast.bossfight.client.MrBeastBossFight50kClientMod;
import gg.sytania.mrbeast.bossfight.client.gui.AncientPortalOverlay;
import gg.sytania.mrbeast.bossfight.entity.BFLConstructionEntity;
import gg.sytania.mrbeast.bossfight.entity.BFLEntity;
import gg.sytania.mrbeast.bossfight.entity.BFLPartEntity;
import gg.sytania.mrbeast.bossfight.entity.EyeballEntity;
import gg.sytania.mrbeast.bossfight.entity.TendrilDecorativeEntity;
import gg.sytania.mrbeast.bossfight.module.EntityTypeModule;
import gg.sytania.mrbeast.bossfight.objective.Objective;
import gg.sytania.mrbeast.bossfight.objective.ObjectiveHelper;
import gg.sytania.mrbeast.bossfight.script.ScriptHandler;
import gg.sytania.mrbeast.bossfight.script.impl.Phase1EndScriptSequence;
import gg.sytania.mrbeast.bossfight.script.impl.Phase2IntroScriptSequence;
import gg.sytania.mrbeast.bossfight.testing.GameTest;

import java.awt.Color;
import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_243;
import net.minecraft.class_3218;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The end of phase 1, played through: the Doombreaker's charge at Eternis's eye starts the
 * Phase1End cutscene, which carries everyone to phase 2, where the intro runs (JOBS.md D22, D27,
 * D28).
 */
class PhaseEndTest extends GameTest {
    /**
     * Decorative tendrils whose class is exactly TendrilDecorativeEntity, so instances of any
     * subclass are left out of the counts.
     */
    private static List<TendrilDecorativeEntity> plainTendrils(class_1937 world) {
        return entities(world, TendrilDecorativeEntity.class).stream().filter(t -> t.getClass() == TendrilDecorativeEntity.class).toList();
    }

    @Test
    void aChargeAtTheEyeEndsPhase1AndPhase2Begins() {
        class_3218 phase1 = dimension("phase1");
        class_3218 phase2 = dimension("phase2");
        // The Doombreaker's platform, the ground under the eye and where phase 2 begins, and the
        // construction's platform.
        Arena.fill(phase1, class_2246.field_10340.method_9564(), -730, 90, -20, -680, 91, 15);
        Arena.fill(phase1, class_2246.field_10340.method_9564(), -910, 72, -100, -880, 72, -70);
        Arena.fill(phase2, class_2246.field_10340.method_9564(), -480, 124, -280, -450, 124, -230);
        Arena.fill(phase2, class_2246.field_10340.method_9564(), -468, 129, -241, -463, 129, -236);
        BFLEntity bfl = new BFLEntity(phase1, -709.5, 92, -3.5);
        // Turned toward the eye, as the players would have turned it.
        bfl.method_36456(113);
        bfl.method_36457(-8.9F);
        phase1.method_8649(bfl);
        EyeballEntity eye = EntityTypeModule.EYEBALL.method_5883(phase1);
        eye.method_5814(-912.5, 129, -89.5);
        phase1.method_8649(eye);
        // Stands one block above the small platform filled at y 129.
        BFLConstructionEntity construction = new BFLConstructionEntity(phase2, -465.5, 130, -238.5);
        phase2.method_8649(construction);
        // The objective set up front; boarding then reports a different objective text.
        ObjectiveHelper.setObjective(new Objective(phase1, List.of(), "Find a way to defeat Eternis", Color.RED));
        game.player().method_5731(phase1);
        game.player().method_5808(-705.5, 92, -3.5, 0, 0);
        // One tick so everything spawned is in place before the player interacts.
        game.tick();

        game.interact(bfl);
        // Two ticks after boarding, the objective names the tower.
        ticks(2);
        assertEquals("Destroy the tower blocking your view of Eternis", Arena.objective(phase1), "boarding in phase 1 points at the tower");
        // An input flag on the client player, held true until the cutscene starts, then set false
        // so it is not held for the rest of the test.
        game.clientPlayer().field_3913.field_3904 = true;
        Arena.tickUntil(game, 10, () -> ScriptHandler.hasActiveScript(Phase1EndScriptSequence.class), "charging at the eye starts the cutscene");
        game.clientPlayer().field_3913.field_3904 = false;
        game.tick();
        // A tick after the flag is set false, the Doombreaker is still charging and the cutscene
        // camera plays.
        assertTrue(bfl.isCharging());
        assertTrue(MrBeastBossFight50kClientMod.cameraManager.isPlaying(), "the cutscene camera");

        // Up to 200 ticks for the Doombreaker to be hidden as it is torn apart. After that the
        // rider must be off and four dummy pieces must remain.
        Arena.tickUntil(game, 200, () -> bfl.method_5767(), "tendrils tear the Doombreaker apart");
        assertNull(game.player().method_5854(), "its rider is thrown off");
        assertEquals(4, entities(phase1, BFLPartEntity.class).stream().filter(BFLPartEntity::isDummy).count(), "its four pieces");
        class_243 exitPoint = new class_243(-899, 73, -88);
        // The wait ends on whichever comes first, a change of world or reaching the exit point.
        // The next assertion then requires the exit point, so a jump straight to phase 2 fails
        // here.
        Arena.tickUntil(game, 800, () -> game.player().method_37908() != phase1 || game.player().method_19538().equals(exitPoint), "phase 1 ends");
        assertEquals(exitPoint, game.player().method_19538(), "carried into the eye and out at its exit point, before the move to phase 2");
        // Lets the rest of the cutscene run out, within 800 ticks.
        Arena.runToEnd(game, Phase1EndScriptSequence.class, 800);

        assertEquals(phase2, game.player().method_37908());
        // The player's position in phase 2 after the cutscene, checked exactly.
        assertEquals(new class_243(-465.5, 125, -264.5), game.player().method_19538(), "the phase 2 entry point");
        assertFalse(bfl.method_5767(), "the Doombreaker is whole again");
        // The Doombreaker is shown again and keeps the yaw of 113 it was given at setup.
        assertEquals(113, bfl.method_36454());
        assertNotEquals(EyeballEntity.LookBehaviour.NONE, eye.getLookBehaviour(), "the eye looks around again");
        // After the cutscene the eye's look anchor is (5, 0, 0).
        assertEquals(new class_243(5, 0, 0), eye.getLookAnchor());
        assertTrue(plainTendrils(phase1).isEmpty(), "the cutscene's tendrils are gone");
        assertTrue(entities(phase1, BFLPartEntity.class).isEmpty(), "with the pieces");
        // The overlay must open on the client within five ticks of the checks above.
        Arena.tickUntil(game, 5, () -> game.client().method_18506() instanceof AncientPortalOverlay, "the portal overlay");

        // The intro script must start within 120 ticks. One tick later the construction is hidden,
        // with four plain tendrils and four pieces in phase 2.
        Arena.tickUntil(game, 120, () -> ScriptHandler.hasActiveScript(Phase2IntroScriptSequence.class), "the client is ready and the phase 2 intro starts");
        game.tick();
        assertTrue(construction.method_5767(), "the construction hides under the tendrils");
        assertEquals(4, plainTendrils(phase2).size());
        assertEquals(4, entities(phase2, BFLPartEntity.class).size());
        // When the intro ends, the construction shows again, the tendrils and pieces are gone and
        // the player is alive.
        Arena.runToEnd(game, Phase2IntroScriptSequence.class, 250);
        assertFalse(construction.method_5767());
        assertTrue(plainTendrils(phase2).isEmpty());
        assertTrue(entities(phase2, BFLPartEntity.class).isEmpty());
        assertTrue(game.player().method_5805());
        // Stops the cutscene camera if it still plays after the intro.
        if (MrBeastBossFight50kClientMod.cameraManager.isPlaying()) game.type("/camera STOP");
    }
}
