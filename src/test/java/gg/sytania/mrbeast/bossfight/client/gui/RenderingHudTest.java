/*
 * Draws frames of the started client and checks the HUD layers from what was drawn: Frames.drawn
 * gives vertices per buffer, and text() gives printed lines of the form "text @ x,y #colour".
 * Black bars are picked out of the tessellator vertices by their z of -90. Each test sets
 * server-side state (objective component, packet, typed command, riding) and ticks until the layer
 * has settled. The first two tests switch their layer off again at the end.
 */
package gg.sytania.mrbeast.bossfight.client.gui;

import static gg.sytania.mrbeast.bossfight.testing.Frames.drawn;
import static org.junit.jupiter.api.Assertions.*;

import gg.sytania.mrbeast.bossfight.cca.CardinalComponents;
import gg.sytania.mrbeast.bossfight.cca.CurrentObjectiveWorldComponent;
import gg.sytania.mrbeast.bossfight.entity.BFLEntity;
import gg.sytania.mrbeast.bossfight.module.BlockModule;
import gg.sytania.mrbeast.bossfight.module.EntityTypeModule;
import gg.sytania.mrbeast.bossfight.module.NetworkModule;
import gg.sytania.mrbeast.bossfight.testing.Frames;
import gg.sytania.mrbeast.bossfight.testing.GameTest;

import java.util.List;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * What the frame draws over the world: the camera's black bars, titles, the objective, and the
 * crosshair; and the client side of riding the BFL.
 */
class RenderingHudTest extends GameTest {
    @BeforeAll
    static void start() {
        // A floor of CYPHERITE is laid once for the whole class through GameTest's helper.
        floor(world, BlockModule.CYPHERITE.method_9564(), -1, -2, -2, 2, 5);
    }

    /** The height of the top black bar of each pair the last frame drew (screen pixels). */
    private static List<Float> bars() {
        // Each pair of bars takes 8 vertices, that is two quads of 4, and the height is element 1
        // of the first vertex in each group. With 16 such vertices, for example, the heights come
        // from vertices 0 and 8.
        List<float[]> bars = drawn("tessellator").stream().filter(v -> v[2] == -90.0F).toList();
        assertEquals(0, bars.size() % 8, "bars come in pairs");
        return java.util.stream.IntStream.range(0, bars.size() / 8).mapToObj(i -> bars.get(i * 8)[1]).toList();
    }

    /** The height of the top black bar in the last frame, or -1 when none was drawn. */
    private static float barHeight() {
        // More than one pair in one frame fails here; otherwise the first pair's height is
        // returned.
        assertTrue(bars().size() <= 1);
        return bars().isEmpty() ? -1 : bars().get(0);
    }

    @Test
    void blackBarsTitlesAndObjectiveAreDrawnOverTheWorld() {
        CurrentObjectiveWorldComponent objective = CardinalComponents.OBJECTIVE.get(game.player().method_14220());
        objective.setTitle("Find the core");
        objective.setColor(0x00FF00);
        objective.setActive(true);
        // Twelve ticks let the objective appear. Its colour 0x00FF00 is printed as #ff00, without
        // leading zeros.
        ticks(12);
        assertEquals(List.of("Objective:  @ -72.0,0.0 #ffffff", "Find the core @ -6.0,0.0 #ff00"), text(), "centred, the title in its colour");
        assertEquals(-1, barHeight());

        game.type("/camera phase1");
        game.tick();
        // The full bar is the window height times 0.12, truncated; a 480-pixel window, for
        // example, gives 57.
        int full = (int) (game.client().method_22683().method_4502() * 0.12);
        float sliding = barHeight();
        // One tick after the camera starts, the bar is part of the way in; ten more ticks bring it
        // to full height.
        assertTrue(sliding > 0 && sliding < full, "sliding in: " + sliding);
        ticks(10);
        assertEquals(full, barHeight());
        assertFalse(text().stream().anyMatch(line -> line.startsWith("Objective")), "the HUD hides while the camera plays");

        game.type("/showtitle 3");
        ticks(3);
        // Three ticks after /showtitle, the line starting "m @ " is expected among the drawn text.
        assertTrue(text().stream().anyMatch(line -> line.startsWith("m @ ")), "the title, letter by letter: " + text());

        game.type("/camera STOP");
        game.tick();
        // One tick after STOP the bar is already shorter; after ten more it is gone and the
        // objective shows again.
        assertTrue(barHeight() < full, "sliding out");
        ticks(10);
        assertEquals(-1, barHeight());
        assertTrue(text().stream().anyMatch(line -> line.startsWith("Find the core @")));
        objective.setActive(false);
    }

    @Test
    void ancientPortalOverlayCoversTheScreenWithTheVoid() {
        class_2540 buf = PacketByteBufs.create();
        // Two true flags turn the overlay on and two false flags turn it off again below.
        buf.writeBoolean(true);
        buf.writeBoolean(true);
        ServerPlayNetworking.send(game.player(), NetworkModule.SET_ANCIENT_PORTAL_OVERLAY, buf);
        ticks(2);
        List<float[]> portal = drawn("lodestone:end_portal_quad");
        assertEquals(4, portal.size());
        // Vertex 1 of the 4-vertex quad sits at the window's width and height, so the quad spans
        // the whole window.
        assertEquals(game.client().method_22683().method_4486(), portal.get(1)[0], "across the window");
        assertEquals(game.client().method_22683().method_4502(), portal.get(1)[1]);
        // The bars are already at full height in the frame that draws the overlay, without sliding
        // in first.
        assertTrue(bars().contains((float) (int) (game.client().method_22683().method_4502() * 0.12)), "with the bars at once");
        buf = PacketByteBufs.create();
        buf.writeBoolean(false);
        buf.writeBoolean(false);
        ServerPlayNetworking.send(game.player(), NetworkModule.SET_ANCIENT_PORTAL_OVERLAY, buf);
        ticks(12);
        assertTrue(drawn("lodestone:end_portal_quad").isEmpty());
        assertEquals(-1, barHeight());
    }

    @Test
    void ridingTheBflShowsTheHintHidesTheCrosshairAndForwardsTheInputs() {
        BFLEntity bfl = Frames.spawn(game, EntityTypeModule.BFL.method_5883(game.player().method_14220()), 0.5, 0, 3.5);
        int crosshairs = game.client().field_1705.crosshairsDrawn;
        game.tick();
        // While not riding, each tick draws the crosshair once, so the counter rises by exactly
        // one.
        assertEquals(crosshairs + 1, game.client().field_1705.crosshairsDrawn);

        game.interact(bfl);
        game.tick();
        // The hint goes to the action bar and names the two keys.
        assertTrue(game.output().contains("[action bar] bfl.mount.onboard [key.keyboard.left.shift, key.keyboard.space]"), "the boarding hint");
        crosshairs = game.client().field_1705.crosshairsDrawn;
        game.tick();
        assertEquals(crosshairs, game.client().field_1705.crosshairsDrawn, "no crosshair while riding");

        // The test holds this input flag, treated here as jump, for three ticks and then releases
        // it, and checks that the BFL's charging follows.
        game.clientPlayer().field_3913.field_3904 = true;
        ticks(3);
        assertTrue(bfl.isCharging(), "holding jump charges the BFL");
        game.clientPlayer().field_3913.field_3904 = false;
        ticks(3);
        assertFalse(bfl.isCharging());
    }
}
