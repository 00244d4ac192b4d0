package gg.sytania.mrbeast.bossfight.client.camera.interpolation;

import gg.sytania.mrbeast.bossfight.client.camera.CameraPoint;
import gg.sytania.mrbeast.bossfight.client.camera.Parameter;
import gg.sytania.mrbeast.bossfight.client.camera.YawTurnDirection;

import java.util.List;

import org.joml.Quaterniond;

import oshi.util.tuples.Pair;

/**
 * Composes yaw about Y, pitch about X and roll about Z into one quaternion per point, slerps them
 * by t and reads back one angle in the same axis order.
 */
public class SlerpInterpolation3 implements Interpolation {
    @Override
    public double valueAt(double t, int i, List<Pair<Double, CameraPoint>> points, Parameter parameter) {
        final int i0 = i - 1;
        final int i1 = i;
        CameraPoint point0 = getPointAt(i0, points);
        CameraPoint point1 = getPointAt(i1, points);

        double startYaw = point0.yaw;
        double endYaw = point1.yaw;

        // Handle yaw wrapping, for every parameter, so that all three angles are read from the
        // same turn
        YawTurnDirection yawTurnDirection = getPointAt(i1, points).getYawTurnDirection();
        // Either shift adds 360 degrees, which negates the axis-angle quaternion: the same
        // rotation, reached the other way round by the slerp below.
        if (yawTurnDirection == YawTurnDirection.RIGHT && startYaw > endYaw) {
            endYaw += 360.0;
        } else if (yawTurnDirection == YawTurnDirection.LEFT && startYaw < endYaw) {
            startYaw += 360.0;
        }

        // Convert to quaternions. Unlike an AxisAngle4d, which takes its angle modulo 360,
        // fromAxisAngleRad keeps the angle whole, so a shifted yaw gives the negated quaternion.
        Quaterniond qPitch0 = new Quaterniond().fromAxisAngleRad(1, 0, 0, Math.toRadians(point0.pitch));
        Quaterniond qYaw0 = new Quaterniond().fromAxisAngleRad(0, 1, 0, Math.toRadians(startYaw));
        Quaterniond qRoll0 = new Quaterniond().fromAxisAngleRad(0, 0, 1, Math.toRadians(point0.roll));
        // The copy keeps qYaw0 unchanged, because mul writes its product into the receiver. The
        // result is yaw times pitch times roll, in that order.
        Quaterniond q0 = new Quaterniond(qYaw0);
        q0 = q0.mul(qPitch0);
        q0 = q0.mul(qRoll0);

        Quaterniond qPitch1 = new Quaterniond().fromAxisAngleRad(1, 0, 0, Math.toRadians(point1.pitch));
        Quaterniond qYaw1 = new Quaterniond().fromAxisAngleRad(0, 1, 0, Math.toRadians(endYaw));
        Quaterniond qRoll1 = new Quaterniond().fromAxisAngleRad(0, 0, 1, Math.toRadians(point1.roll));
        Quaterniond q1 = new Quaterniond(qYaw1);
        q1 = q1.mul(qPitch1);
        q1 = q1.mul(qRoll1);

        // Slerp between the two quaternion rotations, in two halves through their midpoint, so
        // that the quaternions' signs keep the way round: one slerp takes the shorter way.
        Quaterniond mid = new Quaterniond(q0).add(q1).normalize();
        Quaterniond q = t < 0.5 ? q0.slerp(mid, 2 * t) : mid.slerp(q1, 2 * t - 1);

        // Extract pitch, yaw, and roll from the resulting quaternion
        double pitch = getPitch(q);
        double yaw = getYaw(q);
        double roll = getRoll(q);

        // q is the same object as q0 or mid, as slerp writes into its receiver. Yaw and roll come
        // from atan2, within -180..180 degrees, and pitch from asin, within -90..90. Any other
        // parameter yields pitch.
        return switch (parameter) {
            case YAW -> yaw;
            case ROLL -> roll;
            default -> pitch;
        };
    }

    private double getPitch(Quaterniond q) {
        // Quaternion to Euler conversion, rotation about the X-axis
        double sinp = 2 * (q.w * q.x - q.y * q.z);
        // Clamped, as Math.asin returns NaN if rounding pushes sinp above 1 or below -1.
        double pitchRadians = Math.asin(Math.max(-1, Math.min(1, sinp)));
        return Math.toDegrees(pitchRadians);
    }
    private double getYaw(Quaterniond q) {
        // Quaternion to Euler conversion, rotation about the Y-axis
        double siny_cosp = 2 * (q.x * q.z + q.w * q.y);
        double cosy_cosp = 1 - 2 * (q.x * q.x + q.y * q.y);
        double yawRadians = Math.atan2(siny_cosp, cosy_cosp);
        return Math.toDegrees(yawRadians);
    }

    private double getRoll(Quaterniond q) {
        // Quaternion to Euler conversion, rotation about the Z-axis
        double sinr_cosp = 2 * (q.x * q.y + q.w * q.z);
        double cosr_cosp = 1 - 2 * (q.x * q.x + q.z * q.z);
        double rollRadians = Math.atan2(sinr_cosp, cosr_cosp);
        return Math.toDegrees(rollRadians);
    }
}
