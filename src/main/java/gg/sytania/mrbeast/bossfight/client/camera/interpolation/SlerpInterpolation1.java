package gg.sytania.mrbeast.bossfight.client.camera.interpolation;

import gg.sytania.mrbeast.bossfight.client.camera.CameraPoint;
import gg.sytania.mrbeast.bossfight.client.camera.Parameter;
import gg.sytania.mrbeast.bossfight.client.camera.YawTurnDirection;

import java.util.List;

import oshi.util.tuples.Pair;

/**
 * Builds a full rotation for both points, blends them and returns one angle of the result. Any
 * parameter other than yaw or roll yields pitch.
 */
public class SlerpInterpolation1 implements Interpolation {
    @Override
    public double valueAt(double t, int i, List<Pair<Double, CameraPoint>> points, Parameter parameter) {
        final int i0 = i - 1;
        final int i1 = i;
        CameraPoint point0 = getPointAt(i0, points);
        CameraPoint point1 = getPointAt(i1, points);

        // These are shifted for every request, so that pitch, yaw and roll are read from the same
        // turn.
        double startYaw = point0.yaw;
        double endYaw = point1.yaw;

        // Handle yaw wrapping
        YawTurnDirection yawTurnDirection = getPointAt(i1, points).getYawTurnDirection();
        if (yawTurnDirection == YawTurnDirection.RIGHT && startYaw > endYaw) {
            endYaw += 360.0;
        } else if (yawTurnDirection == YawTurnDirection.LEFT && startYaw < endYaw) {
            startYaw += 360.0;
        }

        // Convert to quaternions
        Quaternion startRot = Quaternion.fromPitchYawRoll(point0.pitch, startYaw, point0.roll);
        Quaternion endRot = Quaternion.fromPitchYawRoll(point1.pitch, endYaw, point1.roll);

        // Interpolate
        Quaternion interpolatedRotation = Quaternion.slerp(startRot, endRot, t);

        // Convert back to pitch, yaw, and roll
        double[] angles = interpolatedRotation.toPitchYawRoll();
        // Angles go in as degrees, but the returned array is read as radians, in pitch, yaw, roll
        // order.
        double pitch = Math.toDegrees(angles[0]);
        double yaw = Math.toDegrees(angles[1]);
        double roll = Math.toDegrees(angles[2]);

        // Choose the correct angle based on the parameter
        return switch (parameter) {
            case YAW -> yaw;
            case ROLL -> roll;
            default -> pitch;
        };
    }
}
