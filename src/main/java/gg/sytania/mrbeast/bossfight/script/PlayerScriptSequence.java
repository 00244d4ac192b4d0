/*
 * Every tick, runs the per-player hook once for each player in the sequence's list, in list order.
 * With an empty list, tick does nothing.
 */
package gg.sytania.mrbeast.bossfight.script;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.server.MinecraftServer;

public abstract class PlayerScriptSequence extends ScriptSequence {

    public PlayerScriptSequence(class_1937 level, List<class_1657> players) {
        super(level, players);
    }

    @Override
    public void tick(MinecraftServer server) {
        for (class_1657 player : this.players) {
            this.tickPerPlayer(server, player);
        }
    }

    public abstract void tickPerPlayer(MinecraftServer server, class_1657 player);

}
