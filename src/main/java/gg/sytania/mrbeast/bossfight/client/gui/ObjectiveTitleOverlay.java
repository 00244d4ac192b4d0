/*
 * Draws "Objective: " followed by the active objective's title in the objective's colour, centred
 * near the top of the screen. It reads the objective component of minecraft.field_1687 each frame
 * and draws nothing without field_1687, an active objective or a non-empty title.
 */
package gg.sytania.mrbeast.bossfight.client.gui;

import gg.sytania.mrbeast.bossfight.cca.CardinalComponents;
import gg.sytania.mrbeast.bossfight.cca.CurrentObjectiveWorldComponent;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_4587;

@Environment(EnvType.CLIENT)
public class ObjectiveTitleOverlay extends class_332 {
    private final class_310 minecraft;

    public ObjectiveTitleOverlay(class_310 minecraft) {
        this.minecraft = minecraft;
    }

    public void render(class_4587 poseStack, float partialTick) {
        if (minecraft.field_1687 == null) return;
        //noinspection UnstableApiUsage
        CurrentObjectiveWorldComponent objective = CardinalComponents.OBJECTIVE.get(minecraft.field_1687);
        if (!objective.isActive()) return;

        if (objective.getTitle().isEmpty()) return;


        poseStack.method_22903();
        poseStack.method_46416(minecraft.method_22683().method_4486() / 2f,9, 0);
        int SCALE_TIME = 6;
        // Shrinks in over 6 ticks: scale is 1 + 1.5 * (1 - t cubed) with t = time active / 6, so
        // 2.5 at 0, 2.3125 at 3 and 1 at 6.
        float scaleProg = 1 - class_3532.method_15363((float) Math.pow((objective.getTimeActive() + partialTick) / (SCALE_TIME), 3), 0, 1);
        float scale = 1 + 1.5f * scaleProg;
        poseStack.method_22905(scale, scale, scale);
        class_2561 component = class_2561.method_43470("Objective: ").method_10852(class_2561.method_43470(objective.getTitle()).method_10862(class_2583.field_24360.method_36139(objective.getColor())));
        // Drawing at minus half the text width centres it on the translated point, and the scale
        // keeps that centre fixed.
        this.minecraft.field_1772.method_30881(poseStack, component, - (this.minecraft.field_1772.method_27525(component) / 2.0f), 0, 0xffffff);
        poseStack.method_22909();
    }
}
