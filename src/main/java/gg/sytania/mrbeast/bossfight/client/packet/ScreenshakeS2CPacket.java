/*
 * Starts a screenshake whose duration and peak intensity both come from the packet.
 */
package gg.sytania.mrbeast.bossfight.client.packet;

import com.valrivo.lodestone.handlers.ScreenshakeHandler;
import com.valrivo.lodestone.systems.rendering.particle.Easing;
import com.valrivo.lodestone.systems.screenshake.ScreenshakeInstance;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_634;

public class ScreenshakeS2CPacket {
    public static void receive(
            class_310 mc,
            class_634 clientPacketListener,
            class_2540 buf,
            PacketSender responseSender
    ) {
        // The duration is read as an int before the intensity as a float, and the sender must
        // write them in that order.
        int duration = buf.readInt();
        float intensity = buf.readFloat();
        mc.execute(() -> {
            // The three intensity values ramp from 0 up to the packet's value and back to 0, eased
            // with QUINTIC_OUT. For example, an intensity of 2 gives a shake that peaks at 2.
            ScreenshakeHandler.addScreenshake(new ScreenshakeInstance(duration)
                    .setIntensity(0f, intensity, 0f)
                    .setEasing(Easing.QUINTIC_OUT, Easing.QUINTIC_OUT));
        });
    }
}
