/*
 * A delayed ground strike. Each method_5773 call first lowers the entity toward a non-air block
 * and calls method_31472 once field_6012 reaches 130. While getSmiteProgress is positive, it deals
 * 10 damage to living class_1657 entities within RANGE 4. The getters derive fractions of
 * field_6012 from the static timings: a delay of 5, beam start at 85 and the end at 130.
 */
package gg.sytania.mrbeast.bossfight.entity.mage_attacks;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3532;

public class SmiteEntity extends MageAttackEntity {


    public SmiteEntity(class_1299<?> entityType, class_1937 level) {
        super(entityType, level);
    }

    /**
     * 5 + 85 + 40 = 130; SMITE_BEAM_START_TICK already includes the delay, so the beam phase spans
     * 45.
     */
    public static int MAX_TICKS() {
        return DELAY_BEFORE_START() + SMITE_BEAM_START_TICK() + 20*2;
    }
    public static int SMITE_BEAM_START_TICK() {
        return DELAY_BEFORE_START() + 20*4;
    }
    public static int DELAY_BEFORE_START() {
        return 4 + 1;
    }
    public static int RANGE() {
        return 4;
    }

    @Override
    public void method_5773() {
        super.method_5773();

        // Sink down until resting on a non-air block
        for(int i = 0;
            i < 100
                    &&  field_6002.method_8320(new class_2338(method_19538()
                            .method_1031(0, -0.01f, 0))).method_26215();
            i++) {
            // At most 100 steps of 0.01 per call, so the entity drops by at most 1 block each
            // call.
            method_33574(method_19538().method_1031(0, -0.01f, 0));
        }

        if(field_6012 > DELAY_BEFORE_START() && field_6012 >= MAX_TICKS()){
            this.method_31472();
        }

        // Positive only from field_6012 = 86; at 94 it is 9 / 45 = 0.2, and damage repeats on
        // every call until removal.
        if (getSmiteProgress() > 0) {
            for (class_1297 e : field_6002.method_8333(this, method_5829().method_1014(RANGE()), e -> e.method_5805() && e instanceof class_1657 && e.method_5739(this) <= RANGE())) {
                e.method_5643(class_1282.field_5846, 10);

                e.field_6008 = 20;
            }
        }
    }

    public float getProgress() {
        return (float) (field_6012 - DELAY_BEFORE_START()) / (MAX_TICKS() - DELAY_BEFORE_START());
    }
    public float getRuneProgress() {
        // Reaches 1 at the beam start tick, field_6012 = 85.
        return class_3532.method_15363((float) (field_6012 - DELAY_BEFORE_START()) / (SMITE_BEAM_START_TICK() - DELAY_BEFORE_START()), 0, 1);
    }
    public float getSmiteProgress() {
        return class_3532.method_15363((float) (field_6012 - SMITE_BEAM_START_TICK()) / (MAX_TICKS() - SMITE_BEAM_START_TICK()), 0, 1);
    }
}
