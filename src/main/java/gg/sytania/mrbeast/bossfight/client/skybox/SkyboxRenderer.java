package gg.sytania.mrbeast.bossfight.client.skybox;

import com.mojang.blaze3d.systems.RenderSystem;
import com.valrivo.lodestone.setup.LodestoneRenderLayers;
import com.valrivo.lodestone.systems.rendering.VFXBuilders;

import gg.sytania.mrbeast.bossfight.client.render.Phase1DimensionEffects;

import java.awt.Color;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_289;
import net.minecraft.class_4587;
import net.minecraft.class_4597;

/**
 * Sky of the three mod dimensions, drawn by SkyboxMixin in place of the vanilla sky: a box around
 * the camera, textured or in one flat colour. The pose stack holds only the camera rotation, so
 * the box turns with the view but never comes closer.
 */
@Environment(EnvType.CLIENT)
public class SkyboxRenderer {
    private static final class_1921 FLAT = LodestoneRenderLayers.TRANSPARENT_TEXTURE.apply(new class_2960("arenabossfight50k", "textures/vfx/literally_just_a_white_square.png"));
    private static final class_1921 PHASE2_SKY = LodestoneRenderLayers.TRANSPARENT_TEXTURE.apply(new class_2960("mrbeastbossfight50k", "textures/sky/phase2.png"));
    private static final class_1921 CREDITS_SKY = LodestoneRenderLayers.TRANSPARENT_TEXTURE.apply(new class_2960("mrbeastbossfight50k", "textures/sky/credits.png"));

    /**
     * Half the side of the box. For example, 100 puts each face 100 blocks from the camera.
     */
    private static final float DISTANCE = 100.0F;

    /**
     * Phase 1 has no sky, only fog: the box takes the dimension's fog colour, so the horizon
     * fades into it.
     */
    public void renderPhase1Fog(class_4587 poseStack) {
        class_243 fog = Phase1DimensionEffects.INSTANCE.method_28112(class_243.field_1353, 0);
        renderBox(poseStack, FLAT, new Color((float) fog.field_1352, (float) fog.field_1351, (float) fog.field_1350));
    }

    public void renderPhase2Skybox(class_4587 poseStack) {
        renderBox(poseStack, PHASE2_SKY, Color.WHITE);
    }

    public void renderCreditsSkybox(class_4587 poseStack) {
        renderBox(poseStack, CREDITS_SKY, Color.WHITE);
    }

    /**
     * Six faces, each a quad through the centre of its side of the box, as wide as the box and
     * facing the camera at the centre. Depth writes stay off so the world draws over the sky.
     */
    private void renderBox(class_4587 poseStack, class_1921 layer, Color color) {
        RenderSystem.depthMask(false);
        class_4597.class_4598 buffers = class_4597.method_22991(class_289.method_1348().method_1349());
        VFXBuilders.WorldVFXBuilder builder = VFXBuilders.createWorld().setPosColorTexLightmapDefaultFormat().setColor(color).setAlpha(1.0F);
        double[][] normals = {{1, 0, 0}, {-1, 0, 0}, {0, 1, 0}, {0, -1, 0}, {0, 0, 1}, {0, 0, -1}};
        for (double[] n : normals) {
            class_243 normal = new class_243(n[0], n[1], n[2]);
            // The quad runs along an axis lying in the face: z for the top and bottom, y for the rest.
            class_243 along = n[1] != 0 ? new class_243(0, 0, DISTANCE) : new class_243(0, DISTANCE, 0);
            class_243 centre = normal.method_1021(DISTANCE);
            builder.renderQuadFacing(buffers.getBuffer(layer), poseStack, centre.method_1020(along), centre.method_1019(along), 2 * DISTANCE, normal.method_1021(-1));
        }
        buffers.method_22993();
        RenderSystem.depthMask(true);
    }
}
