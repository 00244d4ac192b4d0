/*
 * Starts or stops a camera scene in the shared cameraManager, as named by a string from the
 * packet. A scene that fails to start is logged instead of being thrown out of the client task.
 */
package gg.sytania.mrbeast.bossfight.client.packet;

import gg.sytania.mrbeast.bossfight.MrBeastBossFight50kMod;
import gg.sytania.mrbeast.bossfight.client.MrBeastBossFight50kClientMod;
import gg.sytania.mrbeast.bossfight.client.camera.CameraScene;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_634;

public class SetCameraS2CPacket {
    public static void receive(
            class_310 mc,
            class_634 clientPacketListener,
            class_2540 buf,
            PacketSender responseSender
    ) {
        String sceneName = buf.method_19772();

        mc.execute(() -> {
            // "STOP" stops playback only when a scene is playing. Otherwise it falls through and
            // is looked up as an ordinary scene name.
            if (sceneName.equals("STOP") && MrBeastBossFight50kClientMod.cameraManager.isPlaying()) {
                MrBeastBossFight50kClientMod.cameraManager.stop();
                return;
            }

            // The looked-up scene is passed to start unchecked. Any exception from start is logged
            // with the scene name only, and the exception itself is not passed to the logger.
            CameraScene scene = MrBeastBossFight50kClientMod.cameraManager.getSceneByName(sceneName);

            try {
                MrBeastBossFight50kClientMod.cameraManager.start(scene);
            } catch (Exception e) {
                MrBeastBossFight50kMod.LOGGER.error("Encountered error trying to play scene with Name {}", sceneName);
            }
        });
    }
}
