// Stand-in for Minecraft's Text (net.minecraft.text.Text), intermediary class_2561.
package net.minecraft;

import java.util.List;

public interface class_2561 extends com.mojang.brigadier.Message {
    static class_5250 method_43470(String text) {
        return new class_5250(text, null, new Object[0]);
    }

    static class_5250 method_43471(String key) {
        return new class_5250(null, key, new Object[0]);
    }

    static class_5250 method_43469(String key, Object... args) {
        return new class_5250(null, key, args);
    }

    class_2583 method_10866();

    /** The plain string of the text. */
    @Override
    default String getString() {
        return toString();
    }

    /** The text with its siblings, each part carrying the given style under its own. */
    List<class_2561> method_36136(class_2583 style);
}
