/*
 * Registers an operator-only "camera" command that takes a scene name and sends it to every player
 * in the issuing source's world on the SET_CAMERA channel, then reports back to the source.
 * register binds the single string argument to runScene, which writes the name into one buffer and
 * passes that buffer to each player's send.
 */
package gg.sytania.mrbeast.bossfight.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import gg.sytania.mrbeast.bossfight.module.NetworkModule;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2540;
import net.minecraft.class_2561;

public class CameraCommand {
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // StringArgumentType.string() accepts either a single unquoted word or a quoted string, so
        // a scene name containing spaces has to be quoted.
        dispatcher.register(class_2170.method_9247("camera")
                .requires(source -> source.method_9259(2)) // permission level 2
                .then(class_2170.method_9244("sceneName", StringArgumentType.string())
                        .executes(ctx -> runScene(ctx, StringArgumentType.getString(ctx, "sceneName")))));
    }

    /**
     * Returns 1 whenever it runs, even when the world has no players and nothing is sent.
     */
    public static int runScene(CommandContext<class_2168> context, String scene) {
        class_2168 source = context.getSource();

        class_2540 buf = PacketByteBufs.create();
        buf.method_10814(scene);

        // Send packet to all players in the source's world
        PlayerLookup.world(context.getSource().method_9225()).forEach(serverPlayer -> {
            ServerPlayNetworking.send(serverPlayer, NetworkModule.SET_CAMERA, buf);
        });

        // The true flag also broadcasts the "Set camera" feedback to other operators, not just to
        // the sender.
        source.method_9226(class_2561.method_43470("Set camera"), true);
        return 1;
    }
}
