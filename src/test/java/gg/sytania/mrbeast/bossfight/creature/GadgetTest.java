/*
 * Tests the man cannon and the scoria vent. A cannon is made by two clicks of its maker item, or
 * read back from NBT. The vent is placed as a block. Tests tick the world with a survival player
 * and read its position, motion and health, plus the vent's ACTIVE property. Before each test the
 * player is reset to survival, not sneaking, at 0.5, 0, 0.5 with motion cleared. After each test
 * all entities are cleared and one tick is run, so a cannon left by one test cannot launch the
 * player in the next.
 */
package gg.sytania.mrbeast.bossfight.creature;

import gg.sytania.mrbeast.bossfight.block.ScoriaVentBlock;
import gg.sytania.mrbeast.bossfight.cca.SlowFallComponent;
import gg.sytania.mrbeast.bossfight.entity.BFLPartEntity;
import gg.sytania.mrbeast.bossfight.entity.ManCannonEntity;
import gg.sytania.mrbeast.bossfight.module.BlockModule;
import gg.sytania.mrbeast.bossfight.module.EntityTypeModule;
import gg.sytania.mrbeast.bossfight.module.ItemModule;
import gg.sytania.mrbeast.bossfight.testing.GameTest;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3222;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The man cannon and the scoria vent on a stone floor (y -1, x and z -40..40), with a survival player. */
class GadgetTest extends GameTest {
    @BeforeAll
    static void start() {
        floor(world, -1, -40, -40, 40, 40);
    }

    @BeforeEach
    void survivalPlayer() {
        game.player().setGameMode(false, false);
        game.player().setSneaking(false);
        game.player().method_5808(0.5, 0, 0.5, 0, 0);
        game.player().method_18799(class_243.field_1353);
    }

    @AfterEach
    void clear() {
        clearEntities();
        game.tick();
    }

    static List<ManCannonEntity> cannons() {
        return entities(world, ManCannonEntity.class);
    }

    static void click(class_2338 floor) {
        // The hit point is the centre of the floor block's top face.
        game.useOnBlock(floor, class_2350.field_11036, class_243.method_24953(floor).method_1031(0, 0.5, 0));
    }

    @Test
    void makerPlacesACannonFromTwoClicksThatLaunchesAPlayerAlongAnArcToTheSecond() {
        game.hold(new class_1799(ItemModule.MAN_CANNON_MAKER));
        // The first click only stores a start point, so no cannon exists yet.
        click(new class_2338(-20, -1, 0));
        assertTrue(cannons().isEmpty());
        click(new class_2338(20, -1, 0));
        assertEquals(1, cannons().size());
        ManCannonEntity cannon = cannons().get(0);
        // The second click creates the cannon, centred on the block above the first click: (-20,
        // -1, 0) becomes (-19.5, 0, 0.5).
        assertEquals(new class_243(-19.5, 0, 0.5), cannon.method_19538());

        class_3222 player = game.player();
        player.method_5814(-19.5, 0, 0.5);
        // The maximum height starts at the floor level, 0.
        double top = 0;
        for (int i = 0; i < 42; i++) {
            game.tick();
            top = Math.max(top, player.method_23318());
        }
        // Over 42 ticks the peak height must be 3 within 0.8, and the player must end within 2
        // blocks of the second click with full health.
        assertEquals(3.0, top, 0.8, "flies in an arc over the middle, 3 blocks up for 40 blocks on level ground");
        assertTrue(player.method_19538().method_1022(new class_243(20, 0, 0)) < 2.0, "lands on the block of the second click: " + player.method_19538());
        assertEquals(player.method_6063(), player.method_6032(), "no fall damage");
    }

    @Test
    void sneakUseInTheAirDropsAPendingStartAndTheMakerRemovesACannonItHits() {
        class_1799 maker = new class_1799(ItemModule.MAN_CANNON_MAKER);
        game.hold(maker);
        click(new class_2338(-20, -1, 5));
        // The glint is the visible sign that a start point is stored in this stack.
        assertTrue(ItemModule.MAN_CANNON_MAKER.method_7886(maker), "glints while a start is pending");
        game.useItem();
        assertTrue(ItemModule.MAN_CANNON_MAKER.method_7886(maker), "an air use without sneaking keeps it");
        game.player().setSneaking(true);
        // Only a sneaking use in the air drops the stored start, so the next click starts a new
        // pair.
        game.useItem();
        game.player().setSneaking(false);
        assertFalse(ItemModule.MAN_CANNON_MAKER.method_7886(maker));
        click(new class_2338(20, -1, 5));
        assertTrue(cannons().isEmpty(), "that click began a new pair");
        click(new class_2338(20, -1, 10));
        ManCannonEntity cannon = cannons().get(0);

        game.hold(class_1799.field_8037);
        // Attacking with an empty hand leaves the cannon. Attacking while holding the maker
        // removes it.
        game.attack(cannon);
        assertFalse(cannon.method_31481(), "a bare hand leaves it");
        game.hold(maker);
        game.attack(cannon);
        assertTrue(cannon.method_31481());
    }

    @Test
    void aCannonLoadedFromTheMapLaunchesToItsSavedDestinationAndOneWithNoTravelTimeIsInert() {
        // A cannon is built with a travel time of 40 and passed through writeNbt and readNbt into
        // a fresh entity, so the launch relies only on the saved data. The second cannon has a
        // travel time of 0 and must not launch at all.
        ManCannonEntity saved = new ManCannonEntity(world, new class_243(0.5, 0, 20.5), new class_2338(0, -1, -20), 40);
        class_2487 nbt = saved.writeNbt(new class_2487());
        ManCannonEntity loaded = new ManCannonEntity(EntityTypeModule.MANCANNON, world);
        loaded.readNbt(nbt);
        world.method_8649(loaded);
        class_2487 inertNbt = new ManCannonEntity(world, new class_243(20.5, 0, 0.5), new class_2338(0, -1, -20), 0).writeNbt(new class_2487());
        ManCannonEntity inert = new ManCannonEntity(EntityTypeModule.MANCANNON, world);
        inert.readNbt(inertNbt);
        world.method_8649(inert);

        class_3222 player = game.player();
        player.method_5814(20.5, 0, 0.5);
        // Ten ticks on the inert cannon must leave the player's position exactly unchanged.
        ticks(10);
        assertEquals(new class_243(20.5, 0, 0.5), player.method_19538(), "the inert one does not launch");
        player.method_5814(0.5, 0, 20.5);
        ticks(42);
        // After 42 ticks on the loaded cannon the player must be within 2 blocks of its saved
        // destination.
        assertTrue(player.method_19538().method_1022(new class_243(0, 0, -20)) < 2.0, player.method_19538().toString());
    }

    static boolean active(class_2338 vent) {
        return world.method_8320(vent).method_11654(ScoriaVentBlock.ACTIVE);
    }

    static class_2338 placeVent(class_2338 floor) {
        game.hold(new class_1799(BlockModule.SCORIA_VENT));
        click(floor);
        return floor.method_10084();
    }

    @Test
    void ventIdlesThenLiftsPlayersAboveItWithSlowFallingThenIdlesAgain() {
        class_2338 vent = placeVent(new class_2338(5, -1, -5));
        class_3222 player = game.player();
        // The player stands one block up, directly above the vent at (5, 0, -5).
        player.method_5814(5.5, 1, -4.5);
        ticks(79);
        assertFalse(active(vent));
        assertEquals(1.0, player.method_23318(), "not lifted while idle");
        game.tick();
        // The vent is inactive through 79 ticks and active on the 80th, so its first idle spell
        // after placement is 80 ticks.
        assertTrue(active(vent), "erupts after its first 80 idle ticks");
        ticks(5);
        assertTrue(player.method_23318() > 2.0 && player.method_18798().field_1351 > 0, "lifted");
        assertTrue(SlowFallComponent.isSlowFalling(player));
        assertTrue(SlowFallComponent.isSlowFalling(game.clientPlayer()), "synced to the client");

        // Six ticks of activity have already passed: the eruption tick plus the 5 after it. The
        // full active spell comes out as 120 to 200 ticks.
        int activeFor = 6 + ticksUntil(() -> !active(vent), 200);
        assertTrue(activeFor >= 120 && activeFor <= 200, "active 120 to 200 ticks: " + activeFor);
        for (int i = 0; i < 20; i++) {
            game.tick();
            assertTrue(player.method_18798().field_1351 > -0.3, "falls slowly");
        }
        // The 20 falling ticks above already count toward the idle spell, which must total 40 to
        // 80 ticks.
        int idleFor = 20 + ticksUntil(() -> active(vent), 100);
        assertTrue(idleFor >= 40 && idleFor <= 80, "idle 40 to 80 ticks: " + idleFor);
    }

    @Test
    void aBlockOnTopOrABflPartNearShutsTheVentAndPlayersBesideItsColumnStayPut() {
        class_2338 vent = placeVent(new class_2338(-5, -1, -5));
        class_3222 player = game.player();
        // The player is 2.5 blocks east of the vent's centre at x -4.5. Even while the vent is
        // active, the player must stay on the floor.
        player.method_5814(-4.5 + 2.5, 0, -4.5);
        // The limit of 81 covers the vent's first 80 idle ticks.
        assertTrue(ticksUntil(() -> active(vent), 81) > 0);
        ticks(5);
        assertEquals(0.0, player.method_23318(), "2.5 blocks aside is outside the 3 wide column");

        world.method_8501(vent.method_10084(), class_2246.field_10340.method_9564());
        game.tick();
        assertFalse(active(vent), "a block on top shuts it");
        // 300 ticks is longer than any active or idle spell, so the vent staying inactive shows
        // the block keeps it shut.
        ticks(300);
        assertFalse(active(vent), "and keeps it shut");
        world.method_8501(vent.method_10084(), class_2246.field_10124.method_9564());
        // Its idle time had run out, so it erupts within 2 ticks once the block is removed.
        assertTrue(ticksUntil(() -> active(vent), 2) > 0, "the idle time had run out, so it erupts again at once");

        // The dummy part sits 2 blocks above the vent, inside the 2.5-block range in the message.
        // Removing it with method_31472 lets the vent erupt again within 2 ticks.
        BFLPartEntity part = new BFLPartEntity(world, -4.5, 2, -4.5, (byte) 1);
        part.setDummy(true);
        world.method_8649(part);
        game.tick();
        assertFalse(active(vent), "a BFL part within 2.5 blocks shuts it");
        part.method_31472();
        assertTrue(ticksUntil(() -> active(vent), 2) > 0);
    }
}
