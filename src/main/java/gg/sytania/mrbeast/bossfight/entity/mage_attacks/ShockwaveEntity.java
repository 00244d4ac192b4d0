package gg.sytania.mrbeast.bossfight.entity.mage_attacks;

import com.valrivo.lodestone.systems.rendering.particle.Easing;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3532;

public class ShockwaveEntity extends MageAttackEntity {



    public ShockwaveEntity(class_1299<?> entityType, class_1937 level) {
        super(entityType, level);
    }


    /**
     * Same timing as the base (40, with a delay of 20), but the range is 10 instead of 20.
     */
    public static int MAX_TICKS() {
        return 20 + DELAY_BEFORE_START();
    }
    public static int DELAY_BEFORE_START() {
        return 20;
    }

    public static int RANGE() {
        return 10;
    }




    @Override
    public void method_5773() {
        super.method_5773();
        if(field_6012 > DELAY_BEFORE_START()) {
            if (field_6012 >= MAX_TICKS()) {
                this.method_31472();
            }

            // progress counts from the end of the delay: 1/20 = 0.05 on the first active call, so
            // the eased ring expands from near zero.
            float progress = this.getProgress();
            float range = class_3532.method_16439(Easing.EXPO_OUT.ease(progress, 0, 1, 1), 0, RANGE());

            // Push living players within the expanding ring away horizontally and slightly upward
            for (class_1297 e : field_6002.method_8333(this, method_5829().method_1014(range) , e -> e.method_19538().method_1022(method_19538()) <= range && e instanceof class_1657 && e.method_5805())) {

                // Example: at field_6012 = 21, vel = 5 × 0.95 = 4.75. At 40, progress = 1 and vel = 0,
                // so the final pass pushes nothing.
                float vel = 5 * (1 - progress);
                // The vertical offset is discarded and 0.5 is added back. A player at the exact
                // horizontal center is therefore pushed straight up.
                class_243 vec = e.method_19538().method_1020(method_19538()).method_18806(new class_243(1, 0, 1)).method_1031(0, 0.5, 0).method_1029().method_1021(vel);
                e.method_18799(vec);
                e.field_6007 = true;
                e.field_6037 = true;
            }
        }
    }




    public float getProgress() {
        return (float) (field_6012 - DELAY_BEFORE_START()) / (MAX_TICKS() - DELAY_BEFORE_START());
    }
}
