/*
 * Hooks into server players in three places. On death it sends the player an empty rift-teleport
 * packet. When a dimension change looks up the arrival point, it supplies fixed spots for the
 * three mod dimensions and for leaving the credits dimension to the overworld. At the end of each
 * tick it clears slow falling once the player is on the ground.
 */
package gg.sytania.mrbeast.bossfight.mixin;

import com.mojang.authlib.GameProfile;

import gg.sytania.mrbeast.bossfight.cca.SlowFallComponent;
import gg.sytania.mrbeast.bossfight.module.NetworkModule;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1282;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_5454;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3222.class)
public abstract class ServerPlayerMixin extends class_1657 {
    /**
     * The shadowed server reference is used to fetch the overworld when a player leaves the
     * credits dimension.
     */
    @Shadow @Final public MinecraftServer field_13995;

    /**
     * These dimension keys in the mrbeastbossfight50k namespace are compared against each teleport
     * destination and against the player's current dimension.
     */
    private static final class_5321<class_1937> phase1Key = class_5321.method_29179(class_7924.field_41223, new class_2960("mrbeastbossfight50k", "phase1"));
    private static final class_5321<class_1937> phase2Key = class_5321.method_29179(class_7924.field_41223, new class_2960("mrbeastbossfight50k", "phase2"));
    private static final class_5321<class_1937> creditsKey = class_5321.method_29179(class_7924.field_41223, new class_2960("mrbeastbossfight50k", "credits"));

    public ServerPlayerMixin(class_1937 level, class_2338 blockPos, float yaw, GameProfile gameProfile) {
        super(level, blockPos, yaw, gameProfile);
    }

    @Inject(method = "method_6078", at = @At("HEAD"))
    public void mrbeastbossfight50k$die(class_1282 damageSource, CallbackInfo ci) {
        // The packet carries an empty buffer, so only its id reaches the client.
        ServerPlayNetworking.send((class_3222) (Object) this, NetworkModule.RIFT_TELEPORT, PacketByteBufs.create());
    }

    @Inject(method = "method_30329", at = @At("HEAD"), cancellable = true)
    public void mrbeastbossfight50k$findDimensionEntryPoint(class_3218 destination, CallbackInfoReturnable<class_5454> cir) {
        // Each arrival is a fixed position with zero velocity and pitch 0, with yaw 180 for
        // phase1, 0 for phase2 and 90 for credits; setting the return value at the head skips the
        // vanilla lookup, and any other destination falls through to it.
        if (destination.method_27983() == phase1Key) {
            final class_243 pos = new class_243(-473.5f, 84f, 34.5f);

            cir.setReturnValue(new class_5454(pos, class_243.field_1353, 180f, 0f));
        } else if (destination.method_27983() == phase2Key) {
            final class_243 pos = new class_243(-465.5f, 125f, -264.5f);

            cir.setReturnValue(new class_5454(pos, class_243.field_1353, 0f, 0f));
        } else if (destination.method_27983() == creditsKey) {
            final class_243 pos = new class_243(7.5f, 1f, -11.5f);

            cir.setReturnValue(new class_5454(pos, class_243.field_1353, 90f, 0f));
        }
    }

    @Inject(method = "method_30329", at = @At(value = "RETURN"), cancellable = true)
    public void mrbeastbossfight50k$teleportBackToOverworld(class_3218 destination, CallbackInfoReturnable<class_5454> cir) {
        // Only a player now in the credits dimension heading to the overworld is redirected, to
        // the centre of the overworld heightmap top position at the player's x and z; e.g.
        // standing in block 7 1 -12 with that top at y 65 gives 7.5 65.5 -11.5.
        if (this.method_37908().method_27983().equals(creditsKey) && destination.method_27983() == class_1937.field_25179) {
            class_2338 targetPos = this.field_13995.method_3847(class_1937.field_25179).method_8598(class_2902.class_2903.field_13203, this.method_24515());

            cir.setReturnValue(new class_5454(targetPos.method_46558(), class_243.field_1353, 180f, 0f));
        }
    }

    @Inject(method = "method_5773", at = @At("RETURN"))
    public void mrbeastbossfight50k$clearSlowFall(CallbackInfo ci) {
        // Checked after the tick, so slow falling ends on the first tick the player is on the
        // ground and stays on while airborne.
        if (this.field_5952) {
            SlowFallComponent.setSlowFalling(this, false);
        }
    }
}
