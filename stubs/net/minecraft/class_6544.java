// Stand-in for Minecraft's MultiNoiseUtil (net.minecraft.world.biome.source.util.MultiNoiseUtil), intermediary class_6544.
package net.minecraft;

public class class_6544 {
    /** Stand-in for MultiNoiseUtil$MultiNoiseSampler, intermediary class_6544$class_6552: the stand-in samples no noise. */
    public record class_6552() {
    }
}
