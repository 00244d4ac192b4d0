/*
 * Plays a fixed destructive tendril. It is spawned on tick 1 with set yaw, pitch and shape, screen
 * shake reaches nearby server players on tick 8, the tendril is pushed down on tick 27, and the
 * sequence completes on tick 60. onFinish then calls method_5768 on it. destTendril links the
 * spawning tick to the later push and to onFinish, so both need tick 1 to have run.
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

public class TendrilDestructionIntroScriptSequence extends ManualScriptSequence {

    /**
     * Null until tick 1.
     */
    private TendrilPropEntity destTendril;

    public TendrilDestructionIntroScriptSequence(class_1937 level, List<class_1657> players) {
        super(level, players);
    }

    @Override
    public void tick(MinecraftServer server) {
        if(ticks == 1){
            TendrilPropEntity tendril = EntityTypeModule.TENDRIL_DESTRUCTIVE.method_5883(level);
            tendril.method_33574(new class_243(-668.5, 94, -25));

            // tendril rotation
            tendril.method_36456(-71);
            tendril.method_36457(15);
            tendril.method_18800(0, 0, 0);

            // tendril shape
            tendril.setTendrilDistance(54); // 54 blocks in size
            tendril.setTendrilCount(10); // 10 spikes
            tendril.setTicksBetweenTendrils(5); // slightly slow
            tendril.setCurveValue(-15);

            // tendril motion-y stuff
            tendril.setPitchChange(-3f); // horizontal rotating tendrils

            // tendril composition
            if(tendril instanceof TendrilDestructiveEntity destructiveTendril){
                destructiveTendril.setDestructionRange(0.5f); // radius of 0.5 blocks
            }

            level.method_8649(tendril);
            destTendril = tendril;
        }

        if(ticks == 8){
            // screen shake
            class_243 vec = new class_243(-647.5, 108.0, -18.0);
            // The box is grown by 35 on every side, giving a 70-block cube.
            class_238 aabb = new class_238(vec,vec).method_1014(35);
            sendScreenShake(server, aabb, 15, 1.0f);
        }

        // Velocity (0.5, -0.75, 0) is set only once, on this tick.
        if(ticks==27) {
            // fall down quickly
            destTendril.method_18800(0.5, -0.75,0);
        }

        if(ticks == 60) {
            complete();
        }
    }

    @Override
    public void onFinish() {
        destTendril.method_5768();
    }

    /**
     * One buffer of duration then intensity is sent to every server player found in the box in
     * level.
     */
    private void sendScreenShake(MinecraftServer server, class_238 aabb, int duration, float intensity) {
        class_2540 buf = PacketByteBufs.create();
        buf.writeInt(duration);
        buf.writeFloat(intensity);

        List<class_1297> entities = level.method_8333(null, aabb, (entity) -> entity instanceof class_3222);
        for(class_1297 entity : entities) {
            ServerPlayNetworking.send((class_3222) entity, NetworkModule.SCREENSHAKE, buf);
        }
    }
}
