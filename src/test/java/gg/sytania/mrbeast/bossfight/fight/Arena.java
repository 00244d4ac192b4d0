package gg.sytania.mrbeast.bossfight.fight;

import gg.sytania.mrbeast.bossfight.cca.CardinalComponents;
import gg.sytania.mrbeast.bossfight.script.ScriptHandler;
import gg.sytania.mrbeast.bossfight.script.ScriptSequence;

import java.util.function.BooleanSupplier;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3414;
import net.minecraft.client.main.Main;

import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * What the boss-fight tests share: the blocks the prebuilt map would hold where a job needs them,
 * and ticking the game until something happens.
 */
final class Arena {
    private Arena() {
    }

    static void fill(class_1937 world, class_2680 state, int x1, int y1, int z1, int x2, int y2, int z2) {
        for (int x = x1; x <= x2; x++)
            for (int y = y1; y <= y2; y++)
                for (int z = z1; z <= z2; z++) world.method_8652(new class_2338(x, y, z), state, 3);
    }

    /** A stone floor whose top is at the given height, around (x, z). */
    static void floor(class_1937 world, int x, int top, int z, int radius) {
        fill(world, class_2246.field_10340.method_9564(), x - radius, top - 1, z - radius, x + radius, top - 1, z + radius);
    }

    /** Ticks until the condition holds, at most the given number of ticks; fails if it never does. */
    static int tickUntil(Main.Game game, int max, BooleanSupplier done, String what) {
        for (int i = 0; i < max; i++) {
            if (done.getAsBoolean()) return i;
            game.tick();
        }
        assertTrue(done.getAsBoolean(), what + " within " + max + " ticks");
        return max;
    }

    /** Ticks until no script of the class runs any more (a script started this tick runs from the next). */
    static int runToEnd(Main.Game game, Class<? extends ScriptSequence> script, int max) {
        game.tick();
        return 1 + tickUntil(game, max, () -> !ScriptHandler.hasActiveScript(script), script.getSimpleName() + " ends");
    }

    static String objective(class_1937 world) {
        return CardinalComponents.OBJECTIVE.get(world).getTitle();
    }

    /** How many times the client has started the sound since the game began. */
    static long played(Main.Game game, class_3414 sound) {
        return game.client().method_1483().played.stream().filter(s -> s.getSound() == sound).count();
    }
}
