/*
 * Holds a script step until conditions pass. Its own tick does nothing; baseTick calls
 * scriptDuration right after it, and that method polls the suppliers. Returning ticks ends the
 * sequence, while ticks + 1 keeps it running for another tick.
 */
package gg.sytania.mrbeast.bossfight.script;

import gg.sytania.mrbeast.bossfight.MrBeastBossFight50kMod;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.server.MinecraftServer;

public abstract class AwaitingScriptSequence extends ScriptSequence {

    /**
     * Polled in list order; polling stops as soon as the outcome is known, so later suppliers may
     * not be called.
     */
    protected final ArrayList<Supplier<Boolean>> awaits = new ArrayList<>();
    private boolean any;

    private AwaitingScriptSequence(class_1937 level, List<class_1657> players) {
        this(level, players, () -> true);
    }

    @SafeVarargs
    public AwaitingScriptSequence(class_1937 level, List<class_1657> players, Supplier<Boolean>... conditions) {
        super(level, players);
        this.awaits.addAll(Arrays.stream(conditions).toList());
    }

    /**
     * Switches from needing every condition to needing one. It returns this, cast to the caller's
     * type, so it can be chained after the constructor.
     */
    public <T extends AwaitingScriptSequence> T setAny() {
        this.any = true;
        return (T) this;
    }

    @Override
    public void tick(MinecraftServer server) {}

    @Override
    public int scriptDuration() {
        // sanity
        if (this.awaits.isEmpty()) {
            MrBeastBossFight50kMod.LOGGER.error("Empty awaits script sequence!");
            // Zero is never above ticks, which is at least 1 here, so an empty list ends the
            // sequence on its first tick.
            return 0;
        }

        // return proper value depending on all/any
        if (!this.any) {
            boolean allHold = true;
            for (Supplier<Boolean> await : this.awaits) {
                if (!await.get()) {
                    allHold = false;
                    break;
                }
            }
            if (allHold) return this.ticks;
        } else {
            for (Supplier<Boolean> await : this.awaits) {
                if (await.get()) return this.ticks;
            }
        }
        return this.ticks + 1;
    }

}
