/*
 * Types operator commands in the running game and checks both the printed answer and what the
 * client then shows: the camera scene, the black bars, titles, placed schematics and set biomes.
 * Small helpers read each frame: roll recovers the camera roll from the matrix that start captures
 * after the world is drawn, and tickBars and tickTitles each run one tick and pull the bar height,
 * or the title text and alpha, from what that frame drew. Several methods replace
 * MrBeastBossFight50kClientMod.titleManager with a new one first, so titles from an earlier method
 * cannot show, and stop does the same after the class.
 */
package gg.sytania.mrbeast.bossfight.command;

import gg.sytania.mrbeast.bossfight.client.MrBeastBossFight50kClientMod;
import gg.sytania.mrbeast.bossfight.client.camera.CameraManager;
import gg.sytania.mrbeast.bossfight.client.title.TitleRenderManager;
import gg.sytania.mrbeast.bossfight.testing.GameTest;

import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_287;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4184;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

import org.joml.Matrix4f;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The four operator commands typed in the started game, and what the client does with their answers.
 */
class CommandJobsTest extends GameTest {
    /** The view matrix the world was last drawn with. */
    static Matrix4f view;

    @BeforeAll
    static void start() {
        // A copy is taken because the stack's matrix keeps changing after the event, so view holds
        // the last frame's view matrix for roll to read.
        WorldRenderEvents.LAST.register(context -> view = new Matrix4f(context.matrixStack().method_23760().method_23761()));
    }

    @AfterAll
    static void stop() {
        // Leaves a fresh title manager, so no title started here is still playing for later
        // classes.
        MrBeastBossFight50kClientMod.titleManager = new TitleRenderManager();
    }

    /** Types the command and gives what was printed for it. */
    private static List<String> type(String command) {
        // Only lines printed after this point are returned, so earlier output can never satisfy a
        // check.
        int from = game.output().size();
        game.type(command);
        return game.output().subList(from, game.output().size());
    }

    /** The player stands (for as long as no tick passes) at the place in the overworld, where nothing is built. */
    private static class_2338 standInOverworld(double x, double z) {
        // The block position is read before any tick, so it is still the place the player was put
        // at y 80.
        game.player().method_14251(dimension("overworld"), x, 80, z, 0, 0);
        return game.player().method_24515();
    }

    private static class_4184 camera() {
        return game.client().field_1773.method_19418();
    }

    /** The roll of the last frame's view: what is left of it once the camera's own turn is undone. */
    private static double roll() {
        // Multiplying by the camera's rotation cancels the turn the camera itself applies and
        // leaves only the extra roll. atan2 of m01 over m00 gives its angle, which is 0 when the
        // view is not rolled.
        Matrix4f rolled = new Matrix4f(view).rotate(camera().method_23767());
        return Math.toDegrees(Math.atan2(rolled.m01(), rolled.m00()));
    }

    private static double fov() {
        // Compared with 70 once no scene plays, and with the scene's range from 20 to 80 while one
        // does.
        return game.client().field_1773.method_3196(camera(), 0, true);
    }

    /** One tick; the height of the black bar at the top of the screen in its frame, or -1 when none is drawn. */
    private static int tickBars() {
        // DRAWN is cleared first, so only the batches of this tick's frame are searched.
        class_287.DRAWN.clear();
        game.tick();
        // A bar is a batch with no layer and 8 vertices whose first vertex has z -90; the y of
        // that vertex is the bar height. The first match is used, and no match gives -1.
        return class_287.DRAWN.stream().filter(batch -> batch.layer() == null && batch.vertices().size() == 8 && batch.vertices().get(0)[2] == -90)
                .mapToInt(batch -> (int) batch.vertices().get(0)[1]).findFirst().orElse(-1);
    }

    /** One tick; the text of the titles drawn in its frame and the alpha they were drawn with (-1: none). */
    private static String tickTitles() {
        List<String> drawn = game.client().field_1772.drawn;
        drawn.clear();
        game.tick();
        StringBuilder text = new StringBuilder();
        int alpha = -1;
        for (String letter : drawn) {
            // Each entry is the text up to " @ ", with a hexadecimal colour after #; its top byte,
            // taken with >>> 24, is the alpha, so 80ffffff gives 128.
            text.append(letter, 0, letter.indexOf(" @ "));
            alpha = (int) (Long.parseLong(letter.substring(letter.indexOf('#') + 1), 16) >>> 24);
        }
        // The text of all titles is joined without spaces and the alpha is that of the last entry,
        // so a frame with no title gives " -1".
        return text + " " + alpha;
    }

    @Test
    void cameraCommandPlaysTheSceneOnTheClientUntilItEndsByItself() throws InterruptedException {
        CameraManager manager = MrBeastBossFight50kClientMod.cameraManager;
        // test1: one 8000 ms stage from (-500, 120, -60) fov 20 roll 0 to (-550, 160, -90) fov 80 roll -4.
        assertTrue(type("/camera test1").contains("Set camera"));
        // The first frame after the command gives the starting bar height, and each later tick
        // must keep it the same or larger.
        int bar = tickBars();
        // The scene runs on wall-clock time, so the later checks sleep until set times after this
        // moment.
        long started = System.currentTimeMillis();
        assertTrue(manager.isPlaying());
        assertSame(manager.getCamera(), camera().method_19331(), "the frame is seen from the camera entity");
        assertTrue(camera().method_19333(), "not in first person, so the player is drawn");
        assertTrue(game.client().field_1690.field_1842, "the HUD hides");
        // On the scene's first frame the camera is within 1 block of the start point, with fov
        // near 20 and roll 0.
        assertEquals(new class_243(-500, 120, -60).method_1022(camera().method_19326()), 0, 1.0);
        assertEquals(20, fov(), 2.0);
        assertEquals(0, roll(), 0.5);

        // The bars slide in over 10 ticks.
        for (int i = 0; i < 12; i++) {
            int next = tickBars();
            assertTrue(next >= bar, "bars grow: " + bar + " then " + next);
            bar = next;
        }
        // Once fully in, the bar is 12 % of the value read from the window, cut to an int: 1080
        // would give 129.
        assertEquals((int) (game.client().method_22683().method_4502() * 0.12), bar);

        // 4000 ms is half of the 8000 ms stage, so position, fov and roll must lie strictly
        // between their ends. The midpoints are x -525, y 140, fov 50 and roll -2, and the bounds
        // leave room either side.
        Thread.sleep(Math.max(0, started + 4000 - System.currentTimeMillis()));
        tickBars();
        class_243 halfway = camera().method_19326();
        assertTrue(halfway.field_1352 < -510 && halfway.field_1352 > -540 && halfway.field_1351 > 128 && halfway.field_1351 < 152, "halfway: " + halfway);
        assertTrue(fov() > 35 && fov() < 65, "fov halfway: " + fov());
        assertTrue(roll() < -0.5 && roll() > -3.5, "roll halfway: " + roll());

        // 8100 ms is just past the end, so the scene has finished by itself.
        Thread.sleep(Math.max(0, started + 8100 - System.currentTimeMillis()));
        assertTrue(tickBars() > 0, "the bars are still there as the scene ends");
        assertFalse(manager.isPlaying());
        assertSame(game.clientPlayer(), camera().method_19331());
        assertFalse(game.client().field_1690.field_1842, "the HUD comes back");
        // Fov 70 and roll 0 are back in the first frame after the scene ends.
        assertEquals(70, fov(), 0.001);
        assertEquals(0, roll(), 0.001);
        // frames starts at 1 for the frame checked above, which still had bars, and counts each
        // further frame until tickBars gives -1.
        int frames = 1;
        for (int next; (next = tickBars()) >= 0; frames++) {
            assertTrue(next <= bar, "bars shrink: " + bar + " then " + next);
            bar = next;
        }
        assertEquals(10, frames, "the bars slide out over 10 ticks");
    }

    @Test
    void cameraStopAndAnUnknownSceneEndWhatPlays() {
        CameraManager manager = MrBeastBossFight50kClientMod.cameraManager;
        // Stopped before its first frame: no camera entity was made yet.
        type("/camera test0");
        type("/camera STOP");
        game.tick();
        assertFalse(manager.isPlaying());
        assertSame(game.clientPlayer(), camera().method_19331());

        type("/camera test0");
        game.tick();
        assertTrue(manager.isPlaying());
        // An unknown name still prints Set camera, and the client ends the running scene on the
        // next tick.
        assertTrue(type("/camera no_such_scene").contains("Set camera"));
        game.tick();
        assertFalse(manager.isPlaying());
        assertSame(game.clientPlayer(), camera().method_19331());
        assertFalse(game.client().field_1690.field_1842);

        // STOP while nothing plays is looked up as a scene name, finds none and changes nothing.
        type("/camera STOP");
        game.tick();
        assertFalse(manager.isPlaying());
    }

    @Test
    void showTitleCommandShowsTheTitleOnTheSendersScreen() {
        standInOverworld(0.5, 0.5);
        MrBeastBossFight50kClientMod.titleManager = new TitleRenderManager();
        type("/showtitle 0");
        // 5 ticks fading in, 95 staying, 5 fading out.
        String shown = tickTitles();
        assertTrue(shown.startsWith("mrbeastbossfight50k.title.phase1 "), shown);
        // The alpha follows the last space. The first frame is part way through the fade in, so it
        // lies strictly between 0 and 255.
        int fadingIn = Integer.parseInt(shown.substring(shown.indexOf(' ') + 1));
        assertTrue(fadingIn > 0 && fadingIn < 255, shown);
        // After 11 ticks in all, the 5-tick fade in is over, so the alpha is full.
        for (int i = 0; i < 10; i++) shown = tickTitles();
        assertEquals("mrbeastbossfight50k.title.phase1 255", shown);
        // 1 + 10 + 95 = 106 ticks is past the 5 + 95 + 5 = 105 the title lasts, so nothing is
        // drawn.
        for (int i = 0; i < 95; i++) shown = tickTitles();
        assertEquals(" -1", shown, "gone once faded out");
    }

    @Test
    void titleIdsPickTheirTitleAndOthersAreRefused() {
        standInOverworld(0.5, 0.5);
        MrBeastBossFight50kClientMod.titleManager = new TitleRenderManager();
        type("/showtitle 1");
        type("/showtitle 2");
        // 2 replaces 1, so only one title shows. 3 is drawn in the same frame, with its text
        // directly after.
        assertTrue(tickTitles().startsWith("mrbeastbossfight50k.title.thefirstcity2 "), "1 and 2 share the first-city slot");
        type("/showtitle 3");
        assertTrue(tickTitles().startsWith("mrbeastbossfight50k.title.thefirstcity2mrbeastbossfight50k.title.phase2title "));

        MrBeastBossFight50kClientMod.titleManager = new TitleRenderManager();
        // ID 4 is refused with a message that is read after a tick, while -1 is rejected as soon
        // as the command is parsed.
        type("/showtitle 4");
        game.tick();
        assertTrue(game.output().get(game.output().size() - 1).contains("Unknown title ID"));
        assertTrue(type("/showtitle -1").stream().anyMatch(line -> line.contains("must not be less than 0")));
        assertEquals(" -1", tickTitles());
    }

    @Test
    void theFirstCityTitleShowsOnceWhenThePlayerEntersItsBoxInPhase1() {
        MrBeastBossFight50kClientMod.titleManager = new TitleRenderManager();
        class_3218 phase1 = dimension("phase1");
        // The map's ground under the two places the player stands on.
        phase1.method_8501(new class_2338(-481, 94, 20), class_2246.field_28900.method_9564());
        phase1.method_8501(new class_2338(-474, 94, 11), class_2246.field_28900.method_9564());
        class_3222 player = game.player();
        // At -480.5 20.5 the player stands outside the title's box.
        player.method_14251(phase1, -480.5, 95, 20.5, 0, 0);
        assertEquals(" -1", tickTitles(), "outside the box");
        player.method_14251(phase1, -473.5, 95, 11.5, 0, 0);
        // The title is checked on the second frame after entering, not the first.
        tickTitles();
        assertTrue(tickTitles().startsWith("mrbeastbossfight50k.title.thefirstcity "));
        // 110 ticks outlast the 105 the title lasts, so any title seen afterwards would be a
        // second showing.
        ticks(110);
        player.method_14251(phase1, -480.5, 95, 20.5, 0, 0);
        game.tick();
        player.method_14251(phase1, -473.5, 95, 11.5, 0, 0);
        game.tick();
        assertEquals(" -1", tickTitles(), "only once");
        // Entering the box neither replaced the player nor moved it.
        assertSame(player, game.player());
        assertEquals(new class_243(-473.5, 95, 11.5), player.method_19538());
    }

    @Test
    void sloadPlacesTheBundledSchematicAtTheSendersBlock() {
        class_2338 at = standInOverworld(40.5, 0.5);
        List<String> printed = type("/sload arena");
        assertTrue(printed.stream().anyMatch(line -> line.contains("commands.place.template.success")), printed.toString());
        class_3218 world = game.player().method_14220();
        // arena: a 5 x 5 deepslate floor, bedrock on its corners, a sculk catalyst in its middle.
        assertEquals("deepslate", block(world, at));
        assertEquals("deepslate", block(world, at.method_10069(4, 0, 4)));
        assertEquals("bedrock", block(world, at.method_10069(4, 1, 0)));
        assertEquals("sculk_catalyst", block(world, at.method_10069(2, 1, 2)));
        assertEquals("air", block(world, at.method_10069(1, 1, 1)));
        // One tick lets the client receive the placed blocks.
        game.tick();
        assertEquals("sculk_catalyst", block(game.client().field_1687, at.method_10069(2, 1, 2)), "the client sees it");
    }

    private static String block(class_1937 world, class_2338 pos) {
        // The path of the block's id without its namespace, such as "deepslate".
        return class_7923.field_41175.getId(world.method_8320(pos).method_26204()).method_12832();
    }

    @Test
    void sloadOfAnUnknownSchematicPlacesNothing() {
        class_2338 at = standInOverworld(-40.5, 0.5);
        java.io.PrintStream err = System.err;
        java.io.ByteArrayOutputStream log = new java.io.ByteArrayOutputStream();
        // Standard error is captured so the log line can be read, and it is put back in finally so
        // a failing command cannot leave it redirected.
        System.setErr(new java.io.PrintStream(log, true));
        try {
            type("/sload no_such_schematic");
        } finally {
            System.setErr(err);
        }
        assertTrue(log.toString().contains("Schematic not found"), "logged");
        class_3218 world = game.player().method_14220();
        // A 9 by 6 by 9 box from -2 to 6 around the sender's block, wider than the 5 by 5 arena,
        // must hold only air.
        for (int x = -2; x <= 6; x++) for (int y = -2; y <= 3; y++) for (int z = -2; z <= 6; z++) assertEquals("air", block(world, at.method_10069(x, y, z)));
    }

    @Test
    void setBiomeSetsTheBiomeOfTheCellWhereTheSenderStands() {
        class_3218 world = game.player().method_14220();
        class_2338 at = game.player().method_24515();
        // Read before the change. 4 blocks east always lies in the next 4-block biome cell, which
        // must keep its entry.
        class_6880<?> before = world.method_23753(at.method_10069(4, 0, 0));
        List<String> printed = type("/setbiome minecraft:deep_dark");
        assertTrue(printed.stream().anyMatch(line -> line.contains("to minecraft:deep_dark")), printed.toString());
        assertEquals(new class_2960("deep_dark"), ((class_6880.class_6883<?>) world.method_23753(at)).method_40237().method_29177());
        assertSame(before, world.method_23753(at.method_10069(4, 0, 0)), "the next cell keeps its biome");

        // An unknown id is named in the answer and leaves deep_dark in place.
        assertTrue(type("/setbiome minecraft:no_such_biome").stream().anyMatch(line -> line.contains("no_such_biome")));
        assertEquals(new class_2960("deep_dark"), ((class_6880.class_6883<?>) world.method_23753(at)).method_40237().method_29177());
    }

    @Test
    void aPlayerBelowLevel2CanRunNoneOfTheCommands() {
        MrBeastBossFight50kClientMod.titleManager = new TitleRenderManager();
        class_2338 at = standInOverworld(60.5, 0.5);
        // Level 1 is below what the commands need, so each is answered as unknown.
        game.setPermissionLevel(1);
        try {
            for (String command : List.of("/camera test1", "/showtitle 0", "/sload arena", "/setbiome minecraft:desert")) {
                List<String> printed = type(command);
                assertTrue(printed.stream().anyMatch(line -> line.contains("Unknown or incomplete command")), command + ": " + printed);
            }
        } finally {
            // Restored in finally, so a failed check cannot leave later methods without operator
            // rights.
            game.setPermissionLevel(4);
        }
        // None of the four commands had an effect: no title, no scene, no block at the sender's
        // place and no desert biome.
        assertEquals(" -1", tickTitles());
        assertFalse(MrBeastBossFight50kClientMod.cameraManager.isPlaying());
        assertTrue(game.player().method_14220().method_8320(at).method_26215());
        class_6880<?> biome = game.player().method_14220().method_23753(at);
        assertFalse(biome instanceof class_6880.class_6883<?> entry && entry.method_40237().method_29177().method_12832().equals("desert"));
    }
}
