// Stand-in for Minecraft's GenerationSettings (net.minecraft.world.biome.GenerationSettings), intermediary class_5485: a biome's carvers and features (the stand-in generates none).
package net.minecraft;

public class class_5485 {
    class_5485() {
    }

    // Stand-in for GenerationSettings$Builder, intermediary class_5485$class_7868.
    public static class class_7868 {
        public class_5485 method_46671() {
            return new class_5485();
        }
    }
}
