/*
 * Runs every InterpolationType over two-point stages and checks position and angles at the stage's
 * start, middle and end. A stage is a list of (time, point) pairs at 0 and 1, and valueAt is
 * called with a time in that range, the value 1, the stage, and the Parameter to read. Yaw is
 * compared modulo 360 and turns are set on the end point, so each case below fixes both which way
 * and how far the yaw travels.
 */
package gg.sytania.mrbeast.bossfight.client.camera.interpolation;

import gg.sytania.mrbeast.bossfight.client.camera.CameraPoint;
import gg.sytania.mrbeast.bossfight.client.camera.Parameter;
import gg.sytania.mrbeast.bossfight.client.camera.YawTurnDirection;

import java.util.List;

import oshi.util.tuples.Pair;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class InterpolationTest {
    private static List<Pair<Double, CameraPoint>> stage(CameraPoint start, CameraPoint end, YawTurnDirection direction) {
        // The end point is changed in place, so the turn direction of the move into a point is
        // stored on that point.
        end.setYawTurnDirection(direction);
        return List.of(new Pair<>(0.0, start), new Pair<>(1.0, end));
    }

    private static CameraPoint point(double x, double pitch, double yaw, double roll) {
        // Only x is set, so y and z stay 0 and X alone is enough to check position.
        return new CameraPoint.Builder().pos(x, 0, 0).pitch(pitch).yaw(yaw).roll(roll).build();
    }

    private static void assertAngle(double expected, double actual, String what) {
        // IEEEremainder folds the difference into -180..180, so 360 and 0, or -60 and 300, count
        // as equal. For example, an actual value of 359.9999999 against an expected 0 leaves
        // -1e-7, which is within 1e-6.
        assertEquals(0, Math.IEEEremainder(actual - expected, 360), 1.0E-6, what + ": " + actual);
    }

    @Test
    void eachTypeGivesTheEndsAndTheMiddleOfAStage() {
        // A right turn from yaw 300 to 60 passes 360 halfway; a left turn from 60 to 300 too.
        List<Pair<Double, CameraPoint>> right = stage(point(0, 10, 300, 0), point(10, 10, 60, 0), YawTurnDirection.RIGHT);
        List<Pair<Double, CameraPoint>> left = stage(point(0, 10, 60, 0), point(10, 10, 300, 0), YawTurnDirection.LEFT);
        // Turns of 270: right from 90 to 0 and left from 0 to 90 both pass 225 halfway.
        List<Pair<Double, CameraPoint>> wideRight = stage(point(0, 10, 90, 0), point(10, 10, 0, 0), YawTurnDirection.RIGHT);
        List<Pair<Double, CameraPoint>> wideLeft = stage(point(0, 10, 0, 0), point(10, 10, 90, 0), YawTurnDirection.LEFT);
        for (InterpolationType type : InterpolationType.values()) {
            Interpolation interpolation = type.create();
            String name = type.name();
            // The two SLERP types are checked on angles only and skip the X checks below.
            boolean rotation = type == InterpolationType.SLERP1 || type == InterpolationType.SLERP3;
            if (!rotation) {
                assertEquals(0, interpolation.valueAt(0, 1, right, Parameter.X), 1.0E-9, name);
                // Halfway along x from 0 to 10 must be exactly 5 for every other type when the
                // stage has only two points.
                assertEquals(5, interpolation.valueAt(0.5, 1, right, Parameter.X), 1.0E-9, name);
                assertEquals(10, interpolation.valueAt(1, 1, right, Parameter.X), 1.0E-9, name);
            }
            assertAngle(300, interpolation.valueAt(0, 1, right, Parameter.YAW), name + " start yaw");
            assertAngle(60, interpolation.valueAt(1, 1, right, Parameter.YAW), name + " end yaw");
            // Pitch is 10 at both ends, so it must stay 10 in the middle for every type.
            assertEquals(10, interpolation.valueAt(0.5, 1, right, Parameter.PITCH), 1.0E-6, name + " pitch");
            if (type != InterpolationType.HERMITE) {
                // Hermite uses yaw as stored, with no turn direction.
                assertAngle(0, interpolation.valueAt(0.5, 1, right, Parameter.YAW), name + " right turn");
                assertAngle(0, interpolation.valueAt(0.5, 1, left, Parameter.YAW), name + " left turn");
                // Right from 90 to 0 travels 90 to 360, so the midpoint is 90 + 135 = 225. Left
                // from 0 to 90 travels 0 to -270, so the midpoint is -135, which is also 225.
                assertAngle(225, interpolation.valueAt(0.5, 1, wideRight, Parameter.YAW), name + " wide right turn");
                assertAngle(225, interpolation.valueAt(0.5, 1, wideLeft, Parameter.YAW), name + " wide left turn");
            }
        }
        // With NONE the yaw is a plain average, (60 + 300) / 2 = 180, and not the shorter way
        // through 0.
        assertAngle(180, InterpolationType.LINEAR.create().valueAt(0.5, 1, stage(point(0, 0, 60, 0), point(0, 0, 300, 0), YawTurnDirection.NONE), Parameter.YAW), "no turn direction");
    }

    @Test
    void rotationTypesReadBackPitchYawAndRollTogether() {
        // With all three angles set, a rotation built and read back in different axis orders
        // gives other angles.
        List<Pair<Double, CameraPoint>> points = stage(point(0, 20, 100, 10), point(0, 40, 140, -10), YawTurnDirection.NONE);
        for (InterpolationType type : List.of(InterpolationType.SLERP1, InterpolationType.SLERP3)) {
            Interpolation interpolation = type.create();
            assertEquals(20, interpolation.valueAt(0, 1, points, Parameter.PITCH), 1.0E-6, type + " pitch");
            assertAngle(100, interpolation.valueAt(0, 1, points, Parameter.YAW), type + " yaw");
            assertEquals(10, interpolation.valueAt(0, 1, points, Parameter.ROLL), 1.0E-6, type + " roll");
            assertEquals(40, interpolation.valueAt(1, 1, points, Parameter.PITCH), 1.0E-6, type + " end pitch");
            assertEquals(-10, interpolation.valueAt(1, 1, points, Parameter.ROLL), 1.0E-6, type + " end roll");
        }
    }
}
