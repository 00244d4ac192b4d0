// Stand-in for Minecraft's BlockView (net.minecraft.world.BlockView), intermediary class_1922.
package net.minecraft;

public interface class_1922 {
    class_2680 method_8320(class_2338 pos);

    class_2586 method_8321(class_2338 pos);

    class_3610 method_8316(class_2338 pos);

    /** The first block that is not air between the two points, or a miss at the end. */
    default class_3965 method_17742(class_3959 context) {
        class_3965 hit = this instanceof class_1937 world ? class_3965.raycastBlocks(world, context.start, context.end) : null;
        return hit != null ? hit : class_3965.createMissed(context.end, class_2350.field_11036, new class_2338(context.end));
    }
}
