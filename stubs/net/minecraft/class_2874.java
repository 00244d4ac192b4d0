// Stand-in for Minecraft's DimensionType (net.minecraft.world.dimension.DimensionType), intermediary class_2874; only the effects id is kept.
package net.minecraft;

public record class_2874(class_2960 comp_655) {
}
