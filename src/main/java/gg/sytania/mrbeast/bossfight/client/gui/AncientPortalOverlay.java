/*
 * Overlay that covers the whole window with the END_PORTAL_QUAD render layer and can also show the
 * camera black bars at full height. ClientTickStartEventHandler checks for an instance of it
 * before starting the phase 2 intro.
 */
package gg.sytania.mrbeast.bossfight.client.gui;

import com.valrivo.lodestone.setup.LodestoneRenderLayers;

import net.minecraft.class_310;
import net.minecraft.class_4071;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

@SuppressWarnings("NullableProblems")
public class AncientPortalOverlay extends class_4071 {

    public boolean showBlackBars;

    public AncientPortalOverlay(boolean showBlackBars) {
        this.showBlackBars = showBlackBars;
    }

    @Override
    public boolean method_18640() {
        return false;
    }

    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float partialTick) {
        class_310.method_1551().field_1729.method_1612();
        class_4597.class_4598 bufferSource = class_310.method_1551().method_22940().method_23000();
        class_4588 vertexconsumer = bufferSource.getBuffer(LodestoneRenderLayers.END_PORTAL_QUAD);
        float h = class_310.method_1551().method_22683().method_4502();
        float w = class_310.method_1551().method_22683().method_4486();

        // The corners come from the window size read each frame, so the quad still covers the
        // screen after a resize.
        vertexconsumer.method_22912(0, h, 0).method_1344();
        vertexconsumer.method_22912(w, h, 0).method_1344();
        vertexconsumer.method_22912(w, 0, 0).method_1344();
        vertexconsumer.method_22912(0, 0, 0).method_1344();
        bufferSource.method_22994(LodestoneRenderLayers.END_PORTAL_QUAD);

        if (showBlackBars) {
            // Forces the fade-in to finish so the bars appear at full height at once: each
            // tick(true) adds one, so from zero this runs ten times, and a running fade-out is
            // zeroed first, so the loop always ends.
            while (CameraBlackBarOverlay.fadeInTimer < 10.0f) {
                CameraBlackBarOverlay.tick(true);
            }
            CameraBlackBarOverlay.renderOverlay(true, partialTick);
        }
    }
}
