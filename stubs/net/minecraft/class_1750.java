// Stand-in for Minecraft's ItemPlacementContext (net.minecraft.item.ItemPlacementContext), intermediary class_1750.
package net.minecraft;

public class class_1750 extends class_1838 {
    private Boolean replacingClicked;

    public class_1750(class_1937 world, class_1657 player, class_1268 hand, class_2338 blockPos, class_2350 side, class_243 hitPos) {
        super(world, player, hand, blockPos, side, hitPos);
    }

    /** Where the block goes: the clicked block when it can be replaced, else beside the clicked face. */
    @Override
    public class_2338 method_8037() {
        class_2338 clicked = super.method_8037();
        if (replacingClicked == null) {
            replacingClicked = false;
            replacingClicked = this.method_8045().method_8320(clicked).method_26166(this);
        }
        return replacingClicked ? clicked : clicked.method_10093(this.method_8038());
    }
}
