// Stand-in for Minecraft's BlockModelRenderer (net.minecraft.client.render.block.BlockModelRenderer), intermediary class_778.
package net.minecraft;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

/** Draws a block model into a vertex consumer: the six faces of the unit cube, lit full bright. */
public class class_778 {
    private static final int FULL_BRIGHT = class_765.method_23687(15, 15);

    public void method_3374(class_1920 world, class_1087 model, class_2680 state, class_2338 pos, class_4587 matrices, class_4588 vertices,
                            boolean cull, class_5819 random, long seed, int overlay) {
        Matrix4f position = matrices.method_23760().method_23761();
        Matrix3f normal = matrices.method_23760().method_23762();
        class_1058 sprite = model.method_4711();
        for (class_2350 face : class_2350.values()) {
            // With cull on, a face is drawn here only beside air, unlike Minecraft, which also
            // draws it beside a neighbour that does not fully cover that side.
            if (cull && !world.method_8320(pos.method_10093(face)).method_26215()) continue;
            int[] n = {face.method_10148(), face.method_10164(), face.method_10165()};
            int axis = face.method_10166().ordinal();
            for (int k = 0; k < 4; k++) {
                float i = k / 2, j = k == 1 || k == 2 ? 1 : 0;
                float[] p = new float[3];
                p[axis] = n[axis] > 0 ? 1 : 0;
                p[(axis + 1) % 3] = i;
                p[(axis + 2) % 3] = j;
                vertices.method_22918(position, p[0], p[1], p[2]).method_22915(1.0F, 1.0F, 1.0F, 1.0F)
                        .method_22913(i == 0 ? sprite.method_4594() : sprite.method_4577(), j == 0 ? sprite.method_4593() : sprite.method_4575())
                        .method_22922(overlay).method_22916(FULL_BRIGHT).method_23763(normal, n[0], n[1], n[2]).method_1344();
            }
        }
    }
}
