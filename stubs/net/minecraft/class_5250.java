// Stand-in for Minecraft's MutableText (net.minecraft.text.MutableText), intermediary class_5250.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class class_5250 implements class_2561 {
    private final String literal;
    private final String key;
    private final Object[] args;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_2583 style = class_2583.field_24360;

    class_5250(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    public class_5250 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    @Override
    public class_2583 method_10866() {
        return style;
    }

    @Override
    public List<class_2561> method_36136(class_2583 parent) {
        List<class_2561> parts = new ArrayList<>();
        parts.add(new class_5250(literal, key, args).method_10862(style.withParent(parent)));
        for (class_2561 sibling : siblings) parts.addAll(sibling.method_36136(style.withParent(parent)));
        return parts;
    }

    /** The translation key, or null for a literal text. */
    public String getKey() {
        return key;
    }

    /** The plain string: the literal, or the key followed by its arguments when it is translatable. */
    @Override
    public String toString() {
        // Minecraft's getString gives this plain text; its toString prints content, siblings and
        // style instead.
        StringBuilder out = new StringBuilder(literal != null ? literal : key + (args.length > 0 ? " " + Arrays.toString(args) : ""));
        for (class_2561 sibling : siblings) out.append(sibling);
        return out.toString();
    }

    @Override
    public boolean equals(Object o) {
        // Minecraft compares content, siblings and style; here only the plain strings and own
        // styles are compared.
        return o instanceof class_5250 t && toString().equals(t.toString()) && style.equals(t.style);
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }
}
