/*
 * Runs each script the map registers through a script trigger in phase1 and checks what it does
 * over time: the camera, the eye, the sounds, the title, the objective, and the spawned tendril,
 * rift and flares. walkIntoTrigger builds a floor patch and a trigger, moves the player in, and
 * returns once the script has begun. Tests then tick up to chosen values of the script's own tick
 * counter. The camera manager, the title manager and the screenshake list are static and shared,
 * so stop() clears them for whatever runs next.
 */
package gg.sytania.mrbeast.bossfight.trigger;

import com.valrivo.lodestone.handlers.ScreenshakeHandler;

import gg.sytania.mrbeast.bossfight.cca.CardinalComponents;
import gg.sytania.mrbeast.bossfight.cca.CurrentObjectiveWorldComponent;
import gg.sytania.mrbeast.bossfight.client.MrBeastBossFight50kClientMod;
import gg.sytania.mrbeast.bossfight.entity.EyeballEntity;
import gg.sytania.mrbeast.bossfight.entity.FlareEntity;
import gg.sytania.mrbeast.bossfight.entity.ObjectivePingEntity;
import gg.sytania.mrbeast.bossfight.entity.RiftEntity;
import gg.sytania.mrbeast.bossfight.entity.ScriptTriggerEntity;
import gg.sytania.mrbeast.bossfight.entity.TendrilDestructiveEntity;
import gg.sytania.mrbeast.bossfight.module.EntityTypeModule;
import gg.sytania.mrbeast.bossfight.module.SoundModule;
import gg.sytania.mrbeast.bossfight.script.ScriptHandler;
import gg.sytania.mrbeast.bossfight.script.impl.Phase1IntroScriptSequence;
import gg.sytania.mrbeast.bossfight.script.impl.SpawnRift1ScriptSequence;
import gg.sytania.mrbeast.bossfight.script.impl.TendrilDestructionIntroScriptSequence;
import gg.sytania.mrbeast.bossfight.testing.GameTest;

import java.awt.Color;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_3218;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The registered scripts, each set off by a script trigger in phase1 where the map holds them.
 */
class RegisteredScriptsTest extends GameTest {
    static class_3218 phase1;

    @BeforeAll
    static void start() {
        phase1 = dimension("phase1");
        // The player starts in phase1, away from the trigger spots that the tests set at x -660,
        // -650 and -640.
        game.player().method_14251(phase1, -655.5, 100, -10.5, 0, 0);
    }

    @AfterAll
    static void stop() {
        if (MrBeastBossFight50kClientMod.cameraManager.isPlaying()) MrBeastBossFight50kClientMod.cameraManager.stop();
        // Drops screenshake instances left behind by the tendril intro.
        ScreenshakeHandler.INSTANCES.clear();
    }

    /** A trigger at x, -20 on the floor with the script; the player walks into it, it fires and its script begins a tick later. */
    private static void walkIntoTrigger(String script, double x) {
        // A 7 by 7 patch at y 99 under the trigger; for x -660 it spans x -663..-657 and z
        // -23..-17.
        floor(phase1, 99, (int) Math.floor(x) - 3, -23, (int) Math.floor(x) + 3, -17);
        ScriptTriggerEntity trigger = EntityTypeModule.SCRIPT_TRIGGER.method_5883(phase1);
        trigger.method_5814(x, 100, -20);
        trigger.setScriptToTrigger(script);
        phase1.method_8649(trigger);
        game.tick();
        game.player().method_14251(phase1, x, 100, -20, 0, 0);
        game.tick();
        // Fired on the tick after the player arrived; the extra tick is for the script, which
        // begins only on the next tick.
        assertTrue(trigger.fired);
        game.tick();
    }

    @Test
    void phase1IntroRunsTheCameraTheEyeTheRoarTheTitleThenTheObjective() {
        // An eyeball placed in phase1 for the intro to act on; its look anchor and look behaviour
        // are checked as the intro runs.
        EyeballEntity eye = EntityTypeModule.EYEBALL.method_5883(phase1);
        eye.method_5814(-912.5, 129, -89.5);
        phase1.method_8649(eye);
        walkIntoTrigger("phase1_intro", -660);
        // Scripts are looked up by class and filtered to phase1.
        Phase1IntroScriptSequence intro = (Phase1IntroScriptSequence) ScriptHandler.getActiveScripts(Phase1IntroScriptSequence.class).stream().filter(s -> s.level == phase1).findFirst().orElseThrow();
        assertEquals(List.of(game.player()), intro.players);
        // The camera is already playing on the client by the tick the script begins.
        assertTrue(MrBeastBossFight50kClientMod.cameraManager.isPlaying(), "camera phase1");

        while (intro.ticks < 120) game.tick();
        // By the intro's tick 120 the eye's look anchor has been set.
        assertEquals(new class_243(5, 0, 0), eye.getLookAnchor());
        // Cleared so the roar check sees only sounds played from here on.
        game.client().method_1483().played.clear();
        while (intro.ticks < 134) game.tick();
        // At tick 134 the title is not yet showing; two ticks later the eye looks at random, the
        // roar has played and the title shows.
        assertFalse(MrBeastBossFight50kClientMod.titleManager.eternisTitle.isShowing());
        game.tick();
        game.tick();
        assertEquals(EyeballEntity.LookBehaviour.RANDOM, eye.getLookBehaviour());
        assertTrue(game.client().method_1483().played.stream().anyMatch(s -> s.getSound() == SoundModule.ENTITY_ETERNIS_ROAR), "the roar");
        assertTrue(MrBeastBossFight50kClientMod.titleManager.eternisTitle.isShowing(), "title 0");

        while (!intro.isFinished()) game.tick();
        // A finished script is dropped from the active list.
        assertFalse(ScriptHandler.getActiveScripts(Phase1IntroScriptSequence.class).contains(intro));
        // One more tick, after which the objective is set.
        game.tick();
        CurrentObjectiveWorldComponent objective = CardinalComponents.OBJECTIVE.get(phase1);
        assertTrue(objective.isActive());
        assertEquals("Find a way to defeat Eternis", objective.getTitle());
        assertEquals(new Color(88, 75, 204).getRGB(), objective.getColor());
        // A single ping for the objective, at its one target.
        assertEquals(List.of(new class_243(-709.5, 95, -3.5)), entities(phase1, ObjectivePingEntity.class).stream().map(class_1297::method_19538).toList());
        assertEquals("Find a way to defeat Eternis", CardinalComponents.OBJECTIVE.get(game.client().field_1687).getTitle(), "synced to the client");
    }

    @Test
    void destructiveTendrilIntroSpawnsTheTendrilShakesTheScreenAndKillsItAtTheEnd() {
        walkIntoTrigger("destructive_tendril_intro", -650);
        TendrilDestructionIntroScriptSequence intro = (TendrilDestructionIntroScriptSequence) ScriptHandler.getActiveScripts(TendrilDestructionIntroScriptSequence.class).stream().filter(s -> s.level == phase1).findFirst().orElseThrow();
        // The first tendril in the world is the one the intro spawned.
        TendrilDestructiveEntity tendril = entities(phase1, TendrilDestructiveEntity.class).get(0);
        assertEquals(new class_243(-668.5, 94, -25), tendril.method_19538());
        assertEquals(54, tendril.getTendrilDistance());

        // Cleared so the check below sees only shakes the intro starts.
        ScreenshakeHandler.INSTANCES.clear();
        while (intro.ticks < 8) game.tick();
        game.tick();
        assertFalse(ScreenshakeHandler.INSTANCES.isEmpty(), "the player's screen shakes");
        while (intro.ticks < 59) game.tick();
        // Still alive at tick 59; the next tick finishes the intro and kills the tendril.
        assertTrue(tendril.method_5805());
        game.tick();
        assertTrue(intro.isFinished());
        assertFalse(tendril.method_5805(), "killed when it finishes");
    }

    @Test
    void spawnRift1SpawnsARiftAndThreeFlaresInItsOnlyTick() {
        walkIntoTrigger("spawn_rift_1", -640);
        // The script has already finished and been removed by the time walkIntoTrigger returns.
        assertTrue(ScriptHandler.getActiveScripts(SpawnRift1ScriptSequence.class).isEmpty(), "done in one tick");
        RiftEntity rift = entities(phase1, RiftEntity.class).get(0);
        assertEquals(new class_243(-447, 126.5, -247), rift.method_19538());
        List<FlareEntity> flares = entities(phase1, FlareEntity.class);
        assertEquals(3, flares.size());
        for (int i = 0; i < 3; i++) {
            // The flares are expected in spawn order, at the island centre shifted in x by 0, +5
            // and -5. They are allowed to be up to a block away, since they are already flying.
            class_243 spawnedAt = FlareEntity.VOLCANIC_ISLAND_CENTER.method_1031(new int[]{0, 5, -5}[i], 0, 0);
            assertTrue(flares.get(i).method_19538().method_1022(spawnedAt) < 1, "flying from " + spawnedAt);
        }
    }
}
