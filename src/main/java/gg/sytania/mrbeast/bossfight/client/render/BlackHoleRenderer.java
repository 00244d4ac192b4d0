/*
 * After the world is drawn, each frame draws a black sphere and three additive rings for every
 * loaded rift entity. init hooks render into the world-render event. render gives up when no
 * client world is loaded, then writes every rift into one shared buffer source and flushes it once
 * at the end.
 */
package gg.sytania.mrbeast.bossfight.client.render;

import com.valrivo.lodestone.setup.LodestoneRenderLayers;
import com.valrivo.lodestone.systems.rendering.VFXBuilders;

import gg.sytania.mrbeast.bossfight.entity.RiftEntity;

import java.awt.Color;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_287;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_638;
import net.minecraft.class_7833;

/**
 * The 3D black hole in the heart of every rift: a black sphere with a glowing disc of matter
 * turning around it, both sized by the rift. Drawn after the rest of the world.
 */
public class BlackHoleRenderer {
    private static final class_2960 WHITE = new class_2960("mrbeastbossfight50k", "textures/vfx/literally_just_a_white_square.png");
    private static final class_1921 HORIZON = LodestoneRenderLayers.TRANSPARENT_TEXTURE.apply(WHITE);
    private static final class_1921 DISC = LodestoneRenderLayers.ADDITIVE_TEXTURE.apply(WHITE);
    /**
     * One buffer source reused on every frame; both layers are written into it and drawn by the
     * single flush after the loop.
     */
    private static final class_4597.class_4598 BUFFERS = class_4597.method_22991(new class_287());
    /**
     * Quads per ring; more segments make each ring rounder.
     */
    private static final int DISC_SEGMENTS = 32;

    /**
     * Called once at client start.
     */
    public static void init() {
        WorldRenderEvents.LAST.register(BlackHoleRenderer::render);
    }

    private static void render(WorldRenderContext context) {
        class_638 level = class_310.method_1551().field_1687;
        if (level == null) return;
        class_243 cameraPos = context.camera().method_19326();
        class_4587 poseStack = context.matrixStack();
        VFXBuilders.WorldVFXBuilder builder = VFXBuilders.createWorld().setPosColorTexLightmapDefaultFormat();
        for (class_1297 entity : level.method_18112()) {
            if (!(entity instanceof RiftEntity rift)) continue;
            // Interpolated by tickDelta so the rift moves smoothly between ticks, then taken
            // relative to the camera to match the camera-relative pose stack.
            class_243 pos = rift.method_30950(context.tickDelta()).method_1020(cameraPos);
            // Half of getSize, so a rift of size 4 gives a sphere of radius 2.
            float radius = rift.getSize() / 2f;
            // Pushed here and popped at the end of each rift, so one rift's translation and
            // rotations never carry into the next.
            poseStack.method_22903();
            poseStack.method_22904(pos.field_1352, pos.field_1351, pos.field_1350);
            builder.setColor(Color.BLACK).setAlpha(1f).renderSphere(BUFFERS.getBuffer(HORIZON), poseStack, radius, 20, 20);
            // The disc is tilted a little and turns once every 6 seconds.
            poseStack.method_22907(class_7833.field_40714.rotationDegrees(20f));
            poseStack.method_22907(class_7833.field_40716.rotationDegrees((rift.field_6012 + context.tickDelta()) * 3f));
            // Three rings from 1.5 to 3 radii, fading outward.
            for (int ring = 0; ring < 3; ring++) {
                // Ring centres sit at 1.75, 2.25 and 2.75 radii, each half a radius wide.
                float ringRadius = radius * (1.75f + ring * 0.5f);
                // Alpha falls from 0.8 to 0.55 to 0.3 across the three rings.
                builder.setColor(new Color(65424)).setAlpha(0.8f - ring * 0.25f);
                for (int i = 0; i < DISC_SEGMENTS; i++) {
                    // Each segment spans one thirty-second of a turn, and consecutive segments
                    // share an end angle, so the ring closes.
                    double a0 = 2 * Math.PI * i / DISC_SEGMENTS, a1 = 2 * Math.PI * (i + 1) / DISC_SEGMENTS;
                    // Each quad runs between the two points on the ring's circle in the disc's
                    // local y = 0 plane, half a radius wide, facing along that plane's local up
                    // axis.
                    builder.renderQuadFacing(BUFFERS.getBuffer(DISC), poseStack,
                            new class_243(Math.cos(a0) * ringRadius, 0, Math.sin(a0) * ringRadius),
                            new class_243(Math.cos(a1) * ringRadius, 0, Math.sin(a1) * ringRadius),
                            radius * 0.5f, new class_243(0, 1, 0));
                }
            }
            // Pops the pose pushed for this rift.
            poseStack.method_22909();
        }
        // Draws everything buffered for all rifts at once.
        BUFFERS.method_22993();
    }
}
