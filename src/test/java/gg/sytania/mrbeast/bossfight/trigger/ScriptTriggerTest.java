/*
 * Tests a script trigger placed in the shared world as the map holds it, set off by players moving
 * into its box while the server ticks. trigger() places each new trigger farther along x, and the
 * players are then moved onto it. Most tests read back the example script the trigger started,
 * taking the one whose tick counter is 1 as the newest. leaveTheBoxes resets the players'
 * positions and game modes after each test, discards every trigger and lets the started scripts
 * run out, so each test begins with no triggers and no live example scripts.
 */
package gg.sytania.mrbeast.bossfight.trigger;

import com.mojang.authlib.GameProfile;

import gg.sytania.mrbeast.bossfight.entity.ScriptTriggerEntity;
import gg.sytania.mrbeast.bossfight.module.EntityTypeModule;
import gg.sytania.mrbeast.bossfight.script.ScriptHandler;
import gg.sytania.mrbeast.bossfight.script.ScriptSequence;
import gg.sytania.mrbeast.bossfight.script.impl.ExamplePlayerScriptSequence;
import gg.sytania.mrbeast.bossfight.testing.GameTest;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import net.minecraft.class_3417;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * A script trigger standing in the world as the map holds it, set off by players walking into its
 * box while the server ticks.
 */
class ScriptTriggerTest extends GameTest {
    /**
     * A second player, kept for the whole class, so that the all-players triggers have someone to
     * wait for.
     */
    static class_3222 other;
    /** Each trigger gets a box of its own along x: 4.5 to 7.5, 14.5 to 17.5, ... */
    static int nextX = 6;

    @BeforeAll
    static void start() {
        // The floor reaches x 60, enough for the triggers placed along x at 6, 16, 26 and so on.
        floor(world, -1, -2, -2, 60, 8);
        other = new class_3222(game.server(), world, new GameProfile(UUID.randomUUID(), "Other"));
        world.method_8649(other);
    }

    @AfterEach
    void leaveTheBoxes() {
        for (class_3222 player : List.of(game.player(), other)) {
            // Both players are put west of the first box, which starts at x 4.5, and back in
            // survival.
            player.method_5814(0.5, 0, player == other ? 5.5 : 0.5);
            player.setGameMode(false, false);
        }
        // Every trigger is discarded so none can fire during a later test.
        world.getEntities().stream().filter(e -> e instanceof ScriptTriggerEntity).forEach(e -> e.method_31472());
        // The scripts they started run out.
        ticks(21);
    }

    private static ScriptTriggerEntity trigger(String script, Consumer<ScriptTriggerEntity> settings) {
        ScriptTriggerEntity trigger = EntityTypeModule.SCRIPT_TRIGGER.method_5883(world);
        trigger.method_5814(nextX, 0, 0.5);
        nextX += 10;
        trigger.setScriptToTrigger(script);
        settings.accept(trigger);
        world.method_8649(trigger);
        return trigger;
    }

    private static void walkIn(class_3222 player, ScriptTriggerEntity trigger) {
        // Moved to the trigger's centre x at z 0.5; the player leaves whatever box it stood in
        // before.
        player.method_5814(trigger.method_23317(), 0, 0.5);
    }

    private static List<ScriptSequence> examples() {
        // The example scripts running in the test world; each test starts with none of them live.
        return ScriptHandler.getActiveScripts(ExamplePlayerScriptSequence.class).stream().filter(s -> s.level == world).toList();
    }

    private static long oinks() {
        // Counts the lines the example script has printed to the captured output so far.
        return game.output().stream().filter("Oink oink mofo"::equals).count();
    }

    @Test
    void aPlayerWalkingInStartsItsScriptOnceWithThePlayersInside() {
        // The second player is made a spectator, so the trigger waits only for the main player.
        other.setGameMode(false, true);
        ScriptTriggerEntity trigger = trigger("example_player_script", t -> {
        });
        game.tick();
        // With nobody inside, a tick passes without firing.
        assertFalse(trigger.fired);

        List<ScriptSequence> before = examples();
        walkIn(game.player(), trigger);
        game.tick();
        assertTrue(trigger.fired);
        // The trigger fired during the tick, so its script is not in the active list yet.
        assertEquals(before, examples(), "a script started during a tick begins on the next one");
        game.tick();
        ScriptSequence script = examples().get(examples().size() - 1);
        // The newest script, on its first tick.
        assertEquals(1, script.ticks);
        assertEquals(List.of(game.player()), script.players);

        long oinks = oinks();
        // 18 more ticks bring the script to tick 19 with nothing printed; tick 20 prints, plays
        // the sound and ends the script.
        ticks(18);
        assertEquals(oinks, oinks());
        game.client().method_1483().played.clear();
        game.tick();
        assertEquals(oinks + 1, oinks(), "its tick 20");
        assertTrue(game.client().method_1483().played.stream().anyMatch(s -> s.getSound() == class_3417.field_14615), "the client hears it");
        assertTrue(script.isFinished());
        assertFalse(examples().contains(script), "finished and removed");

        // The main player stays inside the box, yet the trigger does not fire a second time.
        ticks(40);
        assertEquals(oinks + 1, oinks(), "fires once");
    }

    /** The players the trigger started its script with, or null when it did not fire. */
    private static List<class_1657> firedWith(Consumer<ScriptTriggerEntity> settings, class_3222... inside) {
        ScriptTriggerEntity trigger = trigger("example_player_script", settings);
        for (class_3222 player : inside) walkIn(player, trigger);
        game.tick();
        if (!trigger.fired) return null;
        game.tick();
        // The script with tick 1 is the one started by this trigger, since older ones have run
        // further or finished.
        return examples().stream().filter(s -> s.ticks == 1).findFirst().orElseThrow().players;
    }

    @Test
    void enoughPlayersMeansAllEligibleOrItsCountAndSpectatorsOrCreativeOnlyWhenAsked() {
        class_3222 player = game.player();
        // By default every eligible player must be inside, and the second player is not.
        assertNull(firedWith(t -> {
        }, player), "all players: the other one is missing");
        assertEquals(List.of(player, other), firedWith(t -> {
        }, player, other));

        other.setGameMode(false, true);
        assertEquals(List.of(player), firedWith(t -> {
        }, player), "a spectator is not waited for");
        // Asking to include no-health game modes makes the spectator count again, so the trigger
        // waits for it.
        assertNull(firedWith(t -> t.setIncludeNoHealthGamemodes(true), player), "unless asked");
        other.setGameMode(true, false);
        assertEquals(List.of(player, other), firedWith(t -> t.setIncludeNoHealthGamemodes(true), player, other));
    }

    @Test
    void playerCountNeedsThatManyInsideAndADisabledTriggerNeverFires() {
        // With all-players off the count decides, and left at its starting value of -1 it is never
        // met, even with both players inside.
        assertNull(firedWith(t -> t.setAllPlayers(false), game.player(), other), "the count starts at -1");
        assertNull(firedWith(t -> {
            t.setAllPlayers(false);
            t.setPlayerCount(2);
        }, game.player()));
        assertEquals(List.of(game.player(), other), firedWith(t -> {
            t.setAllPlayers(false);
            t.setPlayerCount(2);
        }, game.player(), other));
        // A disabled trigger does not fire even with both players inside.
        assertNull(firedWith(t -> t.setDisabled(true), game.player(), other));
    }

    @Test
    void resetOnSyncReArmsTheTriggerWhenASettingChanges() {
        ScriptTriggerEntity kept = trigger("example_player_script", t -> {
        });
        ScriptTriggerEntity reset = trigger("example_player_script", t -> t.setResetOnSync(true));
        // Both triggers go through the same steps; only the one with reset-on-sync re-arms.
        for (ScriptTriggerEntity trigger : List.of(kept, reset)) {
            walkIn(game.player(), trigger);
            walkIn(other, trigger);
            game.tick();
            assertTrue(trigger.fired);
            game.tick();
            // Changing any setting is what re-arms a reset-on-sync trigger, and it happens at
            // once.
            trigger.setTriggerHeight(4.0F);
            assertEquals(trigger == kept, trigger.fired, "re-armed");
            game.tick();
            game.tick();
            // With both players still inside, the re-armed trigger fires again and its new script
            // sits at tick 1; the kept trigger's script has moved past tick 1.
            assertEquals(trigger == kept ? 0 : 1, examples().stream().filter(s -> s.ticks == 1).count(), "fired again");
        }
    }

    @Test
    void aSpentTriggerThatResetsOnSyncStaysSpentWhenLoaded() {
        ScriptTriggerEntity saved = trigger("example_player_script", t -> t.setResetOnSync(true));
        // Marked fired by hand instead of by walking in.
        saved.fired = true;
        ScriptTriggerEntity loaded = EntityTypeModule.SCRIPT_TRIGGER.method_5883(world);
        loaded.readNbt(saved.writeNbt(new class_2487()));
        assertTrue(loaded.fired);
    }

    @Test
    void anUnknownScriptIsLoggedOnceAndNotRetried() {
        // System.err is captured to count the log lines, and the finally block restores it even if
        // an assertion fails.
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            ScriptTriggerEntity trigger = trigger("no_such_script", t -> {
            });
            walkIn(game.player(), trigger);
            walkIn(other, trigger);
            // Five ticks with both players inside; the trigger counts as fired although no script
            // exists.
            ticks(5);
            assertTrue(trigger.fired);
        } finally {
            System.setErr(err);
        }
        String logged = log.toString();
        // The limit of -1 keeps empty pieces at the ends, so the number of pieces minus one is the
        // number of times the message occurs; logged once gives two pieces and a count of 1.
        assertEquals(1, logged.split("does not have a valid script to execute!", -1).length - 1, "logged once: " + logged);
    }
}
