// Stand-in for Minecraft's OrderedText (net.minecraft.text.OrderedText), intermediary class_5481: a styled string ready to draw.
package net.minecraft;

public record class_5481(String text, class_2583 style) {
    public static class_5481 method_30747(String text, class_2583 style) {
        return new class_5481(text, style);
    }
}
