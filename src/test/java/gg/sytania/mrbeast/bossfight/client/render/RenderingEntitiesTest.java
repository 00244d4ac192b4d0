/*
 * Spawns each mod entity a set distance ahead of the player and checks that its renderer draws it
 * from its state, judged by the vertices, text, particles and screen shakes of the next frame.
 * spawn puts the player back on the floor laid in start and lets Frames.spawn place the entity at
 * x 0.5, y 0 and the given z. Each method removes the entities it spawned, so the counts in the
 * next one start clean. Any change to an entity's state is followed by a tick, so the client sees
 * it before the frame is read.
 */
package gg.sytania.mrbeast.bossfight.client.render;

import static gg.sytania.mrbeast.bossfight.testing.Frames.drawn;
import static org.junit.jupiter.api.Assertions.*;

import com.valrivo.lodestone.handlers.ScreenshakeHandler;
import com.valrivo.lodestone.systems.rendering.particle.screen.base.ScreenParticle;

import gg.sytania.mrbeast.bossfight.entity.BFLConstructionEntity;
import gg.sytania.mrbeast.bossfight.entity.BFLPartEntity;
import gg.sytania.mrbeast.bossfight.entity.CoreEntity;
import gg.sytania.mrbeast.bossfight.entity.FallingSpinningBlockEntity;
import gg.sytania.mrbeast.bossfight.entity.RiftEntity;
import gg.sytania.mrbeast.bossfight.entity.TechLightGateEntity;
import gg.sytania.mrbeast.bossfight.module.BlockModule;
import gg.sytania.mrbeast.bossfight.module.ItemModule;
import gg.sytania.mrbeast.bossfight.testing.Frames;
import gg.sytania.mrbeast.bossfight.testing.GameTest;

import java.util.List;
import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static gg.sytania.mrbeast.bossfight.module.EntityTypeModule.*;

/**
 * Entity renderers as the frame runs them: each entity is placed on the server in front of the
 * player (who stands at 0.5 0 0.5 looking south), mirrored to the client and drawn.
 */
class RenderingEntitiesTest extends GameTest {
    /**
     * Runs once for the whole class, so every method shares one floor.
     */
    @BeforeAll
    static void start() {
        // The floor the player stands on.
        floor(world, BlockModule.CYPHERITE.method_9564(), -1, -2, -2, 2, 2);
    }

    /**
     * Moves the player back to 0.5 0 0.5 before each spawn, so every entity lands the same
     * distance ahead of it: at z 8.5 it stands 8 blocks away.
     */
    private static <T extends class_1297> T spawn(class_1299<T> type, double z) {
        // Back on the floor, should a mob have pushed the player off it.
        game.player().method_5808(0.5, 0, 0.5, 0.0F, 0.0F);
        game.player().method_18799(class_243.field_1353);
        return Frames.spawn(game, type.method_5883(game.player().method_14220()), 0.5, 0, z);
    }

    /** Whether the last frame drew a line of text starting so. */
    private static boolean wrote(String start) {
        return text().stream().anyMatch(line -> line.startsWith(start));
    }

    @Test
    void modelRenderersDrawTheirEntityFromItsModelLayer() {
        // Each type is spawned 8 blocks ahead, found by its texture, checked to lie within 2.5 of
        // x 0 and z 8 in camera-relative coordinates, and removed before the next one. BFL and
        // BFL_CONSTRUCTION share bfl.png, so the removal is what keeps one model's vertices from
        // mixing with the other's.
        Map<class_1299<?>, String> textures = Map.of(BFL, "bfl.png", BFL_CONSTRUCTION, "bfl.png", MANCANNON, "mancannon.png",
                BEASTLE, "beastle.png", VARUS, "varus.png", FLARE, "flare.png");
        textures.forEach((type, texture) -> {
            class_1297 entity = spawn(type, 8.5);
            List<float[]> model = drawn("mrbeastbossfight50k:textures/entity/" + texture);
            assertFalse(model.isEmpty(), type + " drawn");
            // The camera is at the player's eyes (0.5, 1.62, 0.5), so the entity is 8 blocks ahead.
            class_243 centre = Frames.centre(model);
            assertEquals(0, centre.field_1352, 2.5, type + " x");
            assertEquals(8, centre.field_1350, 2.5, type + " z");
            remove(entity);
        });
        // The shared path prefix matches every entity texture, so this shows all six are gone.
        assertTrue(drawn("mrbeastbossfight50k:textures/entity/").isEmpty(), "gone with their entities");
    }

    @Test
    void bflPiecesAreDrawnFromTheirState() {
        BFLConstructionEntity construction = spawn(BFL_CONSTRUCTION, 5.5);
        // The stand alone is the baseline: each added piece must add vertices and lower the
        // missing count from 3.
        int standOnly = drawn("bfl.png").size();
        assertTrue(wrote("Missing [3] Parts @"));
        construction.setBack(true);
        game.tick();
        assertTrue(drawn("bfl.png").size() > standOnly, "the back joins the stand");
        assertTrue(wrote("Missing [2] Parts @"));
        // Middle and front together take the count to zero, after which no Missing line is written
        // at all.
        construction.setMiddle(true);
        construction.setFront(true);
        game.tick();
        assertFalse(wrote("Missing"), "nothing missing");
        remove(construction);

        // A fresh part starts at piece 0, which draws nothing.
        BFLPartEntity part = spawn(BFL_PART, 8.5);
        assertTrue(drawn("bfl.png").isEmpty(), "piece 0 is no piece");
        // Index 0 is left unused so that sizes[piece] lines up with piece numbers 1 to 4.
        int[] sizes = new int[5];
        for (byte piece = 1; piece <= 4; piece++) {
            part.setPiece(piece);
            game.tick();
            sizes[piece] = drawn("bfl.png").size();
        }
        // Piece 1 must draw something, and each piece must differ in size from the one before it.
        assertTrue(sizes[1] > 0 && sizes[1] != sizes[2] && sizes[2] != sizes[3] && sizes[3] != sizes[4], java.util.Arrays.toString(sizes));
        assertTrue(drawn("forcefield.png").isEmpty());
        part.setForcefield(true);
        game.tick();
        assertFalse(drawn("forcefield.png").isEmpty());
        remove(part);
    }

    @Test
    void lodestoneEffectRenderersDrawFromTheEntitysState() {
        RiftEntity rift = spawn(RIFT, 8.5);
        assertFalse(drawn("textures/vfx/rift_crack_").isEmpty(), "cracks");
        remove(rift);

        TechLightGateEntity gate = spawn(TECH_LIGHT_GATE, 8.5);
        // Seven rows of two quads.
        assertEquals(56, drawn("textures/vfx/light_trail.png").size());
        assertTrue(wrote("[0/2] Generators Disabled @"));
        // Disabling one generator must change the count written over the gate on the next tick.
        gate.setNumGeneratorsDisabled(1);
        game.tick();
        assertTrue(wrote("[1/2] Generators Disabled @"));
        remove(gate);

        // Spawned far off, 60 blocks ahead at z 60.5.
        class_1297 eyeball = spawn(EYEBALL, 60.5);
        assertFalse(drawn("textures/entity/eye/eye.png").isEmpty());
        assertFalse(drawn("end_portal").isEmpty());
        remove(eyeball);
        // With it go the tendril props it may have raised, which stay in sight for 300 ticks.
        clearEntities();

        CoreEntity core = spawn(CORE, 8.5);
        game.tick();
        assertTrue(drawn("textures/vfx/rift_crack_").isEmpty(), "an unbroken core has no cracks");
        // Both counts are read before the break, so only what the break adds is compared.
        int shakes = ScreenshakeHandler.INSTANCES.size(), flashes = ScreenParticle.PARTICLES.size();
        // One breaking tick is enough to start the cracks, two screen shakes and two screen
        // particles.
        core.setBreakingTicks(1);
        game.tick();
        assertFalse(drawn("textures/vfx/rift_crack_").isEmpty(), "cracks once it breaks");
        assertEquals(shakes + 2, ScreenshakeHandler.INSTANCES.size(), "a sharp shake and a growing one");
        assertEquals(flashes + 2, ScreenParticle.PARTICLES.size(), "a flash and the fade to white");
        // A further tick must add no shake, so the effects start once per break and not on every
        // tick.
        game.tick();
        assertEquals(shakes + 2, ScreenshakeHandler.INSTANCES.size(), "only once");
        remove(core);
    }

    @Test
    void crystalMageSpellsAreDrawnAsTheyUnfold() {
        class_1297 sword = spawn(MAGIC_SWORD, 8.5);
        sword.method_18799(new class_243(0, 0, 1));
        game.tick();
        // One quad of four vertices in each of the additive and transparent layers.
        assertEquals(4, drawn("lodestone:additive_texture", "magic_spear.png").size(), "the spear, glowing");
        assertEquals(4, drawn("lodestone:transparent_texture", "magic_spear.png").size(), "and its shade");
        remove(sword);

        class_1297 portal = spawn(BLADE_PORTAL, 8.5);
        int sphere = 0;
        // The portal takes time to open, so up to 40 ticks are run; the loop stops at the first
        // frame that draws any of it.
        for (int i = 0; i < 40 && sphere == 0; i++, game.tick()) sphere = drawn("lodestone:blade_portal_actual_triangle").size();
        // Six vertices for each cell of a 50 by 50 grid: 50 × 50 × 6 = 15000.
        assertEquals(50 * 50 * 6, sphere, "the portal opens as a sphere");
        remove(portal);

        class_1297 smite = spawn(SMITE, 8.5);
        int rune = 0;
        for (int i = 0; i < 40 && rune == 0; i++, game.tick()) rune = drawn("rune_glow.png").size();
        // 50 × 6 = 300 vertices.
        assertEquals(50 * 6, rune, "a glowing ring of runes before the strike");
        remove(smite);
    }

    @Test
    void effectRenderersSpawnTheirParticles() {
        // Read before spawning, so the fireball's smoke shows as a rise of at least 20 after one
        // tick.
        int before = particles();
        class_1297 fireball = spawn(FLARE_FIREBALL, 8.5);
        game.tick();
        assertTrue(particles() >= before + 20, "a trail of smoke each frame");
        remove(fireball);

        class_1297 shockwave = spawn(SHOCKWAVE, 8.5);
        // Ticks until the first shake appears, at most 40. The 500 below is a total count, not a
        // rise over before.
        for (int i = 0; i < 40 && ScreenshakeHandler.INSTANCES.isEmpty(); i++) game.tick();
        assertFalse(ScreenshakeHandler.INSTANCES.isEmpty(), "the shockwave shakes the screen when it starts");
        game.tick();
        assertTrue(particles() >= 500, "a ring of smoke");
        remove(shockwave);
    }

    @Test
    void tendrilPropsBuildTheirTendrilsAndDrawThem() {
        class_1297 prop = spawn(TENDRIL_PROP, 8.5);
        assertFalse(drawn("textures/entity/tendril_skin.png").isEmpty());
        remove(prop);
    }

    @Test
    void triggerZoneBoxIsDrawnOnlyWhileAPlayerHoldsAPlacer() {
        class_1297 trigger = spawn(SCRIPT_TRIGGER, 8.5);
        game.tick();
        // No placer is held yet, so no line vertices are drawn.
        assertTrue(drawn("lines").isEmpty());
        game.hold(new class_1799(ItemModule.RESPAWN_ZONE_PLACER));
        game.tick();
        // 12 edges × 2 end points = 24 line vertices.
        assertEquals(24, drawn("lines").size(), "the box's twelve edges");
        assertTrue(wrote("§cNO SCRIPT @"), "and the zone's name");
        // Holding the empty stack again must hide the box on the next frame.
        game.hold(class_1799.field_8037);
        game.tick();
        assertTrue(drawn("lines").isEmpty());
        remove(trigger);
    }

    @Test
    void fallingSpinningBlockIsDrawnAwayFromItsBlock() {
        class_3218 world = game.player().method_14220();
        // Built with of and added to the world directly, not through spawn, at block 0 3 8.
        FallingSpinningBlockEntity block = FallingSpinningBlockEntity.of(world, new class_2338(0, 3, 8), BlockModule.CYPHERITE.method_9564());
        world.method_8649(block);
        game.tick();
        // 6 faces × 4 vertices = 24 in the solid layer.
        assertEquals(24, drawn("RenderLayer[solid,").size(), "six faces of the block");
        remove(block);
    }
}
