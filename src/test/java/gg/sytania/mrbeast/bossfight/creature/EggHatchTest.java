/*
 * Tests the Beastle and Varus eggs. They are placed through the use action, then the world is
 * ticked while the EGGS and HATCHING properties and the block entity's saved "hatch_wait_timer"
 * are watched. Each test starts with entities cleared and a creative player at 15.5, 0, 29.5, away
 * from the eggs. Only a survival player near an egg starts it hatching. reload replays a save and
 * load on an egg's block entity, so timers can be checked across one, including a save that lacks
 * them.
 */
package gg.sytania.mrbeast.bossfight.creature;

import gg.sytania.mrbeast.bossfight.block.BeastleEggBlock;
import gg.sytania.mrbeast.bossfight.entity.BeastleEntity;
import gg.sytania.mrbeast.bossfight.entity.VarusEntity;
import gg.sytania.mrbeast.bossfight.module.BlockModule;
import gg.sytania.mrbeast.bossfight.testing.GameTest;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2586;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Beastle and Varus eggs: placed by the player, hatched by a survival player near them. */
class EggHatchTest extends GameTest {
    @BeforeAll
    static void start() {
        floor(world, -1, -5, 0, 20, 30);
    }

    @BeforeEach
    void creativeFarAway() {
        clearEntities();
        game.player().setGameMode(true, false);
        game.player().method_5814(15.5, 0, 29.5);
    }

    /** The player places the egg item on the floor; returns where the egg stands. */
    private static class_2338 place(class_2338 floor, net.minecraft.class_2248 egg) {
        game.hold(new class_1799(egg, 4));
        // The hit point is the centre of the floor block's top face.
        game.useOnBlock(floor, class_2350.field_11036, class_243.method_24953(floor).method_1031(0, 0.5, 0));
        return floor.method_10084();
    }

    @Test
    void eggsStackAndHatchIntoTheirMobWhenASurvivalPlayerIsNear() {
        class_2338 beastleEgg = place(new class_2338(0, -1, 10), BlockModule.BEASTLE_EGG);
        // Using the egg item on the egg it just placed adds a second egg into the same block
        // instead of placing a new one.
        game.useOnBlock(beastleEgg, class_2350.field_11036, class_243.method_24953(beastleEgg));
        class_2338 varusEgg = place(new class_2338(2, -1, 10), BlockModule.VARUS_EGG);
        assertEquals(2, world.method_8320(beastleEgg).method_11654(BeastleEggBlock.EGGS), "a second egg placed into the first");
        assertEquals(1, world.method_8320(varusEgg).method_11654(BeastleEggBlock.EGGS));

        // The player stands 2.5 blocks from the Beastle egg. Because it is still creative, the egg
        // stays put through 40 ticks.
        game.player().method_5814(1.5, 0, 12.5);
        ticks(40);
        assertTrue(world.method_8320(beastleEgg).method_27852(BlockModule.BEASTLE_EGG), "a creative player does not hatch them");

        game.player().setGameMode(false, false);
        // A positive result from ticksUntil means the condition held within the limit. Here
        // HATCHING must rise within 25 ticks of switching to survival.
        assertTrue(ticksUntil(() -> world.method_8320(beastleEgg).method_11654(BeastleEggBlock.HATCHING), 25) > 0);
        Map<class_2338, Class<?>> hatchInto = Map.of(beastleEgg, BeastleEntity.class, varusEgg, VarusEntity.class);
        Set<class_2338> hatched = new HashSet<>();
        for (int i = 0; i < 60 && hatched.size() < 2; i++) {
            game.tick();
            hatchInto.forEach((egg, mob) -> {
                // hatched.add is true only the first time an egg's cell turns to air, so each egg
                // is checked once. That check needs exactly one mob of the matching class standing
                // in the egg's cell.
                if (world.method_8320(egg).method_26215() && hatched.add(egg))
                    assertEquals(1, world.getEntities().stream().filter(e -> mob.isInstance(e) && e.method_24515().equals(egg)).count(), mob.getSimpleName());
            });
        }
        assertEquals(2, hatched.size());
    }

    /** As the game saves and loads it: the block entity's NBT written, the block entity made anew and the NBT read back. */
    private static class_2586 reload(class_2338 pos, class_2487 saved) {
        net.minecraft.class_2680 state = world.method_8320(pos);
        // Setting air and then the old state again throws away the old block entity, so the NBT is
        // read into a fresh one, as on load.
        world.method_8501(pos, class_2246.field_10124.method_9564());
        world.method_8501(pos, state);
        world.method_8321(pos).method_11014(saved);
        return world.method_8321(pos);
    }

    @Test
    void hatchTimersSurviveASaveAndLoadAndAnOldSaveWithoutThemStartsIdle() {
        class_2338 egg = place(new class_2338(10, -1, 20), BlockModule.BEASTLE_EGG);
        game.player().method_5814(10.5, 0, 22.5);
        game.player().setGameMode(false, false);
        // Hatching is waited on until the saved timer is positive, so the snapshot holds a wait in
        // progress.
        assertTrue(ticksUntil(() -> world.method_8321(egg).method_38244().method_10550("hatch_wait_timer") > 0, 10) > 0);
        class_2487 saved = world.method_8321(egg).method_38244();
        // Back in creative, the player cannot start hatching, so the egg hatching below must come
        // from the reloaded timer alone.
        game.player().setGameMode(true, false);

        reload(egg, saved);
        assertTrue(ticksUntil(() -> world.method_8320(egg).method_26215(), 50) > 0, "hatches with no player near, from the saved wait");
        assertEquals(1, world.getEntities().stream().filter(e -> e instanceof BeastleEntity && e.method_24515().equals(egg)).count());

        class_2338 old = place(new class_2338(12, -1, 20), BlockModule.BEASTLE_EGG);
        // An empty compound stands for a save that has no timers. After 40 ticks beside a creative
        // player the timer must read -1, and only switching to survival sets it hatching.
        reload(old, new class_2487());
        ticks(40);
        assertEquals(-1, world.method_8321(old).method_38244().method_10550("hatch_wait_timer"), "idle, waiting for a player");
        game.player().setGameMode(false, false);
        assertTrue(ticksUntil(() -> world.method_8320(old).method_26215(), 60) > 0);
    }
}
