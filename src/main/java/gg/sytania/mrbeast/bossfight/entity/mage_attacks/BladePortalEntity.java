/*
 * A timed portal attack with four phases: a delay of 0, deployment ending at 20, undeployment
 * starting at 420 and the end at 440. method_5773 calls method_31472 at 440. While field_6012 is
 * strictly between 20 and 420, it may launch a MagicSwordEntity toward the player found by
 * method_18460. The getters turn field_6012 into 0–1 fractions for each phase. These static
 * timings hide the parent's, so calls made here use this class's values.
 */
package gg.sytania.mrbeast.bossfight.entity.mage_attacks;

import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;

public class BladePortalEntity extends MageAttackEntity {
    public boolean renderedDeployedPortal = false;
    public boolean renderedUndeployingPortal = false;

    public BladePortalEntity(class_1299<?> entityType, class_1937 level) {
        super(entityType, level);
    }

    public static int DELAY_BEFORE_START() {
        return 0;
    }
    public static int PORTAL_DEPLOY_FINISH_TICKS() {
        return DELAY_BEFORE_START() + 20;
    }
    public static int PORTAL_UNDEPLOY_START_TICKS() {
        return PORTAL_DEPLOY_FINISH_TICKS() + 400;
    }
    public static int MAX_TICKS() {
        return PORTAL_UNDEPLOY_START_TICKS() + 20;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // With a delay of 0, the first test holds whenever the second does, so the cutoff is
        // simply field_6012 >= 440.
        if(field_6012 > DELAY_BEFORE_START() && field_6012 >= MAX_TICKS()) {
            this.method_31472();
        }

        // While fully deployed, occasionally fire a sword at the nearest player
        if(field_6012 > PORTAL_DEPLOY_FINISH_TICKS() && field_6012 < PORTAL_UNDEPLOY_START_TICKS()) {
            if (field_6002.field_9229.method_43048(20) == 0) {
                class_1657 player = field_6002.method_18460(this, 50);
                if(player != null) {
                    field_6002.method_43128(null, method_23317(), method_23318(), method_23321(), class_3417.field_15001, class_3419.field_15254, 3, 0.4f / (field_6002.method_8409().method_43057() * 0.4f + 0.8f));
                    method_5783(class_3417.field_14941, 3, (float)(1 + field_5974.method_43059() / 10));

                    if(!field_6002.field_9236) {
                        MagicSwordEntity entity = new MagicSwordEntity(field_6002, method_23317(), method_23318(), method_23321());
                        entity.method_5875(true);
                        // Aims at the player's position, shifted on each axis by twice a
                        // method_43059 draw, then normalizes and scales, so launch speed is 2.5
                        // whatever the distance; a player 10 to the east with no shift gives (2.5,
                        // 0, 0).
                        entity.method_18799(player.method_19538().method_1031(field_5974.method_43059() * 2, field_5974.method_43059() * 2, field_5974.method_43059() * 2).method_1020(method_19538()).method_1029().method_1021(2.5));
                        field_6002.method_8649(entity);
                    }
                }
            }
        }


    }

    public float getProgress() {
        return (float) (field_6012 - DELAY_BEFORE_START()) / (MAX_TICKS() - DELAY_BEFORE_START());
    }
    public float getPortalDeployProgress() {
        return class_3532.method_15363((float) (field_6012 - DELAY_BEFORE_START()) / PORTAL_DEPLOY_FINISH_TICKS(), 0, 1);
    }
    /**
     * Example: field_6012 = 430 gives (430 − 420) / 20 = 0.5; it stays 0 before 420.
     */
    public float getPortalUndeployProgress() {
        return class_3532.method_15363((float) (field_6012 - PORTAL_UNDEPLOY_START_TICKS()) / (MAX_TICKS() - PORTAL_UNDEPLOY_START_TICKS()), 0, 1);
    }
}
