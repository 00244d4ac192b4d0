// Stand-in for Minecraft's KeyBinding (net.minecraft.client.option.KeyBinding), intermediary class_304: an action and the key bound to it.
package net.minecraft;

public class class_304 {
    private final String field_1660;
    private final String boundKey;

    /** boundKey is the translation key of the key, e.g. "key.keyboard.space". */
    public class_304(String translationKey, String boundKey) {
        this.field_1660 = translationKey;
        this.boundKey = boundKey;
    }

    public class_2561 method_16007() {
        return class_2561.method_43471(boundKey);
    }
}
