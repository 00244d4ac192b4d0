/*
 * Reacts to a packet with no payload by playing two sounds on the local player and flashing the
 * screen. The flash is two screen-space sparkle particles with a huge scale, one white and one of
 * a fixed colour. Both use the AFTER_EVERYTHING render order and fade from alpha 1 to 0 over 10
 * ticks.
 */
package gg.sytania.mrbeast.bossfight.client.packet;

import com.valrivo.lodestone.setup.LodestoneScreenParticles;
import com.valrivo.lodestone.systems.rendering.particle.ParticleBuilders;
import com.valrivo.lodestone.systems.rendering.particle.screen.base.ScreenParticle;

import java.awt.Color;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_634;

public class RiftTeleportS2CPacket {
    public static void receive(
            class_310 client,
            class_634 clientPacketListener,
            class_2540 buf,
            PacketSender responseSender
    ) {
        client.execute(() -> {
            // field_1724 is used without a null check, so the packet must arrive while it is set.
            // Both sounds use volume 100 and pitch 1.2.
            var player = client.field_1724;
            player.method_5783(class_3417.field_14545, 100, 1.2f);
            player.method_5783(class_3417.field_14738, 100, 1.2f);

            // A scale of 100000 spreads the sparkle far beyond the screen, and repeat(0, 0, 1)
            // spawns exactly one at screen position 0, 0.
            ParticleBuilders.create(LodestoneScreenParticles.SPARKLE)
                    .setAlpha(1, 0f)
                    .setScale(100000f)
                    .setColor(new Color(255, 255, 255), new Color(255, 255, 255))
                    .setLifetime(10)
                    .overrideRenderOrder(ScreenParticle.RenderOrder.AFTER_EVERYTHING)
                    .repeat(0, 0, 1);
            // This second flash is identical to the first except for its colour, so the two play
            // together for the same 10 ticks.
            ParticleBuilders.create(LodestoneScreenParticles.SPARKLE)
                    .setAlpha(1, 0f)
                    .setScale(100000f)
                    .setColor(new Color(0x00FF78), new Color(0x00FF78))
                    .setLifetime(10)
                    .overrideRenderOrder(ScreenParticle.RenderOrder.AFTER_EVERYTHING)
                    .repeat(0, 0, 1);
        });
    }
}
