package gg.sytania.mrbeast.bossfight.trigger;

import com.mojang.authlib.GameProfile;

import gg.sytania.mrbeast.bossfight.client.MrBeastBossFight50kClientMod;
import gg.sytania.mrbeast.bossfight.module.NetworkModule;
import gg.sytania.mrbeast.bossfight.script.ScriptHandler;
import gg.sytania.mrbeast.bossfight.script.ScriptSequence;
import gg.sytania.mrbeast.bossfight.script.impl.Phase1EndScriptSequence;
import gg.sytania.mrbeast.bossfight.script.impl.Phase2IntroScriptSequence;
import gg.sytania.mrbeast.bossfight.script.impl.Phase2PlayersReadyScriptSequence;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The phase-2 handshake: the players Phase1End moves to phase2 report ready from their clients when
 * the phase-2 intro starts there, and once all have, the server starts the phase-2 intro.
 */
class Phase2ReadyTest {
    @TempDir
    static Path runDirectory;
    static Main.Game game;
    static class_3218 phase1, phase2;

    private static class_3218 world(String name) {
        return game.server().method_3847(class_5321.method_29179(class_7924.field_41223, new class_2960("mrbeastbossfight50k", name)));
    }

    @BeforeAll
    static void start() {
        game = Main.start(runDirectory);
        phase1 = world("phase1");
        phase2 = world("phase2");
        // The ground where the players stand, where Phase1End gathers them, under the eye where its
        // tendrils let them go or at its exit point, and at phase2's entry point.
        floor(phase1, -705, 20, 99, 5);
        floor(phase1, -708, -6, 90, 5);
        floor(phase1, -915, -100, 100, 33);
        floor(phase1, -904, -93, 72, 5);
        floor(phase2, -471, -270, 124, 5);
    }

    private static void floor(class_3218 world, int x, int z, int y, int size) {
        for (int dx = 0; dx <= size * 2; dx++) for (int dz = 0; dz <= size * 2; dz++) world.method_8501(new class_2338(x + dx, y, z + dz), class_2246.field_10340.method_9564());
    }

    @AfterAll
    static void stop() {
        if (MrBeastBossFight50kClientMod.cameraManager.isPlaying()) MrBeastBossFight50kClientMod.cameraManager.stop();
        game.stop();
    }

    private static class_3222 joinPhase1(class_3222 player) {
        player.method_14251(phase1, -699.5, 100, 20.5, 0, 0);
        if (!phase1.getEntities().contains(player)) phase1.method_8649(player);
        return player;
    }

    private static void tickUntil(BooleanSupplier done) {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) game.tick();
        assertTrue(done.getAsBoolean());
    }

    private static List<ScriptSequence> intros() {
        return ScriptHandler.getActiveScripts(Phase2IntroScriptSequence.class).stream().filter(s -> s.level == phase2).toList();
    }

    @Test
    void playersMovedToPhase2ReportReadyAndWhenAllAreThePhase2IntroStarts() {
        class_3222 player = joinPhase1(game.player());
        class_3222 other = joinPhase1(new class_3222(game.server(), phase1, new GameProfile(UUID.randomUUID(), "Other")));
        game.tick();
        ScriptHandler.startScript(new Phase1EndScriptSequence(phase1, List.of(player, other)));
        tickUntil(() -> player.method_37908() == phase2);
        assertSame(phase2, other.method_37908());
        game.tick();
        Phase2PlayersReadyScriptSequence ready = (Phase2PlayersReadyScriptSequence) ScriptHandler.getActiveScript(Phase2PlayersReadyScriptSequence.class);
        assertNotNull(ready, "started for the players moved");
        assertEquals(Map.of(player, false, other, false), ready.playerReadyStatus);

        tickUntil(MrBeastBossFight50kClientMod.cameraManager::isPlaying);
        game.tick();
        assertEquals(Map.of(player, true, other, false), ready.playerReadyStatus, "the client started the phase-2 intro and said so");
        for (int i = 0; i < 20; i++) game.tick();
        assertTrue(intros().isEmpty(), "waits for every player");

        ServerPlayNetworking.receive(other, NetworkModule.PHASE_2_READY, PacketByteBufs.create());
        game.tick();
        game.tick();
        assertTrue(ready.isFinished());
        assertEquals(1, intros().size());
        assertEquals(Set.of(player, other), Set.copyOf(intros().get(0).players));
    }

    @Test
    void aPlayerWhoLeftIsNotWaitedFor() {
        class_3222 player = new class_3222(game.server(), phase2, new GameProfile(UUID.randomUUID(), "Ready"));
        class_3222 gone = new class_3222(game.server(), phase2, new GameProfile(UUID.randomUUID(), "Gone"));
        for (class_3222 p : List.of(player, gone)) {
            p.method_5814(-465.5, 125, -264.5);
            phase2.method_8649(p);
        }
        ScriptSequence ready = ScriptHandler.startScript(new Phase2PlayersReadyScriptSequence(phase2, List.of(player, gone)));
        game.tick();
        ServerPlayNetworking.receive(player, NetworkModule.PHASE_2_READY, PacketByteBufs.create());
        for (int i = 0; i < 5; i++) game.tick();
        assertFalse(ready.isFinished(), "waits for Gone");

        gone.field_13987.method_2872().disconnect();
        game.tick();
        assertTrue(ready.isFinished());
        game.tick();
        assertTrue(intros().stream().anyMatch(intro -> intro.players.equals(List.of(player))));
    }
}
