/*
 * Registers an operator-only "showtitle" command that takes a non-negative integer id. The id is
 * sent as one int on the SHOW_TITLE channel only to the player who ran the command. No feedback
 * message is shown.
 */
package gg.sytania.mrbeast.bossfight.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import gg.sytania.mrbeast.bossfight.module.NetworkModule;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2540;

public class ShowTitleCommand {
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("showtitle")
                .requires(source -> source.method_9259(2)) // permission level 2
                .then(class_2170.method_9244("titleId", IntegerArgumentType.integer(0))
                        .executes(ctx -> displayTitle(ctx, IntegerArgumentType.getInteger(ctx, "titleId")))));
    }

    /**
     * IntegerArgumentType.integer(0) rejects negative ids during parsing, so titleId is always 0
     * or more here. The player lookup on the source throws CommandSyntaxException when no player
     * ran the command, and Brigadier reports that as a failed command.
     */
    public static int displayTitle(CommandContext<class_2168> context, int titleId) throws CommandSyntaxException {
        class_2540 buf = PacketByteBufs.create();
        buf.writeInt(titleId);
        ServerPlayNetworking.send(context.getSource().method_9207(), NetworkModule.SHOW_TITLE, buf);

        return 1;
    }
}
