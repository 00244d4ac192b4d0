/*
 * Names each interpolation and keeps a constructor reference for it, so create returns a new
 * instance on every call.
 */
package gg.sytania.mrbeast.bossfight.client.camera.interpolation;

public enum InterpolationType {
    LINEAR(LinearInterpolation::new),
    CUBIC(CubicInterpolation::new),
    HERMITE(HermiteInterpolation::new),
    SLERP1(SlerpInterpolation1::new),
    SLERP2(SlerpInterpolation2::new),
    SLERP3(SlerpInterpolation3::new);

    final InterpolationSupplier interpolationSupplier;

    InterpolationType(InterpolationSupplier interpolationSupplier) {
        this.interpolationSupplier = interpolationSupplier;
    }

    public Interpolation create() {
        return interpolationSupplier.supply();
    }

    /**
     * This interface is private and is filled only by the constants' constructor references.
     */
    private interface InterpolationSupplier {
        Interpolation supply();
    }
}
