/*
 * Checks where renderers place and how they size what they draw, by reading exact vertex positions
 * from the next frame; coordinates are relative to the camera at the player's eyes. eyes and
 * extent turn those vertices into heights and bounds that can be compared with world positions.
 * Some methods change shared client state (the perspective option, the tick delta, the player's
 * dimension) and set it back before they end, so later methods start from the usual state.
 */
package gg.sytania.mrbeast.bossfight.client.render;

import static gg.sytania.mrbeast.bossfight.testing.Frames.drawn;
import static org.junit.jupiter.api.Assertions.*;

import com.valrivo.lodestone.handlers.ScreenshakeHandler;

import gg.sytania.mrbeast.bossfight.cca.BackPartComponent;
import gg.sytania.mrbeast.bossfight.client.render.entity.model.FlareModel;
import gg.sytania.mrbeast.bossfight.entity.BFLEntity;
import gg.sytania.mrbeast.bossfight.entity.FlareEntity;
import gg.sytania.mrbeast.bossfight.entity.RiftEntity;
import gg.sytania.mrbeast.bossfight.module.BlockModule;
import gg.sytania.mrbeast.bossfight.module.EntityTypeModule;
import gg.sytania.mrbeast.bossfight.testing.Frames;
import gg.sytania.mrbeast.bossfight.testing.GameTest;

import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_5498;
import net.minecraft.class_630;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The rules the renderers rest on, seen in what the frame draws. The player stands at 0.5 0 0.5
 * looking south, and the camera is at its eyes.
 */
class RenderingRulesTest extends GameTest {
    @BeforeAll
    static void start() {
        // Runs once before any method, so all of them share this floor.
        floor(world(), BlockModule.CYPHERITE.method_9564(), -1, -2, -2, 2, 10);
    }

    private static class_3218 world() {
        return game.player().method_14220();
    }

    /** The height of the camera above the player's feet. */
    private static double eyes() {
        // Camera y minus feet y. This is the offset that turns a world height into a
        // camera-relative one, as in 3 - eyes() for a centre at y 3.
        return game.client().field_1773.method_19418().method_19326().field_1351 - game.player().method_23318();
    }

    private static double extent(List<float[]> vertices, int axis, boolean max) {
        // axis 0, 1 and 2 pick x, y and z of each vertex, and max chooses the largest or the
        // smallest value. An empty list throws here instead of giving a bound.
        return vertices.stream().mapToDouble(v -> v[axis]).reduce(max ? Math::max : Math::min).orElseThrow();
    }

    @Test
    void carriedBflPartIsDrawnOnThePlayersBack() {
        // Set before any tick, so the frame includes what is carried on the player; the end of the
        // method sets it back to field_26664.
        game.client().field_1690.method_31043(class_5498.field_26665);
        game.tick();
        assertTrue(drawn("textures/entity/bfl.png").isEmpty());
        // Back part 2 is carried, and setting it back to 0 below must remove it again.
        BackPartComponent.setBackPart(game.player(), (byte) 2);
        game.tick();
        List<float[]> part = drawn("textures/entity/bfl.png");
        assertFalse(part.isEmpty(), "drawn with the player");
        // Behind the player (north of it, as it looks south) and about its height.
        assertTrue(Frames.centre(part).field_1350 < 0, "on the back: " + Frames.centre(part));
        // -0.6 relative to the eyes is about one block above the feet, for an eye height near
        // 1.62.
        assertEquals(-0.6, Frames.centre(part).field_1351, 0.6);
        BackPartComponent.setBackPart(game.player(), (byte) 0);
        game.tick();
        assertTrue(drawn("textures/entity/bfl.png").isEmpty());
        game.client().field_1690.method_31043(class_5498.field_26664);
    }

    @Test
    void blackHoleSitsInEachRiftSizedByIt() {
        // Spawned at 0.5 3 10.5, so its camera-relative centre is x 0, y 3 minus eyes, z 10.
        RiftEntity rift = new RiftEntity(world(), 0.5, 3, 10.5, new class_243(0, 100, 0), 2, 1, 1, 1);
        Frames.spawn(game, rift, 0.5, 3, 10.5);
        List<float[]> horizon = drawn("lodestone:transparent_texture", "mrbeastbossfight50k:textures/vfx/literally_just_a_white_square.png");
        class_243 centre = Frames.centre(horizon);
        assertEquals(0, centre.field_1352, 0.01);
        assertEquals(3 - eyes(), centre.field_1351, 0.01);
        assertEquals(10, centre.field_1350, 0.01);
        // The highest horizon vertex is 1 above the centre, and that distance is the radius.
        assertEquals(1, extent(horizon, 1, true) - centre.field_1351, 0.01, "radius half the rift's size");
        // 3 rings × 32 quads × 4 vertices = 384 in the additive layer.
        assertEquals(3 * 32 * 4, drawn("lodestone:additive_texture", "literally_just_a_white_square").size(), "three rings around it");
        remove(rift);
        // The partial name covers both layers, so removing the rift must clear the horizon and the
        // rings alike.
        assertTrue(drawn("literally_just_a_white_square").isEmpty());
    }

    @Test
    void manCannonFillsItsThreeByThreeFootprint() {
        // At x 0.5 and z 8.5 the model's camera-relative centre is x 0, z 8, so a 3 by 3 footprint
        // spans -1.5 to 1.5 in x and 6.5 to 9.5 in z.
        class_1297 cannon = Frames.spawn(game, EntityTypeModule.MANCANNON.method_5883(world()), 0.5, 0, 8.5);
        List<float[]> model = drawn("textures/entity/mancannon.png");
        assertEquals(-1.5, extent(model, 0, false), 0.01);
        assertEquals(1.5, extent(model, 0, true), 0.01);
        assertEquals(8 - 1.5, extent(model, 2, false), 0.01);
        assertEquals(8 + 1.5, extent(model, 2, true), 0.01);
        // The lowest vertex lies at the feet, which is -eyes() relative to the camera.
        assertEquals(-eyes(), extent(model, 1, false), 0.01, "on the ground");
        assertTrue(extent(model, 1, true) < -eyes() + 1, "within its one block of height");
        remove(cannon);
    }

    @Test
    void modDimensionsDrawTheirSkybox() {
        assertTrue(drawn("textures/sky/").isEmpty());
        for (String name : List.of("phase1", "phase2", "credits")) {
            // Each dimension is entered at y 200, and its sky is read after one tick.
            game.player().method_14251(dimension(name), 0.5, 200, 0.5, 0.0F, 0.0F);
            game.tick();
            // phase1 draws its sky with the white square, and the other two use a texture named
            // after the dimension.
            List<float[]> sky = drawn(name.equals("phase1") ? "literally_just_a_white_square" : "textures/sky/" + name + ".png");
            assertEquals(24, sky.size(), name + ": six faces");
            // Every vertex at least 100 from the camera means the box surrounds the camera instead
            // of sitting in front of it.
            assertTrue(sky.stream().allMatch(v -> Math.sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2]) >= 100), "around the camera, 100 away");
            // Index 4 of the first vertex is compared with 0.1098 × 0.15, about 0.0165.
            if (name.equals("phase1")) assertEquals(0.1098 * 0.15, sky.get(0)[4], 0.005, "in the fog's colour");
        }
        // Back to the overworld at the start position, so other methods run where they expect to.
        game.player().method_14251(dimension("overworld"), 0.5, 0, 0.5, 0.0F, 0.0F);
        game.tick();
    }

    @Test
    void bflBeamTipMovesSmoothlyBetweenFrames() {
        BFLEntity bfl = Frames.spawn(game, EntityTypeModule.BFL.method_5883(world()), 0.5, 0, 6.5);
        ticks(5);
        // Recharging after a shot: the tip eases back out along the look. The shot's screen shake
        // is let go, so the camera holds still.
        bfl.setTicksSinceFired(5);
        game.tick();
        ScreenshakeHandler.INSTANCES.clear();
        double[] tip = new double[2];
        for (int frame = 0; frame < 2; frame++) {
            // Frame 0 is drawn 0.99 of the way through one tick and frame 1 at 0.0 of the next, so
            // the two tip positions nearly coincide only when interpolation carries smoothly
            // across the tick.
            float tickDelta = frame == 0 ? 0.99F : 0.0F;
            game.client().setTickDelta(tickDelta);
            game.tick();
            List<float[]> beam = drawn("textures/vfx/light_trail.png");
            assertEquals(12, beam.size(), "three beams");
            // The beam's near end, at the cannon's tip.
            tip[frame] = (beam.get(0)[2] + beam.get(1)[2]) / 2;
        }
        // Reset so this tick delta does not carry into other methods.
        game.client().setTickDelta(0.0F);
        assertEquals(tip[0], tip[1], 0.005, "no jump from the end of one tick to the start of the next");
        remove(bfl);
    }

    @Test
    void flareOpensItsJawToFortyFiveDegreesWhileShooting() {
        // The model is built straight from the registered layer, without drawing anything, so the
        // jaw's angle can be read off its part.
        class_630 root = EntityModelLayerRegistry.createModelData().get(ModelLayerLocations.FLARE).method_32109();
        FlareModel<FlareEntity> model = new FlareModel<>(root);
        FlareEntity flare = EntityTypeModule.FLARE.method_5883(game.client().field_1687);
        class_630 jaw = root.method_32086("body").method_32086("lower_jaw");
        flare.method_7048(true);
        // 30 calls, with the frame number as the fourth argument, let the jaw reach its target;
        // π/4 radians is 45 degrees.
        for (int frame = 0; frame < 30; frame++) model.method_2819(flare, 0, 0, frame, 0, 0);
        assertEquals(Math.PI / 4, jaw.field_3654, 0.001);
        flare.method_7048(false);
        // With the flag cleared, the same 30 calls must bring the jaw back to 0.
        for (int frame = 0; frame < 30; frame++) model.method_2819(flare, 0, 0, frame, 0, 0);
        assertEquals(0, jaw.field_3654, 0.001);
    }
}
