// Stand-in for Minecraft's MoveControl (net.minecraft.entity.ai.control.MoveControl), intermediary class_1335: steers the mob toward a point.
package net.minecraft;

public class class_1335 {
    protected final class_1308 entity;
    private double targetX;
    private double targetY;
    private double targetZ;
    private double speed;
    private boolean moving;

    public class_1335(class_1308 entity) {
        this.entity = entity;
    }

    public void method_6239(double x, double y, double z, double speed) {
        this.targetX = x;
        this.targetY = y;
        this.targetZ = z;
        this.speed = speed;
        this.moving = true;
    }

    public boolean method_6241() {
        return moving;
    }

    public double method_6236() {
        return targetX;
    }

    public double method_6235() {
        return targetY;
    }

    public double method_6237() {
        return targetZ;
    }

    /**
     * One step: a mob without gravity flies straight at the point, others walk at it on the
     * ground; each at its movement speed times the asked speed.
     */
    public void tick() {
        if (!moving) return;
        class_243 to = new class_243(targetX - entity.method_23317(), entity.method_5740() ? targetY - entity.method_23318() : 0, targetZ - entity.method_23321());
        double step = entity.method_26825(class_5134.field_23719) * speed * (entity.method_5740() ? 0.1 : 1.0);
        if (to.method_1033() <= Math.max(step, 0.1)) {
            moving = false;
            return;
        }
        class_243 v = to.method_1029().method_1021(step);
        entity.method_18800(v.field_1352, entity.method_5740() ? v.field_1351 : entity.method_18798().field_1351, v.field_1350);
        entity.method_36456((float) Math.toDegrees(Math.atan2(v.field_1350, v.field_1352)) - 90.0F);
    }
}
