// Stand-in for Minecraft's ItemPlacementContext (net.minecraft.item.ItemPlacementContext), intermediary class_1750.
package net.minecraft;

public class class_1750 extends class_1838 {
    public class_1750(class_1937 world, class_1657 player, class_1268 hand, class_2338 blockPos, class_2350 side, class_243 hitPos) {
        super(world, player, hand, blockPos, side, hitPos);
    }
}
