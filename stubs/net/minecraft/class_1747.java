// Stand-in for Minecraft's BlockItem (net.minecraft.item.BlockItem), intermediary class_1747.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1747 extends class_1792 {
    /** The block item of each block. */
    static final Map<class_2248, class_1792> BY_BLOCK = new HashMap<>();
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    /** Places the block where the placement context says, if it may stand there; the stack shrinks unless the player is in creative. */
    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1750 placement = new class_1750(context.method_8045(), context.method_8036(), class_1268.field_5808, context.method_8037(), context.method_8038(), context.method_17698());
        class_2338 pos = placement.method_8037();
        class_1937 world = context.method_8045();
        if (!world.method_8320(pos).method_26166(placement)) return class_1269.field_5814;
        class_2680 state = block.method_9605(placement);
        if (state == null || !state.method_26184(world, pos)) return class_1269.field_5814;
        world.method_8652(pos, state, 11);
        if (context.method_8036() == null || !context.method_8036().method_7337()) context.method_8041().method_7934(1);
        return class_1269.field_5812;
    }
}
