/*
 * Manual sequence that swaps the world's current objective for the given one on its first tick and
 * then ends itself. It does not depend on scriptDuration.
 */
package gg.sytania.mrbeast.bossfight.script.impl;

import gg.sytania.mrbeast.bossfight.cca.CardinalComponents;
import gg.sytania.mrbeast.bossfight.cca.CurrentObjectiveWorldComponent;
import gg.sytania.mrbeast.bossfight.objective.Objective;
import gg.sytania.mrbeast.bossfight.objective.ObjectiveHelper;
import gg.sytania.mrbeast.bossfight.script.ManualScriptSequence;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.server.MinecraftServer;

public class UpdateObjectivePingScriptSequence extends ManualScriptSequence {
    private final Objective objective;

    public UpdateObjectivePingScriptSequence(class_1937 level, List<class_1657> players, Objective objective) {
        super(level, players);
        this.objective = objective;
    }

    @Override
    public void tick(MinecraftServer server) {
        final CurrentObjectiveWorldComponent currObjective = CardinalComponents.OBJECTIVE.get(this.level);
        // The old objective is cleared only when the world component reports one as active.
        // Otherwise setObjective runs directly.
        if(currObjective.isActive())
            ObjectiveHelper.clearObjective(this.level);
        ObjectiveHelper.setObjective(this.objective);
        this.complete(); // 'this' is ManualScriptSequence, so just complete here
    }
}
