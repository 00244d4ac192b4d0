// Stand-in for blaze3d's RenderSystem (com.mojang.blaze3d.systems.RenderSystem): GPU state calls, inert here.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_5944;

/** Nothing is sent to a GPU: state calls do nothing, and the model-view stack is a plain matrix stack. */
public final class RenderSystem {
    private static final class_4587 MODEL_VIEW_STACK = new class_4587();

    private RenderSystem() {
    }

    public static class_4587 getModelViewStack() {
        return MODEL_VIEW_STACK;
    }

    public static void applyModelViewMatrix() {
    }

    public static void setShader(Supplier<class_5944> program) {
    }

    public static void setShaderColor(float red, float green, float blue, float alpha) {
    }

    public static void setShaderTexture(int unit, class_2960 texture) {
    }

    public static void depthMask(boolean write) {
    }

    public static void enableBlend() {
    }

    public static void disableBlend() {
    }

    public static void defaultBlendFunc() {
    }

    public static void enableDepthTest() {
    }

    public static void disableDepthTest() {
    }
}
