package gg.sytania.mrbeast.bossfight.client.title;

import gg.sytania.mrbeast.bossfight.testing.ClientFixture;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_4587;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class TitleRenderManagerTest {
    /** The alpha of the letters drawn by one render of the titles, or -1 when none are drawn. */
    private static int drawnAlpha(class_310 client, TitleRenderManager manager) {
        List<String> drawn = client.field_1772.drawn;
        drawn.clear();
        manager.renderTitles(new class_4587(), 0);
        if (drawn.isEmpty()) return -1;
        String last = drawn.get(drawn.size() - 1);
        return (int) (Long.parseLong(last.substring(last.indexOf('#') + 1), 16) >>> 24);
    }

    @Test
    void titleFadesInStaysAndFadesOut() {
        class_310 client = ClientFixture.join("overworld");
        TitleRenderManager manager = new TitleRenderManager();
        manager.eternisTitle.setColor("ffffff");
        manager.eternisTitle.setDisplayTitle(class_2561.method_43470("Eternis"), null);

        // 5 ticks in, 95 ticks staying, 5 ticks out.
        manager.clientTick();
        manager.clientTick();
        int fadingIn = drawnAlpha(client, manager);
        assertTrue(fadingIn > 0 && fadingIn < 255, "fading in: " + fadingIn);
        assertTrue(client.field_1772.drawn.get(0).startsWith("E @ "), "drawn letter by letter");

        for (int i = 0; i < 48; i++) manager.clientTick();
        assertEquals(255, drawnAlpha(client, manager));

        for (int i = 0; i < 52; i++) manager.clientTick();
        int fadingOut = drawnAlpha(client, manager);
        assertTrue(fadingOut > 0 && fadingOut < 255, "fading out: " + fadingOut);

        for (int i = 0; i < 3; i++) manager.clientTick();
        assertEquals(-1, drawnAlpha(client, manager), "gone once faded out");
        assertFalse(manager.eternisTitle.isShowing());
    }
}
