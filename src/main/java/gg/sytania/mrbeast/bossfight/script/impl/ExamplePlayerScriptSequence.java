/*
 * Plays a sound at each player and sends them a chat line when ticks reaches 20, acting once per
 * player through tickPerPlayer, while scriptDuration reports 20.
 */
package gg.sytania.mrbeast.bossfight.script.impl;

import gg.sytania.mrbeast.bossfight.script.PlayerScriptSequence;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.server.MinecraftServer;

public class ExamplePlayerScriptSequence extends PlayerScriptSequence {

    public ExamplePlayerScriptSequence(class_1937 world, List<class_1657> players) {
        super(world, players);
    }

    @Override
    public void tickPerPlayer(MinecraftServer server, class_1657 player) {
        // Only the tick numbered 20 fires, so each player hears the sound and gets the message
        // once.
        if (ticks == 20) {
            player.field_6002.method_43129(null, player, class_3417.field_14615, class_3419.field_15250, 1f, 1f);
            player.method_43496(class_2561.method_43470("Oink oink mofo"));
        }
    }

    @Override
    public int scriptDuration() {
        return 20;
    }
}
