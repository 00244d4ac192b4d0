/*
 * Intercepts the second (ordinal 1, counting from zero) int constant 32 in the class_315
 * constructor and returns the value it receives.
 */
package gg.sytania.mrbeast.bossfight.mixin.client;

import net.minecraft.class_315;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(class_315.class)
public class OptionsMixin {
    @ModifyConstant(method = "<init>", constant = @Constant(intValue = 32, ordinal = 1))
    public int mrbeastbossfight50k$increaseMaxRenderDistance(int constant) {
        return constant;
    }
}
