/*
 * Toggles a test objective for the level: an active objective is cleared, and otherwise one is
 * built from random data and set. The random objective gets one of five titles, a colour bright
 * enough to read, and one to four positions scattered around the player.
 */
package gg.sytania.mrbeast.bossfight.item;

import gg.sytania.mrbeast.bossfight.cca.CardinalComponents;
import gg.sytania.mrbeast.bossfight.cca.CurrentObjectiveWorldComponent;
import gg.sytania.mrbeast.bossfight.objective.Objective;
import gg.sytania.mrbeast.bossfight.objective.ObjectiveHelper;

import java.awt.Color;
import java.util.ArrayList;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;

public class ObjectiveDebugItem extends class_1792 {
    public ObjectiveDebugItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 usedHand) {
        CurrentObjectiveWorldComponent currentObjectiveWorldComponent = CardinalComponents.OBJECTIVE.get(level);
        if (currentObjectiveWorldComponent.isActive()) {
            ObjectiveHelper.clearObjective(level);
        } else {
            ArrayList<class_243> positions = new ArrayList<>();

            String title = "";
            // method_43048(5) yields 0 to 4, so each case matches one title and the empty default
            // is always replaced.
            switch (level.field_9229.method_43048(5)) {
                case 0 -> title = "Do this";
                case 1 -> title = "Go there";
                case 2 -> title = "Do that";
                case 3 -> title = "Hit the griddy";
                case 4 -> title = "Whip and Naenae";
            }

            // Float components are scaled to 0–255. For example, (0.2, 0.3, 0.25) gives 51, 77 and
            // 64, whose average of 64/255 ≈ 0.25 is below 0.3, so the colour is redrawn.
            Color color = new Color(level.field_9229.method_43057(), level.field_9229.method_43057(), level.field_9229.method_43057());
            while ((color.getRed() + color.getGreen() + color.getBlue()) / 3f / 255f < 0.3f) { // don't pick super dark colors. that's not conducive to readability
                color = new Color(level.field_9229.method_43057(), level.field_9229.method_43057(), level.field_9229.method_43057());
            }

            // The bound is redrawn on every check and the loop ends at the first draw not above i.
            // This gives at least one position, since i starts at 0, and at most four.
            for (int i = 0; i < 1 + level.field_9229.method_43048(4); i++) {
                // Each axis is offset by a gaussian draw times 30, so most points land within
                // about 30 blocks of the player on that axis.
                positions.add(player.method_19538().method_1031(level.field_9229.method_43059() * 30, level.field_9229.method_43059() * 30, level.field_9229.method_43059() * 30));
            }

            Objective objective = new Objective(level, positions, title, color);
            ObjectiveHelper.setObjective(objective);
        }


        return class_1271.method_22427(player.method_5998(usedHand));
    }
}
