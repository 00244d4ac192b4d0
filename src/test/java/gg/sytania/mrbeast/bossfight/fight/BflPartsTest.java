/*
 * Checks carrying Doombreaker parts on a player's back in phase2. Walking onto a BFLPartEntity
 * removes it and stores its piece number in BackPartComponent; walking onto a
 * BFLConstructionEntity hands that piece over and sets the back to 0. Each step also changes the
 * objective text, the rifts and the spawn point. The @BeforeAll moves the player into phase2 once,
 * and every test then places the player with standAt, which first lays a small floor under the
 * spot. carry bundles one pickup and one delivery, checking that the back value goes from the
 * piece number back to 0. Pieces 2, 3 and 4 go on the back, middle and front, and piece 1 is
 * refused by a construction that already has it.
 */
package gg.sytania.mrbeast.bossfight.fight;

import gg.sytania.mrbeast.bossfight.cca.BackPartComponent;
import gg.sytania.mrbeast.bossfight.entity.BFLConstructionEntity;
import gg.sytania.mrbeast.bossfight.entity.BFLEntity;
import gg.sytania.mrbeast.bossfight.entity.BFLPartEntity;
import gg.sytania.mrbeast.bossfight.entity.RiftEntity;
import gg.sytania.mrbeast.bossfight.item.BFLPartDebugItem;
import gg.sytania.mrbeast.bossfight.module.ItemModule;
import gg.sytania.mrbeast.bossfight.testing.GameTest;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The broken Doombreaker's parts carried on the back to its construction in phase 2 (JOBS.md D21).
 */
class BflPartsTest extends GameTest {
    /**
     * Rifts are found by exact position in rifts(), so this spot must match the rift spawned in
     * carriedPartsRepairTheDoombreaker to the last decimal.
     */
    private static final class_243 FIRST_RIFT = new class_243(-447, 126.5, -247);
    static class_3218 phase2;

    @BeforeAll
    static void start() {
        // phase2 is kept in a static field because the static helpers below build in it.
        phase2 = dimension("phase2");
        game.player().method_5731(phase2);
    }

    private static class_3222 standAt(double x, double y, double z) {
        // The floor's top equals the player's y, so the player stands on it. Its radius of 2
        // covers the part or construction at that spot.
        Arena.floor(phase2, (int) Math.floor(x), (int) y, (int) Math.floor(z), 2);
        // Moving the player onto an entity's position is all a pickup or delivery needs; no item
        // is used.
        game.player().method_5808(x, y, z, 0, 0);
        return game.player();
    }

    private static BFLPartEntity part(byte piece, class_243 pos) {
        // The piece byte decides which part this is; the same number then shows up in
        // BackPartComponent when the part is picked up.
        BFLPartEntity part = new BFLPartEntity(phase2, pos.field_1352, pos.field_1351, pos.field_1350, piece);
        phase2.method_8649(part);
        return part;
    }

    private static List<class_243> rifts() {
        // Only positions are kept, so the tests compare rifts by where they stand.
        return entities(phase2, RiftEntity.class).stream().map(class_1297::method_19538).toList();
    }

    /** Carries the part lying at the spot to the construction, and comes back. */
    private static void carry(BFLPartEntity part, BFLConstructionEntity construction) {
        // Standing on the part's exact position overlaps it, and one tick then removes the part
        // and puts its piece on the back.
        standAt(part.method_23317(), part.method_23318(), part.method_23321());
        game.tick();
        assertTrue(part.method_31481(), "picked up");
        assertEquals(part.getPiece(), BackPartComponent.getBackPart(game.player()));
        game.tick();
        standAt(construction.method_23317(), construction.method_23318(), construction.method_23321());
        game.tick();
        // A back value of 0 means the player carries nothing.
        assertEquals(0, BackPartComponent.getBackPart(game.player()), "the construction takes it");
    }

    @Test
    void carriedPartsRepairTheDoombreaker() {
        // The first rift leads toward the back part at (-288, 252, -182); it must close on pickup
        // and open again on delivery.
        phase2.method_8649(new RiftEntity(phase2, FIRST_RIFT.field_1352, FIRST_RIFT.field_1351, FIRST_RIFT.field_1350, new class_243(-288, 252, -182), 1, 1, 1, 1));
        BFLConstructionEntity construction = new BFLConstructionEntity(phase2, -465.5, 130, -238.5);
        phase2.method_8649(construction);
        // The floor around the construction, radius 3, lets standAt put the player on it without
        // sinking.
        Arena.floor(phase2, -466, 130, -239, 3);
        BFLPartEntity back = part((byte) 2, new class_243(-288.5, 252, -182.5));
        BFLPartEntity middle = part((byte) 3, new class_243(-469.5, 226, 349.5));
        BFLPartEntity front = part((byte) 4, new class_243(-692.5, 185, -166.5));

        standAt(-288.5, 252, -182.5);
        game.tick();
        assertEquals(2, BackPartComponent.getBackPart(game.player()));
        // The extra tick lets the back part reach the client player, which is checked next.
        game.tick();
        assertEquals(2, BackPartComponent.getBackPart(game.clientPlayer()), "the client sees the part on the back");
        assertEquals("Retrieve the broken Doombreaker pieces (1/3)", Arena.objective(phase2));
        assertFalse(rifts().contains(FIRST_RIFT), "the first rift closes");
        // Picking up the first part moves the player's spawn point to (-466, 125, -265).
        assertEquals(new class_2338(-466, 125, -265), game.player().getSpawnPointPosition());

        // The spare is only 1.5 blocks from where the player stands, so the player overlaps it
        // while already carrying piece 2.
        BFLPartEntity spare = part((byte) 3, new class_243(-288.5, 252, -181.0));
        game.tick();
        assertFalse(spare.method_31481(), "one part at a time");
        assertTrue(game.output().contains("[action bar] text.mrbeastbossfight50k.backpart.alreadyCarrying"));
        // The spare is removed so it cannot be picked up once the back is empty again.
        spare.method_31472();

        standAt(-465.5, 130, -238.5);
        game.tick();
        assertTrue(construction.hasBack());
        assertEquals(0, BackPartComponent.getBackPart(game.player()));
        // Delivering the first part opens the first rift again.
        assertTrue(rifts().contains(FIRST_RIFT), "a rift opens toward the tech area");

        carry(middle, construction);
        assertEquals("Retrieve the broken Doombreaker pieces (2/3)", Arena.objective(phase2));
        assertTrue(construction.hasMiddle());
        // The return rift stands 13 blocks further along z than the middle part at z 349.5.
        assertTrue(rifts().contains(new class_243(-469.5, 226, 362.5)), "a rift back from the tech area");

        carry(front, construction);
        // One more tick after the last delivery lets the full construction turn into a BFLEntity.
        game.tick();
        assertTrue(construction.method_31481(), "complete, the construction becomes the Doombreaker");
        List<BFLEntity> bfls = entities(phase2, BFLEntity.class);
        assertEquals(1, bfls.size());
        // The new Doombreaker stands on the construction's block position.
        assertEquals(construction.method_24515(), bfls.get(0).method_24515());
        assertEquals("Destroy the Core. Aim for the center!", Arena.objective(phase2));
    }

    @Test
    void theConstructionRefusesAPartItHasAndDummiesCannotBeTaken() {
        // This construction stands away from the one in carriedPartsRepairTheDoombreaker, so the
        // two tests do not overlap.
        BFLConstructionEntity construction = new BFLConstructionEntity(phase2, -400.5, 130, -300.5);
        phase2.method_8649(construction);
        // The dummy is 4 blocks north of the construction, far enough that standing on it does not
        // also reach the construction.
        BFLPartEntity dummy = part((byte) 2, new class_243(-400.5, 130, -296.5));
        dummy.setDummy(true);
        standAt(-400.5, 130, -296.5);
        // The back is cleared first because JUnit does not fix test order and an earlier test may
        // have left a part on it.
        BackPartComponent.setBackPart(game.player(), (byte) 0);
        game.tick();
        assertFalse(dummy.method_31481());
        assertEquals(0, BackPartComponent.getBackPart(game.player()));

        BackPartComponent.setBackPart(game.player(), (byte) 1);
        standAt(-400.5, 130, -300.5);
        game.tick();
        // Piece 1 stays on the back, so the construction turned it away and was not completed or
        // removed.
        assertEquals(1, BackPartComponent.getBackPart(game.player()), "the stand is already there");
        assertFalse(construction.method_31481());
    }

    @Test
    void theDebugItemCyclesTheCarriedPartAndPutsItDown() {
        class_3222 player = standAt(-420.5, 130, -320.5);
        // The back starts empty, so two uses in the first mode step it 0 → 1 → 2.
        BackPartComponent.setBackPart(player, (byte) 0);
        game.hold(new class_1799(ItemModule.BFL_PART_DEBUG));
        game.tick();
        game.useItem();
        game.useItem();
        assertEquals(2, BackPartComponent.getBackPart(player));

        player.setSneaking(true);
        game.tick();
        // A use while sneaking switches the item's mode (from 0 to 1) instead of changing the
        // carried part.
        game.useItem();
        assertEquals(1, BFLPartDebugItem.getMode(player.method_6047()));
        player.setSneaking(false);
        game.tick();
        // The clicked block (-421, 129, -321) is the floor block under the player, whose top is at
        // y 130.
        game.useOnBlock(new class_2338(-421, 129, -321), class_2350.field_11036, new class_243(-420.5, 130, -320.5));
        assertEquals(0, BackPartComponent.getBackPart(player));
        // The part is put on the block above the clicked one, at y 130, and takes the carried
        // piece 2 with it.
        List<BFLPartEntity> placed = entities(phase2, BFLPartEntity.class).stream().filter(p -> p.method_24515().equals(new class_2338(-421, 130, -321))).toList();
        assertEquals(1, placed.size());
        assertEquals(2, placed.get(0).getPiece());
    }
}
