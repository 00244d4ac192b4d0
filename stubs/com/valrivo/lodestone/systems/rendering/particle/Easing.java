// Stand-in for Lodestone's Easing (com.valrivo.lodestone.systems.rendering.particle.Easing).
package com.valrivo.lodestone.systems.rendering.particle;

import java.util.function.DoubleUnaryOperator;

/**
 * The named easing curves. ease(t, b, c, d) goes from b at time 0 to b + c at time d; times outside
 * 0..d are held at the ends.
 */
public final class Easing {
    public static final Easing LINEAR = new Easing("linear", p -> p);
    public static final Easing SINE_IN = new Easing("sineIn", p -> 1 - Math.cos(p * Math.PI / 2));
    public static final Easing SINE_OUT = new Easing("sineOut", p -> Math.sin(p * Math.PI / 2));
    public static final Easing CUBIC_IN = new Easing("cubicIn", p -> p * p * p);
    public static final Easing CUBIC_OUT = new Easing("cubicOut", p -> 1 - Math.pow(1 - p, 3));
    public static final Easing QUARTIC_OUT = new Easing("quarticOut", p -> 1 - Math.pow(1 - p, 4));
    public static final Easing QUINTIC_IN = new Easing("quinticIn", p -> Math.pow(p, 5));
    public static final Easing QUINTIC_OUT = new Easing("quinticOut", p -> 1 - Math.pow(1 - p, 5));
    public static final Easing EXPO_IN = new Easing("expoIn", p -> p == 0 ? 0 : Math.pow(2, 10 * (p - 1)));
    public static final Easing EXPO_OUT = new Easing("expoOut", p -> p == 1 ? 1 : 1 - Math.pow(2, -10 * p));
    public static final Easing CIRC_IN = new Easing("circIn", p -> 1 - Math.sqrt(1 - p * p));
    public static final Easing CIRC_OUT = new Easing("circOut", p -> Math.sqrt(1 - (1 - p) * (1 - p)));

    public final String name;
    private final DoubleUnaryOperator curve;

    private Easing(String name, DoubleUnaryOperator curve) {
        this.name = name;
        this.curve = curve;
    }

    public float ease(float t, float b, float c, float d) {
        // The clamp of t / d to 0..1, and d <= 0 giving the end value, belong to this stub; as far
        // as known, Lodestone's easings apply their formulas to t / d without clamping.
        double p = d <= 0 ? 1 : Math.max(0, Math.min(1, t / d));
        return (float) (b + c * curve.applyAsDouble(p));
    }

    @Override
    public String toString() {
        return name;
    }
}
