/*
 * On its first call to tick it spawns one rift with fixed coordinates and settings, plus three
 * flares in a row along X at FlareEntity.VOLCANIC_ISLAND_CENTER, then completes.
 */
package gg.sytania.mrbeast.bossfight.script.impl;

import gg.sytania.mrbeast.bossfight.entity.FlareEntity;
import gg.sytania.mrbeast.bossfight.entity.RiftEntity;
import gg.sytania.mrbeast.bossfight.script.ManualScriptSequence;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.server.MinecraftServer;

public class SpawnRift1ScriptSequence extends ManualScriptSequence {
    public SpawnRift1ScriptSequence(class_1937 level, List<class_1657> players) {
        super(level, players);
    }

    @Override
    public void tick(MinecraftServer server) {
        // There is no ticks check, so the spawning happens on whichever call comes first, and
        // complete() is called in that same call.
        RiftEntity riftEntity = new RiftEntity(level,
                -447, 126.5, -247,
                new class_243(-300.5, 122, -79.5),
                1, 1f, 1f,
                1f, 0,
                -180);
        level.method_8649(riftEntity);

        FlareEntity flare1 = FlareEntity.create(level);
        FlareEntity flare2 = FlareEntity.create(level);
        FlareEntity flare3 = FlareEntity.create(level);

        flare1.method_33574(FlareEntity.VOLCANIC_ISLAND_CENTER);
        // The +5 and -5 X offsets place the three flares at centre-5, centre and centre+5.
        flare2.method_33574(FlareEntity.VOLCANIC_ISLAND_CENTER.method_1031(5.0, 0.0, 0.0));
        flare3.method_33574(FlareEntity.VOLCANIC_ISLAND_CENTER.method_1031(-5.0, 0.0, 0.0));

        level.method_8649(flare1);
        level.method_8649(flare2);
        level.method_8649(flare3);

        complete();
    }
}
