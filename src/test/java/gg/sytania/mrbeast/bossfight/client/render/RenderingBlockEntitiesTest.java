/*
 * Places custom blocks one at a time in front of the player and checks how many vertices their
 * block entity renderers draw, counting four vertices per quad or six per side of a beam. Every
 * placement goes through place, which changes the server world and then runs one game tick, so the
 * client has the block and a new frame before drawn reads it. Later placements overwrite or cover
 * earlier ones at the same positions, so the order of steps inside each method matters.
 */
package gg.sytania.mrbeast.bossfight.client.render;

import static gg.sytania.mrbeast.bossfight.testing.Frames.drawn;
import static org.junit.jupiter.api.Assertions.*;

import gg.sytania.mrbeast.bossfight.block.AncientPortalBlock;
import gg.sytania.mrbeast.bossfight.block.CreditHologramBlock;
import gg.sytania.mrbeast.bossfight.block.CypheritePillarBlock;
import gg.sytania.mrbeast.bossfight.module.BlockModule;
import gg.sytania.mrbeast.bossfight.testing.GameTest;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;

import org.junit.jupiter.api.Test;

/**
 * Block entity renderers as the frame runs them: each block is placed on the server in front of
 * the player, reaches the client world with its block entity and is drawn there.
 */
class RenderingBlockEntitiesTest extends GameTest {
    /**
     * Sets the state in the player's server world and then ticks once, so the frame read next
     * already shows the new block. Placing air through here is how a block is taken away again.
     */
    private static void place(class_2338 pos, class_2680 state) {
        game.player().method_14220().method_8501(pos, state);
        game.tick();
    }

    @Test
    void ancientVoidIsAnEndPortalCubeOpenTowardOtherVoid() {
        class_2338 pos = new class_2338(0, 2, 8);
        place(pos, BlockModule.ANCIENT_VOID.method_9564());
        // Four vertices per face, so 6 × 4 = 24.
        assertEquals(24, drawn("lodestone:end_portal_quad").size(), "six faces");
        place(pos.method_10084(), BlockModule.ANCIENT_VOID.method_9564());
        // Two cubes have 12 faces, and leaving out the pair that touch leaves 10, so 10 × 4 = 40.
        assertEquals(40, drawn("lodestone:end_portal_quad").size(), "the two faces they share are left out");
        // Air at both positions removes the cubes, so the frame must draw no portal quads at all.
        place(pos, class_2246.field_10124.method_9564());
        place(pos.method_10084(), class_2246.field_10124.method_9564());
        assertTrue(drawn("lodestone:end_portal_quad").isEmpty());
    }

    @Test
    void portalLightBridgeHologramAndPillarDrawFromTheirState() {
        place(new class_2338(-3, 2, 8), BlockModule.ANCIENT_PORTAL.method_9564().method_11657(AncientPortalBlock.FACING, class_2350.field_11043));
        // 2 faces × 4 vertices = 8.
        assertEquals(8, drawn("lodestone:end_portal_quad").size(), "a lone portal block is two faces");

        place(new class_2338(3, 2, 8), BlockModule.LIGHT_BRIDGE.method_9564());
        // One quad of four vertices.
        assertEquals(4, drawn("textures/vfx/light_bridge.png").size());

        class_2338 hologram = new class_2338(0, 0, 6);
        place(hologram, BlockModule.CREDIT_HOLOGRAM.method_9564());
        assertEquals(4, drawn("textures/credits/alpha.png").size(), "the first member's picture");
        assertTrue(text().stream().anyMatch(line -> line.startsWith("Alpha @")) && text().stream().anyMatch(line -> line.startsWith("Lead Dev, VFX Wizard @")), text().toString());
        // MEMBER 11 is past the last member, so the studio's picture and line replace the
        // member's.
        place(hologram, BlockModule.CREDIT_HOLOGRAM.method_9564().method_11657(CreditHologramBlock.MEMBER, 11));
        assertEquals(4, drawn("textures/credits/refresh_studios.png").size(), "past the members, the studio");
        assertTrue(text().stream().anyMatch(line -> line.startsWith("Made with love. @")));

        class_2338 pillar = new class_2338(6, 0, 8);
        place(pillar, BlockModule.CYPHERITE_PILLAR.method_9564().method_11657(CypheritePillarBlock.POWERED, true));
        game.tick();
        int beam = drawn("arenabossfight50k:textures/vfx/literally_just_a_white_square.png").size();
        // 50 sides × 6 vertices = 300.
        assertEquals(300, beam, "a beam of 50 sides while powered and open to the sky");
        // A cypherite block directly above cuts the pillar off from the sky, which must remove the
        // beam entirely.
        place(pillar.method_10084(), BlockModule.CYPHERITE.method_9564());
        game.tick();
        assertTrue(drawn("arenabossfight50k:textures/vfx/literally_just_a_white_square.png").isEmpty(), "covered");
    }
}
