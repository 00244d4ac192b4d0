package gg.sytania.mrbeast.bossfight.client.camera.interpolation;

import org.joml.Quaterniond;

/**
 * A camera rotation: yaw about Y, then pitch about X, then roll about Z. Built from degrees, read
 * back as radians in pitch, yaw, roll order.
 */
public class Quaternion {
    private final Quaterniond q;

    private Quaternion(Quaterniond q) {
        this.q = q;
    }

    public static Quaternion fromPitchYawRoll(double pitch, double yaw, double roll) {
        return new Quaternion(new Quaterniond()
                .rotateY(Math.toRadians(yaw))
                .rotateX(Math.toRadians(pitch))
                .rotateZ(Math.toRadians(roll)));
    }

    public static Quaternion slerp(Quaternion start, Quaternion end, double t) {
        return new Quaternion(new Quaterniond(start.q).slerp(end.q, t));
    }

    /**
     * Pitch comes from asin, within -90..90 degrees; yaw and roll from atan2, within -180..180.
     */
    public double[] toPitchYawRoll() {
        double sinPitch = Math.max(-1.0, Math.min(1.0, 2 * (q.w * q.x - q.y * q.z)));
        double pitch = Math.asin(sinPitch);
        double yaw = Math.atan2(2 * (q.x * q.z + q.w * q.y), 1 - 2 * (q.x * q.x + q.y * q.y));
        double roll = Math.atan2(2 * (q.x * q.y + q.w * q.z), 1 - 2 * (q.x * q.x + q.z * q.z));
        return new double[]{pitch, yaw, roll};
    }
}
