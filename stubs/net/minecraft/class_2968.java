// Stand-in for Minecraft's AutomaticItemPlacementContext (net.minecraft.item.AutomaticItemPlacementContext), intermediary class_2968: a placement with no player.
package net.minecraft;

public class class_2968 extends class_1750 {
    private final class_2350 facing;

    public class_2968(class_1937 world, class_2338 pos, class_2350 facing, class_1799 stack, class_2350 side) {
        super(world, null, class_1268.field_5808, pos, side, class_243.method_24955(pos));
        this.facing = facing;
    }

    @Override
    public class_2350 method_8042() {
        return facing;
    }
}
