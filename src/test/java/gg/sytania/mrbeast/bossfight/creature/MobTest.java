/*
 * Tests this mod's mobs: the Beastle, lesser knight, Varus and flare. Each is spawned near a
 * survival player on a 41 by 41 floor, and the world is ticked so the mobs' own goals act. Tests
 * check attack timing and damage, swelling and fuse, targeting, and fireball explosions. Before
 * each test the player is put back in survival at 0.5, 0, 0.5 with full health. After each test
 * entities are cleared and one tick is run. ticksUntil is read both as a yes or no, where positive
 * means the condition held within the limit, and as an exact tick count.
 */
package gg.sytania.mrbeast.bossfight.creature;

import gg.sytania.mrbeast.bossfight.entity.BeastleEntity;
import gg.sytania.mrbeast.bossfight.entity.FlareEntity;
import gg.sytania.mrbeast.bossfight.entity.FlareFireballEntity;
import gg.sytania.mrbeast.bossfight.entity.LesserKnightEntity;
import gg.sytania.mrbeast.bossfight.entity.VarusEntity;
import gg.sytania.mrbeast.bossfight.module.EntityTypeModule;
import gg.sytania.mrbeast.bossfight.testing.GameTest;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import net.minecraft.class_3730;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The mobs in a ticking world, their goals run by the goal selectors, against a survival player. */
class MobTest extends GameTest {
    @BeforeAll
    static void start() {
        floor(world, -1, -20, -20, 20, 20);
    }

    @BeforeEach
    void survivalPlayerAtTheCentre() {
        player().setGameMode(false, false);
        player().setHealth(player().method_6063());
        player().method_5808(0.5, 0, 0.5, 0, 0);
    }

    @AfterEach
    void clearMobs() {
        clearEntities();
        game.tick();
    }

    static class_3222 player() {
        return game.player();
    }

    static <T extends class_1297> T spawn(class_1299<T> type, int x, int y, int z) {
        return type.method_47821(world, new class_2338(x, y, z), class_3730.field_16461);
    }

    @Test
    void beastleSwingsAtThePlayerAndItsHitLandsLater() {
        BeastleEntity beastle = spawn(EntityTypeModule.BEASTLE, 4, 0, 0);
        // The Beastle starts 4 blocks away. Its swing is detected through getAttackAnimationTick,
        // and on that tick the player must still be at full health.
        assertTrue(ticksUntil(() -> beastle.getAttackAnimationTick() > 0, 100) > 0, "walks up and swings");
        assertEquals(player().method_6063(), player().method_6032(), "not hit yet");
        // The hit must land exactly 3 ticks after the swing, within a limit of 6.
        assertEquals(3, ticksUntil(() -> player().method_6032() < player().method_6063(), 6), "the hit lands 3 ticks after the swing");
        float damage = player().method_6063() - player().method_6032();
        // The damage must lie between 1.5 and 3.5, the range the message gives for half the attack
        // damage plus a random part.
        assertTrue(damage >= 1.5F && damage <= 3.5F, "half the attack damage and a random part: " + damage);
    }

    @Test
    void lesserKnightSwingsAndHitsWithItsAttackDamage() {
        LesserKnightEntity knight = spawn(EntityTypeModule.LESSER_KNIGHT, 4, 0, 0);
        assertTrue(ticksUntil(knight::isAttacking, 100) > 0, "walks up and swings");
        assertTrue(ticksUntil(() -> player().method_6032() < player().method_6063(), 10) > 0);
        // The knight's hit must take exactly 6 health.
        assertEquals(6.0F, player().method_6063() - player().method_6032());
    }

    @Test
    void aLesserKnightHitsOnlyInItsSwing() {
        LesserKnightEntity knight = spawn(EntityTypeModule.LESSER_KNIGHT, 4, 0, 0);
        for (int i = 0; i < 200; i++) {
            // Health is refilled before every tick, so any loss seen was dealt on that tick and
            // must coincide with isAttacking.
            player().setHealth(player().method_6063());
            game.tick();
            if (player().method_6032() < player().method_6063()) assertTrue(knight.isAttacking(), "a hit with no swing at tick " + i);
        }
    }

    @Test
    void varusSwellsNearItsTargetShrinksWhenItGetsAwayAndExplodesAtTheEndOfItsFuse() {
        VarusEntity varus = spawn(EntityTypeModule.VARUS, 2, 0, 0);
        // The Varus is spawned 2 blocks from the player, inside the 3-block range given in the
        // message.
        assertTrue(ticksUntil(() -> varus.getSwelling(1.0F) > 0.2F, 40) > 0, "swells with its target within 3 blocks");
        player().method_5814(12.5, 0, 0.5);
        // swelling is read right after the player moves 12 blocks away. It must drop within 3
        // ticks.
        float swelling = varus.getSwelling(1.0F);
        assertTrue(ticksUntil(() -> varus.getSwelling(1.0F) < swelling, 3) > 0, "shrinks once the target is over 7 blocks away");
        class_3222 target = player();
        // The player is put 1 block east of the Varus, so it swells again and the explosion
        // reaches the player.
        target.method_5814(varus.method_23317() + 1, 0, varus.method_23321());
        assertTrue(ticksUntil(varus::method_31481, 40) > 0, "explodes at the end of its fuse");
        assertTrue(target.method_6032() < target.method_6063(), "the explosion hurt the player");
    }

    @Test
    void aLoadedIgnitedVarusExplodesAfterItsSavedFuseWithNoTargetNear() {
        VarusEntity varus = spawn(EntityTypeModule.VARUS, 15, 0, 15);
        class_2487 nbt = varus.writeNbt(new class_2487());
        nbt.method_10556("ignited", true);
        // The Varus is set ignited with a fuse of 10 by editing its written NBT and reading it
        // back. About 20 blocks from the player, it must be removed after exactly 10 ticks.
        nbt.method_10575("Fuse", (short) 10);
        varus.readNbt(nbt);
        assertEquals(10, ticksUntil(varus::method_31481, 40));
    }

    @Test
    void flareShootsAFireballAtAPlayerNearTheVolcanicIslandAndItExplodes() {
        // A 101 by 101 stone plane at y 169 is centred on (-284, -130), so the player at y 170 and
        // the fireball have ground at the coordinates the test name places near the volcanic
        // island.
        for (int x = -50; x <= 50; x++) for (int z = -50; z <= 50; z++) world.method_8501(new class_2338(-284 + x, 169, -130 + z), class_2246.field_10340.method_9564());
        player().method_5814(-283.5, 170, -149.5);
        // The flare is 4 blocks above the player's floor and 39.5 blocks away along z.
        FlareEntity flare = spawn(EntityTypeModule.FLARE, -284, 174, -110);
        assertTrue(ticksUntil(() -> world.getEntities().stream().anyMatch(e -> e instanceof FlareFireballEntity), 200) > 0, "shoots");
        assertSame(player(), flare.method_5968());
        assertTrue(ticksUntil(() -> player().method_6032() < player().method_6063(), 40) > 0, "the fireball hits the player");
        assertTrue(world.getEntities().stream().noneMatch(e -> e instanceof FlareFireballEntity), "and is gone");
    }

    @Test
    void aFlareLetsGoOfAPlayerItCanNoLongerTarget() {
        for (int x = -50; x <= 50; x++) for (int z = -50; z <= 50; z++) world.method_8501(new class_2338(-284 + x, 169, -130 + z), class_2246.field_10340.method_9564());
        player().method_5814(-283.5, 170, -149.5);
        FlareEntity flare = spawn(EntityTypeModule.FLARE, -284, 174, -110);
        assertTrue(ticksUntil(() -> flare.method_5968() == player(), 200) > 0);
        // Switching the player to creative must clear the flare's method_5968 within 40 ticks.
        player().setGameMode(true, false);
        assertTrue(ticksUntil(() -> flare.method_5968() == null, 40) > 0, "a creative player is no target");
    }

    @Test
    void aFlareFireballExplodesWhereItLandsHurtingWhatStandsNear() {
        // The player is far from the Varus, so only the Varus should be near the explosion.
        player().method_5814(15.5, 0, -15.5);
        VarusEntity varus = spawn(EntityTypeModule.VARUS, -10, 0, -10);
        // The fireball gets a flare spawned elsewhere as its owner. It is then placed 1.5 blocks
        // east of the Varus at y 4 and given motion (0, -2, 0), so it reaches the floor within 5
        // ticks.
        FlareFireballEntity fireball = new FlareFireballEntity(world, spawn(EntityTypeModule.FLARE, -10, 20, 10), 0, 0, 0, 1);
        fireball.method_5814(varus.method_23317() + 1.5, 4, varus.method_23321());
        fireball.method_18800(0, -2, 0);
        world.method_8649(fireball);
        assertTrue(ticksUntil(fireball::method_31481, 5) > 0, "explodes on the floor");
        assertTrue(varus.method_6032() < varus.method_6063(), "the varus 1.5 blocks away is hurt");
    }
}
