// Stand-in for Minecraft's WallBlock (net.minecraft.block.WallBlock), intermediary class_2544: a post; the stand-in joins it to no neighbour.
package net.minecraft;

public class class_2544 extends class_2248 {
    private static final class_265 POST_SHAPE = class_2248.method_9541(4.0, 0.0, 4.0, 12.0, 16.0, 12.0);

    public class_2544(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return POST_SHAPE;
    }
}
