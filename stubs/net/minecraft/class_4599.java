// Stand-in for Minecraft's BufferBuilderStorage (net.minecraft.client.render.BufferBuilderStorage), intermediary class_4599.
package net.minecraft;

/** The buffers a frame draws entities into, plainly and as outlines. */
public class class_4599 {
    private final class_4597.class_4598 field_20958 = class_4597.method_22991(new class_287());
    private final class_4618 field_20961 = new class_4618(field_20958);

    public class_4597.class_4598 method_23000() {
        return field_20958;
    }

    public class_4618 method_23003() {
        return field_20961;
    }
}
