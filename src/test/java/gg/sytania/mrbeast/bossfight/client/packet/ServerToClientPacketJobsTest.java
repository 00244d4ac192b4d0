/*
 * Triggers server code whose packets only the client acts on, and checks the client's reaction:
 * sounds started, screen particles, screenshake instances and particles in the client's particle
 * manager. phase1 is fetched once for the class. standInPhase1 puts a block under the player and
 * moves them there, and tickSounds measures the client's played list across one tick. Static lists
 * that tests read, ScreenParticle.PARTICLES and ScreenshakeHandler.INSTANCES, are cleared before
 * the action, so entries left by earlier tests do not count.
 */
package gg.sytania.mrbeast.bossfight.client.packet;

import com.valrivo.lodestone.handlers.ScreenshakeHandler;
import com.valrivo.lodestone.setup.LodestoneScreenParticles;
import com.valrivo.lodestone.systems.rendering.particle.screen.base.ScreenParticle;

import gg.sytania.mrbeast.bossfight.block.AncientPedestalBlock;
import gg.sytania.mrbeast.bossfight.client.particle.PowerExplosionParticle;
import gg.sytania.mrbeast.bossfight.entity.BFLEntity;
import gg.sytania.mrbeast.bossfight.entity.BFLPartEntity;
import gg.sytania.mrbeast.bossfight.entity.CrystalMageEntity;
import gg.sytania.mrbeast.bossfight.module.BlockModule;
import gg.sytania.mrbeast.bossfight.module.EntityTypeModule;
import gg.sytania.mrbeast.bossfight.module.ItemModule;
import gg.sytania.mrbeast.bossfight.module.SoundModule;
import gg.sytania.mrbeast.bossfight.objective.Objective;
import gg.sytania.mrbeast.bossfight.objective.ObjectiveHelper;
import gg.sytania.mrbeast.bossfight.script.ScriptHandler;
import gg.sytania.mrbeast.bossfight.script.impl.AncientPortalActivatedScriptSequence;
import gg.sytania.mrbeast.bossfight.testing.GameTest;

import java.awt.Color;
import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_287;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The server's packets that only the client acts on, each sent by the server code that sends it in
 * the started game.
 */
class ServerToClientPacketJobsTest extends GameTest {
    static class_3218 phase1;

    @BeforeAll
    static void start() {
        phase1 = dimension("phase1");
    }

    /** The player stands in phase1 at the place, on a block of the map's ground. */
    private static void standInPhase1(double x, double y, double z) {
        // The block goes at y - 1 so the player stands on it; the method then ticks once before
        // the caller goes on.
        phase1.method_8501(new class_2338(x, y - 1, z), class_2246.field_28900.method_9564());
        game.player().method_14251(phase1, x, y, z, 0, 0);
        game.tick();
    }

    /** The sounds the client starts during one tick. */
    private static List<class_3414> tickSounds() {
        var played = game.client().method_1483().played;
        // The played list only grows, so the sublist from its earlier size holds just the sounds
        // started in this one tick.
        int from = played.size();
        game.tick();
        return played.subList(from, played.size()).stream().map(sound -> sound.getSound()).toList();
    }

    @Test
    void playersDeathFlashesTheirScreenWithTheRiftSounds() {
        // The list is static and may still hold flashes from earlier tests.
        ScreenParticle.PARTICLES.clear();
        game.player().method_5643(class_1282.field_5849, 1000.0F);
        List<class_3414> sounds = tickSounds();
        assertTrue(sounds.containsAll(List.of(class_3417.field_14545, class_3417.field_14738)), sounds.toString());
        // Death makes two sparkle flashes drawn after everything: index 0 has red 1 and index 1
        // has red 0.
        assertEquals(2, ScreenParticle.PARTICLES.size());
        for (ScreenParticle flash : ScreenParticle.PARTICLES) {
            assertSame(LodestoneScreenParticles.SPARKLE, flash.type);
            assertSame(ScreenParticle.RenderOrder.AFTER_EVERYTHING, flash.renderOrder);
        }
        assertEquals(1.0F, ScreenParticle.PARTICLES.get(0).red, 0.01F, "white first");
        assertEquals(0.0F, ScreenParticle.PARTICLES.get(1).red, 0.01F, "then green");
        // A batch with no layer and 8 vertices is the two flash quads.
        assertTrue(class_287.DRAWN.stream().anyMatch(batch -> batch.layer() == null && batch.vertices().size() == 8), "drawn over everything");
        ticks(10);
        // Ten ticks empty the list again.
        assertTrue(ScreenParticle.PARTICLES.isEmpty(), "the flash fades in 10 ticks");
    }

    @Test
    void bflShotAtTheTowerExplodesOnTheClientAndEternisRoars() {
        standInPhase1(-750.5, 100, -80.5);
        ObjectiveHelper.clearObjective(phase1);
        // The objective's single target lies behind the wall built next, at z -22.5.
        ObjectiveHelper.setObjective(new Objective(phase1, List.of(new class_243(-748.5, 100, -22.5)), "Destroy the tower blocking your view of Eternis", Color.RED));
        // The wall is 7 blocks wide (x -753 to -747) and 19 high (y 94 to 112) at z -25, 133
        // blocks in all, between the BFL at z -32.5 and the target.
        for (int x = -753; x <= -747; x++) for (int y = 94; y <= 112; y++) phase1.method_8501(new class_2338(x, y, -25), class_2246.field_28900.method_9564());
        BFLEntity bfl = EntityTypeModule.BFL.method_5883(phase1);
        bfl.method_5808(-749.5, 100, -32.5, 0, 0);
        phase1.method_8649(bfl);
        game.tick();
        // This is cleared after the spawning tick, so only shakes caused by the shot are counted.
        ScreenshakeHandler.INSTANCES.clear();

        bfl.fire(15f);
        // The client's tick, before a frame draws the beam (whose own bursts are no part of this).
        var played = game.client().method_1483().played;
        int from = played.size();
        // Only the client ticks here, not the whole game, so one client tick's reactions are seen.
        game.client().tick();
        assertTrue(played.subList(from, played.size()).stream().anyMatch(sound -> sound.getSound() == SoundModule.ENTITY_ETERNIS_ROAR));
        // Entry 0 is the first shake added after the clear; it lasts 80 ticks.
        assertEquals(80, ScreenshakeHandler.INSTANCES.get(0).duration);
        // Particles are kept in groups, so the groups are flattened before counting the 3
        // PowerExplosionParticle instances.
        long explosions = game.client().field_1713.getParticles().values().stream().flatMap(java.util.Collection::stream).filter(p -> p instanceof PowerExplosionParticle).count();
        assertEquals(3, explosions);
    }

    @Test
    void crystalMagesDeathPlaysTheForcefieldSound() {
        standInPhase1(-692.5, 190, -170.5);
        // A BFL part is placed in the world with the mage before the mage dies.
        BFLPartEntity part = EntityTypeModule.BFL_PART.method_5883(phase1);
        part.method_5814(-692.5, 184, -166.5);
        phase1.method_8649(part);
        CrystalMageEntity mage = EntityTypeModule.CRYSTAL_MAGE.method_5883(phase1);
        mage.method_5814(-692.5, 186, -160.5);
        phase1.method_8649(mage);
        game.tick();
        // 10000 damage kills the mage; the sound is looked for in the next tick.
        mage.method_5643(class_1282.field_5849, 10000.0F);
        List<class_3414> sounds = tickSounds();
        assertTrue(sounds.contains(class_3417.field_19344), sounds.toString());
    }

    @Test
    void wardenKeyOnThePedestalPlaysThePortalSound() {
        class_3218 overworld = dimension("overworld");
        // The player stands on the block at 100,63,100, three blocks north of the pedestal, which
        // faces field_11043.
        overworld.method_8501(new class_2338(100, 63, 100), class_2246.field_28900.method_9564());
        game.player().method_14251(overworld, 100.5, 64, 100.5, 0, 0);
        class_2338 pedestal = new class_2338(100, 64, 103);
        overworld.method_8501(pedestal, BlockModule.ANCIENT_PEDESTAL.method_9564().method_11657(AncientPedestalBlock.field_11177, class_2350.field_11043));
        game.tick();
        game.hold(new class_1799(ItemModule.WARDEN_KEY));
        // The key is held and used on the pedestal's field_11043 face at its centre height.
        game.useOnBlock(pedestal, class_2350.field_11043, new class_243(100.5, 64.5, 103));
        List<class_3414> sounds = tickSounds();
        assertTrue(sounds.contains(class_3417.field_14981), sounds.toString());
        // The portal's sequence runs on until its tendril has taken the player through the portal.
        for (int i = 0; i < 1000 && ScriptHandler.hasActiveScript(AncientPortalActivatedScriptSequence.class); i++) game.tick();
        assertFalse(ScriptHandler.hasActiveScript(AncientPortalActivatedScriptSequence.class));
    }
}
