/*
 * Base for a timed script step. baseTick counts ticks from 1, runs the subclass tick, and reports
 * done once ticks reaches scriptDuration. For example, a fixed duration of 3 runs tick three times
 * and ends on the third call.
 */
package gg.sytania.mrbeast.bossfight.script;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.server.MinecraftServer;

public abstract class ScriptSequence {

    public final class_1937 level;
    public final List<class_1657> players;
    public int ticks;
    private boolean finished;

    public ScriptSequence(class_1937 level, List<class_1657> players) {
        this.level = level;
        this.players = players;
    }

    protected boolean baseTick(MinecraftServer server) {
        this.ticks++;
        this.tick(server);
        return this.ticks >= this.scriptDuration();
    }

    public abstract int scriptDuration();
    public abstract void tick(MinecraftServer server);
    /**
     * ScriptHandler sets this when baseTick reports done, just before calling onFinish.
     */
    public void setFinished() { this.finished = true; }
    public void onFinish() {}
    public boolean isFinished() { return this.finished; }

}
