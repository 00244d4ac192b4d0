// Stand-in for Minecraft's GenerationStep (net.minecraft.world.gen.GenerationStep), intermediary class_2893.
package net.minecraft;

public class class_2893 {
    // Stand-in for GenerationStep$Carver, intermediary class_2893$class_2894 (the stand-in carves nothing).
    public enum class_2894 {
    }
}
