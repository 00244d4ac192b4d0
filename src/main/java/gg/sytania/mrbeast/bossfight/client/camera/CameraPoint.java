/*
 * Holds one camera key frame: position, pitch, yaw, roll and field of view. getValue lets
 * interpolation read any of these by a Parameter constant. Builder fills unset values with 0, and
 * the field of view with 70.
 */
package gg.sytania.mrbeast.bossfight.client.camera;

public class CameraPoint {
    public final double x;
    public final double y;
    public final double z;
    public double pitch;
    public double yaw;
    public double roll;
    public final double fov;
    /**
     * Null until setYawTurnDirection is called; nothing in this class reads it.
     */
    private YawTurnDirection yawTurnDirection;

    public CameraPoint(double x, double y, double z, double pitch, double yaw, double roll, double fov) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.pitch = pitch;
        this.yaw = yaw;
        this.roll = roll;
        this.fov = fov;
    }

    public double getValue(Parameter p) {
        // A switch expression over an enum with no default must cover every Parameter constant, so
        // adding a constant without a case here stops compilation.
        return switch (p) {
            case X -> x;
            case Y -> y;
            case Z -> z;
            case PITCH -> pitch;
            case YAW -> yaw;
            case ROLL -> roll;
            case FOV -> fov;
        };
    }

    public void setYawTurnDirection(YawTurnDirection yawTurnDirection) {
        this.yawTurnDirection = yawTurnDirection;
    }

    public YawTurnDirection getYawTurnDirection() {
        return yawTurnDirection;
    }

    public static class Builder {
        private double x, y, z;
        private double pitch = 0, yaw = 0, roll = 0;
        private double fov = 70.0;

        public Builder() {}

        public Builder pos(double x, double y, double z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }

        public Builder pitch(double pitch) {
            this.pitch = pitch;
            return this;
        }

        public Builder yaw(double yaw) {
            this.yaw = yaw;
            return this;
        }

        public Builder roll(double roll) {
            this.roll = roll;
            return this;
        }

        public Builder fov(double fov) {
            this.fov = fov;
            return this;
        }

        /**
         * Any value not set on the builder keeps its default: 0 for position and angles, 70 for
         * fov.
         */
        public CameraPoint build() {
            return new CameraPoint(x, y, z, pitch, yaw, roll, fov);
        }
    }
}
