package gg.sytania.mrbeast.bossfight.client.title;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_4587;

/**
 * One title slot. A title set on it fades in, stays and fades out over its tick counts, drawn at
 * the centre of the screen at its scale, its letters spaced apart, with the subtitle at half that
 * scale below it.
 */
public class TitleRenderer
{
    private final int fadeInTicks;
    private final int stayTicks;
    private final int fadeOutTicks;
    private final boolean bold;
    private final int scale;
    private final int yOffset;
    private final int letterSpacing;
    private final boolean shadow;

    private int color;
    private class_2561 title;
    private class_2561 subtitle;
    // Ticks since the title was set; -1 while nothing shows.
    private int age = -1;

    public TitleRenderer(int fadeInTicks, int stayTicks, int fadeOutTicks, String color, boolean bold, int scale, int yOffset, int letterSpacing, boolean shadow)
    {
        this.fadeInTicks = fadeInTicks;
        this.stayTicks = stayTicks;
        this.fadeOutTicks = fadeOutTicks;
        this.bold = bold;
        this.scale = scale;
        this.yOffset = yOffset;
        this.letterSpacing = letterSpacing;
        this.shadow = shadow;
        setColor(color);
    }

    /**
     * Takes an RGB colour as six hex digits, like "ffffff".
     */
    public void setColor(String hex)
    {
        this.color = Integer.parseInt(hex, 16) & 0xFFFFFF;
    }

    /**
     * Shows the title from the start of its fade-in, replacing any title still showing. The
     * subtitle may be null.
     */
    public void setDisplayTitle(class_2561 title, class_2561 subtitle)
    {
        this.title = title;
        this.subtitle = subtitle;
        this.age = 0;
    }

    public boolean isShowing()
    {
        return age >= 0;
    }

    public void tick()
    {
        if (age < 0) return;
        if (++age >= fadeInTicks + stayTicks + fadeOutTicks)
        {
            age = -1;
            title = null;
            subtitle = null;
        }
    }

    /**
     * 0 to 1 over the fade-in, 1 while it stays, 1 to 0 over the fade-out, 0 while nothing shows.
     */
    public float getAlpha(float partialTicks)
    {
        if (age < 0) return 0.0f;
        float time = age + partialTicks;
        if (time < fadeInTicks) return time / fadeInTicks;
        float fadeOutStart = fadeInTicks + stayTicks;
        if (time < fadeOutStart) return 1.0f;
        return Math.max(0.0f, 1.0f - (time - fadeOutStart) / fadeOutTicks);
    }

    public void renderText(float partialTicks, class_4587 poseStack)
    {
        if (title == null) return;
        // Text with an alpha below 4 is drawn opaque, so nearly clear titles are skipped.
        int alpha = (int) (getAlpha(partialTicks) * 255.0f);
        if (alpha < 4) return;
        int argb = (alpha << 24) | color;

        class_310 mc = class_310.method_1551();
        poseStack.method_22903();
        poseStack.method_46416(mc.method_22683().method_4486() / 2.0f, mc.method_22683().method_4502() / 2.0f + yOffset, 0.0f);
        poseStack.method_22905(scale, scale, 1.0f);
        drawSpaced(poseStack, mc.field_1772, title.getString(), -mc.field_1772.field_2000 / 2.0f, argb);
        if (subtitle != null)
        {
            poseStack.method_22905(0.5f, 0.5f, 1.0f);
            drawSpaced(poseStack, mc.field_1772, subtitle.getString(), mc.field_1772.field_2000 * 1.5f, argb);
        }
        poseStack.method_22909();
    }

    /**
     * Draws the text centred on x = 0, one letter at a time with the spacing between letters. Bold
     * letters are drawn twice, one pixel apart.
     */
    private void drawSpaced(class_4587 poseStack, class_327 textRenderer, String text, float y, int argb)
    {
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            width += textRenderer.method_1727(String.valueOf(text.charAt(i))) + (i > 0 ? letterSpacing : 0);
        }
        float x = -width / 2.0f;
        for (int i = 0; i < text.length(); i++)
        {
            String letter = String.valueOf(text.charAt(i));
            for (int pass = 0; pass < (bold ? 2 : 1); pass++)
            {
                if (shadow) textRenderer.method_1720(poseStack, letter, x + pass, y, argb);
                else textRenderer.method_1729(poseStack, letter, x + pass, y, argb);
            }
            x += textRenderer.method_1727(letter) + letterSpacing;
        }
    }
}
