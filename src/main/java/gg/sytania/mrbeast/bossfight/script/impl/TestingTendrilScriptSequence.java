/*
 * Test sequence that, on its first tick, spawns one TendrilPropEntity at the first player's
 * position and rotation. Before spawning, its setters are given a distance of 70, a count of 10, 5
 * ticks between tendrils and a curve value of 0. onFinish passes it to method_31472, and the
 * sequence reports a duration of 300.
 */
package gg.sytania.mrbeast.bossfight.script.impl;

import gg.sytania.mrbeast.bossfight.entity.TendrilPropEntity;
import gg.sytania.mrbeast.bossfight.module.EntityTypeModule;
import gg.sytania.mrbeast.bossfight.script.ScriptSequence;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.server.MinecraftServer;

public class TestingTendrilScriptSequence extends ScriptSequence {
    private ArrayList<TendrilPropEntity> parts = new ArrayList<>();

    public TestingTendrilScriptSequence(class_1937 level, List<class_1657> players) {
        super(level, players);
    }

    @Override
    public int scriptDuration() {
        return 300;
    }

    @Override
    public void tick(MinecraftServer server) {
        // This runs only on the tick where the counter equals 1, so exactly one prop is made, from
        // players.get(0).
        if(this.ticks == 1) {
            class_1657 player = this.players.get(0);
            TendrilPropEntity e = EntityTypeModule.TENDRIL_PROP.method_5883(this.level);
            e.method_33574(player.method_19538().method_1031(0,0,0));
            e.method_36456(player.method_36454());
            e.method_36457(player.method_36455());
            e.method_18800(0,0,0);
            e.setTendrilDistance(70);
            e.setTendrilCount(10);
            e.setTicksBetweenTendrils(5);
            e.setCurveValue(0);
            this.level.method_8649(e);
            // The prop is kept in parts so that onFinish can reach it.
            this.parts.add(e);
        }
    }

    @Override
    public void onFinish() {
        for(TendrilPropEntity part : this.parts)
            part.method_31472();
    }
}
