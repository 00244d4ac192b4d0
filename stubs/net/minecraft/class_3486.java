// Stand-in for Minecraft's FluidTags (net.minecraft.registry.tag.FluidTags), intermediary class_3486.
package net.minecraft;

public final class class_3486 {
    public static final class_6862<class_3611> field_15517 = new class_6862<>(new class_2960("water"));
}
