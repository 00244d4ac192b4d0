// Stand-in for Lodestone's SimpleParticleEffect (com.valrivo.lodestone.systems.rendering.particle.SimpleParticleEffect).
package com.valrivo.lodestone.systems.rendering.particle;

import java.awt.Color;
import net.minecraft.class_3999;
import org.jetbrains.annotations.Nullable;

/**
 * How a Lodestone particle looks over its life. Scale and alpha are curves of one, two or three
 * points (three: the middle one is reached halfway); colour runs from the start colour to the end
 * colour. A coefficient above 1 makes its curve finish early and hold its last value.
 */
public class SimpleParticleEffect {
    public float[] scale = {1}, alpha = {1};
    public Easing scaleEasing = Easing.LINEAR, alphaEasing = Easing.LINEAR, colorEasing = Easing.LINEAR;
    public float scaleCoefficient = 1, alphaCoefficient = 1, motionCoefficient = 1;
    public Color startColor = Color.WHITE, endColor = Color.WHITE;
    /** Turn per tick, in radians. */
    public float spin;
    public int lifetime = 20;
    public boolean noClip;
    /** Set when the motion runs from the effect's starting velocity to its ending motion over the life. */
    public boolean forcedMotion;
    @Nullable
    public class_3999 renderType;
    public SpecialRemovalProtocol removalProtocol = SpecialRemovalProtocol.NONE;

    /** How far a curve with this coefficient is at this point of the life (0..1). */
    public static float progress(float life, float coefficient) {
        return Math.max(0, Math.min(1, life * coefficient));
    }

    public static float curve(float[] points, Easing easing, float progress) {
        if (points.length == 1) return points[0];
        if (points.length == 2) return easing.ease(progress, points[0], points[1] - points[0], 1);
        return progress < 0.5F ? easing.ease(progress * 2, points[0], points[1] - points[0], 1)
                : easing.ease(progress * 2 - 1, points[1], points[2] - points[1], 1);
    }

    public float scaleAt(float life) {
        return curve(scale, scaleEasing, progress(life, scaleCoefficient));
    }

    public float alphaAt(float life) {
        return curve(alpha, alphaEasing, progress(life, alphaCoefficient));
    }

    /** Red, green and blue (0..1) at this point of the life. */
    public float[] colorAt(float life) {
        float t = colorEasing.ease(progress(life, 1), 0, 1, 1);
        float[] from = startColor.getRGBColorComponents(null), to = endColor.getRGBColorComponents(null);
        return new float[]{from[0] + (to[0] - from[0]) * t, from[1] + (to[1] - from[1]) * t, from[2] + (to[2] - from[2]) * t};
    }

    /** Whether every curve has reached its end at this point of the life. */
    public boolean curvesDone(float life) {
        return Math.min(Math.min(life * scaleCoefficient, life * alphaCoefficient), Math.min(life, life * motionCoefficient)) >= 1;
    }

    public enum SpecialRemovalProtocol {
        /** The particle is drawn until its life ends. */
        NONE,
        /** The particle stops being drawn as soon as its curves have run out. */
        INVISIBLE
    }
}
