/*
 * On each call of method_5773, this gate hits every class_1657 inside a box around it with 99999
 * damage from a "light_gate" source, skipping players for whom method_7325 or method_7337 is true.
 * GENERATORS_DISABLED is a tracked count, saved and read under "numGeneratorsDisabled". Once a
 * call with field_9236 false finds the count at 2 or more, the gate swaps the current objective
 * for a new one and removes itself with method_31472.
 */
package gg.sytania.mrbeast.bossfight.entity;

import gg.sytania.mrbeast.bossfight.objective.Objective;
import gg.sytania.mrbeast.bossfight.objective.ObjectiveHelper;

import java.awt.Color;
import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2604;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class TechLightGateEntity extends class_1297 {
    private static final class_2940<Integer> GENERATORS_DISABLED = class_2945.method_12791(TechLightGateEntity.class, class_2943.field_13327);

    public TechLightGateEntity(class_1299<?> entityType, class_1937 level) {
        super(entityType, level);
    }

    @Override
    protected void method_5693() {
        this.field_6011.method_12784(GENERATORS_DISABLED, 0);
    }

    public int getNumGeneratorsDisabled() {
        return this.field_6011.method_12789(GENERATORS_DISABLED);
    }

    public void setNumGeneratorsDisabled(int numGeneratorsDisabled) {
        this.field_6011.method_12778(GENERATORS_DISABLED, numGeneratorsDisabled);
    }

    @Override
    protected void method_5749(class_2487 tag) {
        this.setNumGeneratorsDisabled(tag.method_10550("numGeneratorsDisabled"));
    }

    @Override
    protected void method_5652(class_2487 tag) {
        tag.method_10569("numGeneratorsDisabled", this.getNumGeneratorsDisabled());
    }

    @Override
    public class_2596<class_2602> method_18002() {
        return new class_2604(this);
    }

    @Override
    public boolean method_30949(class_1297 other) {
        return false;
    }

    @Override
    public boolean method_30948() {
        return false;
    }

    @Override
    public boolean method_5810() {
        return false;
    }

    @Override
    public void method_5773() {
        super.method_5773();

        // method_30048 builds the box from this position and the sizes 10, 8 and 1. method_1008
        // then tests each player's position point, not the player's own box.
        class_238 aabb = class_238.method_30048(this.method_19538(), 10, 8, 1);
        for (class_1657 player : this.field_6002.method_18456()) {
            if (!player.method_7325() && !player.method_7337() && aabb.method_1008(player.method_23317(), player.method_23318(), player.method_23321())) {
                // This runs once for each player caught, so two players in the gate on one call
                // produce two method_8486 calls.
                this.field_6002.method_8486(this.method_23317(), this.method_23318(), this.method_23321(), class_3417.field_23117.comp_349(), class_3419.field_15248, 3.0F, 2.0F, false);
                // A new damage source is built for each hit and passed through method_5505 and
                // method_5508 before being applied.
                player.method_5643(new class_1282("light_gate").method_5505().method_5508(), 99999.0F);
            }
        }

        // Checked after the damage loop, so players inside are still hit on the call that removes
        // the gate. A count of 1 leaves the gate in place; 2 or more clears the objective, sets a
        // new one with a single position, and removes the gate.
        if (!this.field_6002.field_9236 && this.getNumGeneratorsDisabled() >= 2) {
            this.method_5783(class_3417.field_19344, 1, 1.5f);
            ObjectiveHelper.clearObjective(this.field_6002);
            Color color = new Color(1, 0.2f, 0.2f);
            List<class_243> positions = List.of(new class_243(-469.5, 226, 349.5));
            String title = "Retrieve the broken Doombreaker pieces (1/3)";
            Objective objective = new Objective(this.field_6002, positions, title, color);
            ObjectiveHelper.setObjective(objective);
            this.method_31472();
        }
    }
}
