// Stand-in for Minecraft's TextFieldWidget (net.minecraft.client.gui.widget.TextFieldWidget), intermediary class_342: holds its text, within its length and predicate.
package net.minecraft;

import java.util.Objects;
import java.util.function.Predicate;

public class class_342 extends class_339 {
    private String field_2092 = "";
    private int field_2108 = 32;
    private Predicate<String> field_2104 = Objects::nonNull;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 text) {
        super(x, y, width, height, text);
    }

    /** The text is taken only if the predicate accepts it, cut to the maximum length. */
    public void method_1852(String text) {
        if (!field_2104.test(text)) return;
        field_2092 = text.length() > field_2108 ? text.substring(0, field_2108) : text;
    }

    public String method_1882() {
        return field_2092;
    }

    public void method_1890(Predicate<String> predicate) {
        this.field_2104 = predicate;
    }

    public void method_1880(int maxLength) {
        this.field_2108 = maxLength;
        if (field_2092.length() > maxLength) field_2092 = field_2092.substring(0, maxLength);
    }

    /** Types the text at the end, as the keyboard would; a change the predicate refuses is dropped. */
    public void method_1867(String text) {
        String typed = field_2092 + text;
        if (typed.length() > field_2108) typed = typed.substring(0, field_2108);
        if (field_2104.test(typed)) field_2092 = typed;
    }
}
