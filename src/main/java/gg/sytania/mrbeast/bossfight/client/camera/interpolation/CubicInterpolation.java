package gg.sytania.mrbeast.bossfight.client.camera.interpolation;

import gg.sytania.mrbeast.bossfight.client.camera.CameraPoint;
import gg.sytania.mrbeast.bossfight.client.camera.Parameter;
import gg.sytania.mrbeast.bossfight.client.camera.YawTurnDirection;

import java.util.List;

import net.minecraft.class_3532;

import oshi.util.tuples.Pair;

/**
 * Eases each segment from point i-1 to point i, so the value starts and stops with zero rate of
 * change at every point.
 */
public class CubicInterpolation implements Interpolation {
    @Override
    public double valueAt(double t, int i, List<Pair<Double, CameraPoint>> points, Parameter parameter) {
        final int i0 = i - 1;
        final int i1 = i;
        double startValue = getPointAt(i0, points).getValue(parameter);
        double endValue = getPointAt(i1, points).getValue(parameter);
        // wacky interpolation logic
        if (parameter == Parameter.YAW) {
            // if rotating to the right and yaw is already larger (like 270) than the value will be interpolated incorrectly
            // I bypass it by modifying the smaller value to be above 360
            YawTurnDirection yawTurnDirection = getPointAt(i1, points).getYawTurnDirection();
            if (yawTurnDirection == YawTurnDirection.RIGHT && startValue > endValue) { // like from 270 to 90
                // A right turn from 270 to 90 becomes 270 to 450, which passes 360 at t=0.5.
                endValue += 360;
            } else if (yawTurnDirection == YawTurnDirection.LEFT && startValue < endValue) { // like from -90 to 90
                startValue += 360;
            }
        }
        // smoothstep easing
        double weight = 3.0*t*t - 2.0*t*t*t;
        // The weight is 0 at t=0, 0.5 at t=0.5 and 1 at t=1, and its slope is 0 at both ends.
        return class_3532.method_16436(weight, startValue, endValue);
    }
}
