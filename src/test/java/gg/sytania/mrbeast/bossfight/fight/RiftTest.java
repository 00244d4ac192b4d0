/*
 * Each test builds its own scene and judges a rift by what happens to the player within one or two
 * ticks. A phase 2 rift moves the player to its target with the given rotation, and the credits
 * rift ends in the overworld. The debug item opens a rift at the player and sends the player
 * toward the spot looked at. A rift inside a block still completes a tick, and a death plays the
 * rift teleport sound. Sound checks compare a count taken before with one taken after.
 */
package gg.sytania.mrbeast.bossfight.fight;

import gg.sytania.mrbeast.bossfight.entity.RiftEntity;
import gg.sytania.mrbeast.bossfight.module.ItemModule;
import gg.sytania.mrbeast.bossfight.testing.GameTest;

import java.time.Duration;
import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Rifts: touched, they send a player on; the credits rift sends players home; the rift debug item;
 * the rift teleport a player hears, also when dying (JOBS.md D26, D28).
 */
class RiftTest extends GameTest {
    @Test
    void aPlayerTouchingARiftGoesToItsTargetAndHearsIt() {
        class_3218 phase2 = dimension("phase2");
        // Floors at the rift and at its target, 100 blocks higher.
        Arena.floor(phase2, -447, 126, -247, 3);
        Arena.floor(phase2, -470, 226, 226, 3);
        // The last two values come back as the player's pitch 10 and yaw 90 after the teleport.
        phase2.method_8649(new RiftEntity(phase2, -447, 126.5, -247, new class_243(-470, 226, 226), 1, 1, 1, 1, 10, 90));
        // Standing at z -247.4, within the rift at -247, so the first tick sends the player.
        class_3222 player = playerIn(phase2, -447, 126, -247.4);
        long heard = Arena.played(game, class_3417.field_14545);

        game.tick();
        assertEquals(new class_243(-470, 226, 226), player.method_19538());
        assertEquals(90, player.method_36454());
        assertEquals(10, player.method_36455());
        // The sound is counted one tick after the move.
        game.tick();
        assertEquals(heard + 1, Arena.played(game, class_3417.field_14545), "the client plays the rift sound");
    }

    @Test
    void theCreditsRiftSendsPlayersBackToTheOverworld() {
        class_3218 credits = dimension("credits");
        class_3218 overworld = dimension("overworld");
        Arena.floor(overworld, 21, 71, -12, 2);
        // The target given, (0, 100, 0), is not where the player lands. The player ends in the
        // overworld with x and z still 21.5 and -11.5, on the floor below, facing yaw 180.
        credits.method_8649(new RiftEntity(credits, RiftEntity.CREDITS_RIFT_POS.field_1352, RiftEntity.CREDITS_RIFT_POS.field_1351, RiftEntity.CREDITS_RIFT_POS.field_1350, new class_243(0, 100, 0), 1, 1, 1, 1));
        class_3222 player = playerIn(credits, 21.5, 2, -11.5);

        game.tick();
        assertEquals(overworld, player.method_37908());
        assertEquals(new class_243(21.5, 71.5, -11.5), player.method_19538(), "on top of the ground below where it stood");
        assertEquals(180, player.method_36454());
        game.tick();
        // A second tick lets the client switch to the overworld.
        assertEquals(overworld.method_27983(), game.client().field_1687.method_27983());
    }

    @Test
    void theRiftDebugItemOpensARiftToWhereThePlayerLooks() {
        class_3218 overworld = dimension("overworld");
        Arena.floor(overworld, 200, 64, 0, 12);
        // A stone wall at z 10, from x 195 to 205 and y 64 to 70, which the player at 200.5, 0.5
        // facing south looks at.
        Arena.fill(overworld, class_2246.field_10340.method_9564(), 195, 64, 10, 205, 70, 10);
        class_3222 player = playerIn(overworld, 200.5, 64, 0.5);
        game.hold(new class_1799(ItemModule.RIFT_DEBUG));
        game.tick();
        // Eye height is read after the tick, once the player stands; the expected landing is two
        // blocks above it.
        double eyes = player.method_33571().field_1351;

        game.useItem();
        List<RiftEntity> rifts = entities(overworld, RiftEntity.class);
        assertEquals(1, rifts.size());
        assertEquals(new class_243(200.5, 64, 0.5), rifts.get(0).method_19538(), "the rift opens where the player stands");
        game.tick();
        assertEquals(200.5, player.method_23317(), 1e-6);
        assertEquals(eyes + 2, player.method_23318(), 1e-6, "two blocks above the point looked at");
        // z 10.0 is the wall's near face, the point looked at.
        assertEquals(10.0, player.method_23321(), 1e-6);
        // Removed so the rift does not stay in the overworld the other tests use.
        rifts.get(0).method_31472();
    }

    @Test
    void aRiftWithNoRoomAroundItForCracksStillTicks() {
        class_3218 overworld = dimension("overworld");
        playerIn(overworld, 400.5, 64, 0.5);
        // Stone at 400, 80, 0, with the rift centred inside it at 400.5, 80.5, 0.5, so there is no
        // open room around it.
        overworld.method_8652(new class_2338(400, 80, 0), class_2246.field_10340.method_9564(), 3);
        RiftEntity rift = new RiftEntity(overworld, 400.5, 80.5, 0.5, new class_243(0, 100, 0), 0, 1, 1, 1);
        overworld.method_8649(rift);
        try {
            // A tick that does not return within ten seconds fails the test; the finally removes
            // the rift either way.
            assertTimeoutPreemptively(Duration.ofSeconds(10), () -> game.tick());
        } finally {
            rift.method_31472();
        }
        // Even enclosed, the rift holds five cracks after its tick.
        assertEquals(5, rift.cracks.size());
    }

    @Test
    void aDyingPlayerHearsTheRiftTeleport() {
        class_3218 overworld = dimension("overworld");
        class_3222 player = playerIn(overworld, 600.5, 64, 0.5);
        Arena.floor(overworld, 600, 64, 0, 2);
        game.tick();
        long heard = Arena.played(game, class_3417.field_14738);
        // Damage of 1000 to the player standing on a floor; within two ticks the client must play
        // the sound once more.
        player.method_5643(class_1282.field_5849, 1000);
        ticks(2);
        assertEquals(heard + 1, Arena.played(game, class_3417.field_14738));
    }
}
