// Stand-in for Minecraft's EntityPose (net.minecraft.entity.EntityPose), intermediary class_4050.
package net.minecraft;

public enum class_4050 {
    field_18076, field_18081
}
