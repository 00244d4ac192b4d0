/*
 * Defines the contract for interpolations: valueAt gives one camera parameter at fraction t of the
 * segment ending at point i, and getPointAt resolves neighbour indices.
 */
package gg.sytania.mrbeast.bossfight.client.camera.interpolation;

import gg.sytania.mrbeast.bossfight.client.camera.CameraPoint;
import gg.sytania.mrbeast.bossfight.client.camera.Parameter;

import java.util.List;

import oshi.util.tuples.Pair;

public interface Interpolation {
    double valueAt(double t, int i, List<Pair<Double, CameraPoint>> points, Parameter parameter);
    default CameraPoint getPointAt(int i, List<Pair<Double, CameraPoint>> points) {
        // Out-of-range indices clamp to the first or last point, but an empty list still throws.
        if (i < 0)
            return points.get(0).getB();
        if (i >= points.size())
            return points.get(points.size() - 1).getB();
        return points.get(i).getB();
    };
}
