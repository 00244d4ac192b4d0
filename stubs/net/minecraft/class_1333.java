// Stand-in for Minecraft's LookControl (net.minecraft.entity.ai.control.LookControl), intermediary class_1333.
package net.minecraft;

public class class_1333 {
    private final class_1308 entity;

    public class_1333(class_1308 entity) {
        this.entity = entity;
    }

    /** Turns the head toward the entity's eyes, at most the given degrees in a call. */
    public void method_6226(class_1297 target, float maxYawChange, float maxPitchChange) {
        double dx = target.method_23317() - entity.method_23317(), dy = target.method_23320() - entity.method_23320(), dz = target.method_23321() - entity.method_23321();
        float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
        float pitch = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
        entity.method_5847(entity.method_5791() + class_3532.method_15363(class_3532.method_15393(yaw - entity.method_5791()), -maxYawChange, maxYawChange));
        entity.method_36457(entity.method_36455() + class_3532.method_15363(class_3532.method_15393(pitch - entity.method_36455()), -maxPitchChange, maxPitchChange));
    }
}
