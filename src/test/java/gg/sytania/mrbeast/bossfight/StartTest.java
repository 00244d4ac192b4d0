/*
 * Checks that starting the game through the mod's entrypoints fills the game's registries, the
 * Fabric receiver and renderer tables, the creative tab and the command tree with the mod's
 * content, and that the player's components behave across sync and respawn. Each test reads global
 * tables filled at start, or drives the `game` object from GameTest by ticking, typing, or
 * damaging, and then checks what the server and client see. The expected counts are fixed numbers,
 * so adding or removing a block, item, entity type, receiver, layer, particle or tab entry means
 * changing the matching number here.
 */
package gg.sytania.mrbeast.bossfight;

import gg.sytania.mrbeast.bossfight.cca.BackPartComponent;
import gg.sytania.mrbeast.bossfight.cca.CardinalComponents;
import gg.sytania.mrbeast.bossfight.cca.SlowFallComponent;
import gg.sytania.mrbeast.bossfight.client.MrBeastBossFight50kClientMod;
import gg.sytania.mrbeast.bossfight.module.BlockModule;
import gg.sytania.mrbeast.bossfight.testing.GameTest;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1542;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_4696;
import net.minecraft.class_5132;
import net.minecraft.class_5616;
import net.minecraft.class_7699;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The mod started on the stand-in as a Fabric install starts it: the loader applies the mixins
 * and calls the entrypoints, the game starts a single-player world.
 */
class StartTest extends GameTest {
    /**
     * Keeps only the ids whose namespace (method_12836) equals MOD_ID, so the game's own entries
     * and other mods' entries drop out. A registry with none of the mod's ids gives an empty list,
     * and the size checks then fail with 0.
     */
    private static <T> List<class_2960> modIds(class_2378<T> registry) {
        return registry.getIds().stream().filter(id -> id.method_12836().equals(MrBeastBossFight50kMod.MOD_ID)).toList();
    }

    /**
     * Uses the same namespace filter as modIds but counts the ids instead of listing them. It
     * serves the receiver tables, whose key sets are collections of ids rather than registries.
     */
    private static long modCount(java.util.Collection<class_2960> ids) {
        return ids.stream().filter(id -> id.method_12836().equals(MrBeastBossFight50kMod.MOD_ID)).count();
    }

    @Test
    void modStartRegistersItsContent() {
        List<class_2960> blocks = modIds(class_7923.field_41175);
        assertEquals(55, blocks.size());
        // Every one of the 55 blocks must return a non-null method_8389; the message names the
        // block that lacks one.
        for (class_2960 id : blocks) assertNotNull(class_7923.field_41175.get(id).method_8389(), id + " has its block item");
        // The 55 block items are counted together with 11 further entries, giving 66.
        assertEquals(55 + 11, modIds(class_7923.field_41178).size());
        assertEquals(8, modIds(class_7923.field_41181).size());
        assertEquals(27, modIds(class_7923.field_41177).size());
        // Each named mob's entity type must be a key in class_5132.DEFAULTS; the message names any
        // mob whose default attributes are missing.
        for (String mob : List.of("beastle", "varus", "flare", "crystal_mage", "lesser_knight")) {
            assertTrue(class_5132.DEFAULTS.containsKey(class_7923.field_41177.get(MrBeastBossFight50kMod.id(mob))), mob + " has default attributes");
        }
        assertEquals(25, modIds(class_7923.field_41172).size());
        assertNotNull(class_7923.field_41157.get(MrBeastBossFight50kMod.id("prebuilt")));
        assertNotNull(class_7923.field_41157.get(MrBeastBossFight50kMod.id("credits")));
        // The client side is expected to register the same number of global receivers, 7 (see the
        // client test).
        assertEquals(7, modCount(ServerPlayNetworking.getGlobalReceivers()));
        class_1761 tab = FabricItemGroup.GROUPS.get(MrBeastBossFight50kMod.id("general"));
        assertEquals("The First City", tab.method_7737().getString());
        assertSame(BlockModule.RADIANT_SCULK.method_8389(), tab.method_7747().method_7909());
        // method_47313 is read only after this call with a fresh class_7699 and true. The 63
        // entries then keep the order they were added in, so the first one is EMISSIVE_SCULK even
        // though the icon is RADIANT_SCULK.
        tab.method_47306(new class_7699(), true);
        assertEquals(63, tab.method_47313().size());
        assertSame(BlockModule.EMISSIVE_SCULK.method_8389(), tab.method_47313().iterator().next().method_7909(), "listed in the order added");
        for (String command : List.of("camera", "showtitle", "sload", "setbiome")) {
            // Only the literal name is looked up under the dispatcher's root, so a command whose
            // arguments changed would still pass here.
            assertNotNull(game.server().method_3734().method_9235().getRoot().getChild(command), "/" + command);
        }
    }

    @Test
    void clientStartRegistersRenderersLayersAndParticles() {
        assertEquals(7, modCount(ClientPlayNetworking.getGlobalReceivers()));
        for (class_2960 id : modIds(class_7923.field_41177)) {
            // Every mod entity type, all 27 of them, must have a renderer.
            assertNotNull(EntityRendererRegistry.get((class_1299<?>) class_7923.field_41177.get(id)), id + " has a renderer");
        }
        // Of the 8 mod entries in field_41181, 5 must appear among the types in
        // class_5616.registeredTypes.
        assertEquals(5, class_5616.registeredTypes().stream().filter(type -> modIds(class_7923.field_41181).contains(class_7923.field_41181.getId(type))).count());
        assertEquals(5, class_4696.field_21469.keySet().stream().filter(block -> modIds(class_7923.field_41175).contains(class_7923.field_41175.getId(block))).count());
        // Model layers are matched by the namespace of their method_35743 id; the mod is expected
        // to add 10.
        assertEquals(10, EntityModelLayerRegistry.createModelData().keySet().stream().filter(layer -> layer.method_35743().method_12836().equals(MrBeastBossFight50kMod.MOD_ID)).count());
        List<class_2960> particles = modIds(class_7923.field_41180);
        assertEquals(13, particles.size());
        for (class_2960 id : particles) {
            assertNotNull(ParticleFactoryRegistry.getInstance().createFactory(class_7923.field_41180.get(id)), id + " has a factory");
        }
        // The camera test at the end of this class relies on this manager existing.
        assertNotNull(MrBeastBossFight50kClientMod.cameraManager);
    }

    @Test
    void componentsAttachAndTheBackPartOutlivesDeath() {
        class_3222 player = game.player();
        assertNotNull(CardinalComponents.OBJECTIVE.get(player.method_14220()));
        // The entity is built with an empty stack at 0,0,0 and is never spawned; the component
        // must attach on construction alone.
        assertNotNull(CardinalComponents.MAN_CANNON_COMPONENT.get(new class_1542(player.method_14220(), 0, 0, 0, class_1799.field_8037)));
        BackPartComponent.setBackPart(player, (byte) 2);
        SlowFallComponent.setSlowFalling(player, true);
        // One tick carries the back part to the client player before it is read there.
        game.tick();
        assertEquals(2, BackPartComponent.getBackPart(game.clientPlayer()), "synced to the client");

        // 1000 damage kills the player outright; the tick that follows respawns them, and
        // game.player() then returns a new object.
        player.method_5643(class_1282.field_5849, 1000.0F);
        game.tick();
        class_3222 respawned = game.player();
        assertNotSame(player, respawned);
        assertEquals(2, BackPartComponent.getBackPart(respawned), "kept on respawn");
        assertFalse(SlowFallComponent.isSlowFalling(respawned), "slow fall starts fresh");
    }

    @Test
    void typedCameraCommandReachesTheModAndItsFeedbackIsPrinted() {
        // The command is typed as the player would type it and goes through the client. Its
        // feedback is then looked for in the printed output, and the upper-case STOP below must
        // also stop the camera.
        game.type("/camera phase1");
        game.tick();
        assertTrue(game.output().contains("Set camera"));
        assertTrue(MrBeastBossFight50kClientMod.cameraManager.isPlaying());
        game.type("/camera STOP");
        game.tick();
        assertFalse(MrBeastBossFight50kClientMod.cameraManager.isPlaying());
    }
}
