/*
 * Describes one camera move as a start point, an end point and a duration. A Builder creates it,
 * defaulting the duration to 5000 and the yaw turn direction to NONE. The constructor writes the
 * turn direction into the end point, so the passed CameraPoint is changed and end must be set
 * before build.
 */
package gg.sytania.mrbeast.bossfight.client.camera;

public class CameraStage {

    private final CameraPoint startPoint;
    private final CameraPoint endPoint;

    private final double duration;

    public CameraStage(CameraPoint startPoint, CameraPoint endPoint, double duration, YawTurnDirection yawTurnDirection) {
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.duration = duration;

        // This changes the caller's point: a point used as the end of two stages holds the
        // direction of whichever stage was built last.
        this.endPoint.setYawTurnDirection(yawTurnDirection);
    }

    public CameraPoint getStartPoint() {
        return startPoint;
    }

    public CameraPoint getEndPoint() {
        return endPoint;
    }

    public double getDuration() {
        return duration;
    }

    public static class Builder {

        private CameraPoint startPoint;
        private CameraPoint endPoint;

        private double duration = 5000;

        private YawTurnDirection yawTurnDirection = YawTurnDirection.NONE;

        public Builder start(CameraPoint point) {
            this.startPoint = point;

            return this;
        }

        public Builder end(CameraPoint point) {
            this.endPoint = point;

            return this;
        }

        public Builder duration(double duration) {
            this.duration = duration;

            return this;
        }

        public Builder yawTurnDirection(YawTurnDirection direction) {
            this.yawTurnDirection = direction;

            return this;
        }

        public CameraStage build() {
            return new CameraStage(startPoint, endPoint, duration, yawTurnDirection);
        }
    }
}
