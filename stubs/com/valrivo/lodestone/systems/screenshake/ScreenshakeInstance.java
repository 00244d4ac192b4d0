// Stand-in for Lodestone's ScreenshakeInstance (com.valrivo.lodestone.systems.screenshake.ScreenshakeInstance).
package com.valrivo.lodestone.systems.screenshake;

import com.valrivo.lodestone.systems.rendering.particle.Easing;

/**
 * One screen shake: its intensity runs over the duration from the first point to the last. With
 * three points it reaches the middle one halfway, easing in with the start easing and out with the end one.
 */
public class ScreenshakeInstance {
    public final int duration;
    public int progress;
    private float[] intensity = {0};
    private Easing startEasing = Easing.LINEAR, endEasing = Easing.LINEAR;

    public ScreenshakeInstance(int duration) {
        this.duration = duration;
    }

    public ScreenshakeInstance setIntensity(float start, float end) {
        this.intensity = new float[]{start, end};
        return this;
    }

    public ScreenshakeInstance setIntensity(float start, float middle, float end) {
        this.intensity = new float[]{start, middle, end};
        return this;
    }

    public ScreenshakeInstance setEasing(Easing easing) {
        return setEasing(easing, easing);
    }

    public ScreenshakeInstance setEasing(Easing start, Easing end) {
        this.startEasing = start;
        this.endEasing = end;
        return this;
    }

    /** Advances one tick and gives the intensity at the new point of the shake. */
    public float updateIntensity() {
        progress++;
        float t = duration <= 0 ? 1 : Math.min(1, (float) progress / duration);
        if (intensity.length < 3) return startEasing.ease(t, intensity[0], intensity[intensity.length - 1] - intensity[0], 1);
        return t < 0.5F ? startEasing.ease(t * 2, intensity[0], intensity[1] - intensity[0], 1)
                : endEasing.ease(t * 2 - 1, intensity[1], intensity[2] - intensity[1], 1);
    }

    public boolean isDone() {
        return progress >= duration;
    }
}
