/*
 * Shows an AncientPortalOverlay or clears it, as directed by two booleans from the packet, and
 * resets the phase 2 camera flag when the overlay is shown.
 */
package gg.sytania.mrbeast.bossfight.client.packet;

import gg.sytania.mrbeast.bossfight.client.event.ClientTickStartEventHandler;
import gg.sytania.mrbeast.bossfight.client.gui.AncientPortalOverlay;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_634;

public class SetAncientPortalOverlayS2CPacket {
    public static void receive(
            class_310 mc,
            class_634 clientPacketListener,
            class_2540 buf,
            PacketSender responseSender
    ) {

        // Both booleans are always read, even though hasBlackBars matters only when setOverlay is
        // true, so the sender must always write both.
        boolean setOverlay = buf.readBoolean();
        boolean hasBlackBars = buf.readBoolean();

        mc.execute(() -> {
            // The phase 2 camera flag is reset only when the overlay is shown, not when it is
            // cleared.
            if (setOverlay) ClientTickStartEventHandler.phase2CameraStarted = false;
            // mc.method_18502 receives either a new overlay built with the black-bar flag or null.
            // Each show therefore builds a fresh instance.
            mc.method_18502(setOverlay ? new AncientPortalOverlay(hasBlackBars) : null);
        });

    }
}
