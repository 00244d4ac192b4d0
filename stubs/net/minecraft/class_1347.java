// Stand-in for Minecraft's SwimGoal (net.minecraft.entity.ai.goal.SwimGoal), intermediary class_1347.
package net.minecraft;

public class class_1347 extends class_1352 {
    private final class_1308 mob;

    public class_1347(class_1308 mob) {
        this.mob = mob;
    }

    /** The stand-in world holds no fluids, so there is never water to swim in. */
    @Override
    public boolean method_6264() {
        return false;
    }

    @Override
    public void method_6268() {
        mob.method_18799(mob.method_18798().method_1031(0, 0.04, 0));
    }
}
