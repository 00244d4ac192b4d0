// Stand-in for Minecraft's GameRenderer (net.minecraft.client.render.GameRenderer), intermediary class_757.
package net.minecraft;

import com.valrivo.lodestone.systems.rendering.particle.screen.base.ScreenParticle;
import com.mojang.blaze3d.systems.RenderSystem;
import org.joml.Matrix4f;

/** Renders a frame: puts the camera on the camera entity, draws the world, then the open screen. Shaders are inert. */
public class class_757 {
    private static final class_5944 field_29354 = new class_5944("position_tex");
    private static final class_5944 field_29358 = new class_5944("particle");
    private final class_310 client;
    private final class_4184 field_18765 = new class_4184();
    private final class_765 lightmap = new class_765();
    private final class_3695 profiler = new class_3695() {
    };

    public class_757(class_310 client) {
        this.client = client;
    }

    public static class_5944 method_34542() {
        return field_29354;
    }

    public static class_5944 method_34546() {
        return field_29358;
    }

    public class_4184 method_19418() {
        return field_18765;
    }

    public class_765 method_22974() {
        return lightmap;
    }

    /** Nothing of the renderer's own changes per tick in the stand-in (no fov easing, no lightmap flicker); the client calls it each tick. */
    public void method_3182() {
    }

    /** The world when asked and loaded, then the HUD (unless hidden), the screen and the overlay on a fresh matrix stack in screen pixels (no cursor is tracked: it sits at 0,0). What the frame draws replaces the last frame's record. */
    public void method_3192(float tickDelta, long startTime, boolean tick) {
        class_287.DRAWN.clear();
        client.field_1772.drawn.clear();
        if (tick && client.field_1687 != null) method_3188(tickDelta, startTime, new class_4587());
        int scaledWidth = client.method_22683().method_4486();
        int scaledHeight = client.method_22683().method_4502();
        class_1041 window = client.method_22683();
        Matrix4f projection = new Matrix4f().setOrtho(0.0F, scaledWidth, scaledHeight, 0.0F, 1000.0F, 3000.0F);
        class_4587 matrixStack = RenderSystem.getModelViewStack();
        matrixStack.method_22903();
        matrixStack.method_46416(0.0F, 0.0F, -2000.0F);
        class_4587 screenMatrices = new class_4587();
        // Lodestone's screen particles go under the HUD and over everything, as its own hook into this render does.
        ScreenParticle.renderAll(ScreenParticle.RenderOrder.BEFORE_UI, screenMatrices);
        if (tick && client.field_1687 != null && !client.field_1690.field_1842) client.field_1705.method_1753(screenMatrices, tickDelta);
        if (client.field_1755 != null) client.field_1755.method_25394(screenMatrices, 0, 0, tickDelta);
        if (client.method_18506() != null) client.method_18506().method_25394(screenMatrices, 0, 0, tickDelta);
        ScreenParticle.renderAll(ScreenParticle.RenderOrder.AFTER_EVERYTHING, screenMatrices);
        profiler.method_15407();
        matrixStack.method_22909();
    }

    /** The field of view in degrees, from the options. */
    public double method_3196(class_4184 camera, float tickDelta, boolean changingFov) {
        return changingFov ? client.field_1690.method_41808().method_41753().doubleValue() : 70.0;
    }

    public void method_3188(float tickDelta, long limitTime, class_4587 matrices) {
        class_1297 focused = client.field_1719 != null ? client.field_1719 : client.field_1724;
        if (focused == null) return;
        class_5498 perspective = client.field_1690.method_31044();
        field_18765.method_19321(client.field_1687, focused, !perspective.method_31034(), perspective == class_5498.field_26666, tickDelta);
        Matrix4f projection = new Matrix4f().perspective((float) Math.toRadians(method_3196(field_18765, tickDelta, true)), 16.0F / 9.0F, 0.05F, 1024.0F);
        matrices.method_22907(new org.joml.Quaternionf(field_18765.method_23767()).conjugate());
        client.field_1769.method_22710(matrices, tickDelta, limitTime, false, field_18765, this, lightmap, projection);
    }
}
