package gg.sytania.mrbeast.bossfight.testing;

import com.valrivo.lodestone.mixin.ParticleEngineAccessor;

import gg.sytania.mrbeast.bossfight.MrBeastBossFight50kMod;
import gg.sytania.mrbeast.bossfight.testing.GameTest;

import java.nio.file.Path;
import java.util.List;
import java.util.Queue;
import java.util.function.BooleanSupplier;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.io.TempDir;

/**
 * A test class's own game, started before the class's own @BeforeAll methods run and stopped after
 * its @AfterAll methods, and what the tests through the game share.
 */
public abstract class GameTest {
    @TempDir
    protected static Path runDirectory;
    protected static Main.Game game;
    /** The world the player starts in. */
    protected static class_3218 world;

    @BeforeAll
    static void startGame() {
        game = Main.start(runDirectory);
        world = game.player().method_14220();
    }

    @AfterAll
    static void stopGame() {
        game.stop();
    }

    protected static class_5321<class_1937> key(String name) {
        return class_5321.method_29179(class_7924.field_41223, MrBeastBossFight50kMod.id(name));
    }

    /** The world of the game under the mod's dimension name, or the overworld for "overworld". */
    protected static class_3218 dimension(String name) {
        return game.server().method_3847(name.equals("overworld") ? class_1937.field_25179 : key(name));
    }

    /** The player, moved into the world if it is in another, standing at the place looking south. */
    protected static class_3222 playerIn(class_3218 world, double x, double y, double z) {
        class_3222 player = game.player();
        if (player.method_37908() != world) player.method_5731(world);
        player.method_5808(x, y, z, 0, 0);
        return player;
    }

    /** A stone floor at height y from x1, z1 to x2, z2. */
    protected static void floor(class_1937 world, int y, int x1, int z1, int x2, int z2) {
        floor(world, class_2246.field_10340.method_9564(), y, x1, z1, x2, z2);
    }

    protected static void floor(class_1937 world, class_2680 state, int y, int x1, int z1, int x2, int z2) {
        for (int x = x1; x <= x2; x++) for (int z = z1; z <= z2; z++) world.method_8501(new class_2338(x, y, z), state);
    }

    protected static void ticks(int count) {
        for (int i = 0; i < count; i++) game.tick();
    }

    /** Ticks until the condition holds, at most max ticks: how many it took, or -1. */
    protected static int ticksUntil(BooleanSupplier done, int max) {
        for (int i = 1; i <= max; i++) {
            game.tick();
            if (done.getAsBoolean()) return i;
        }
        return -1;
    }

    protected static <T extends class_1297> List<T> entities(class_1937 world, Class<T> type) {
        return world.getEntities().stream().filter(type::isInstance).map(type::cast).filter(e -> !e.method_31481()).toList();
    }

    /** Removes every entity but the players from the world the player started in. */
    protected static void clearEntities() {
        for (class_1297 e : world.getEntities()) if (!(e instanceof class_3222)) e.method_31472();
    }

    protected static void remove(class_1297 entity) {
        entity.method_5650(class_1297.class_5529.field_26999);
        game.tick();
    }

    /** The lines of text the last frame drew. */
    protected static List<String> text() {
        return game.client().field_1772.drawn;
    }

    /** How many particles the client holds. */
    protected static int particles() {
        return ((ParticleEngineAccessor) game.client().field_1713).getParticles().values().stream().mapToInt(Queue::size).sum();
    }
}
