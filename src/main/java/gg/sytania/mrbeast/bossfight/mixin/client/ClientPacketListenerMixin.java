/*
 * Adds a client-side reaction to the passenger-set packet handled by method_11080. When the
 * packet's vehicle entity in the current client level is a BFLEntity, it builds a translatable
 * "bfl.mount.onboard" message and passes it to field_1705's method_1758.
 */
package gg.sytania.mrbeast.bossfight.mixin.client;

import gg.sytania.mrbeast.bossfight.entity.BFLEntity;

import net.minecraft.class_1297;
import net.minecraft.class_2561;
import net.minecraft.class_2752;
import net.minecraft.class_310;
import net.minecraft.class_634;
import net.minecraft.class_638;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_634.class)
public class ClientPacketListenerMixin {
    @Shadow
    @Final
    private class_310 field_3690;
    @Shadow
    private class_638 field_3699;

    /**
     * Runs at the call to class_333.method_37015 inside method_11080, just before that call
     * executes.
     */
    @Inject(method = "method_11080", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_333;method_37015(Lnet/minecraft/class_2561;)V"))
    public void mrbeastbossfight50k$handleSetEntityPassengersPacket(class_2752 clientboundSetPassengersPacket, CallbackInfo ci) {
        // If method_8469 finds no entity for the packet's id, the null result fails the instanceof
        // test below and nothing is shown.
        class_1297 vehicle = field_3699.method_8469(clientboundSetPassengersPacket.method_11841());
        if (vehicle instanceof BFLEntity) {
            // The two format arguments come from method_16007 on the option fields field_1832 and
            // field_1903.
            class_2561 component = class_2561.method_43469("bfl.mount.onboard", field_3690.field_1690.field_1832.method_16007(), field_3690.field_1690.field_1903.method_16007());
            field_3690.field_1705.method_1758(component, false);
        }
    }
}
