/*
 * Tests the crystal mage boss and the spell entities it uses, in a fixed arena on a floor built
 * once for the class. Each test spawns what it needs, then ticks the world. Inside its loops it
 * calls stand before every tick, so pushes and damage from spells cannot move the player off the
 * intended spot. Assertions read awake state, which spell entities exist and their ages, player
 * health and motion, and the quest objective. After each test every entity is cleared and one tick
 * is run, so spells and knights from one test are not found by the next test's entity queries.
 */
package gg.sytania.mrbeast.bossfight.creature;

import gg.sytania.mrbeast.bossfight.cca.CardinalComponents;
import gg.sytania.mrbeast.bossfight.entity.BFLPartEntity;
import gg.sytania.mrbeast.bossfight.entity.CrystalMageEntity;
import gg.sytania.mrbeast.bossfight.entity.LesserKnightEntity;
import gg.sytania.mrbeast.bossfight.entity.mage_attacks.BladePortalEntity;
import gg.sytania.mrbeast.bossfight.entity.mage_attacks.MagicSwordEntity;
import gg.sytania.mrbeast.bossfight.entity.mage_attacks.ShockwaveEntity;
import gg.sytania.mrbeast.bossfight.entity.mage_attacks.SmiteEntity;
import gg.sytania.mrbeast.bossfight.module.EntityTypeModule;
import gg.sytania.mrbeast.bossfight.testing.GameTest;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1285;
import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_3730;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The crystal mage in its arena (floor at y 183 around -692.5, -166.5, the BFL part held in its forcefield at the centre), against a survival player. */
class CrystalMageTest extends GameTest {
    /**
     * Arena centre, one block above the top floor layer at y 183. Every position in these tests is
     * an offset from this point.
     */
    static final class_243 ARENA = new class_243(-692.5, 184, -166.5);

    @BeforeAll
    static void start() {
        // Three stacked layers, y 181 to 183, over a 61 by 61 square around the arena centre.
        // Spells that sink or strike the ground have solid floor under them anywhere in the tests.
        for (int y = 181; y <= 183; y++) floor(world, y, -723, -197, -663, -137);
    }

    @BeforeEach
    void survivalPlayer() {
        // The false first argument gives the survival mode named by this method. The creative
        // tests elsewhere pass true.
        game.player().setGameMode(false, false);
    }

    @AfterEach
    void clear() {
        clearEntities();
        // The tick after clearing lets the removals take effect before the next test spawns
        // anything.
        game.tick();
    }

    /** The player stands at the spot, unhurt (the test is about what the mage does, not about the player surviving it). */
    static void stand(class_243 at) {
        // Resetting position, motion and health together means a push from one tick never carries
        // into the next. This is what lets the shockwave test read a push from a single tick.
        class_3222 player = game.player();
        player.method_5814(at.field_1352, at.field_1351, at.field_1350);
        player.method_18799(class_243.field_1353);
        player.setHealth(player.method_6063());
    }

    @Test
    void mageWakesForANearPlayerCastsItsSpellsAndOnDeathFreesTheBflPartAndKillsItsKnights() {
        // The part starts as a dummy with its forcefield up. This is the state the mage's death
        // must undo, as the asserts at the end of this test check.
        BFLPartEntity part = new BFLPartEntity(world, ARENA.field_1352, ARENA.field_1351, ARENA.field_1350, (byte) 2);
        part.setDummy(true);
        part.setForcefield(true);
        world.method_8649(part);
        // The mage spawns 8 blocks from the centre along -z. The player positions below are
        // measured against it: far is 18 blocks away and near is 10.
        CrystalMageEntity mage = EntityTypeModule.CRYSTAL_MAGE.method_47821(world, new class_2338(ARENA.method_1031(0, 0, -8)), class_3730.field_16461);

        class_243 far = ARENA.method_1031(0, 0, 10);
        for (int i = 0; i < 40; i++) {
            stand(far);
            game.tick();
        }
        // The 40 ticks at 18 blocks give the mage time to look for a target. It must still be
        // asleep, since 18 is past the 15-block range in the message.
        assertFalse(mage.isAwoken(), "asleep while no player is within 15 blocks");

        class_243 near = ARENA.method_1031(0, 0, 2);
        Set<Class<?>> cast = new HashSet<>();
        List<Class<? extends class_1297>> spells = List.of(ShockwaveEntity.class, SmiteEntity.class, BladePortalEntity.class, MagicSwordEntity.class, LesserKnightEntity.class);
        // The loop stops once all five types have been seen, or after 6000 ticks. A type counts if
        // any entity of it exists on any single tick, so short-lived spells are still caught.
        for (int i = 0; i < 6000 && cast.size() < spells.size(); i++) {
            stand(near);
            game.tick();
            for (Class<? extends class_1297> spell : spells) if (!entities(world, spell).isEmpty()) cast.add(spell);
        }
        assertTrue(mage.isAwoken());
        assertSame(game.player(), mage.method_5968());
        assertEquals(Set.copyOf(spells), cast);

        // Knights and portals are collected before the kill, because the kill removes or closes
        // them and a later query could no longer list them.
        List<LesserKnightEntity> knights = entities(world, LesserKnightEntity.class);
        List<BladePortalEntity> portals = entities(world, BladePortalEntity.class);
        mage.method_5643(new class_1285("player", game.player()), 1000.0F);
        assertTrue(knights.stream().allMatch(class_1297::method_31481), "its knights die with it");
        // Portals need not be gone at once. Each must have an age of at least one tick before
        // PORTAL_UNDEPLOY_START_TICKS, which means each has started its closing stage.
        assertTrue(portals.stream().allMatch(p -> p.field_6012 >= BladePortalEntity.PORTAL_UNDEPLOY_START_TICKS() - 1), "its portals close");
        assertFalse(part.hasForcefield());
        assertFalse(part.isDummy());
        // One tick is allowed for the objective title to change after the death.
        game.tick();
        assertEquals("Retrieve the broken Doombreaker pieces (2/3)", CardinalComponents.OBJECTIVE.get(world).getTitle());
    }

    @Test
    void aSleepingMageHurtFromAfarCastsNoSpell() {
        CrystalMageEntity mage = spawn(EntityTypeModule.CRYSTAL_MAGE, ARENA.method_1031(-10, 0, 0));
        game.tick();
        // The sleeping mage is hit by the player. Then, for 200 ticks, the player stands 14 blocks
        // east of centre, which is 24 blocks from the mage. A hit from that far must neither wake
        // it nor make it cast.
        mage.method_5643(new class_1285("player", game.player()), 1.0F);
        for (int i = 0; i < 200; i++) {
            stand(ARENA.method_1031(14, 0, 0));
            game.tick();
        }
        assertFalse(mage.isAwoken());
        assertTrue(entities(world, SmiteEntity.class).isEmpty() && entities(world, BladePortalEntity.class).isEmpty() && entities(world, LesserKnightEntity.class).isEmpty(), "no spell while asleep");
    }

    static <T extends class_1297> T spawn(net.minecraft.class_1299<T> type, class_243 at) {
        // The block position containing the vector is used, so a point like -702.5 lands in its
        // block.
        return type.method_47821(world, new class_2338(at), class_3730.field_16471);
    }

    @Test
    void shockwavePushesPlayersOutAndUpOnlyAfterItsDelayAndSmiteHurtsOnlyInItsBeamWindowAndRange() {
        class_243 centre = ARENA.method_1031(-15, 0, 15);
        // The shockwave is placed in the arena's south-west corner, away from where the other
        // tests spawn things.
        ShockwaveEntity shockwave = spawn(EntityTypeModule.SHOCKWAVE, centre);
        for (int i = 0; i < 20; i++) {
            stand(centre.method_1031(2, 0, 0));
            game.tick();
        }
        // The player stands 2 blocks east for 20 ticks. Because stand clears motion before each
        // tick, any push would show as nonzero x motion here.
        assertEquals(0.0, game.player().method_18798().field_1352, "nothing before its delay ends");
        stand(centre.method_1031(2, 0, 0));
        game.tick();
        class_243 push = game.player().method_18798();
        // On the 21st tick the push must be over 1 on x, away from the centre, and upward. Its z
        // part must be about 0, because the player is due east of the centre.
        assertTrue(push.field_1352 > 1.0 && push.field_1351 > 0.0 && Math.abs(push.field_1350) < 1.0E-6, "out from the centre and up: " + push);
        // 21 ticks plus these 19 make 40, the age at which the message says the shockwave is gone.
        ticks(19);
        assertTrue(shockwave.method_31481(), "gone at 40 ticks");

        SmiteEntity smite = spawn(EntityTypeModule.SMITE, centre.method_1031(0, 1, 0));
        class_3222 player = game.player();
        for (int i = 0; i < SmiteEntity.SMITE_BEAM_START_TICK() + 3; i++) {
            // Before SMITE_BEAM_START_TICK the player stands 1 block away, in range but before the
            // beam. For the next 3 ticks it stands 4.5 blocks away, during the beam but out of
            // range. Health must stay full through both.
            stand(centre.method_1031(i < SmiteEntity.SMITE_BEAM_START_TICK() ? 1 : 4.5, 0, 0));
            game.tick();
        }
        assertEquals(player.method_6063(), player.method_6032(), "unhurt before the beam and out of its range");
        // The player is moved to 3 blocks without stand, so its health is not refilled and the
        // 10-point loss on the next tick remains visible.
        player.method_5814(centre.field_1352 + 3, centre.field_1351, centre.field_1350);
        game.tick();
        assertEquals(player.method_6063() - 10.0F, player.method_6032());
        // The smite was spawned 1 block above the centre, so ending within 0.02 of the centre's y
        // means it sank the full block.
        assertEquals(centre.field_1351, smite.method_23318(), 0.02, "it sank onto the floor");
    }

    @Test
    void bladePortalFiresSwordsAtThePlayerThatHurtOnHitAndClosesAfterItsTime() {
        class_243 spot = ARENA.method_1031(15, 0, 15);
        stand(spot);
        // The portal hangs 3 blocks east of and 10 blocks above the player.
        BladePortalEntity portal = spawn(EntityTypeModule.BLADE_PORTAL, spot.method_1031(3, 10, 0));
        class_3222 player = game.player();
        for (int i = 0; i < 400 && entities(world, MagicSwordEntity.class).isEmpty(); i++) {
            game.tick();
            // On every tick up to PORTAL_DEPLOY_FINISH_TICKS of its age, no sword may exist yet.
            if (portal.field_6012 <= BladePortalEntity.PORTAL_DEPLOY_FINISH_TICKS()) assertTrue(entities(world, MagicSwordEntity.class).isEmpty(), "no sword before it is deployed");
        }
        MagicSwordEntity sword = entities(world, MagicSwordEntity.class).get(0);
        class_243 toPlayer = player.method_19538().method_1020(sword.method_19538()).method_1029();
        // Both vectors are unit length. A distance under 0.6 between them means the sword's
        // heading is within about 35 degrees of the line to the player.
        assertTrue(sword.method_18798().method_1029().method_1022(toPlayer) < 0.6, "fired at the player");
        // The point lies 1.5 steps of the sword's motion ahead of it and is lowered 0.9 so the
        // player's body is in its path. Two ticks are then given for the hit and for the sword to
        // be removed.
        class_243 inItsWay = sword.method_19538().method_1019(sword.method_18798().method_1021(1.5)).method_1023(0, 0.9, 0);
        player.method_5814(inItsWay.field_1352, inItsWay.field_1351, inItsWay.field_1350);
        game.tick();
        game.tick();
        assertTrue(player.method_6032() < player.method_6063(), "the sword hurt the player");
        assertTrue(sword.method_31481());

        // With the player 100 blocks away the portal fires at no one. The loop caps at age 1000,
        // and the portal must be removed at exactly age MAX_TICKS.
        player.method_5814(spot.field_1352 + 100, spot.field_1351, spot.field_1350);
        while (!portal.method_31481() && portal.field_6012 < 1000) game.tick();
        assertEquals(BladePortalEntity.MAX_TICKS(), portal.field_6012);
        assertTrue(entities(world, MagicSwordEntity.class).isEmpty(), "swords that missed stuck in the floor and went");
    }

    @Test
    void mageDyingAwayFromItsArenaStillKillsTheKnightsThereWithoutABflPart() {
        // The knight is near the arena centre. The mage is 20 blocks off on both axes and no BFL
        // part exists. The kill must still remove the knight and end the mage.
        LesserKnightEntity knight = spawn(EntityTypeModule.LESSER_KNIGHT, ARENA.method_1031(5, 0, 5));
        CrystalMageEntity mage = spawn(EntityTypeModule.CRYSTAL_MAGE, ARENA.method_1031(20, 0, 20));
        game.tick();
        mage.method_5643(new class_1285("player", game.player()), 1000.0F);
        assertTrue(knight.method_31481());
        assertTrue(mage.method_29504());
    }
}
