/*
 * Tests two map entities against players who move while the server ticks. A respawn zone sets
 * every player's spawn when an eligible player stands in it, and the test then checks a respawn at
 * that point. An entity barrier stops a walking player at its box only while it is active. Both
 * tests share the static test world, so the second player is removed at the end of the first test.
 */
package gg.sytania.mrbeast.bossfight.trigger;

import com.mojang.authlib.GameProfile;

import gg.sytania.mrbeast.bossfight.entity.EntityBarrierEntity;
import gg.sytania.mrbeast.bossfight.entity.RespawnZoneEntity;
import gg.sytania.mrbeast.bossfight.module.EntityTypeModule;
import gg.sytania.mrbeast.bossfight.testing.GameTest;

import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3222;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * A respawn zone and an entity barrier standing in the world as the map holds them, met by players
 * moving while the server ticks.
 */
class RespawnZoneAndBarrierTest extends GameTest {
    @BeforeAll
    static void start() {
        // A floor at y -1 spanning x -4..24 and z -4..14, large enough for the zone, its respawn
        // point at (20, 3) and the walk east.
        floor(world, -1, -4, -4, 24, 14);
        game.tick();
    }

    @Test
    void theFirstEligiblePlayerInARespawnZoneSetsEveryonesSpawnAndTheyRespawnThere() {
        class_3222 other = new class_3222(game.server(), world, new GameProfile(UUID.randomUUID(), "Other"));
        // The second player stands outside the zone and still has its spawn set.
        other.method_5814(0.5, 0, 12.5);
        world.method_8649(other);
        RespawnZoneEntity zone = EntityTypeModule.RESPAWN_ZONE.method_5883(world);
        zone.method_5814(6, 0, 10.5);
        zone.setRespawnXPos(20);
        zone.setRespawnYPos(0);
        zone.setRespawnZPos(3);
        world.method_8649(zone);
        game.tick();

        class_3222 player = game.player();
        player.setGameMode(true, false);
        player.method_5814(6, 0, 10.5);
        game.tick();
        // The creative player stands inside the zone for a tick and no spawn is set.
        assertNull(player.getSpawnPointPosition(), "a creative player does not set it off");
        player.setGameMode(false, false);
        // Back in survival and still inside the zone, the player sets it off on this tick.
        game.tick();
        assertEquals(new class_2338(20, 0, 3), player.getSpawnPointPosition());
        assertEquals(new class_2338(20, 0, 3), other.getSpawnPointPosition(), "everyone's spawn");

        // Moves the second player's spawn elsewhere by hand; the zone does not overwrite it
        // because it has already fired.
        other.method_26284(world.method_27983(), new class_2338(1, 0, 1), 0, true, false);
        game.tick();
        assertEquals(new class_2338(1, 0, 1), other.getSpawnPointPosition(), "it fires once");
        // Changing a setting with reset-on-sync re-arms the zone, and with the player still inside
        // it fires again, moving the spawn back.
        zone.setResetOnSync(true);
        game.tick();
        assertEquals(new class_2338(20, 0, 3), other.getSpawnPointPosition(), "re-armed by a setting changed");

        // Enough damage to kill; the respawn replaces the player object, so game.player() is a new
        // one, standing at the block centre (20.5, 0, 3.5).
        player.method_5643(class_1282.field_5849, 1000.0F);
        game.tick();
        assertNotSame(player, game.player());
        assertEquals(new class_243(20.5, 0, 3.5), game.player().method_19538(), "respawned at the zone's point");
        // Removed so later tests see only the main player.
        world.removeEntity(other);
    }

    /**
     * Sets an eastward velocity of 0.5 blocks on every tick and returns the resulting x.
     */
    private static double walkEast(int ticks) {
        for (int i = 0; i < ticks; i++) {
            game.player().method_18800(0.5, 0, 0);
            game.tick();
        }
        return game.player().method_23317();
    }

    @Test
    void anActiveBarrierStopsEntitiesAtItsBoxAndAnInactiveOneLetsThemThrough() {
        EntityBarrierEntity barrier = EntityTypeModule.ENTITY_BARRIER.method_5883(world);
        barrier.method_5814(6, 0, 0.5);
        world.method_8649(barrier);
        game.player().method_5814(0.5, 0, 0.5);
        game.tick();

        // The barrier's box starts at x 4.5, and the player's half-width of 0.3 stops its centre
        // at 4.2.
        assertEquals(4.5 - 0.3, walkEast(20), 1.0E-6, "stopped at the barrier's west face");
        barrier.setActive(false);
        // Twenty more ticks at 0.5 per tick carry the player past the box's east face at 7.5, plus
        // its half-width.
        assertTrue(walkEast(20) > 7.5 + 0.3, "walked through");
    }
}
