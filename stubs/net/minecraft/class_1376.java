// Stand-in for Minecraft's LookAroundGoal (net.minecraft.entity.ai.goal.LookAroundGoal), intermediary class_1376.
package net.minecraft;

import java.util.EnumSet;

public class class_1376 extends class_1352 {
    private final class_1308 mob;
    private float deltaYaw;
    private int lookTime;

    public class_1376(class_1308 mob) {
        this.mob = mob;
        this.method_6265(EnumSet.of(class_4134.field_18405, class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        return mob.field_5974.method_43057() < 0.02F;
    }

    @Override
    public boolean method_6266() {
        return lookTime >= 0;
    }

    @Override
    public void method_6269() {
        deltaYaw = (mob.field_5974.method_43057() - 0.5F) * 20.0F;
        lookTime = 20 + mob.field_5974.method_43048(20);
    }

    @Override
    public void method_6268() {
        lookTime--;
        // Unlike Minecraft, which aims the look control, this turns the mob's own yaw.
        mob.method_36456(mob.method_36454() + deltaYaw / 20.0F);
    }
}
