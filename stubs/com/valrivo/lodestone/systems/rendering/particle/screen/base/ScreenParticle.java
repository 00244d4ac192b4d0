// Stand-in for Lodestone's ScreenParticle (com.valrivo.lodestone.systems.rendering.particle.screen.base.ScreenParticle).
package com.valrivo.lodestone.systems.rendering.particle.screen.base;

import com.valrivo.lodestone.systems.rendering.particle.SimpleParticleEffect;
import com.valrivo.lodestone.systems.rendering.particle.screen.ScreenParticleType;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_4587;

/** A particle on the screen, at screen coordinates; the live ones age once per client tick. */
public class ScreenParticle {
    public static final List<ScreenParticle> PARTICLES = new ArrayList<>();

    static {
        ClientTickEvents.START_CLIENT_TICK.register(client -> tickAll());
    }

    public final ScreenParticleType type;
    public final SimpleParticleEffect data;
    public final RenderOrder renderOrder;
    public final double x, y;
    public int age;
    public float scale, alpha, red, green, blue, angle;

    public ScreenParticle(ScreenParticleType type, SimpleParticleEffect data, RenderOrder renderOrder, double x, double y) {
        this.type = type;
        this.data = data;
        this.renderOrder = renderOrder;
        this.x = x;
        this.y = y;
        update();
    }

    public static void spawn(ScreenParticle particle) {
        PARTICLES.add(particle);
    }

    /** Draws the live particles of the order as tinted squares, their size from their scale, turned by their angle. */
    public static void renderAll(RenderOrder order, class_4587 matrices) {
        class_287 buffer = class_289.method_1348().method_1349();
        buffer.method_1328(class_293.class_5596.field_27382, class_290.field_1580);
        for (ScreenParticle p : PARTICLES) {
            if (p.renderOrder != order) continue;
            float half = p.scale * 5.0F, cos = (float) Math.cos(p.angle), sin = (float) Math.sin(p.angle);
            for (int corner = 0; corner < 4; corner++) {
                float dx = (corner == 0 || corner == 3 ? -half : half), dy = (corner < 2 ? -half : half);
                buffer.method_22912(p.x + dx * cos - dy * sin, p.y + dx * sin + dy * cos, 0).method_22915(p.red, p.green, p.blue, p.alpha).method_1344();
            }
        }
        class_289.method_1348().method_1350();
    }

    public static void tickAll() {
        PARTICLES.removeIf(particle -> !particle.tick());
    }

    /** Ages the particle; false once its life is over. */
    public boolean tick() {
        if (++age > data.lifetime) return false;
        update();
        return true;
    }

    private void update() {
        float life = data.lifetime <= 0 ? 1 : (float) age / data.lifetime;
        scale = data.scaleAt(life);
        alpha = data.alphaAt(life);
        float[] color = data.colorAt(life);
        red = color[0];
        green = color[1];
        blue = color[2];
        angle += data.spin;
    }

    public enum RenderOrder {
        /** Drawn under the UI. */
        BEFORE_UI,
        /** Drawn over everything, the UI included. */
        AFTER_EVERYTHING
    }
}
