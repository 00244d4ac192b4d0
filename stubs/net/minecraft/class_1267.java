// Stand-in for Minecraft's Difficulty (net.minecraft.world.Difficulty), intermediary class_1267.
package net.minecraft;

public enum class_1267 {
    field_5801, field_5802
}
