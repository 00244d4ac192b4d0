/*
 * Runs at the start of each client tick: advances the title manager, drives the phase 2 intro
 * cutscene, ticks the objective component while it is active, and clears an AncientPortalOverlay
 * left up when client.field_1687 is null. The cutscene state lives in two public static fields.
 * Once the phase2 key matches and the overlay shows, it starts the "phase2_intro" camera scene and
 * sends PHASE_2_READY, then shows the phase 2 title 190 ticks later and resets.
 */
package gg.sytania.mrbeast.bossfight.client.event;

import gg.sytania.mrbeast.bossfight.cca.CardinalComponents;
import gg.sytania.mrbeast.bossfight.cca.CurrentObjectiveWorldComponent;
import gg.sytania.mrbeast.bossfight.client.MrBeastBossFight50kClientMod;
import gg.sytania.mrbeast.bossfight.client.gui.AncientPortalOverlay;
import gg.sytania.mrbeast.bossfight.module.NetworkModule;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public class ClientTickStartEventHandler implements ClientTickEvents.StartTick {

    /**
     * Registry key compared against client.field_1687.method_27983() to tell whether the client is
     * in phase2.
     */
    private static final class_5321<class_1937> phase2 = class_5321.method_29179(class_7924.field_41223, new class_2960("mrbeastbossfight50k", "phase2"));

    /**
     * True from the tick the intro starts until the title is shown or the client leaves phase2;
     * while true it blocks the start branch, so the scene and packet go out once per entry.
     */
    public static boolean phase2CameraStarted;
    public static int phase2CutsceneTimer = 0;

    public void onStartTick(class_310 client) {
        MrBeastBossFight50kClientMod.titleManager.clientTick();

        tickPhase2Cutscene(client);

        if (client.field_1687 != null) {

            // noinspection UnstableApiUsage
            CurrentObjectiveWorldComponent currentObjectiveWorldComponent = CardinalComponents.OBJECTIVE.get(client.field_1687);
            if (currentObjectiveWorldComponent.isActive()) {
                currentObjectiveWorldComponent.tickClient();
            }
        } else if (client.method_18506() instanceof AncientPortalOverlay) {
            client.method_18502(null);
        }
    }

    private void tickPhase2Cutscene(class_310 client) {
        // Leaving phase2, or having no field_1687, clears the flag but leaves phase2CutsceneTimer
        // as it is; the start branch zeroes it again before it counts.
        if (client.field_1687 == null || !client.field_1687.method_27983().equals(phase2)) {
            phase2CameraStarted = false;
        }
        else {
            if (!phase2CameraStarted) {
                if (client.field_1724 != null) {
                    if (client.field_1724.field_6012 > 80) {
                        // the intro only starts once the portal overlay is showing
                        if (client.method_18506() instanceof AncientPortalOverlay) {
                            client.method_18502(null);
                            MrBeastBossFight50kClientMod.cameraManager.start(MrBeastBossFight50kClientMod.cameraManager.getSceneByName("phase2_intro"));
                            phase2CameraStarted = true;
                            ClientPlayNetworking.send(NetworkModule.PHASE_2_READY, PacketByteBufs.create());
                            phase2CutsceneTimer = 0;
                            // Gives field_1724 a small random push from three draws of
                            // method_43059, scaled by 0.3, 0.05 and 0.3.
                            client.field_1724.method_18800(client.field_1724.field_6002.field_9229.method_43059() * 0.3f, client.field_1724.field_6002.field_9229.method_43059() * 0.05f, client.field_1724.field_6002.field_9229.method_43059() * 0.3f);
                            // Returning here skips the increment below, so the timer reads 1 on
                            // the next tick and reaches 190 on the 190th tick after the start.
                            return;
                        }
                    }
                }
            }
        }
        if (phase2CameraStarted) {
            phase2CutsceneTimer++;
        }
        if (phase2CutsceneTimer == 190) {
            class_2561 title = class_2561.method_43471("mrbeastbossfight50k.title.phase2title");
            MrBeastBossFight50kClientMod.titleManager.insideTheEyeTitle.setColor("ffffff");
            MrBeastBossFight50kClientMod.titleManager.insideTheEyeTitle.setDisplayTitle(title, null);

            phase2CameraStarted = false;
            phase2CutsceneTimer = 0;
        }
    }

}
