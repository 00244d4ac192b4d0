/*
 * Draws a trigger entity's box as a coloured outline with a name label, but only while some player
 * in the entity's world has an AABBTriggerPlacerItem in the slot read by method_6047. With no box
 * set, or no such player, nothing is drawn. The box is shifted by the negated entity position
 * before drawing, and method_3931 returns the fixed class_1059.field_5275.
 */
package gg.sytania.mrbeast.bossfight.client.render.entity;

import gg.sytania.mrbeast.bossfight.entity.AABBTriggerEntity;
import gg.sytania.mrbeast.bossfight.item.AABBTriggerPlacerItem;

import net.minecraft.class_1059;
import net.minecraft.class_1657;
import net.minecraft.class_1921;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_761;
import net.minecraft.class_897;

public class AABBTriggerRenderer extends class_897<AABBTriggerEntity> {
    public AABBTriggerRenderer(class_5617.class_5618 ctx) {
        super(ctx);
    }

    @Override
    public void method_3936(AABBTriggerEntity entity, float entityYaw, float partialTick, class_4587 stack, class_4597 buffer, int light) {
        // With no trigger box there is nothing to outline, so the label is skipped as well.
        if (entity.triggerBoundingBox == null) return;
        // Only draw the debug box while some player holds the placer item
        boolean placerHeld = false;
        for (class_1657 player : entity.field_6002.method_18456()) {
            if (player.method_6047().method_7909() instanceof AABBTriggerPlacerItem) {
                placerHeld = true;
                break;
            }
        }
        if (placerHeld) {
            // The box is kept in world coordinates, so subtracting the entity's position makes it
            // relative to the entity; e.g. a box spanning x 10 to 12 on an entity at x 11 becomes
            // -1 to 1.
            class_238 box = entity.triggerBoundingBox.method_989(-entity.method_23317(), -entity.method_23318(), -entity.method_23321());
            class_243 color = entity.getDebugLineColor();
            // Red, green and blue come from the vector's three components in order, and alpha is
            // fixed at 1.
            class_761.method_22982(stack, buffer.getBuffer(class_1921.method_23594()), box, (float) color.field_1352, (float) color.field_1351, (float) color.field_1350, 1f);
            this.method_3926(entity, class_2561.method_43470(entity.getDebugStringName()), stack, buffer, light);
        }
    }

    @Override
    public class_2960 method_3931(AABBTriggerEntity entity) {
        return class_1059.field_5275;
    }

}
