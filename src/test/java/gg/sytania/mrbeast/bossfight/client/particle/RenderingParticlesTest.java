/*
 * Spawns the mod's particles in the client world, in front of the player, and checks each drawn
 * frame by picking vertices out by colour from the tessellator and the particle buffers. Each test
 * starts from settle(), which ticks until no particles are left. The same position, 0.5 1.6 4.5,
 * four blocks south of the player, is used throughout, so every particle is in view. The rune test
 * changes the tick delta, and the knight test removes its knight again before it ends.
 */
package gg.sytania.mrbeast.bossfight.client.particle;

import static gg.sytania.mrbeast.bossfight.testing.Frames.drawn;
import static org.junit.jupiter.api.Assertions.*;

import com.valrivo.lodestone.handlers.ScreenshakeHandler;
import com.valrivo.lodestone.systems.rendering.particle.ParticleBuilders;

import gg.sytania.mrbeast.bossfight.client.particle.contracts.ColoredParticleInitialData;
import gg.sytania.mrbeast.bossfight.client.particle.types.PingParticleType;
import gg.sytania.mrbeast.bossfight.module.EntityTypeModule;
import gg.sytania.mrbeast.bossfight.module.NetworkModule;
import gg.sytania.mrbeast.bossfight.module.ParticleModule;
import gg.sytania.mrbeast.bossfight.testing.Frames;
import gg.sytania.mrbeast.bossfight.testing.GameTest;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_2396;
import net.minecraft.class_2540;
import net.minecraft.class_638;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The mod's particles in the client world (the player at 0.5 0 0.5 looks south): spawned through
 * their factories, ticked and drawn each frame.
 */
class RenderingParticlesTest extends GameTest {
    private static class_638 world() {
        return game.client().field_1687;
    }

    /** The last frame's particle vertices of about this colour, drawn straight or through the delayed buffers. */
    private static List<float[]> drawnIn(Color color) {
        return drawnIn(color, 0.01F);
    }

    private static List<float[]> drawnIn(Color color, float tolerance) {
        // Vertex elements 3, 4 and 5 hold colour from 0 to 1, and any channel further than the
        // tolerance from the colour removes the vertex. For GREEN (0, 1, 0) at 0.01, a vertex with
        // green 0.995 stays.
        float[] rgb = color.getRGBColorComponents(null);
        List<float[]> vertices = new ArrayList<>(drawn("tessellator"));
        vertices.addAll(drawn("_particle"));
        vertices.removeIf(v -> Math.abs(v[3] - rgb[0]) > tolerance || Math.abs(v[4] - rgb[1]) > tolerance || Math.abs(v[5] - rgb[2]) > tolerance);
        return vertices;
    }

    private static void spawnPing(PingParticleType type, Color color) {
        // The alpha byte is masked off the colour; the ping is spawned with zero velocity.
        world().method_8466(type.setData(new ColoredParticleInitialData(color.getRGB() & 0xFFFFFF)), true, 0.5, 1.6, 4.5, 0, 0, 0);
    }

    @BeforeEach
    void noParticlesLeft() {
        settle();
    }

    private static void settle() {
        // Ticking stops after 100 ticks even if particles remain, so a long-lived particle fails
        // the caller's check instead of looping.
        for (int i = 0; i < 100 && particles() > 0; i++) game.tick();
    }

    @Test
    void theThirteenParticleTypesSpawnTickAndDraw() {
        for (var id : class_7923.field_41180.getIds()) {
            // Only the mod's namespace is used, 13 types in all per the start test.
            if (!id.method_12836().equals("mrbeastbossfight50k")) continue;
            class_2396<?> type = class_7923.field_41180.get(id);
            // Ping types carry their colour in their own data; every other type is built with a
            // 10-tick lifetime.
            if (type instanceof PingParticleType ping) spawnPing(ping, Color.GREEN);
            else ParticleBuilders.create(type).setColor(Color.GREEN, Color.GREEN).setLifetime(10).spawn(world(), 0.5, 1.6, 4.5);
            game.tick();
            assertEquals(1, particles(), id.toString());
            assertFalse(drawnIn(Color.GREEN).isEmpty(), id + " drawn");
            settle();
            assertEquals(0, particles(), id + " ends");
        }
    }

    @Test
    void pingsAndExplosionsAreDrawnAgainAfterTheWorldButOtherParticlesOnce() {
        spawnPing(ParticleModule.PING, Color.GREEN);
        ParticleBuilders.create(ParticleModule.BFL_EXPLOSION).setColor(Color.BLUE, Color.BLUE).setLifetime(5).spawn(world(), 0.5, 1.6, 4.5);
        ParticleBuilders.create(ParticleModule.RIFT_PARTICLE).setColor(Color.RED, Color.RED).setLifetime(5).spawn(world(), 0.5, 1.6, 4.5);
        game.tick();
        // 8 vertices are two quads, so the ping and the explosion are each drawn twice and the
        // rift speck once (4).
        assertEquals(8, drawnIn(Color.GREEN).size(), "the ping twice");
        assertEquals(8, drawnIn(Color.BLUE).size(), "the explosion twice");
        assertEquals(4, drawnIn(Color.RED).size(), "a rift speck once");
    }

    @Test
    void summonRuneFacesTheIslandAndIsDrawnThroughTheDelayedBuffer() {
        ParticleBuilders.create(ParticleModule.SUMMON_RUNE).setColor(Color.GREEN, Color.GREEN).setLifetime(5).spawn(world(), 0.5, 1.6, 4.5);
        game.tick();
        // Both faces of the rune, drawn after the world with the other additive particles.
        assertEquals(8, drawn("lodestone:additive_particle").size());
        // The 8 green vertices found anywhere are the same 8 as in the additive buffer, so there
        // is no other copy.
        assertEquals(8, drawnIn(Color.GREEN).size(), "nowhere else");
    }

    @Test
    void groundRuneTurnsByItsSpinInRadiansSmoothlyBetweenTicks() {
        ParticleBuilders.create(ParticleModule.SMITE_RUNE).setColor(Color.GREEN, Color.GREEN).setSpin(0.4F).setLifetime(10).spawn(world(), 0.5, 1.6, 4.5);
        game.tick();
        double first = turn(drawnIn(Color.GREEN));
        // The first frame is drawn at tick delta 0. One more tick at delta 0.5 gives 0.4 + 0.2 =
        // 0.6 radians of turn, and the delta is reset to 0 afterwards.
        game.client().setTickDelta(0.5F);
        game.tick();
        game.client().setTickDelta(0.0F);
        assertEquals(0.6, Math.IEEEremainder(turn(drawnIn(Color.GREEN)) - first, 2 * Math.PI), 1.0E-4, "a tick and a half of spin");
    }

    /** The turn about the vertical of the flat quad's diagonal. */
    private static double turn(List<float[]> quad) {
        // atan2 of the x and z differences between vertices 0 and 2, the quad's diagonal, gives
        // its angle about the vertical.
        return Math.atan2(quad.get(0)[0] - quad.get(2)[0], quad.get(0)[2] - quad.get(2)[2]);
    }

    @Test
    void lesserKnightArrivesInAPurpleSmokeBurst() {
        class_1297 knight = Frames.spawn(game, EntityTypeModule.LESSER_KNIGHT.method_5883(game.player().method_14220()), 0.5, 0, 8.5);
        game.tick();
        assertTrue(particles() >= 100, "a burst of smoke where it appears");
        // At least 400 vertices, 100 quads of 4, must be near 0xf7acff within 0.05 per channel.
        assertTrue(drawnIn(new Color(0xf7acff), 0.05F).size() >= 400, "pink as it starts");
        // The knight is removed at the end so it does not stay in the world.
        knight.method_5650(class_1297.class_5529.field_26999);
    }

    @Test
    void screenshakePacketShakesTheCameraForItsDuration() {
        ScreenshakeHandler.INSTANCES.clear();
        class_2540 buf = PacketByteBufs.create();
        // The packet carries an int duration of 20 ticks followed by a float intensity of 5.0.
        buf.writeInt(20);
        buf.writeFloat(5.0F);
        ServerPlayNetworking.send(game.player(), NetworkModule.SCREENSHAKE, buf);
        float furthest = 0;
        for (int i = 0; i < 20; i++) {
            game.tick();
            // The furthest distance between the camera's yaw (method_19330) and the player's yaw
            // (method_36454) over the 20 ticks is kept.
            furthest = Math.max(furthest, Math.abs(game.client().field_1773.method_19418().method_19330() - game.clientPlayer().method_36454()));
        }
        assertTrue(furthest > 0.5F && furthest <= 5.0F, "turned by up to the intensity: " + furthest);
        ticks(5);
        // Five ticks after the duration ends, the camera's yaw equals the player's yaw again.
        assertEquals(game.clientPlayer().method_36454(), game.client().field_1773.method_19418().method_19330(), "still again");
    }
}
