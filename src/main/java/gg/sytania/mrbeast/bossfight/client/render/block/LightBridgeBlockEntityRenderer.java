/*
 * Draws a light bridge block as one additive, pulsing green quad textured with the light bridge
 * image and lifted above the block.
 */
package gg.sytania.mrbeast.bossfight.client.render.block;

import com.valrivo.lodestone.setup.LodestoneRenderLayers;
import com.valrivo.lodestone.systems.rendering.VFXBuilders;

import gg.sytania.mrbeast.bossfight.block.entity.LightBridgeBlockEntity;

import java.awt.Color;

import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_827;

public class LightBridgeBlockEntityRenderer implements class_827<LightBridgeBlockEntity> {
    /**
     * Additive blending, so the quad brightens whatever lies behind it.
     */
    public static final class_1921 LIGHT_BRIDGE = LodestoneRenderLayers.ADDITIVE_TEXTURE.apply(new class_2960("mrbeastbossfight50k", "textures/vfx/light_bridge.png"));

    public LightBridgeBlockEntityRenderer(class_5614.class_5615 context) {
    }

    @Override
    public void method_3569(LightBridgeBlockEntity blockEntity, float partialTick, class_4587 poseStack, class_4597 bufferSource, int packedLight, int packedOverlay) {
        final VFXBuilders.WorldVFXBuilder builder = VFXBuilders.createWorld().setPosColorTexLightmapDefaultFormat();

        float baseAlpha = 0.80f;
        // Alpha pulses between 0.6 and 1.0: 0.8 plus a sine scaled by 0.2, on a 16π-tick period
        // from wrapped game time.
        float deltaAlpha = (float) Math.sin((blockEntity.method_10997().method_8510() % 2400000L + partialTick) / 8f) * (1f - baseAlpha);

        // Raises the pose by one block. The end points below carry their own one-block lift as
        // well.
        poseStack.method_46416(0, 1f, 0);

        // The quad runs from one block above the block centre to a point one block further along
        // +Z. Width 10 and the up vector (0, 1, 0) pass to the facing builder.
        builder.setColor(new Color(0x0BFF4D)).setAlpha(baseAlpha + deltaAlpha)
                .renderQuadFacing(bufferSource.getBuffer(LIGHT_BRIDGE), poseStack,
                        blockEntity.method_11016().method_46558().method_1031(0, 1f, 0),
                        blockEntity.method_11016().method_46558().method_1031(0, 1f, 1f),
                        10f,
                        new class_243(0f, 1f, 0f));
    }

    @Override
    public int method_33893() {
        // Render distance in blocks for the bridge quad.
        return 512;
    }
}
