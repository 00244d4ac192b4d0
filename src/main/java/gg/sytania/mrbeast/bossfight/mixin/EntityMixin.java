/*
 * Runs the man cannon component's tick at the start of every entity tick, so each entity's
 * component advances once per game tick before the entity's own update.
 */
package gg.sytania.mrbeast.bossfight.mixin;

import gg.sytania.mrbeast.bossfight.cca.CardinalComponents;

import net.minecraft.class_1297;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1297.class)
public class EntityMixin {
	@Inject(method = "method_5773", at = @At("HEAD"))
	private void mrbeastbossfight50k$tick(CallbackInfo ci) {
		CardinalComponents.MAN_CANNON_COMPONENT.get(this).tick();
	}
}
