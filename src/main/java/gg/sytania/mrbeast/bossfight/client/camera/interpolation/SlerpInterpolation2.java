package gg.sytania.mrbeast.bossfight.client.camera.interpolation;

import gg.sytania.mrbeast.bossfight.client.camera.CameraPoint;
import gg.sytania.mrbeast.bossfight.client.camera.Parameter;
import gg.sytania.mrbeast.bossfight.client.camera.YawTurnDirection;

import java.util.List;

import net.minecraft.class_3532;

import oshi.util.tuples.Pair;

/**
 * Blends point i-1 to point i with a sigmoid weight in place of t, after the same yaw shift as the
 * linear form.
 */
public class SlerpInterpolation2 implements Interpolation {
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
                endValue += 360;
            } else if (yawTurnDirection == YawTurnDirection.LEFT && startValue < endValue) { // like from -90 to 90
                startValue += 360;
            }
        }

        // Sigmoid of the cubed distance from the segment midpoint, rescaled to 0..1
        double k = 9.21034;
        // The raw sigmoid runs -edge..edge (about 0.52) over the segment, so it is stretched to give
        // 0 at t=0, 0.5 at t=0.5 and 1 at t=1.
        double edge = 2.0 / (1.0 + Math.exp(-k * 0.125)) - 1.0;
        double weight = 0.5 + (2.0 / (1.0 + Math.exp(-k * Math.pow(t - 0.5, 3))) - 1.0) / (2.0 * edge);
        return class_3532.method_16436(weight, startValue, endValue);
    }
}
