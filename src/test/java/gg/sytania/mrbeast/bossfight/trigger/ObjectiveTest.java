/*
 * Tests the world objective on the shared test world, from both the server and the client side.
 * Objective triggers are placed along x and the player is moved into them; the debug item is also
 * held and used. The test then checks the server's objective component, the ping entities, the
 * client's copy of the objective and the text the client drew. The objective, the pings and nextX
 * are static world state that nothing here resets, so each test checks what its own actions
 * changed rather than starting from an empty world.
 */
package gg.sytania.mrbeast.bossfight.trigger;

import gg.sytania.mrbeast.bossfight.cca.CardinalComponents;
import gg.sytania.mrbeast.bossfight.cca.CurrentObjectiveWorldComponent;
import gg.sytania.mrbeast.bossfight.entity.ObjectivePingEntity;
import gg.sytania.mrbeast.bossfight.entity.ObjectiveUpdateTriggerEntity;
import gg.sytania.mrbeast.bossfight.module.EntityTypeModule;
import gg.sytania.mrbeast.bossfight.module.ItemModule;
import gg.sytania.mrbeast.bossfight.testing.GameTest;

import java.awt.Color;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2487;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The world objective: set by objective triggers the player walks into, or toggled by the debug
 * item; shown by pings at its targets and on the client's screen.
 */
class ObjectiveTest extends GameTest {
    /**
     * Advanced by 10 per trigger, so each trigger stands apart and the player leaves the old box
     * when moved to the new one. The tests place six triggers in all, at x 6, 16, 26, 36, 46 and
     * 56, which all fit on the floor that ends at x 60.
     */
    static int nextX = 6;

    @BeforeAll
    static void start() {
        // A floor at y -1 spanning x -2..60 and z -2..2, so the triggers and the player stand at y
        // 0 along z 0.5.
        floor(world, -1, -2, -2, 60, 2);
        game.tick();
    }

    private static CurrentObjectiveWorldComponent objective() {
        // The server's copy of the objective; the client's copy is read from the client world with
        // the same key.
        return CardinalComponents.OBJECTIVE.get(world);
    }

    private static List<ObjectivePingEntity> pings() {
        return entities(world, ObjectivePingEntity.class);
    }

    /** A trigger placed along x with the settings; the player walks into it and the server ticks. */
    private static ObjectiveUpdateTriggerEntity walkIntoTrigger(Consumer<ObjectiveUpdateTriggerEntity> settings) {
        ObjectiveUpdateTriggerEntity trigger = EntityTypeModule.OBJECTIVE_TRIGGER.method_5883(world);
        trigger.method_5814(nextX, 0, 0.5);
        nextX += 10;
        // Settings are applied before the trigger is added to the world.
        settings.accept(trigger);
        world.method_8649(trigger);
        // The trigger spends one tick in the world before anyone is inside it.
        game.tick();
        // Puts the player at the trigger's own x, inside its box; the next tick lets the trigger
        // see the player and fire.
        game.player().method_5814(trigger.method_23317(), 0, 0.5);
        game.tick();
        return trigger;
    }

    @Test
    void walkingIntoAnObjectiveTriggerSetsTheObjectiveItsPingsAndTheClientShowsIt() {
        // Three target positions are given but only two are asked for, so the third must get no
        // ping.
        walkIntoTrigger(t -> {
            t.setTitle("Find the key");
            t.setRed(1.0F);
            t.setGreen(0.5F);
            t.setBlue(0.0F);
            t.setNumTargets(2);
            t.setTarget1Pos(new class_243(10, 1, 10));
            t.setTarget2Pos(new class_243(-10, 1, 10));
            t.setTarget3Pos(new class_243(0, 1, 30));
        });
        // The float constructor rounds each channel as value*255+0.5, so 0.5 gives 128 (0x80) and
        // the colour reads #ff8000 on screen.
        int colour = new Color(1.0F, 0.5F, 0.0F).getRGB();
        assertTrue(objective().isActive());
        assertEquals("Find the key", objective().getTitle());
        assertEquals(colour, objective().getColor());
        // Clears the client's record of drawn text, so the search below finds only what the next
        // frame draws.
        game.client().field_1772.drawn.clear();
        game.tick();
        assertEquals(List.of(new class_243(10, 1, 10), new class_243(-10, 1, 10)), pings().stream().map(class_1297::method_19538).toList(), "one ping per target");
        assertTrue(pings().stream().allMatch(p -> p.getColor() == colour));
        CurrentObjectiveWorldComponent onClient = CardinalComponents.OBJECTIVE.get(game.client().field_1687);
        assertEquals("Find the key", onClient.getTitle());
        assertEquals(objective().getUuid(), onClient.getUuid());
        assertTrue(pings().stream().allMatch(p -> game.clientCopy(p) != null), "pings on the client");
        List<String> drawn = game.client().field_1772.drawn;
        // Each drawn string is its text followed by " @ " and its draw details, ending in the
        // colour. The title is drawn right after the label line.
        int at = drawn.indexOf(drawn.stream().filter(s -> s.startsWith("Objective:  @ ")).findFirst().orElseThrow());
        assertTrue(drawn.get(at + 1).startsWith("Find the key @ ") && drawn.get(at + 1).endsWith("#ff8000"), "the title in its colour: " + drawn.get(at + 1));
    }

    @Test
    void aNewObjectiveReplacesTheOldPingsAndTriggersClampTheirColourAndTargets() {
        // A one-target objective first; the extra tick lets its single ping spawn.
        walkIntoTrigger(t -> t.setNumTargets(1));
        game.tick();
        List<ObjectivePingEntity> old = pings();
        assertEquals(1, old.size());

        // Red 1.5 is expected to clamp to 1.0 and green -0.2 to 0.0, giving the colour (1, 0, 1)
        // with blue left as it was.
        walkIntoTrigger(t -> {
            t.setTitle("Second");
            t.setRed(1.5F);
            t.setGreen(-0.2F);
            t.setNumTargets(5);
        });
        assertEquals(new Color(1.0F, 0.0F, 1.0F).getRGB(), objective().getColor(), "each channel clamped to 0..1");
        game.tick();
        // The pings of the first objective are still held in the list and must now report
        // themselves removed.
        assertTrue(old.stream().allMatch(class_1297::method_31481), "pings of an older objective remove themselves");
        // Five targets were asked for; only three pings come out.
        assertEquals(3, pings().size(), "at most three targets");

        // Zero targets still makes the objective active, just with no pings.
        walkIntoTrigger(t -> t.setNumTargets(0));
        game.tick();
        assertTrue(objective().isActive());
        assertTrue(pings().isEmpty());

        // The player is creative for both ticks the trigger stands with it inside, then set back
        // to survival so later tests see a survival player.
        game.player().setGameMode(true, false);
        ObjectiveUpdateTriggerEntity trigger = walkIntoTrigger(t -> t.setTitle("Creative"));
        game.player().setGameMode(false, false);
        assertFalse(trigger.fired, "a creative player does not set it off");
        assertNotEquals("Creative", objective().getTitle());
    }

    @Test
    void aFiredTriggerThatResetsOnSyncStaysFiredWhenLoaded() {
        // Fires through a real walk-in; the trigger is then written to NBT and read into a fresh
        // one.
        ObjectiveUpdateTriggerEntity saved = walkIntoTrigger(t -> t.setResetOnSync(true));
        assertTrue(saved.fired);
        ObjectiveUpdateTriggerEntity loaded = EntityTypeModule.OBJECTIVE_TRIGGER.method_5883(world);
        loaded.readNbt(saved.writeNbt(new class_2487()));
        assertTrue(loaded.fired);
    }

    @Test
    void theDebugItemTogglesARandomReadableObjective() {
        game.hold(new class_1799(ItemModule.OBJECTIVE_DEBUG));
        // An objective left active by earlier tests would make the first use turn it off, so one
        // use clears it first.
        if (objective().isActive()) game.useItem();
        game.tick();
        // Each round uses the item twice: the first use must set a random objective with 1..4
        // pings, and the second must clear the objective and its pings on both sides.
        for (int i = 0; i < 50; i++) {
            game.useItem();
            assertTrue(List.of("Do this", "Go there", "Do that", "Hit the griddy", "Whip and Naenae").contains(objective().getTitle()));
            Color colour = new Color(objective().getColor());
            // The mean of the three channels over 255 must be at least 0.3: grey (77, 77, 77)
            // gives about 0.302 and passes, while (76, 76, 76) gives about 0.298 and fails.
            assertTrue((colour.getRed() + colour.getGreen() + colour.getBlue()) / 3.0 / 255 >= 0.3, "not too dark: " + colour);
            assertTrue(pings().size() >= 1 && pings().size() <= 4);
            game.tick();
            assertTrue(CardinalComponents.OBJECTIVE.get(game.client().field_1687).isActive());

            game.useItem();
            assertFalse(objective().isActive());
            game.tick();
            assertTrue(pings().isEmpty());
            assertEquals("", CardinalComponents.OBJECTIVE.get(game.client().field_1687).getTitle());
        }
    }
}
