/*
 * Runs until a subclass calls complete(). A call made inside tick ends the sequence on that same
 * tick, because baseTick checks scriptDuration right after tick.
 */
package gg.sytania.mrbeast.bossfight.script;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1937;

public abstract class ManualScriptSequence extends ScriptSequence {

    private boolean completed = false;

    public ManualScriptSequence(class_1937 level, List<class_1657> players) {
        super(level, players);
    }

    protected void complete() {
        this.completed = true;
    }

    @Override
    public int scriptDuration() {
        return this.completed ? this.ticks : this.ticks + 1;
    }

}
