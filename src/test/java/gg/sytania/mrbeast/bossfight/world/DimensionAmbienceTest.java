/*
 * Checks on the client the ambient sound loops of phase1 and phase2, and which dimension effects
 * and sky textures appear in each of the mod's dimensions and in the overworld. moveTo sends the
 * shared server player to a dimension, lifts it to y 100, sets its game mode and ticks. loops
 * lists every instance the client sound system recorded for a sound, and playing counts those of
 * them still active. Tests leave the player in the last dimension they visited.
 */
package gg.sytania.mrbeast.bossfight.world;

import gg.sytania.mrbeast.bossfight.client.render.CreditsDimensionEffects;
import gg.sytania.mrbeast.bossfight.client.render.Phase1DimensionEffects;
import gg.sytania.mrbeast.bossfight.client.render.Phase2DimensionEffects;
import gg.sytania.mrbeast.bossfight.module.SoundModule;
import gg.sytania.mrbeast.bossfight.testing.Frames;
import gg.sytania.mrbeast.bossfight.testing.GameTest;

import java.util.List;
import java.util.Map;

import net.minecraft.class_1113;
import net.minecraft.class_1144;
import net.minecraft.class_1282;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_5294;
import net.minecraft.class_5321;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** F35: the ambient loops of phase1 and phase2, and the effects and sky of the mod's three dimensions on the client. */
class DimensionAmbienceTest extends GameTest {
    /**
     * Puts the player at y 100 with the first game mode flag set, which the void test passes as
     * creative. That flag keeps the phase void cutoff from killing the player while sounds and sky
     * are checked.
     */
    static void moveTo(class_5321<class_1937> key) {
        class_3218 world = game.server().method_3847(key);
        game.player().method_5731(world);
        game.player().method_5859(game.player().method_23317(), 100, game.player().method_23321());
        game.player().setGameMode(true, false);
        game.tick();
    }

    /**
     * Every recorded instance of the sound, whether playing or stopped. Its size shows how many
     * loops were ever started.
     */
    static List<class_1113> loops(class_3414 sound) {
        class_1144 sounds = game.client().method_1483();
        return sounds.played.stream().filter(s -> s.getSound() == sound).toList();
    }

    @Test
    void eachPhasePlaysOneAmbientLoopUntilThePlayerLeaves() {
        for (class_3414 sound : List.of(SoundModule.AMBIENCE_PHASE1, SoundModule.AMBIENCE_PHASE2)) {
            class_5321<class_1937> key = key(sound == SoundModule.AMBIENCE_PHASE1 ? "phase1" : "phase2");
            moveTo(key);
            // Ten ticks give the client time to start the loop after the move.
            ticks(10);
            List<class_1113> loops = loops(sound);
            assertEquals(1, loops.size(), key + " has one loop");
            assertTrue(game.client().method_1483().method_4877(loops.get(0)));

            // Back in the overworld, the same single instance must be stopped, and no new instance
            // of that sound may start.
            moveTo(class_1937.field_25179);
            game.tick();
            assertFalse(game.client().method_1483().method_4877(loops.get(0)), "stopped after leaving " + key);
            assertEquals(1, loops(sound).size(), "none started outside " + key);
        }
        moveTo(key("credits"));
        // In credits neither phase loop plays, so the two counts sum to 0.
        assertEquals(0, playing(SoundModule.AMBIENCE_PHASE1) + playing(SoundModule.AMBIENCE_PHASE2));

        moveTo(key("phase1"));
        // The phase1 position given here and the heavy damage that follows lead, per the checks
        // below, to a respawn in phase1. After it there must be exactly one active phase1 loop:
        // the respawn neither drops the loop nor starts a second one.
        game.player().method_26284(key("phase1"), new class_2338(0, 100, 0), 0.0F, true, false);
        game.player().method_5643(class_1282.field_5849, 1000.0F);
        ticks(3);
        assertEquals(key("phase1"), game.clientPlayer().field_6002.method_27983());
        assertEquals(1, playing(SoundModule.AMBIENCE_PHASE1), "one loop after a respawn in phase1");
    }

    /**
     * Filters the recorded instances down to those the sound system still reports as playing.
     */
    static long playing(class_3414 sound) {
        return loops(sound).stream().filter(game.client().method_1483()::method_4877).count();
    }

    @Test
    void theThreeDimensionsGetTheirEffectsAndSkybox() {
        // Each mod dimension must show its own effects singleton, and the overworld must show none
        // of the three.
        Map<String, class_5294> effects = Map.of("phase1", Phase1DimensionEffects.INSTANCE, "phase2", Phase2DimensionEffects.INSTANCE, "credits", CreditsDimensionEffects.INSTANCE);
        Map<String, String> skies = Map.of("phase1", "arenabossfight50k:textures/vfx/literally_just_a_white_square.png",
                "phase2", "mrbeastbossfight50k:textures/sky/phase2.png", "credits", "mrbeastbossfight50k:textures/sky/credits.png");
        for (String name : List.of("phase1", "phase2", "credits", "overworld")) {
            if (name.equals("overworld")) moveTo(class_1937.field_25179);
            else moveTo(key(name));
            class_5294 shown = game.client().field_1687.method_28103();
            if (name.equals("overworld")) assertFalse(effects.containsValue(shown));
            else assertSame(effects.get(name), shown, name);
            for (Map.Entry<String, String> sky : skies.entrySet()) {
                // A sky counts as drawn when its texture appears with the transparent texture. It
                // must be drawn 24 times in its own dimension and not at all anywhere else.
                int drawn = Frames.drawn("lodestone:transparent_texture", sky.getValue()).size();
                assertEquals(sky.getKey().equals(name) ? 24 : 0, drawn, sky.getKey() + " sky in " + name);
            }
        }
    }
}
