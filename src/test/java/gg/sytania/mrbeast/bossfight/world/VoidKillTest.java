package gg.sytania.mrbeast.bossfight.world;

import gg.sytania.mrbeast.bossfight.testing.GameTest;

import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** F34: a survival player low in phase1 (below y 30) or phase2 (below y 0) dies at the start of the server tick. */
class VoidKillTest extends GameTest {
    /** The player, moved into the phase as the mod moves players, then to the height, in the game mode; one tick; whether it died. */
    static boolean diesAt(String phase, double y, boolean creative, boolean spectator) {
        class_3222 player = game.player();
        player.method_5731(dimension(phase));
        player.setGameMode(creative, spectator);
        player.method_5859(player.method_23317(), y, player.method_23321());
        game.tick();
        boolean died = player.method_29504();
        game.player().setGameMode(false, false);
        game.player().method_5731(dimension("overworld"));
        game.tick();
        return died;
    }

    @Test
    void aSurvivalPlayerFallingIntoPhase1sVoidDies() {
        class_3222 player = game.player();
        player.method_5731(dimension("phase1"));
        for (int tick = 0; tick < 200 && !player.method_29504(); tick++) {
            assertTrue(player.method_23318() >= 30 - 4, "still alive at y " + player.method_23318());
            game.tick();
        }
        assertTrue(player.method_29504());
        game.tick();
        assertNotSame(player, game.player(), "respawned");
    }

    @Test
    void theCutoffIsPerPhaseAndSparesCreativeAndSpectators() {
        assertFalse(diesAt("phase1", 30, false, false));
        assertTrue(diesAt("phase1", 29.9, false, false));
        assertFalse(diesAt("phase2", 0, false, false));
        assertTrue(diesAt("phase2", -0.1, false, false));
        assertFalse(diesAt("phase1", 10, true, false));
        assertFalse(diesAt("phase2", -30, false, true));
        assertFalse(diesAt("credits", -30, false, false));
    }
}
