/*
 * Tests the credit hologram and this mod's decorative blocks. They are placed through the player's
 * use action on a block face, and the tests check the resulting block state properties, merged
 * shapes and luminance. place holds a stack, builds the hit point on the clicked face, uses it,
 * and returns the state of the neighbouring cell, where a placed block lands. bounds reduces a
 * state's shape to one box so tests can compare it with expected bounds. The floor is built once
 * per class. Before each test the player is reset to creative at a fixed spot and rotation,
 * because stairs, wall slabs and lines take their facing from the player.
 */
package gg.sytania.mrbeast.bossfight.creature;

import gg.sytania.mrbeast.bossfight.block.CreditHologramBlock;
import gg.sytania.mrbeast.bossfight.block.TwistingSculkGrowthBlock;
import gg.sytania.mrbeast.bossfight.block.TwistingSculkGrowthBlock.Type;
import gg.sytania.mrbeast.bossfight.module.BlockModule;
import gg.sytania.mrbeast.bossfight.testing.GameTest;

import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2482;
import net.minecraft.class_2510;
import net.minecraft.class_2680;
import net.minecraft.class_3726;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The credit hologram and the decorative blocks, placed by the player on a stone floor (y -1, x and z -10..10). */
class DecorBlockTest extends GameTest {
    @BeforeAll
    static void start() {
        floor(world, -1, -10, -10, 10, 10);
    }

    @BeforeEach
    void creativePlayer() {
        game.player().setGameMode(true, false);
        game.player().method_5808(0.5, 0, -8.5, 0, 0);
    }

    /** The player clicks the face of the block, at the face's centre (or, on a side, at the given height within it), holding a stack of the block. */
    static class_2680 place(class_2248 block, class_2338 on, class_2350 face, double height) {
        game.hold(new class_1799(block, 64));
        // The hit point starts at the block's centre and moves half a block along each of the
        // face's x, y and z steps. On a side face the vertical offset is height - 0.5 instead, so
        // 0.75 clicks a quarter block above the middle. For example, the up face of (0, -1, 6)
        // gives (0.5, 0, 6.5). On top and bottom faces height is ignored.
        class_243 hit = class_243.method_24953(on).method_1031(face.method_10148() * 0.5, face.method_10164() == 0 ? height - 0.5 : face.method_10164() * 0.5, face.method_10165() * 0.5);
        game.useOnBlock(on, face, hit);
        // If placement fails, this returns whatever was already in that cell, which is how a
        // refused placement shows up as air.
        return world.method_8320(on.method_10093(face));
    }

    static class_238 bounds(class_2680 state) {
        // The shape is evaluated at the origin with an empty context, and all its boxes are merged
        // into their union. orElseThrow fails the test if the shape has no boxes at all.
        return state.method_26204().method_9530(state, world, class_2338.field_10980, class_3726.method_16194()).getBoundingBoxes().stream().reduce(class_238::method_991).orElseThrow();
    }

    @Test
    void creativePlayerWithTheHologramCyclesItsMemberAndWrapsAfterTheLast() {
        class_2338 hologram = new class_2338(0, 0, 0);
        place(BlockModule.CREDIT_HOLOGRAM, hologram.method_10074(), class_2350.field_11036, 0);
        // Eleven uses step MEMBER from 1 to 11, and the twelfth use wraps it back to 0. An
        // empty-handed creative use cycles the hologram.
        for (int member = 1; member <= 11; member++) {
            game.useOnBlock(hologram, class_2350.field_11043, class_243.method_24953(hologram));
            assertEquals(member, world.method_8320(hologram).method_11654(CreditHologramBlock.MEMBER));
        }
        game.useOnBlock(hologram, class_2350.field_11043, class_243.method_24953(hologram));
        assertEquals(0, world.method_8320(hologram).method_11654(CreditHologramBlock.MEMBER));

        // Holding another block, the use places that block on top instead of cycling.
        game.hold(new class_1799(BlockModule.CYPHERITE));
        game.useOnBlock(hologram, class_2350.field_11036, class_243.method_24953(hologram));
        game.player().setGameMode(false, false);
        // Switching to survival with the hologram item in hand must also leave MEMBER at 0.
        game.hold(new class_1799(BlockModule.CREDIT_HOLOGRAM, 2));
        game.useOnBlock(hologram, class_2350.field_11036, class_243.method_24953(hologram));
        assertEquals(0, world.method_8320(hologram).method_11654(CreditHologramBlock.MEMBER), "another item, or survival, leaves it");
        assertTrue(world.method_8320(hologram.method_10084()).method_27852(BlockModule.CYPHERITE), "the other item was placed on it instead");
    }

    @Test
    void twistingSculkGrowthTakesItsTypeFromItsNeighboursAndBreaksWithoutSupport() {
        class_2338 base = new class_2338(3, 0, 3);
        // A single growth on plain floor has nothing above or below it, so it is a TOP.
        assertEquals(Type.TOP, place(BlockModule.TWISTING_SCULK_GROWTH, base.method_10074(), class_2350.field_11036, 0).method_11654(TwistingSculkGrowthBlock.GROWTH_TYPE));
        place(BlockModule.TWISTING_SCULK_GROWTH, base, class_2350.field_11036, 0);
        place(BlockModule.TWISTING_SCULK_GROWTH, base.method_10084(), class_2350.field_11036, 0);
        // Once three are stacked, each takes its type from its neighbours: the lowest is BOTTOM,
        // the middle one MIDDLE and the highest TOP.
        assertEquals(Type.BOTTOM, world.method_8320(base).method_11654(TwistingSculkGrowthBlock.GROWTH_TYPE));
        assertEquals(Type.MIDDLE, world.method_8320(base.method_10084()).method_11654(TwistingSculkGrowthBlock.GROWTH_TYPE));
        assertEquals(Type.TOP, world.method_8320(base.method_10069(0, 2, 0)).method_11654(TwistingSculkGrowthBlock.GROWTH_TYPE));
        // The tip's merged box reaches only 0.75 high instead of a full block.
        assertEquals(0.75, bounds(world.method_8320(base.method_10069(0, 2, 0))).field_1325, "the tip is shorter");

        world.method_8501(new class_2338(-5, 0, 3), class_2246.field_10340.method_9564());
        // The east face of the stone at (-5, 0, 3) is clicked at mid-height, so the growth lands
        // at (-4, 0, 3) growing sideways.
        class_2680 sideways = place(BlockModule.TWISTING_SCULK_GROWTH, new class_2338(-5, 0, 3), class_2350.field_11034, 0.5);
        assertEquals(class_2350.field_11034, sideways.method_11654(TwistingSculkGrowthBlock.FACING), "grows out of the face it was placed on");
        // A sideways growth is 0.75 long along x and 0.5 wide, centred in y and z.
        assertEquals(new class_238(0, 0.25, 0.25, 0.75, 0.75, 0.75).toString(), bounds(sideways).toString());
        // The north side of the bottom growth offers no support, so the target cell stays air.
        assertTrue(place(BlockModule.TWISTING_SCULK_GROWTH, base, class_2350.field_11043, 0.5).method_26215(), "nothing to hold it on a growth's side");

        // Removing the floor block under the base leaves the whole column unsupported. Within 5
        // ticks all three growths break, leaving exactly three item entities.
        world.method_8501(base.method_10074(), class_2246.field_10124.method_9564());
        ticks(5);
        for (int y = 0; y < 3; y++) assertTrue(world.method_8320(base.method_10069(0, y, 0)).method_26215());
        assertEquals(3, world.getEntities().stream().filter(e -> e instanceof class_1542).count(), "each broke and dropped itself");
    }

    @Test
    void slabsStairsWallSlabLampsAndLinesPlaceWithTheirShapesAndFacing() {
        class_2680 slab = place(BlockModule.DEEP_SCULK_SLAB, new class_2338(0, -1, 6), class_2350.field_11036, 0);
        assertEquals(class_2482.Type.BOTTOM, slab.method_11654(class_2482.TYPE));
        // Clicking the top of the same floor block again aims at the cell the slab fills, so the
        // second slab merges into it.
        assertEquals(class_2482.Type.DOUBLE, place(BlockModule.DEEP_SCULK_SLAB, new class_2338(0, -1, 6), class_2350.field_11036, 0).method_11654(class_2482.TYPE), "a second slab on it doubles it");
        // The click lands on the east side of that double slab, at three quarters of its height,
        // so the new slab goes to (1, 0, 6) as a TOP slab.
        assertEquals(class_2482.Type.TOP, place(BlockModule.RADIANT_SCULK_SLAB, new class_2338(0, 0, 6), class_2350.field_11034, 0.75).method_11654(class_2482.TYPE), "placed high on a side it hangs at the top");

        class_2680 stairs = place(BlockModule.RADIANT_SCULK_STAIRS, new class_2338(2, -1, 6), class_2350.field_11036, 0);
        // At the rotation set before each test, the stairs face south.
        assertEquals(class_2350.field_11035, stairs.method_11654(class_2510.FACING), "faces the way the player looks");
        assertSame(BlockModule.RADIANT_SCULK.method_9564(), ((class_2510) stairs.method_26204()).getBaseState());

        // Turning the player to 90 changes the facing that the wall slab and line take, so both
        // come out facing east.
        game.player().method_36456(90.0F);
        class_2680 wallslab = place(BlockModule.REINFORCED_DEEPSLATE_WALLSLAB, new class_2338(4, -1, 6), class_2350.field_11036, 0);
        assertEquals(class_2350.field_11034, wallslab.method_11654(class_2383.field_11177), "its face toward the player");
        // The wall slab fills only the half of its block on the low-x side.
        assertEquals(new class_238(0, 0, 0, 0.5, 1, 1).toString(), bounds(wallslab).toString());
        class_2680 line = place(BlockModule.DARK_CYPHERITE_LINE, new class_2338(6, -1, 6), class_2350.field_11036, 0);
        assertEquals(class_2350.field_11034, line.method_11654(class_2383.field_11177));

        class_2680 lamp = place(BlockModule.DEEPSLATE_LAMP, new class_2338(8, -1, 6), class_2350.field_11036, 0);
        // The lamp post is inset 2/16 on each side and is 29/16 tall, reaching 13/16 into the
        // block above.
        assertEquals(new class_238(2 / 16.0, 0, 2 / 16.0, 14 / 16.0, 29 / 16.0, 14 / 16.0).toString(), bounds(lamp).toString(), "a post reaching above its block");
        assertEquals(15, lamp.getLuminance());
        assertEquals(15, place(BlockModule.CYPHERITE_LAMP, new class_2338(-2, -1, 6), class_2350.field_11036, 0).getLuminance());
    }
}
