/*
 * Immutable bundle of world, ping positions, title and color that ObjectiveHelper.setObjective
 * consumes.
 */
package gg.sytania.mrbeast.bossfight.objective;

import java.awt.Color;
import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_243;

public record Objective(class_1937 level, List<class_243> positions, String title, Color color) {
}
