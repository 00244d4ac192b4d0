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

    /**
     * In two halves through the midpoint, so that the quaternions' signs keep the way round (a yaw
     * shifted by 360 turns the other way): one slerp takes the shorter way.
     */
    public static Quaternion slerp(Quaternion start, Quaternion end, double t) {
        Quaterniond mid = new Quaterniond(start.q).add(end.q).normalize();
        return new Quaternion(t < 0.5 ? new Quaterniond(start.q).slerp(mid, 2 * t) : mid.slerp(end.q, 2 * t - 1));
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
