/*
 * A lamp with a fixed outline, the same for every state, built from three stacked boxes: a 12-wide
 * base up to 3 pixels, a 10-wide post up to 26 and a 12-wide cap up to 29.
 */
package gg.sytania.mrbeast.bossfight.block;

import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

public class DeepslateLampBlock extends class_2248 {


    /**
     * At 29 pixels the outline is taller than one block and reaches 13 pixels into the space
     * above.
     */
    private static final class_265 SHAPE = class_259.method_17786(
            class_2248.method_9541(2.0D, 0.0D, 2.0D, 14.0D, 3.0D, 14.0D),
            class_2248.method_9541(3.0D, 3.0D, 3.0D, 13.0D, 26.0D, 13.0D),
            class_2248.method_9541(2.0D, 26.0D, 2.0D, 14.0D, 29.0D, 14.0D)
    );
    
    public DeepslateLampBlock(class_4970.class_2251 pProperties) {
        super(pProperties);
    }

    @Override
    public class_265 method_9530(class_2680 pState, class_1922 pLevel, class_2338 pPos, class_3726 pContext) {
        return SHAPE;
    }
}
