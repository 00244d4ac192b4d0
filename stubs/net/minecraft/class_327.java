// Stand-in for Minecraft's TextRenderer (net.minecraft.client.font.TextRenderer), intermediary class_327: a fixed-width font that records what it draws.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix4f;

public class class_327 {
    /** Each glyph is this many pixels wide, the space after it included. */
    public static final int GLYPH_WIDTH = 6;
    public final int field_2000 = 9;
    /** What was drawn, as "text @ x,y #argb", in order. */
    public final List<String> drawn = new ArrayList<>();

    public int method_1720(class_4587 matrices, String text, float x, float y, int color) {
        return this.method_1729(matrices, text, x, y, color);
    }

    /** Records the text at its place, shadow or not. */
    public int method_1729(class_4587 matrices, String text, float x, float y, int color) {
        drawn.add(text + " @ " + x + "," + y + " #" + Integer.toHexString(color));
        return (int) x + this.method_1727(text);
    }

    /** Draws each styled run of the text in turn, in its style's colour where it has one (the alpha stays the given colour's). */
    public int method_30881(class_4587 matrices, class_2561 text, float x, float y, int color) {
        for (class_2561 part : text.method_36136(class_2583.field_24360)) {
            Integer rgb = part.method_10866().getColor();
            x = this.method_1720(matrices, part.toString(), x, y, rgb == null ? color : color & 0xFF000000 | rgb & 0xFFFFFF);
        }
        return (int) x;
    }

    public int method_22942(class_5481 text, float x, float y, int color, boolean shadow, Matrix4f matrix, class_4597 vertexConsumers, boolean seeThrough, int backgroundColor, int light) {
        return this.method_1720(null, text.text(), x, y, color);
    }

    public int method_1727(String text) {
        return text.length() * GLYPH_WIDTH;
    }

    public int method_27525(class_2561 text) {
        return this.method_1727(text.toString());
    }

    public int method_30880(class_5481 text) {
        return this.method_1727(text.text());
    }
}
