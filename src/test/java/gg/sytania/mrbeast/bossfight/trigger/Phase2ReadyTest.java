/*
 * Tests the server waiting for every player to report ready before phase two. The first test runs
 * the whole path: the phase-one end script moves both players into phase2 and starts the ready
 * script. The test client plays the intro and reports for game.player(), while the second player's
 * report is delivered by hand, and the server's intro must start only after both reports. The
 * second test starts the ready script directly and checks that a player who disconnects is dropped
 * from the wait. Both dimensions are loaded once and shared, so script lookups filter by level.
 */
package gg.sytania.mrbeast.bossfight.trigger;

import com.mojang.authlib.GameProfile;

import gg.sytania.mrbeast.bossfight.client.MrBeastBossFight50kClientMod;
import gg.sytania.mrbeast.bossfight.module.NetworkModule;
import gg.sytania.mrbeast.bossfight.script.ScriptHandler;
import gg.sytania.mrbeast.bossfight.script.ScriptSequence;
import gg.sytania.mrbeast.bossfight.script.impl.Phase1EndScriptSequence;
import gg.sytania.mrbeast.bossfight.script.impl.Phase2IntroScriptSequence;
import gg.sytania.mrbeast.bossfight.script.impl.Phase2PlayersReadyScriptSequence;
import gg.sytania.mrbeast.bossfight.testing.GameTest;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The phase-2 handshake: the players Phase1End moves to phase2 report ready from their clients when
 * the phase-2 intro starts there, and once all have, the server starts the phase-2 intro.
 */
class Phase2ReadyTest extends GameTest {
    static class_3218 phase1, phase2;

    @BeforeAll
    static void start() {
        phase1 = dimension("phase1");
        phase2 = dimension("phase2");
        // The ground where the players stand, where Phase1End gathers them, under the eye where its
        // tendrils let them go or at its exit point, and at phase2's entry point.
        floor(phase1, 99, -705, 20, -695, 30);
        floor(phase1, 90, -708, -6, -698, 4);
        floor(phase1, 100, -915, -100, -849, -34);
        floor(phase1, 72, -904, -93, -894, -83);
        floor(phase2, 124, -471, -270, -461, -260);
    }

    @AfterAll
    static void stop() {
        // The camera manager is a static field on the client mod, so a camera left playing by the
        // intro is stopped here.
        if (MrBeastBossFight50kClientMod.cameraManager.isPlaying()) MrBeastBossFight50kClientMod.cameraManager.stop();
    }

    private static class_3222 joinPhase1(class_3222 player) {
        // Puts the player above the phase1 floor at y 99, which spans x -705..-695 and z 20..30.
        player.method_14251(phase1, -699.5, 100, 20.5, 0, 0);
        // A player built directly is not yet in the world, while game.player() already is; adding
        // only when missing keeps it from being added twice.
        if (!phase1.getEntities().contains(player)) phase1.method_8649(player);
        return player;
    }

    private static void tickUntil(BooleanSupplier done) {
        // Stops as soon as the condition holds, giving up after 2000 ticks; the assertion then
        // fails the test if the condition never became true.
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) game.tick();
        assertTrue(done.getAsBoolean());
    }

    private static List<ScriptSequence> intros() {
        // Only intros in phase2, since scripts from other tests or other levels may still be
        // active.
        return ScriptHandler.getActiveScripts(Phase2IntroScriptSequence.class).stream().filter(s -> s.level == phase2).toList();
    }

    @Test
    void playersMovedToPhase2ReportReadyAndWhenAllAreThePhase2IntroStarts() {
        class_3222 player = joinPhase1(game.player());
        // A player with a random UUID that the test client does not follow, so its ready message
        // is delivered by hand further down.
        class_3222 other = joinPhase1(new class_3222(game.server(), phase1, new GameProfile(UUID.randomUUID(), "Other")));
        game.tick();
        ScriptHandler.startScript(new Phase1EndScriptSequence(phase1, List.of(player, other)));
        tickUntil(() -> player.method_37908() == phase2);
        assertSame(phase2, other.method_37908());
        game.tick();
        Phase2PlayersReadyScriptSequence ready = (Phase2PlayersReadyScriptSequence) ScriptHandler.getActiveScript(Phase2PlayersReadyScriptSequence.class);
        assertNotNull(ready, "started for the players moved");
        // Both players start out not ready.
        assertEquals(Map.of(player, false, other, false), ready.playerReadyStatus);

        // The client's camera starting is the client beginning the phase-2 intro, which is when it
        // reports ready.
        tickUntil(MrBeastBossFight50kClientMod.cameraManager::isPlaying);
        // One more tick for the report to be handled on the server.
        game.tick();
        assertEquals(Map.of(player, true, other, false), ready.playerReadyStatus, "the client started the phase-2 intro and said so");
        // Twenty ticks with the second player still not ready must not start the server's intro.
        ticks(20);
        assertTrue(intros().isEmpty(), "waits for every player");

        // Delivers the ready message as though it came from the second player's client.
        ServerPlayNetworking.receive(other, NetworkModule.PHASE_2_READY, PacketByteBufs.create());
        game.tick();
        // The second tick is needed because a script started during one tick only begins on the
        // next.
        game.tick();
        assertTrue(ready.isFinished());
        assertEquals(1, intros().size());
        assertEquals(Set.of(player, other), Set.copyOf(intros().get(0).players));

        // 23 ticks have passed since the client started the intro camera. The phase-2 title is set
        // 190 ticks after that start and fades in from the next frame.
        int shown = ticksUntil(() -> text().stream().map(letter -> letter.substring(0, letter.indexOf(" @ "))).collect(Collectors.joining()).contains("mrbeastbossfight50k.title.phase2title"), 300);
        // 190 ticks after the camera start, plus one frame to fade in, minus the 23 already spent,
        // gives 168.
        assertEquals(190 + 1 - 23, shown, "the phase-2 title");
        assertEquals(1, intros().size(), "while the server's intro runs");
    }

    @Test
    void aPlayerWhoLeftIsNotWaitedFor() {
        class_3222 player = new class_3222(game.server(), phase2, new GameProfile(UUID.randomUUID(), "Ready"));
        class_3222 gone = new class_3222(game.server(), phase2, new GameProfile(UUID.randomUUID(), "Gone"));
        for (class_3222 p : List.of(player, gone)) {
            // Both players stand over the phase2 floor at y 124, which spans x -471..-461 and z
            // -270..-260.
            p.method_5814(-465.5, 125, -264.5);
            phase2.method_8649(p);
        }
        // Started directly with both players listed, without going through the phase-one end
        // script.
        ScriptSequence ready = ScriptHandler.startScript(new Phase2PlayersReadyScriptSequence(phase2, List.of(player, gone)));
        game.tick();
        ServerPlayNetworking.receive(player, NetworkModule.PHASE_2_READY, PacketByteBufs.create());
        ticks(5);
        assertFalse(ready.isFinished(), "waits for Gone");

        // Closing the departing player's connection must let the ready script stop waiting for it
        // and finish.
        gone.field_13987.method_2872().disconnect();
        game.tick();
        assertTrue(ready.isFinished());
        game.tick();
        // The intro that follows lists only the player who stayed.
        assertTrue(intros().stream().anyMatch(intro -> intro.players.equals(List.of(player))));
    }
}
