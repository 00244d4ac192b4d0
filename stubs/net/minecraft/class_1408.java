// Stand-in for Minecraft's EntityNavigation (net.minecraft.entity.ai.pathing.EntityNavigation), intermediary class_1408: walks straight at its goal, setting the mob's velocity.
package net.minecraft;

public class class_1408 {
    private final class_1308 mob;
    private class_243 goal;
    private class_1297 goalEntity;
    private double speed;

    public class_1408(class_1308 mob) {
        this.mob = mob;
    }

    /**
     * Always true with no path search; Minecraft returns false when no path to the entity is
     * found.
     */
    public boolean method_6335(class_1297 entity, double speed) {
        this.goalEntity = entity;
        this.goal = null;
        this.speed = speed;
        return true;
    }

    public boolean startMovingTo(double x, double y, double z, double speed) {
        this.goal = new class_243(x, y, z);
        this.goalEntity = null;
        this.speed = speed;
        return true;
    }

    /** The straight way to the entity's block. */
    public class_11 method_6349(class_1297 entity, int distance) {
        // The distance is ignored and a path is always given, unlike Minecraft's pathfinder, which
        // can return null.
        return new class_11(entity.method_24515());
    }

    public boolean method_6334(class_11 path, double speed) {
        if (path == null) return false;
        return this.startMovingTo(path.getTarget().method_10263() + 0.5, path.getTarget().method_10264(), path.getTarget().method_10260() + 0.5, speed);
    }

    public void method_6340() {
        this.goal = null;
        this.goalEntity = null;
    }

    public boolean isIdle() {
        return goal == null && goalEntity == null;
    }

    /** One step toward the goal at the mob's movement speed times the asked speed; stops when there. */
    void tick() {
        class_243 to = goalEntity != null ? goalEntity.method_19538() : goal;
        if (to == null) return;
        class_243 flat = new class_243(to.field_1352 - mob.method_23317(), 0, to.field_1350 - mob.method_23321());
        double step = mob.method_26825(class_5134.field_23719) * speed;
        if (flat.method_1033() <= Math.max(step, 0.5)) {
            if (goalEntity == null) this.method_6340();
            return;
        }
        class_243 move = flat.method_1029().method_1021(step);
        mob.method_36456((float) (Math.atan2(move.field_1350, move.field_1352) * 180.0 / Math.PI) - 90.0F);
        mob.method_18800(move.field_1352, mob.method_18798().field_1351, move.field_1350);
    }
}
