/*
 * Holds three TitleRenderer instances that are ticked each client tick and drawn each frame. Only
 * the first city title is started from here: it shows once, on the first tick the local player is
 * in the phase1 level and inside firstCityBox. The other two renderers are public fields, so they
 * are ticked and drawn here but get their titles from elsewhere.
 */
package gg.sytania.mrbeast.bossfight.client.title;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public class TitleRenderManager
{
    public final TitleRenderer theFirstCityTitle;
    public final TitleRenderer eternisTitle;
    public final TitleRenderer insideTheEyeTitle;

    private final class_238 firstCityBox;
    private final class_238 phase2Box;

    /**
     * Only ever set from false to true, so the first city title appears at most once for each
     * TitleRenderManager instance.
     */
    private boolean firstCityTriggered = false;
    private boolean insideTheEyeTriggered = false;

    private final class_5321<class_1937> phase1Key;
    private final class_5321<class_1937> phase2Key;

    public TitleRenderManager()
    {
        theFirstCityTitle = new TitleRenderer(5, 95, 5, "ffffff", false, 3, 0, 5, true);
        eternisTitle = new TitleRenderer(5, 95, 5, "ffffff", false, 3, 0, 2, true);
        insideTheEyeTitle = new TitleRenderer(5, 115, 5, "ffffff", false, 3, 0, 2, true);

        firstCityBox = new class_238(-483d, 81d, 9d, -464d, 105d, 13d);
        phase2Box = new class_238(-447d, 122d, -254d, -474d, 137d, -271d);

        // The tick compares the player's level key to this one with equals; both keys use
        // namespace mrbeastbossfight50k.
        phase1Key = class_5321.method_29179(class_7924.field_41223, new class_2960("mrbeastbossfight50k", "phase1"));
        phase2Key = class_5321.method_29179(class_7924.field_41223, new class_2960("mrbeastbossfight50k", "phase2"));
    }

    public void clientTick()
    {
        // All three renderers are ticked before the player check, so they keep advancing even on
        // ticks where field_1724 is null.
        eternisTitle.tick();
        theFirstCityTitle.tick();
        insideTheEyeTitle.tick();

        class_1657 player = class_310.method_1551().field_1724;
        if (player == null) return;

        // Show the first city title once, when the player enters its area in phase 1
        if (!firstCityTriggered && player.field_6002.method_27983().equals(phase1Key) && firstCityBox.method_1006(player.method_19538()))
        {
            class_2561 title = class_2561.method_43471("mrbeastbossfight50k.title.thefirstcity");
            // The color is set again to ffffff, the same value the constructor gave, right before
            // the title is handed over with a null second argument.
            theFirstCityTitle.setColor("ffffff");
            theFirstCityTitle.setDisplayTitle(title, null);

            firstCityTriggered = true;
        }
    }

    public void renderTitles(class_4587 poseStack, float partialTicks)
    {
        // Nothing is drawn while field_1866 of field_1690 is true. The ticks in clientTick still
        // run then, so the titles keep advancing even while they are not shown.
        if (!class_310.method_1551().field_1690.field_1866)
        {
            eternisTitle.renderText(partialTicks, poseStack);
            theFirstCityTitle.renderText(partialTicks, poseStack);
            insideTheEyeTitle.renderText(partialTicks, poseStack);

        }
    }
}
