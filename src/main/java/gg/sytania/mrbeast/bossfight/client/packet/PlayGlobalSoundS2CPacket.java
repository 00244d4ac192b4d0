/*
 * Plays a sound chosen by an integer id that arrives with a block position. For every id except 2,
 * the sound is not played at the source. It is played at a point two blocks from the camera in the
 * source's direction, so it is heard at the same level from any distance yet still comes from the
 * source's side. Id 2 ignores the position, plays a roar at fixed coordinates with a very large
 * volume and starts a screenshake.
 */
package gg.sytania.mrbeast.bossfight.client.packet;

import com.valrivo.lodestone.handlers.ScreenshakeHandler;
import com.valrivo.lodestone.systems.rendering.particle.Easing;
import com.valrivo.lodestone.systems.screenshake.ScreenshakeInstance;

import gg.sytania.mrbeast.bossfight.module.SoundModule;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_634;

public class PlayGlobalSoundS2CPacket {
    public static void receive(
            class_310 client,
            class_634 clientPacketListener,
            class_2540 buf,
            PacketSender responseSender
    ) {
        // The position is read before the id, so the sender must write them in that order.
        var pos = buf.method_10811();
        var soundId = buf.readInt();

        client.execute(() -> {
            var camera = client.field_1773.method_19418();

            // Nothing plays when camera.method_19332() is false or when client.field_1687 is null,
            // because every branch below plays through field_1687.
            if (!camera.method_19332()) return;

            if (client.field_1687 == null)
                return;

            // These are offsets from the camera to the block position's integer coordinates. For
            // example, a source at (10, 64, 0) and a camera at (0, 64, 0) give xDiff 10, yDiff 0,
            // zDiff 0 and distance 10.
            var xDiff = pos.method_10263() - camera.method_19326().field_1352;
            var yDiff = pos.method_10264() - camera.method_19326().field_1351;
            var zDiff = pos.method_10260() - camera.method_19326().field_1350;
            var distance = Math.sqrt(xDiff * xDiff + yDiff * yDiff + zDiff * zDiff);

            var localSoundX = camera.method_19326().field_1352;
            var localSoundY = camera.method_19326().field_1351;
            var localSoundZ = camera.method_19326().field_1350;

            // Continuing the example, (10 / 10) * 2 moves the sound to camera x + 2, with y and z
            // unchanged. The guard avoids dividing by zero when the camera sits exactly on the
            // source, and in that case the sound plays at the camera itself.
            if (distance > 0) {
                // Place the sound 2 blocks from the camera, towards the source
                localSoundX += (xDiff / distance) * 2;
                localSoundY += (yDiff / distance) * 2;
                localSoundZ += (zDiff / distance) * 2;
            }

            // Id 1 uses volume 2, while any id other than 1 or 2, unknown ones included, falls to
            // default with a different sound and volume 1.
            switch (soundId) {
                case 1 -> client.field_1687.method_8486(
                        localSoundX,
                        localSoundY,
                        localSoundZ,
                        class_3417.field_14981,
                        class_3419.field_15250,
                        2,
                        0.5F,
                        false
                );
                case 2 -> {
                    // The camera-relative point and the packet position are both unused here. The
                    // sound plays at fixed coordinates with volume 1000, and its pitch is 1 plus
                    // field_9229.method_43059() divided by 10, so it varies around 1.
                    client.field_1687.method_8486(
                            -870,
                            125,
                            -85,
                            SoundModule.ENTITY_ETERNIS_ROAR,
                            class_3419.field_15250,
                            1000,
                            (float) (1 + client.field_1687.field_9229.method_43059() / 10),
                            false
                    );
                    // The shake is created with 80 and eases its intensity from 0.5 down to 0,
                    // using QUINTIC_IN and SINE_OUT.
                    ScreenshakeHandler.addScreenshake(new ScreenshakeInstance(80)
                            .setIntensity(0.5f, 0f)
                            .setEasing(Easing.QUINTIC_IN, Easing.SINE_OUT));
                }
                default -> client.field_1687.method_8486(
                        localSoundX,
                        localSoundY,
                        localSoundZ,
                        class_3417.field_19344,
                        class_3419.field_15250,
                        1,
                        0.5F,
                        false
                );
            }
        });
    }
}
