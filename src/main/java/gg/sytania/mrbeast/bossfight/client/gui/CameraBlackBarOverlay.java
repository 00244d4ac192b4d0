/*
 * Animates and draws two bars at the top and bottom of the screen, textured with the ANCIENT_VOID
 * sprite. Static timers shared by every caller count ticks. tick must run each client tick with
 * the camera state, and renderOverlay must get the same state each frame, adding partialTicks so
 * the bars move smoothly. Bars grow over 10 ticks while the camera plays and shrink over 10 ticks
 * after it stops, and then all state resets.
 */
package gg.sytania.mrbeast.bossfight.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import gg.sytania.mrbeast.bossfight.module.BlockModule;

import net.minecraft.class_1058;
import net.minecraft.class_1059;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_310;
import net.minecraft.class_757;

public class CameraBlackBarOverlay {

    public static float fadeInTimer = 0.0f;
    public static float fadeOutTimer = 0.0f;

    /**
     * Set by the first playing tick and cleared only when a fade-out completes in renderOverlay;
     * while false, tick(false) and renderOverlay(false, ...) do nothing.
     */
    private static boolean blackBarsActive = false;

    public static void tick(boolean isCameraPlaying) {
        if (isCameraPlaying) {
            // A camera that starts while the bars slide out fades them in again from zero, as
            // after a finished fade-out.
            if (fadeOutTimer > 0) fadeInTimer = fadeOutTimer = 0.0f;
            blackBarsActive = true;
            fadeInTimer++;
        }
        else {
            if (!blackBarsActive) return;
            fadeOutTimer++;
        }
    }

    public static void renderOverlay(boolean isCameraPlaying, float partialTicks) {

        class_310 mc = class_310.method_1551();

        int screenWidth = mc.method_22683().method_4486();
        int screenHeight = mc.method_22683().method_4502();

        // Full bar height is 12% of the screen, truncated: a screen 480 high gives 57.
        int barHeight = (int) (screenHeight * 0.12);

        if (isCameraPlaying) {
            float fadeIn = fadeInTimer + partialTicks;
            if (fadeIn < 10.0f) {
                // For a screen 480 high at fadeIn 5, sin of a quarter pi is about 0.707, giving a
                // bar of 40.
                float easedAmount = easeOutSine(fadeIn / 10.0f);
                barHeight = (int) (easedAmount * screenHeight * 0.12);
            }

        }
        else {
            if (!blackBarsActive) return;
            float fadeOut = fadeOutTimer + partialTicks;

            if (fadeOut < 10.0f) {
                // The argument runs from 1 down to 0 over the fade-out; at fadeOut 5 it is 0.5, 1
                // - cos(pi/4) is about 0.293, and a screen 480 high gets a bar of 16.
                float easedAmount = easeInSine(1.0f - fadeOut / 10.0f);
                barHeight = (int) (easedAmount * screenHeight * 0.12);
            } else {
                // The fade-out is done and state resets here, during rendering, so the next
                // tick(false) returns early and the next playing tick fades in from zero.
                blackBarsActive = false;
                fadeInTimer = 0.0f;
                fadeOutTimer = 0.0f;
                return;
            }

        }


        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, class_1059.field_5275);
        RenderSystem.setShader(class_757::method_34542);
        class_1058 textureAtlasSprite = mc.method_1541().method_3351().method_3339(BlockModule.ANCIENT_VOID.method_9564());
        float u0 = textureAtlasSprite.method_4594();
        float v0 = textureAtlasSprite.method_4593();
        float u1 = textureAtlasSprite.method_4577();
        float v1 = textureAtlasSprite.method_4575();

        class_289 tessellator = class_289.method_1348();
        class_287 bufferbuilder = tessellator.method_1349();
        bufferbuilder.method_1328(class_293.class_5596.field_27382, class_290.field_1585);
        // The top bar spans y 0 to barHeight and the bottom bar screenHeight - barHeight to
        // screenHeight; each maps the whole sprite from u0,v0 to u1,v1.
        bufferbuilder.method_22912(0.0, barHeight, -90.0).method_22913(u0, v1).method_1344();
        bufferbuilder.method_22912(screenWidth, barHeight, -90.0).method_22913(u1, v1).method_1344();
        bufferbuilder.method_22912(screenWidth, 0.0, -90.0).method_22913(u1, v0).method_1344();
        bufferbuilder.method_22912(0.0, 0.0, -90.0).method_22913(u0, v0).method_1344();

        bufferbuilder.method_22912(0.0, screenHeight, -90.0).method_22913(u0, v1).method_1344();
        bufferbuilder.method_22912(screenWidth, screenHeight, -90.0).method_22913(u1, v1).method_1344();
        bufferbuilder.method_22912(screenWidth, screenHeight-barHeight, -90.0).method_22913(u1, v0).method_1344();
        bufferbuilder.method_22912(0.0, screenHeight-barHeight, -90.0).method_22913(u0, v0).method_1344();
        tessellator.method_1350();
        RenderSystem.depthMask(true);
        RenderSystem.enableDepthTest();
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);

    }

    private static float easeOutSine(float x) {
        return (float) Math.sin((x * Math.PI) / 2);
    }

    private static float easeInSine(float x) {
        return 1.0f - (float) Math.cos((x * Math.PI) / 2);

    }
}
