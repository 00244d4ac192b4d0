/*
 * Evaluates one camera parameter along a Kochanek-Bartels Hermite spline between the points at i-1
 * and i. valueAt reads four neighbouring values through the clamped getPointAt, so at either end
 * of the list the missing neighbour repeats the end point. calcPoint then blends the values with
 * Hermite basis weights.
 */
package gg.sytania.mrbeast.bossfight.client.camera.interpolation;

import gg.sytania.mrbeast.bossfight.client.camera.CameraPoint;
import gg.sytania.mrbeast.bossfight.client.camera.Parameter;

import java.util.List;

import oshi.util.tuples.Pair;

public class HermiteInterpolation implements Interpolation {
    @Override
    public double valueAt(double t, int i, List<Pair<Double, CameraPoint>> points, Parameter parameter) {
        final int i0 = i - 1;
        final int im1 = i0 - 1;
        final int i1 = i;
        final int i2 = i + 1;
        double pm1 = getPointAt(im1, points).getValue(parameter);
        double p0 = getPointAt(i0, points).getValue(parameter);
        double p1 = getPointAt(i1, points).getValue(parameter);
        double p2 = getPointAt(i2, points).getValue(parameter);
        return calcPoint(t, pm1, p0, p1, p2);
    }

    // Kochanek-Bartels (tension/continuity/bias) Hermite spline between y0 and y1
    private double calcPoint(double mu, double ym1, double y0, double y1, double y2) {
        double m0, m1, mu2, mu3;
        double a0, a1, a2, a3;
        double tension = -1;
        double continuity = 0;
        double bias = 0;
        mu2 = mu * mu;
        mu3 = mu2 * mu;
        // Tension -1 makes each (1 - tension) factor 2, cancelling the /2, and with continuity and
        // bias at 0 the tangents reduce to m0 = y1 - ym1 and m1 = y2 - y0. For example, ym1=0,
        // y0=1, y1=3, y2=4 gives m0=3 and m1=3.
        m0 = (y0 - ym1)*(1 - tension)*(1 + continuity)*(1 + bias) / 2;
        m0 += (y1 - y0)*(1 - tension)*(1 - continuity)*(1 - bias) / 2;

        m1 = (y1 - y0)*(1 - tension)*(1 - continuity)*(1 + bias) / 2;
        m1 += (y2 - y1)*(1 - tension)*(1 + continuity)*(1 - bias) / 2;

        // The basis weights give exactly y0 at mu=0 and y1 at mu=1.
        a0 = 2*mu3 - 3*mu2 + 1;
        a1 = mu3 - 2*mu2 + mu;
        a2 = -2*mu3 + 3*mu2;
        a3 = mu3 - mu2;

        return(a0*y0 + a1*m0 + a2*y1 + a3*m1);
    }
}
