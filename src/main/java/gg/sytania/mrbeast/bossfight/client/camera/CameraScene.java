/*
 * Plays a timed camera path. The constructor turns the stages into keys placed by their fraction
 * of the total duration, each paired with a CameraPoint. tick measures the milliseconds since its
 * first call and divides them by the total. evaluate then finds the segment around that fraction
 * and asks the position, rotation and field-of-view interpolators for a new point. updateCamera
 * writes that point to the manager's camera entity, roll and FOV, and once the fraction reaches 1
 * the manager stops the scene.
 */
package gg.sytania.mrbeast.bossfight.client.camera;

import gg.sytania.mrbeast.bossfight.client.camera.interpolation.Interpolation;
import gg.sytania.mrbeast.bossfight.client.camera.interpolation.InterpolationType;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_310;

import oshi.util.tuples.Pair;

public class CameraScene {
    private long startTime;
    /**
     * Sum of all stage durations; tick divides elapsed milliseconds by this total, so durations
     * are read as milliseconds.
     */
    private double totalDuration;
    boolean started = false;

    private final CameraManager cameraManager;
    private final Interpolation posInterpolation;
    private final Interpolation rotInterpolation;
    private final Interpolation fovInterpolation;

    List<Pair<Double, CameraPoint>> points = new ArrayList<>();

    private final int id;
    private static int nextId = 0;

    private CameraScene(CameraManager cameraManager, List<CameraStage> stages, InterpolationType posInterp, InterpolationType rotInterp, InterpolationType fovInterp, int id) {
        this.cameraManager = cameraManager;
        this.posInterpolation = posInterp.create();
        this.rotInterpolation = rotInterp.create();
        this.fovInterpolation = fovInterp.create();

        this.id = id;

        totalDuration = 0;
        for(CameraStage stage : stages) {
            totalDuration += stage.getDuration();
        }

        // Keys are fractions of the total. Stages of 1000 and 3000 ms give a total of 4000 and
        // keys 0 (the first stage's start point), 0.25 and 1.0. Only the first stage's start point
        // is used; every later segment starts where the previous stage ended. At least one stage
        // is needed, because stages.get(0) is read.
        points.add(new Pair<>(0D, stages.get(0).getStartPoint()));
        points.add(new Pair<>(stages.get(0).getDuration() / totalDuration, stages.get(0).getEndPoint()));
        for(int i = 1; i < stages.size(); i++) {
            CameraStage stage = stages.get(i);
            final double prevValue = points.get(i).getA();
            final double stageSegmentValue = stage.getDuration() / totalDuration;
            points.add(new Pair<>(prevValue + stageSegmentValue, stage.getEndPoint()));
        }
        // The last key is forced to exactly 1, so rounding in the summed fractions cannot leave it
        // slightly off the timer's end value.
        points.set(points.size() - 1, new Pair<>(1D, stages.get(stages.size() - 1).getEndPoint()));
    }

    private CameraScene(CameraManager cameraManager, List<CameraStage> segments, InterpolationType posInterp, InterpolationType rotInterp, InterpolationType fovInterp) {
        this(cameraManager, segments, posInterp, rotInterp, fovInterp, nextId++);
    }

    /**
     * This method updates the camera's position and rotation according to the elapsed time
     */
    public void tick() {
        // The clock starts at the first tick, not at build or start, so time that passes before
        // ticking begins is not counted.
        if(!started) {
            started = true;
            startTime = System.currentTimeMillis();
        }

        // For example, 1000 ms into a 4000 ms scene gives a timer of 0.25.
        double timer = (System.currentTimeMillis() - startTime) / totalDuration;
        CameraPoint nextPoint = evaluate(timer, points);

        updateCamera(nextPoint);
        class_310.method_1551().field_1719 = cameraManager.getCamera();

        // The frame for a timer at or past 1 is still applied first, so the camera reaches the
        // last point before stop hands the view back.
        if(timer >= 1) {
            cameraManager.stop();
        }
    }

    private CameraPoint evaluate(double timer, List<Pair<Double, CameraPoint>> points) {
        int endPointIndex = points.size() - 1;
        // This finds the first key at or beyond the timer, which is the end of the current
        // segment. A timer past 1 keeps the last segment.
        for (int i = 0; i < points.size(); i++) {
            Pair<Double, CameraPoint> pair = points.get(i);
            if (pair.getA() >= timer) {
                endPointIndex = i;
                break;
            }
        }

        // A timer of 0 matches the key at index 0, which has no key before it, so the segment is
        // shifted to start at that key.
        if (endPointIndex == 0) endPointIndex++;

        Pair<Double, CameraPoint> startPair = points.get(endPointIndex - 1);
        Pair<Double, CameraPoint> endPair = points.get(endPointIndex);

        double segmentDistance = endPair.getA() - startPair.getA();
        // With keys 0, 0.25 and 1.0 and a timer of 0.5, the end index is 2, the segment length is
        // 0.75, and mu is 0.25 / 0.75, about 0.33.
        double mu = (timer - startPair.getA()) / segmentDistance;
        // Negative progress is clamped to the segment's start point, and progress past 1 to its end.
        if(mu <= 0.0) mu = 0;
        if(mu >= 1.0) mu = 1;

        // Each interpolator gets the end index and the whole key list, not just the two
        // surrounding points.
        double x = posInterpolation.valueAt(mu, endPointIndex, points, Parameter.X);
        double y = posInterpolation.valueAt(mu, endPointIndex, points, Parameter.Y);
        double z = posInterpolation.valueAt(mu, endPointIndex, points, Parameter.Z);

        double pitch = rotInterpolation.valueAt(mu, endPointIndex, points, Parameter.PITCH);
        double yaw = rotInterpolation.valueAt(mu, endPointIndex, points, Parameter.YAW);
        double roll = rotInterpolation.valueAt(mu, endPointIndex, points, Parameter.ROLL);

        double fov = fovInterpolation.valueAt(mu, endPointIndex, points, Parameter.FOV);

        return new CameraPoint.Builder()
                .pos(x, y, z)
                .pitch(pitch)
                .yaw(yaw)
                .roll(roll)
                .fov(fov)
                .build();
    }

    /**
     * Resetting started makes a replay restart its clock on the next tick.
     */
    public void stop() {
        started = false;
    }

    /**
     * Updates the camera to reflect the new rotation and position of the provided Point
     *
     * @param point The new state of the Camera
     */
    private void updateCamera(CameraPoint point) {
        float pitch = (float) point.pitch;
        float yaw = (float) point.yaw;

        cameraManager.setRoll((float) point.roll);

        // ZOOM
        cameraManager.setCurrentFOV(point.fov);

        // Moves the camera to its new rotation/pitch/position
        cameraManager.getCamera().method_5641(point.x, point.y - cameraManager.getCamera().method_5751(), point.z, yaw, pitch);

        // Sets the previous rotation to the new one
        cameraManager.getCamera().field_5982 = yaw;
        // Matching the previous and current angles keeps rendering between ticks from blending in
        // the old rotation.
        cameraManager.getCamera().field_6004 = pitch;

        // Applies the new position and rotation once more
        cameraManager.getCamera().method_5808(point.x, point.y - cameraManager.getCamera().method_5751(), point.z, yaw, pitch);
    }

    public int getId() {
        return id;
    }

    public static class Builder {
        private final CameraManager cameraManager;
        private final List<CameraStage> stages = new ArrayList<>();
        private InterpolationType posInterp = InterpolationType.LINEAR;
        private InterpolationType rotInterp = InterpolationType.LINEAR;
        private InterpolationType fovInterp = InterpolationType.LINEAR;

        public Builder(CameraManager cameraManager) {
            this.cameraManager = cameraManager;
        }

        /**
         * Stages play in the order they are added.
         */
        public Builder addStage(CameraStage stage) {
            stages.add(stage);
            return this;
        }

        public Builder posInterp(InterpolationType interpolationType) {
            this.posInterp = interpolationType;
            return this;
        }

        public Builder rotInterp(InterpolationType interpolationType) {
            this.rotInterp = interpolationType;
            return this;
        }

        public Builder fovInterp(InterpolationType interpolationType) {
            this.fovInterp = interpolationType;
            return this;
        }

        public CameraScene build() {
            return new CameraScene(cameraManager, stages, posInterp, rotInterp, fovInterp);
        }
    }
}
