// Stand-in for Minecraft's MathHelper (net.minecraft.util.math.MathHelper), intermediary class_3532.
package net.minecraft;

public class class_3532 {
    /** A quarter turn in radians. */
    public static final float field_29845 = (float) Math.PI / 2;
    /** Degrees in one radian. */
    public static final float field_29848 = 180.0F / (float) Math.PI;

    /**
     * Exact Math.sin, unlike Minecraft's, which reads a 65536-entry table, so results can differ
     * slightly.
     */
    public static float method_15374(float value) {
        return (float) Math.sin(value);
    }

    /**
     * Exact too, not read from that table.
     */
    public static float method_15362(float value) {
        return (float) Math.cos(value);
    }

    public static int method_15375(float value) {
        return (int) Math.floor(value);
    }

    public static int method_15340(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }

    public static float method_15363(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    public static double method_15350(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }

    /**
     * Exact, unlike Minecraft's table-based approximation.
     */
    public static double method_15349(double y, double x) {
        return Math.atan2(y, x);
    }

    public static float method_15393(float degrees) {
        float f = degrees % 360.0F;
        if (f >= 180.0F) f -= 360.0F;
        if (f < -180.0F) f += 360.0F;
        return f;
    }

    public static double method_15338(double degrees) {
        double d = degrees % 360.0;
        if (d >= 180.0) d -= 360.0;
        if (d < -180.0) d += 360.0;
        return d;
    }

    public static float method_16439(float delta, float start, float end) {
        return start + delta * (end - start);
    }

    public static double method_16436(double delta, double start, double end) {
        return start + delta * (end - start);
    }

    public static float method_17821(float delta, float start, float end) {
        return start + delta * method_15393(end - start);
    }

    public static int method_17822(double value) {
        return value == 0.0 ? 0 : (value > 0.0 ? 1 : -1);
    }

    public static float method_24504(float value, float maxDeviation) {
        return (Math.abs(value % (maxDeviation * 4.0F) - maxDeviation * 2.0F) - maxDeviation) / maxDeviation;
    }

    public static int method_32751(class_5819 random, int min, int max) {
        return random.method_43048(max - min + 1) + min;
    }
}
