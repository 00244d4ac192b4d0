// Stand-in for Minecraft's Blocks (net.minecraft.block.Blocks), intermediary class_2246.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = register("air", new class_2189(class_4970.class_2251.create().method_9634()));

    private static class_2248 register(String id, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, new class_2960(id), block);
    }
}
