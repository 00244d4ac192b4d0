package gg.sytania.mrbeast.bossfight.client.render;

import gg.sytania.mrbeast.bossfight.MrBeastBossFight50kMod;
import gg.sytania.mrbeast.bossfight.entity.TendrilDecorativeEntity;
import gg.sytania.mrbeast.bossfight.tendril.Tendril;

import java.util.ArrayList;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_630;
import net.minecraft.class_765;
import net.minecraft.class_897;

/**
 * Draws a tendril entity by asking each tendril's base part for model parts at the current partial
 * tick. It renders those parts with the tendril skin texture at full brightness, ignoring the
 * light value passed in. Tendrils whose base part is null are skipped.
 */
public class TendrilDecorativeRenderer extends class_897<TendrilDecorativeEntity> {
    public static final class_2960 TEX_TENDRIL = MrBeastBossFight50kMod.id("textures/entity/tendril_skin.png");
    public TendrilDecorativeRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public void method_3936(TendrilDecorativeEntity entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        // Packs block light 15 and sky light 15, the maximum, so tendrils look lit whatever their
        // surroundings.
        final int fullBright = class_765.method_23687(15, 15);
        for (Tendril tendril : entity.tendrils) {
            if (tendril.basePart == null) continue;

            // A fresh list for each tendril; createModelParts fills it, so one tendril's parts are
            // never drawn again with the next.
            var parts = new ArrayList<class_630>();
            tendril.basePart.createModelParts(parts, tickDelta);
            // Every part uses the default overlay and color multipliers 1,1,1,1 (white, opaque);
            // the buffer is fetched again for each part from the same texture's layer.
            parts.forEach(part -> part.method_22699(matrices,
                    vertexConsumers.getBuffer(class_1921.method_23576(TEX_TENDRIL)),
                    fullBright, class_4608.field_21444, 1, 1, 1, 1));
        }
    }

    @Override
    public class_2960 method_3931(TendrilDecorativeEntity entity) {
        return TEX_TENDRIL;
    }
}
