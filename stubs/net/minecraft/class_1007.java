// Stand-in for Minecraft's PlayerEntityRenderer (net.minecraft.client.render.entity.PlayerEntityRenderer), intermediary class_1007.
package net.minecraft;

import java.util.List;
import java.util.Map;

/** Draws a client player: its model (whose shape is not rebuilt, so it has no parts) and then its feature layers. */
public class class_1007 extends class_922<class_742, class_591<class_742>> {
    public class_1007(class_5617.class_5618 context, boolean slim) {
        super(context, new class_591<>(new class_630(List.of(), Map.of()), slim), 0.5F);
    }

    @Override
    public class_2960 method_3931(class_742 player) {
        return new class_2960("textures/entity/player/wide/steve.png");
    }
}
