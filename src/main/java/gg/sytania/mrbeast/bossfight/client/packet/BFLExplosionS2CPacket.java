/*
 * Handles a packet that carries a world position. It reads three doubles straight away, then, on
 * the client thread, spawns a burst of the mod's BFL_EXPLOSION particles at that point. Each
 * particle grows in scale from 0 to 50 with EXPO_OUT easing, fades from alpha 1 to 0 with
 * CIRC_OUT, blends between two fixed colours, ignores collisions and lives 20 ticks.
 */
package gg.sytania.mrbeast.bossfight.client.packet;

import com.valrivo.lodestone.systems.rendering.particle.Easing;
import com.valrivo.lodestone.systems.rendering.particle.ParticleBuilders;

import gg.sytania.mrbeast.bossfight.module.ParticleModule;

import java.awt.Color;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_634;

public class BFLExplosionS2CPacket {
    public static void receive(
            class_310 client,
            class_634 clientPacketListener,
            class_2540 buf,
            PacketSender responseSender
    ) {
        // The sender must write x, y, z as three doubles in this order. They are read before
        // execute because the buffer is only valid while receive runs.
        var pos = new class_243(buf.readDouble(), buf.readDouble(), buf.readDouble());
        client.execute(() -> {
            // repeat spawns 3 particles at pos, passing field_1352, field_1351 and field_1350 in
            // the same order they were read.
            ParticleBuilders.create(ParticleModule.BFL_EXPLOSION)
                           .setScale(0, 50)
                           .setScaleEasing(Easing.EXPO_OUT)
                           .setAlpha(1, 0)
                           .setAlphaEasing(Easing.CIRC_OUT)
                           .setColor(new Color(0x7FFCFF), new Color(0x05625D))
                           .enableNoClip()
                           .setLifetime(20)
                           .repeat(client.field_1687, pos.field_1352, pos.field_1351, pos.field_1350, 3);
        });
    }
}
