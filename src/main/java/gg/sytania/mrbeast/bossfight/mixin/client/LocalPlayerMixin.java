/*
 * At the end of every method_5842 call on the local player, five values from the input object
 * field_3913 are copied into a BFLEntity. This happens only when that entity is what method_5854
 * returns. The copy repeats on each call, so the entity always holds the latest values.
 */
package gg.sytania.mrbeast.bossfight.mixin.client;

import com.mojang.authlib.GameProfile;

import gg.sytania.mrbeast.bossfight.entity.BFLEntity;

import net.minecraft.class_638;
import net.minecraft.class_742;
import net.minecraft.class_744;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_746.class)
public class LocalPlayerMixin extends class_742 {
    @Shadow public class_744 field_3913;

    public LocalPlayerMixin(class_638 world, GameProfile gameProfile) {
        super(world, gameProfile);
    }

    @Inject(method = "method_5842", at = @At("TAIL"))
    public void mrbeastbossfight50k$tickInputsForBFLControl(CallbackInfo ci) {
        // The pattern variable binds the vehicle only when the instanceof test passes; a null
        // vehicle skips the call.
        if (method_5854() instanceof BFLEntity bfl) {
            // Arguments are positional: field_3908, field_3906, field_3910, field_3909, field_3904
            // must keep the order setInputs expects.
            bfl.setInputs(field_3913.field_3908, field_3913.field_3906, field_3913.field_3910, field_3913.field_3909, field_3913.field_3904);
        }
    }
}
