/*
 * Runs a 240-tick intro scene for the phase1 world, driven by the inherited ticks counter. Each
 * branch in tick fires on one exact tick value, so every step depends on tick being called once
 * per counted tick. On tick 1 phase1 players are stopped and sent SET_CAMERA. On ticks 120 and 135
 * the eyeball near a fixed spot gets a look anchor and then random look behaviour. Tick 135 also
 * sends a sound and a title, and at the final tick the objective is handed to an
 * UpdateObjectivePingScriptSequence.
 */
package gg.sytania.mrbeast.bossfight.script.impl;

import com.google.common.collect.Lists;

import gg.sytania.mrbeast.bossfight.MrBeastBossFight50kMod;
import gg.sytania.mrbeast.bossfight.entity.EyeballEntity;
import gg.sytania.mrbeast.bossfight.module.NetworkModule;
import gg.sytania.mrbeast.bossfight.objective.Objective;
import gg.sytania.mrbeast.bossfight.script.ScriptHandler;
import gg.sytania.mrbeast.bossfight.script.ScriptSequence;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2777;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

public class Phase1IntroScriptSequence extends ScriptSequence {
    /**
     * Key for the mrbeastbossfight50k:phase1 world, resolved through server.method_3847 each time
     * it is used; player lookups and the eyeball search use that world, while the tick-135 sound
     * uses the level given to the constructor.
     */
    private static final class_5321<class_1937> phase1 = class_5321.method_29179(
            class_7924.field_41223, new class_2960("mrbeastbossfight50k", "phase1"));

    public Phase1IntroScriptSequence(class_1937 level, List<class_1657> players) {
        super(level, players);
    }

    @Override
    public int scriptDuration() {
        // The last branch of tick compares ticks against this value, so changing it also moves the
        // objective hand-off.
        return 240;
    }

    @Override
    public void tick(MinecraftServer server) {
        if (ticks==1){
            // One buffer holding the string "phase1" is built once and reused for every player's
            // SET_CAMERA send.
            class_2540 buf = PacketByteBufs.create();
            buf.method_10814("phase1");

            PlayerLookup.world(server.method_3847(phase1)).forEach((serverPlayer) -> {
                // reset serverPlayer motion
                serverPlayer.field_6212 = 0;
                serverPlayer.field_6250 = 0;
                serverPlayer.method_18800(0, 0, 0);

                ServerPlayNetworking.send(serverPlayer, NetworkModule.SET_CAMERA, buf);
                (server.method_3847(phase1)).method_14178().method_18751(serverPlayer, new class_2777(serverPlayer));
            });
        }

        // set eternis eyeball mode to "look at anchor, wait, random"
        int lookAnchorTicks = 120;
        // Ticks 120 and 135 share one eyeball lookup; on tick 135 this branch runs before the
        // sound-and-title branch below.
        int lookBehaviorTicks = 135;
        if(ticks == lookAnchorTicks || ticks == lookBehaviorTicks){
            // A 1-block box centred on (-912.5, 129, -89.5); the eyeball must stand inside it or
            // this step logs an error.
            class_238 aabb = class_238.method_30048(new class_243(-912.5, 129, -89.5), 1, 1, 1);
            List<class_1297> entities = server.method_3847(phase1).method_8333(null, aabb, (entity) -> entity instanceof EyeballEntity);
            if(entities.size() < 1) {
                MrBeastBossFight50kMod.LOGGER.error("Unable to find eyeball entity for script sequence. This should never happen!");
                // Returning ends the whole tick, so on tick 135 a missing eyeball also skips the
                // sound and title that share that tick.
                return;
            }
            // The query above already keeps only EyeballEntity, so this second filter just guards
            // the cast below.
            Optional<class_1297> optionalEntity = entities.stream().filter((entity) -> entity instanceof EyeballEntity).findFirst();
            // Check if it exists
            if(optionalEntity.isEmpty()) {
                MrBeastBossFight50kMod.LOGGER.error("Unable to find eyeball entity in entity list for script sequence. This should never happen!");
                return;
            }
            EyeballEntity eyeballEntity = (EyeballEntity) optionalEntity.get();
            if(ticks == lookAnchorTicks){
                // The offset (5, 0, 0) is passed as is; how it is read is up to EyeballEntity.
                eyeballEntity.setLookAnchor(new class_243(5d, 0, 0));
            }
            if(ticks == lookBehaviorTicks){
                eyeballEntity.setLookBehaviour(EyeballEntity.LookBehaviour.RANDOM);
            }
        }

        if(ticks==135){
            // send play global noise packet at -604 127 -56
            class_2540 buf = PacketByteBufs.create();
            // Payload is a block position followed by the int 2, and the receiver must read them
            // in that order.
            buf.method_10807(new class_2338(-604, 127, -56));
            buf.writeInt(2);
            // Recipients come from level, not the phase1 world, so level must be a class_3218 for
            // this cast to succeed.
            PlayerLookup.world((class_3218) level).forEach((serverPlayer) -> {
                ServerPlayNetworking.send(serverPlayer, NetworkModule.PLAY_GLOBAL_SOUND, buf);
            });

            class_2540 titleBuf = PacketByteBufs.create();
            // SHOW_TITLE carries a single int, here 0.
            titleBuf.writeInt(0);
            PlayerLookup.world(server.method_3847(phase1)).forEach((serverPlayer) -> {
                ServerPlayNetworking.send(serverPlayer, NetworkModule.SHOW_TITLE, titleBuf);
            });
        }

        if(ticks == scriptDuration()){
            // Players are re-read from the phase1 world at the end rather than taken from the
            // constructor's list, so joins and leaves during the scene are reflected.
            List<class_1657> players = server.method_3847(phase1).method_18456().stream().map((player) -> (class_1657) player).toList();

            // set objective ping
            ArrayList<class_243> pingPositions = Lists.newArrayList(new class_243(-709.5, 95.0, -3.5));
            String pingTitle = "Find a way to defeat Eternis";
            // RGB colour (88, 75, 204) used for the objective ping.
            Color pingColor = new Color(88, 75, 204);
            Objective objective = new Objective(level, pingPositions, pingTitle, pingColor);

            // The new sequence gets the freshly read player list together with the objective.
            ScriptHandler.startScript(new UpdateObjectivePingScriptSequence(level, players, objective));
        }
    }
}
