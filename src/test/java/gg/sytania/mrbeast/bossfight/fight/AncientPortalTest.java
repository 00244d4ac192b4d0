/*
 * Checks that using the warden key on an ancient pedestal lights it, builds a portal frame a fixed
 * distance behind it, and starts a single AncientPortalActivatedScriptSequence cutscene. That
 * cutscene closes barriers, sends tendrils out of the portal and moves every nearby player to the
 * phase1 entry point, then removes the portal and frame and unlights the pedestal. The private
 * pedestal helper lays a floor, places a pedestal facing the requested way, puts the player in
 * front of it and ticks once; the first three tests start from it or from the same steps inline.
 * Each test then holds an item, uses it on the pedestal's upper face, ticks, and lets
 * Arena.runToEnd run the cutscene to its end under a tick cap. The game object is static, so each
 * test builds at its own x (0, 200, 400, 800) and the builds do not overlap.
 */
package gg.sytania.mrbeast.bossfight.fight;

import com.mojang.authlib.GameProfile;

import gg.sytania.mrbeast.bossfight.block.AncientPedestalBlock;
import gg.sytania.mrbeast.bossfight.block.AncientPortalBlock;
import gg.sytania.mrbeast.bossfight.entity.BeastleEntity;
import gg.sytania.mrbeast.bossfight.entity.EntityBarrierEntity;
import gg.sytania.mrbeast.bossfight.entity.TendrilDecorativeEntity;
import gg.sytania.mrbeast.bossfight.module.BlockModule;
import gg.sytania.mrbeast.bossfight.module.EntityTypeModule;
import gg.sytania.mrbeast.bossfight.module.ItemModule;
import gg.sytania.mrbeast.bossfight.script.ScriptHandler;
import gg.sytania.mrbeast.bossfight.script.impl.AncientPortalActivatedScriptSequence;
import gg.sytania.mrbeast.bossfight.testing.GameTest;

import java.util.UUID;

import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The ancient pedestal used with the warden key, the portal it opens and the cutscene that pulls
 * everyone through it (JOBS.md D18, D19).
 */
class AncientPortalTest extends GameTest {
    /** A pedestal looking the given way with a floor around it, and the player standing before it. */
    private static class_2338 pedestal(int x, class_2350 looking, double playerX, double playerZ) {
        class_3218 overworld = dimension("overworld");
        Arena.floor(overworld, x, 64, 0, 30);
        class_2338 pos = new class_2338(x, 64, 0);
        // The pedestal's facing property is set to the requested direction; the portal tests below
        // show the portal then opens on the pedestal's back side, 5 blocks away.
        overworld.method_8652(pos, BlockModule.ANCIENT_PEDESTAL.method_9564().method_11657(AncientPedestalBlock.field_11177, looking), 3);
        playerIn(overworld, playerX, 64, playerZ);
        game.tick();
        return pos;
    }

    @Test
    void theWardenKeyOpensThePortalAndItsTendrilsPullThePlayerIntoPhase1() {
        class_3218 overworld = dimension("overworld");
        // The pedestal looks north and the player stands at z -3.5, three blocks north of it, so
        // the player is in front and the portal will rise 5 blocks south.
        class_2338 pedestal = pedestal(0, class_2350.field_11043, 0.5, -3.5);
        // The phase1 floor is centred on block (-474, 84, 34); the entry point asserted later is
        // that block's centre, (-473.5, 84, 34.5), so the player lands on stone.
        Arena.floor(dimension("phase1"), -474, 84, 34, 6);
        class_3222 player = game.player();
        // A barrier 20 blocks south, inside the 30-block floor, lets the test see the cutscene
        // switch barriers on and then off again.
        EntityBarrierEntity barrier = EntityTypeModule.ENTITY_BARRIER.method_5883(overworld);
        barrier.method_5814(0, 64, 20);
        overworld.method_8649(barrier);
        game.hold(new class_1799(ItemModule.WARDEN_KEY));

        // In survival the key is used up; the creative test below shows the key staying in hand.
        game.useOnBlock(pedestal, class_2350.field_11036, new class_243(0.5, 65, 0.5));
        assertTrue(game.player().method_6047().isEmpty(), "the key is taken");
        assertTrue(overworld.method_8320(pedestal).method_11654(AncientPedestalBlock.POWERED));
        // The portal stands 5 blocks south, the way the pedestal's back points, and faces it.
        class_2680 frame = overworld.method_8320(new class_2338(0, 70, 5));
        // With the pedestal at y 64, the frame's bottom row sits at y 70 and portal blocks start
        // at y 72, 6 and 8 blocks above it.
        class_2680 portal = overworld.method_8320(new class_2338(0, 72, 5));
        assertEquals(BlockModule.REINFORCED_DEEPSLATE_WALLSLAB, frame.method_26204());
        assertEquals(class_2350.field_11043, frame.method_11654(AncientPortalBlock.FACING));
        assertEquals(BlockModule.ANCIENT_PORTAL, portal.method_26204());
        assertEquals(class_2350.field_11043, portal.method_11654(AncientPortalBlock.FACING));
        // The frame's top corner is 11 blocks to the side and 13 above the pedestal's height,
        // which gives its full span.
        assertEquals(BlockModule.REINFORCED_DEEPSLATE_WALLSLAB, overworld.method_8320(new class_2338(-11, 77, 5)).method_26204(), "top corner");
        game.hold(new class_1799(ItemModule.WARDEN_KEY));
        game.useOnBlock(pedestal, class_2350.field_11036, new class_243(0.5, 65, 0.5));
        // The second use finds the pedestal already powered, so the key stays in the player's
        // hand.
        assertFalse(game.player().method_6047().isEmpty(), "a lit pedestal takes no second key");

        // Runs one tick first, because a script started during a tick only becomes active from the
        // next one.
        game.tick();
        // Exactly one cutscene runs even though the key was used twice, so the lit pedestal
        // started nothing new.
        assertEquals(1, ScriptHandler.getActiveScripts(AncientPortalActivatedScriptSequence.class).size(), "and starts no second cutscene");
        assertTrue(barrier.isActive(), "the barriers close");
        // The tendrils must appear within 200 ticks of the cutscene starting.
        Arena.tickUntil(game, 200, () -> !entities(overworld, TendrilDecorativeEntity.class).isEmpty(), "tendrils come out of the portal");
        // The cutscene gets up to 1500 ticks to finish; if it does not, the test fails.
        Arena.runToEnd(game, AncientPortalActivatedScriptSequence.class, 1500);

        assertEquals(dimension("phase1"), game.player().method_37908(), "pulled through into phase1");
        // assertSame shows the same player object arrives in phase1, so the player was moved
        // rather than killed and respawned.
        assertSame(player, game.player(), "alive all along");
        assertEquals(new class_243(-473.5, 84, 34.5), player.method_19538(), "at the phase1 entry point");
        // After the cutscene the portal blocks, frame, pedestal power, barrier and tendrils are
        // all back to their state before the key was used.
        assertTrue(overworld.method_8320(new class_2338(0, 72, 5)).method_26215(), "the portal is gone");
        assertTrue(overworld.method_8320(new class_2338(0, 70, 5)).method_26215(), "and its frame");
        assertFalse(overworld.method_8320(pedestal).method_11654(AncientPedestalBlock.POWERED));
        assertFalse(barrier.isActive());
        assertTrue(entities(overworld, TendrilDecorativeEntity.class).isEmpty());
    }

    @Test
    void aCreativePlayerKeepsTheKeyAndEveryoneAroundIsGatheredAndTakenAlong() {
        class_3218 overworld = dimension("overworld");
        // The pedestal at x 200 looks west with the player at x 196.5, about three blocks in front
        // of it.
        class_2338 pedestal = pedestal(200, class_2350.field_11039, 196.5, 0.5);
        // The bystander is a second server player with a random UUID, standing 30 blocks south of
        // the pedestal near the floor's edge.
        class_3222 bystander = new class_3222(game.server(), overworld, new GameProfile(UUID.randomUUID(), "Bystander"));
        bystander.method_5808(200.5, 64, 30.5, 0, 0);
        overworld.method_8649(bystander);
        // Creative mode is switched on here and switched off at the end of the test, because the
        // player object is shared with the other tests.
        game.player().setGameMode(true, false);
        game.hold(new class_1799(ItemModule.WARDEN_KEY));

        game.useOnBlock(pedestal, class_2350.field_11036, new class_243(200.5, 65, 0.5));
        assertTrue(game.player().method_6047().method_31574(ItemModule.WARDEN_KEY), "creative keeps the key");
        // Looking west, the portal opens 5 blocks east and runs north-south.
        assertEquals(BlockModule.ANCIENT_PORTAL, overworld.method_8320(new class_2338(205, 72, 0)).method_26204());
        assertEquals(class_2350.field_11039, overworld.method_8320(new class_2338(205, 72, 0)).method_11654(AncientPortalBlock.FACING));
        // The bystander starts about 30 blocks from the pedestal's centre (200.5, 64.5, 0.5);
        // within 15 blocks right after activation means the cutscene pulled them in.
        assertTrue(bystander.method_19538().method_1022(pedestal.method_46558()) < 15, "gathered at the pedestal: " + bystander.method_19538());

        // Both players must reach phase1 within 2000 ticks.
        Arena.runToEnd(game, AncientPortalActivatedScriptSequence.class, 2000);
        assertEquals(dimension("phase1"), game.player().method_37908());
        assertEquals(dimension("phase1"), bystander.method_37908());
        game.player().setGameMode(false, false);
    }

    @Test
    void aPedestalTooHighForItsPortalEndsTheCutsceneWithoutTendrils() {
        class_3218 overworld = dimension("overworld");
        // The floor's top is at y 313, so the pedestal's frame row lands at 313 + 6 = 319 and its
        // portal blocks would start at 321, above the height limit.
        Arena.floor(overworld, 800, 313, 0, 30);
        Arena.floor(dimension("phase1"), -474, 84, 34, 6);
        class_2338 pedestal = new class_2338(800, 313, 0);
        overworld.method_8652(pedestal, BlockModule.ANCIENT_PEDESTAL.method_9564().method_11657(AncientPedestalBlock.field_11177, class_2350.field_11043), 3);
        playerIn(overworld, 800.5, 313, -3.5);
        game.tick();
        game.hold(new class_1799(ItemModule.WARDEN_KEY));
        game.useOnBlock(pedestal, class_2350.field_11036, new class_243(800.5, 314, 0.5));
        // Only the frame's bottom row fits under the height limit; no portal block does.
        assertEquals(BlockModule.REINFORCED_DEEPSLATE_WALLSLAB, overworld.method_8320(new class_2338(800, 319, 5)).method_26204());

        // With no portal blocks the cutscene sends no tendrils, so it must end within 200 ticks,
        // far less than the other tests allow.
        Arena.runToEnd(game, AncientPortalActivatedScriptSequence.class, 200);
        assertTrue(entities(overworld, TendrilDecorativeEntity.class).isEmpty());
        assertEquals(dimension("phase1"), game.player().method_37908());
        assertTrue(overworld.method_8320(new class_2338(800, 319, 5)).method_26215(), "the frame is gone");
        // Even this shortened cutscene moves the player, removes the frame and unlights the
        // pedestal.
        assertFalse(overworld.method_8320(pedestal).method_11654(AncientPedestalBlock.POWERED));
    }

    @Test
    void touchingThePortalTakesAPlayerToPhase1AndKillsAnyOtherCreature() {
        class_3218 overworld = dimension("overworld");
        class_3218 phase1 = dimension("phase1");
        Arena.floor(overworld, 400, 64, 0, 5);
        Arena.floor(phase1, -474, 84, 34, 6);
        // Two lone portal blocks, three apart, with no pedestal or cutscene, test what touching a
        // portal does by itself.
        overworld.method_8652(new class_2338(400, 64, 0), BlockModule.ANCIENT_PORTAL.method_9564(), 3);
        overworld.method_8652(new class_2338(403, 64, 0), BlockModule.ANCIENT_PORTAL.method_9564(), 3);
        BeastleEntity beastle = EntityTypeModule.BEASTLE.method_5883(overworld);
        // The beastle stands in the portal block at x 403, the player in the one at x 400.
        beastle.method_5814(403.5, 64, 0.5);
        overworld.method_8649(beastle);
        class_3222 player = playerIn(overworld, 400.5, 64, 0.5);

        // A single tick is enough for both the teleport and the kill.
        game.tick();
        assertEquals(phase1, player.method_37908());
        assertEquals(new class_243(-473.5, 84, 34.5), player.method_19538(), "the phase1 entry point");
        // Besides the position, the player is turned to yaw 180 and their spawn point is set to
        // the entry block in phase1, so a later death returns them there.
        assertEquals(180.0F, player.method_36454());
        assertEquals(phase1.method_27983(), player.getSpawnPointDimension());
        assertEquals(new class_2338(-474, 84, 34), player.getSpawnPointPosition());
        // The client's world must switch to phase1 too, not only the server's copy of the player.
        assertEquals(phase1.method_27983(), game.client().field_1687.method_27983(), "the client follows");
        assertFalse(beastle.method_5805(), "the beastle dies in the portal");
    }
}
