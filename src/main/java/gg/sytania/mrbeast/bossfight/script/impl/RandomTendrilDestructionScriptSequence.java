/*
 * Spawns one destructive tendril below a randomly chosen player, with a random offset, yaw, size
 * and bend direction. On tick 8 it shakes the screens of server players near that player, and it
 * completes on tick 110. The tendril and the chosen player are stored on tick 1 so later ticks and
 * onFinish can reach them; onFinish calls method_5768 on the tendril and so relies on tick 1
 * having run.
 */
package gg.sytania.mrbeast.bossfight.script.impl;

import gg.sytania.mrbeast.bossfight.entity.TendrilDestructiveEntity;
import gg.sytania.mrbeast.bossfight.entity.TendrilPropEntity;
import gg.sytania.mrbeast.bossfight.module.EntityTypeModule;
import gg.sytania.mrbeast.bossfight.module.NetworkModule;
import gg.sytania.mrbeast.bossfight.script.ManualScriptSequence;

import java.util.List;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class RandomTendrilDestructionScriptSequence extends ManualScriptSequence {

    /**
     * Null until tick 1.
     */
    private TendrilPropEntity destTendril;
    /**
     * Chosen on tick 1 and used again for the tick-8 shake.
     */
    private class_1657 targetedPlayer;

    public RandomTendrilDestructionScriptSequence(class_1937 level, List<class_1657> players) {
        super(level, players);
    }

    @Override
    public void tick(MinecraftServer server) {
        if (ticks == 1) {
            TendrilPropEntity tendril = EntityTypeModule.TENDRIL_DESTRUCTIVE.method_5883(level);
            // Random index bounded by players.size(), so the player list must not be empty.
            targetedPlayer = players.get(level.field_9229.method_43048(players.size()));
            // X and Z are random values scaled by 10 and Y is 30 below the player, so samples 0.4
            // and -1.2 give an offset of (+4, -30, -12).
            tendril.method_33574(targetedPlayer.method_19538().method_1031(level.field_9229.method_43059() * 10,
                    -30.0, level.field_9229.method_43059() * 10));

            // tendril rotation
            int posOrNeg = level.field_9229.method_43056() ? -1 : 1;
            tendril.method_36456(level.field_9229.method_43048(180));
            tendril.method_36457(0);
            tendril.method_18800(0, 0, 0);

            // tendril shape
            float tendrilSize = level.field_9229.method_43057() * 30;
            tendril.setTendrilDistance(30 + tendrilSize); // 30 -> 60 blocks in size
            tendril.setTendrilCount(5); // 5 spikes
            tendril.setTicksBetweenTendrils(10); // slow
            tendril.setCurveValue(posOrNeg * 20); // medium curviness
            tendril.setTendrilBaseWidth(20);
            tendril.setTendrilWidthGain(50); // big spikes
            // maxAge is 120 while this sequence completes on tick 110.
            tendril.maxAge = 120;

            // tendril motion-y stuff
            tendril.setPitchChange(3f * posOrNeg); // crazy horizontal rotating tendrils

            // tendril composition
            if (tendril instanceof TendrilDestructiveEntity destructiveTendril) {
                destructiveTendril.setDestructionRange(0.5f); // radius of 0.5 blocks
            }

            level.method_8649(tendril);
            destTendril = tendril;
        }

        if (ticks == 8) {
            class_243 vec = targetedPlayer.method_19538();
            // A zero-size box at the player's tick-8 position grown by 35 on every side, giving a
            // 70-block cube centred on them.
            class_238 aabb = new class_238(vec,vec).method_1014(35);
            // 15 and 1.0 are written as the packet's duration and intensity.
            sendScreenShake(server, aabb, 15, 1.0f);
        }

        if (ticks == 110) {
            complete();
        }
    }

    @Override
    public void onFinish() {
        destTendril.method_5768();
    }

    private void sendScreenShake(MinecraftServer server, class_238 aabb, int duration, float intensity) {
        // One buffer, duration then intensity, is shared by every send.
        class_2540 buf = PacketByteBufs.create();
        buf.writeInt(duration);
        buf.writeFloat(intensity);

        // Queried in level, so only server players in this world who are inside the box receive
        // the shake.
        List<class_1297> entities = level.method_8333(null, aabb, (entity) -> entity instanceof class_3222);
        for(class_1297 entity : entities) {
            ServerPlayNetworking.send((class_3222) entity, NetworkModule.SCREENSHAKE, buf);
        }
    }
}
