/*
 * Drives the zone placer items and their settings screens through the shared test game the way a
 * map maker uses them. The player holds a placer and uses it on a block or in the air, then hits
 * or interacts with the zone it spawned, then fills in and closes the client screen. Helpers find
 * the newest zone of a type, read the latest message sent to the player, and open or close a
 * screen with a tick around each step, so that server and client agree before anything is checked.
 * The world, player and permission level are shared by every test, so zones from earlier steps
 * stay in the world and each check takes the last-placed entity.
 */
package gg.sytania.mrbeast.bossfight.trigger;

import gg.sytania.mrbeast.bossfight.client.gui.EntityBarrierEntitySettingsScreen;
import gg.sytania.mrbeast.bossfight.client.gui.ObjectiveTriggerEntitySettingsScreen;
import gg.sytania.mrbeast.bossfight.client.gui.RespawnZoneEntitySettingsScreen;
import gg.sytania.mrbeast.bossfight.client.gui.ScriptTriggerEntitySettingsScreen;
import gg.sytania.mrbeast.bossfight.client.gui.TendrilDecorativeEntitySettingsScreen;
import gg.sytania.mrbeast.bossfight.entity.EntityBarrierEntity;
import gg.sytania.mrbeast.bossfight.entity.ObjectiveUpdateTriggerEntity;
import gg.sytania.mrbeast.bossfight.entity.RespawnZoneEntity;
import gg.sytania.mrbeast.bossfight.entity.ScriptTriggerEntity;
import gg.sytania.mrbeast.bossfight.entity.TendrilDecorativeEntity;
import gg.sytania.mrbeast.bossfight.module.ItemModule;
import gg.sytania.mrbeast.bossfight.testing.GameTest;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_437;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The placer items and the zones' settings screens, used as a map maker uses them: clicks with the
 * placer in hand, a screen opened on the client, filled in and closed.
 */
class ZoneToolsTest extends GameTest {
    /**
     * Runs once before any test. It lays the floor and ticks once so that the floor exists before
     * the first placement; the barrier test below clicks the top face of the block at -3, -1, -3.
     */
    @BeforeAll
    static void start() {
        // The floor the player stands on at the world spawn.
        floor(world, -1, -8, -8, 8, 8);
        game.tick();
    }

    /**
     * Returns the last entity of the type in the world's list and treats it as the one just
     * placed; the test fails if there is none. Zones from earlier placements stay in the shared
     * world, so taking the last entry rather than the first is what lets repeated placements in
     * one loop be told apart.
     */
    private static <T extends class_1297> T placed(Class<T> type) {
        List<T> found = entities(world, type);
        assertFalse(found.isEmpty(), type.getSimpleName() + " placed");
        return found.get(found.size() - 1);
    }

    /**
     * Latest message the server player received. This throws if no message has been sent yet, so
     * call it only after an action that reports back, such as a placement.
     */
    private static String lastMessage() {
        List<String> messages = game.player().messages;
        return messages.get(messages.size() - 1);
    }

    /**
     * Sets sneaking on both the server player and the client player, so whichever side reads the
     * state during the click sees the same value.
     */
    private static void sneak(boolean sneaking) {
        game.player().setSneaking(sneaking);
        game.clientPlayer().setSneaking(sneaking);
    }

    @Test
    void placersPutTheirZoneBesideTheClickedFaceInTheBlockWhenSneakingAndAtTheFeetInTheAir() {
        // Puts a block at 4, 0, 2 so that the east-face click at x 5 has something to hit.
        class_2338 block = new class_2338(4, 0, 2);
        world.method_8501(block, class_2246.field_10340.method_9564());
        // Pairs each placer item with the entity type it spawns and the name its placement message
        // uses.
        record Placer(class_1792 item, Class<? extends class_1297> zone, String name) {
        }
        for (Placer placer : List.of(new Placer(ItemModule.SCRIPT_TRIGGER_PLACER, ScriptTriggerEntity.class, "script trigger"),
                new Placer(ItemModule.RESPAWN_ZONE_PLACER, RespawnZoneEntity.class, "respawn zone"),
                new Placer(ItemModule.ENTITY_BARRIER_PLACER, EntityBarrierEntity.class, "entity barrier"),
                new Placer(ItemModule.OBJECTIVE_TRIGGER_PLACER, ObjectiveUpdateTriggerEntity.class, "objective trigger"))) {
            game.hold(new class_1799(placer.item()));
            // Without sneaking, the zone goes into the neighbouring block east of the clicked
            // face. Its expected position, 5.5, 0, 2.5, is the centre of block x 5 on x and z,
            // with y at the bottom of the block.
            game.useOnBlock(block, class_2350.field_11034, new class_243(5, 0.5, 2.5));
            assertEquals(new class_243(5.5, 0, 2.5), placed(placer.zone()).method_19538(), placer.name() + " beside the east face");
            // The message prints the three coordinates with two decimals, so 5.5 appears as 5.50.
            assertEquals("Placing new " + placer.name() + " at 5.50 0.00 2.50", lastMessage());

            // Sneaking puts the zone in the clicked block itself, at x 4.5. Sneak is reset
            // straight away so that the air use below and the next placer in the loop run
            // unsneaked.
            sneak(true);
            game.useOnBlock(block, class_2350.field_11034, new class_243(5, 0.5, 2.5));
            sneak(false);
            assertEquals(new class_243(4.5, 0, 2.5), placed(placer.zone()).method_19538(), placer.name() + " in the block");

            // Used in the air, the placer puts the zone at the player's feet. The expected 0.50
            // 0.00 0.50 means the player stands centred on block 0, 0, 0.
            game.useItem();
            assertEquals(game.player().method_19538(), placed(placer.zone()).method_19538(), placer.name() + " at the feet");
            assertEquals("Placing new " + placer.name() + " at 0.50 0.00 0.50", lastMessage());
        }
    }

    @Test
    void aPlacerHitRemovesTheZoneAndItsRightClickOpensTheSettingsOnTheClient() {
        game.hold(new class_1799(ItemModule.ENTITY_BARRIER_PLACER));
        game.useOnBlock(new class_2338(-3, -1, -3), class_2350.field_11036, new class_243(-2.5, 0, -2.5));
        EntityBarrierEntity barrier = placed(EntityBarrierEntity.class);
        // One tick lets the new barrier reach the client before its client copy is checked.
        game.tick();
        assertTrue(game.clientCopy(barrier).method_5863(), "pickable while a placer is held");

        // The screen opened by the interaction must hold the very client copy of the barrier, not
        // another instance.
        game.interact(barrier);
        assertInstanceOf(EntityBarrierEntitySettingsScreen.class, game.client().field_1755);
        assertSame(game.clientCopy(barrier), ((EntityBarrierEntitySettingsScreen) game.client().field_1755).barrierEntity);
        game.client().method_1507(null);

        // Holding a non-placer item, the attack returns false and the barrier stays. Any placer
        // removes any zone: a script trigger placer removes this barrier.
        game.hold(new class_1799(ItemModule.OBJECTIVE_DEBUG));
        assertFalse(game.attack(barrier), "only a placer removes it");
        game.hold(new class_1799(ItemModule.SCRIPT_TRIGGER_PLACER));
        assertTrue(game.attack(barrier));
        // After one tick the removal must show on both sides: the barrier is gone from the server
        // world and has no client copy.
        game.tick();
        assertFalse(world.getEntities().contains(barrier));
        assertNull(game.clientCopy(barrier));
    }

    /**
     * Ticks first so that a zone just placed or changed has reached the client, then holds the
     * placer and interacts with the zone. The cast throws if a screen of another type is open and
     * yields null if no screen opened.
     */
    private static <S extends class_437> S openSettings(class_1792 placer, class_1297 zone, Class<S> screen) {
        game.tick();
        game.hold(new class_1799(placer));
        game.interact(zone);
        return screen.cast(game.client().field_1755);
    }

    /**
     * Closes through the screen's own close method, which must leave the client with no screen.
     * The tick that follows carries the screen's update to the server before the caller reads the
     * entity.
     */
    private static void close(class_437 screen) {
        screen.method_25419();
        assertNull(game.client().field_1755);
        game.tick();
    }

    @Test
    void theScriptTriggerScreenSendsWhatWasTypedToTheServerOnClose() {
        game.hold(new class_1799(ItemModule.SCRIPT_TRIGGER_PLACER));
        game.useItem();
        ScriptTriggerEntity trigger = placed(ScriptTriggerEntity.class);
        ScriptTriggerEntitySettingsScreen screen = openSettings(ItemModule.SCRIPT_TRIGGER_PLACER, trigger, ScriptTriggerEntitySettingsScreen.class);
        screen.identifier.method_1852("example_player_script");
        // The width is cleared, then 5.5 is typed, then an x. The field refuses the x, so 5.5 is
        // what gets sent.
        screen.triggerXWidth.method_1852("");
        screen.triggerXWidth.method_1867("5.5");
        screen.triggerXWidth.method_1867("x");
        // A lone minus sign does not parse as a number, so the height reaches the trigger as 0.
        screen.triggerHeight.method_1852("-");
        screen.playerCount.method_1852("2");
        // Each of these three buttons is pressed once, flipping its value from the trigger's
        // starting state: all players ends false, while reset on sync and disabled end true.
        screen.allPlayers.method_25306();
        screen.resetOnSync.method_25306();
        screen.disabled.method_25306();
        close(screen);

        assertEquals("example_player_script", trigger.getScriptToTrigger());
        assertEquals(5.5F, trigger.getTriggerXWidth(), "a refused keystroke is not kept");
        // The z width is never touched, so it stays at 1.0.
        assertEquals(1.0F, trigger.getTriggerZWidth());
        assertEquals(0.0F, trigger.getTriggerHeight(), "a field that does not parse arrives as 0");
        assertEquals(2, trigger.getPlayerCount());
        assertFalse(trigger.getAllPlayers());
        assertTrue(trigger.getResetOnSync());
        assertTrue(trigger.getDisabled());
        // The copy must carry the new identifier, which shows the server change went back to the
        // client. If the client copy is missing or of another type, the null fails the comparison.
        assertEquals("example_player_script", game.clientCopy(trigger) instanceof ScriptTriggerEntity copy ? copy.getScriptToTrigger() : null, "tracked back to the client");
        // Opened again and closed unchanged, the screen sends the trigger's own settings back.
        close(openSettings(ItemModule.SCRIPT_TRIGGER_PLACER, trigger, ScriptTriggerEntitySettingsScreen.class));
        assertTrue(trigger.getDisabled() && trigger.getResetOnSync(), "still disabled and reset on sync");
    }

    @Test
    void theOtherSettingsScreensReachTheirEntityOnClose() {
        game.hold(new class_1799(ItemModule.RESPAWN_ZONE_PLACER));
        game.useItem();
        RespawnZoneEntity zone = placed(RespawnZoneEntity.class);
        // Reset on sync is set on the server before the screen opens. The checkbox must start from
        // that value and send true back without being pressed.
        zone.setResetOnSync(true);
        RespawnZoneEntitySettingsScreen respawn = openSettings(ItemModule.RESPAWN_ZONE_PLACER, zone, RespawnZoneEntitySettingsScreen.class);
        respawn.respawnXPos.method_1852("12.5");
        respawn.respawnYPos.method_1852("70");
        respawn.respawnZPos.method_1852("-3");
        respawn.triggerZWidth.method_1852("4");
        close(respawn);
        // Fields left empty on the screen are not checked. Only the four typed values are
        // compared, as floats.
        assertEquals(List.of(12.5F, 70.0F, -3.0F, 4.0F), List.of(zone.getRespawnXPos(), zone.getRespawnYPos(), zone.getRespawnZPos(), zone.getTriggerZWidth()));
        assertTrue(zone.getResetOnSync(), "a checkbox starts from the zone's own setting");

        game.hold(new class_1799(ItemModule.ENTITY_BARRIER_PLACER));
        game.useItem();
        EntityBarrierEntity barrier = placed(EntityBarrierEntity.class);
        EntityBarrierEntitySettingsScreen barrierScreen = openSettings(ItemModule.ENTITY_BARRIER_PLACER, barrier, EntityBarrierEntitySettingsScreen.class);
        barrierScreen.triggerHeight.method_1852("6.25");
        // Pressing active once turns it from its starting value to false.
        barrierScreen.active.method_25306();
        close(barrierScreen);
        assertEquals(6.25F, barrier.getTriggerHeight());
        assertFalse(barrier.isActive());

        game.hold(new class_1799(ItemModule.OBJECTIVE_TRIGGER_PLACER));
        game.useItem();
        ObjectiveUpdateTriggerEntity objective = placed(ObjectiveUpdateTriggerEntity.class);
        // As with the respawn zone, the untouched checkbox must send back the true set here.
        objective.setResetOnSync(true);
        ObjectiveTriggerEntitySettingsScreen objectiveScreen = openSettings(ItemModule.OBJECTIVE_TRIGGER_PLACER, objective, ObjectiveTriggerEntitySettingsScreen.class);
        objectiveScreen.title.method_1852("Find the key");
        objectiveScreen.targetPos1X.method_1852("10");
        objectiveScreen.red.method_1852("0.25");
        // "three" does not parse, so the target count arrives as 0.
        objectiveScreen.numTargets.method_1852("three");
        close(objectiveScreen);
        assertEquals("Find the key", objective.getTitle());
        // Only the x of the first target is typed, so its y and z stay 0.
        assertEquals(new class_243(10, 0, 0), objective.getTarget1Pos());
        assertEquals(0.25F, objective.getRed());
        assertEquals(0, objective.getNumTargets(), "an unparsable count arrives as 0");
        assertTrue(objective.getResetOnSync());

        game.hold(new class_1799(ItemModule.TENDRIL_DECORATIVE_PLACER));
        game.useItem();
        TendrilDecorativeEntity tendril = placed(TendrilDecorativeEntity.class);
        TendrilDecorativeEntitySettingsScreen tendrilScreen = openSettings(ItemModule.TENDRIL_DECORATIVE_PLACER, tendril, TendrilDecorativeEntitySettingsScreen.class);
        tendrilScreen.identifier.method_1852("north_wall");
        tendrilScreen.tendrilCount.method_1852("7");
        tendrilScreen.growthPerTick.method_1852("1.5");
        // A lone minus sign in the retract time arrives as 0.
        tendrilScreen.retractTime.method_1852("-");
        tendrilScreen.instagrow.method_25306();
        close(tendrilScreen);
        assertEquals("north_wall", tendril.identifier);
        assertEquals(7, tendril.getTendrilCount());
        assertEquals(1.5F, tendril.getTendrilPartGrowthPerTick());
        assertEquals(0, tendril.getRetractTime());
        assertTrue(tendril.getInstaGrow());
    }

    /** Places a zone with the placer in the air, opens its screen, has the edit typed and closes it. */
    private static <T extends class_1297, S extends class_437> T editedAsNoOperator(class_1792 placer, Class<T> type, Class<S> screen, java.util.function.Consumer<S> edit) {
        game.hold(new class_1799(placer));
        game.useItem();
        T zone = placed(type);
        // Drops to permission level 0 only after placing, so the placement itself is still made as
        // an operator. The finally block restores level 4 even when an assertion in openSettings
        // or close fails, so later tests in the shared game still run as an operator.
        game.setPermissionLevel(0);
        try {
            S settings = openSettings(placer, zone, screen);
            edit.accept(settings);
            close(settings);
        } finally {
            game.setPermissionLevel(4);
        }
        return zone;
    }

    @Test
    void aPlayerWhoIsNoOperatorChangesNoZoneFromItsScreen() {
        // Each screen is given a value its new zone does not hold. After closing as a
        // non-operator, the zone must still not hold that value, meaning the server refused the
        // update.
        assertNotEquals("example_player_script", editedAsNoOperator(ItemModule.SCRIPT_TRIGGER_PLACER, ScriptTriggerEntity.class, ScriptTriggerEntitySettingsScreen.class,
                screen -> screen.identifier.method_1852("example_player_script")).getScriptToTrigger());
        assertNotEquals(12.5F, editedAsNoOperator(ItemModule.RESPAWN_ZONE_PLACER, RespawnZoneEntity.class, RespawnZoneEntitySettingsScreen.class,
                screen -> screen.respawnXPos.method_1852("12.5")).getRespawnXPos());
        assertNotEquals(6.25F, editedAsNoOperator(ItemModule.ENTITY_BARRIER_PLACER, EntityBarrierEntity.class, EntityBarrierEntitySettingsScreen.class,
                screen -> screen.triggerHeight.method_1852("6.25")).getTriggerHeight());
        assertNotEquals("Find the key", editedAsNoOperator(ItemModule.OBJECTIVE_TRIGGER_PLACER, ObjectiveUpdateTriggerEntity.class, ObjectiveTriggerEntitySettingsScreen.class,
                screen -> screen.title.method_1852("Find the key")).getTitle());
        assertNotEquals(7, editedAsNoOperator(ItemModule.TENDRIL_DECORATIVE_PLACER, TendrilDecorativeEntity.class, TendrilDecorativeEntitySettingsScreen.class,
                screen -> screen.tendrilCount.method_1852("7")).getTendrilCount());
    }
}
