// Stand-in for Fabric API's ServerPlayNetworking (net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking): a loopback to the stand-in client.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();
    /** Which players the stand-in client plays: the host points it at its player; a packet to another player reaches no client. */
    public static java.util.function.Predicate<class_3222> hasClient = player -> true;

    private ServerPlayNetworking() {
    }

    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
        return RECEIVERS.putIfAbsent(channel, handler) == null;
    }

    public static java.util.Set<class_2960> getGlobalReceivers() {
        return java.util.Set.copyOf(RECEIVERS.keySet());
    }

    /** Hands a copy of the packet to the client's receiver of the channel, if any, when the client plays that player. */
    public static void send(class_3222 player, class_2960 channel, class_2540 buf) {
        if (hasClient.test(player)) ClientPlayNetworking.receive(channel, buf.copy());
    }

    /** A packet a client sent: the server's receiver of the channel gets it for the player. */
    public static void receive(class_3222 player, class_2960 channel, class_2540 buf) {
        PlayChannelHandler handler = RECEIVERS.get(channel);
        if (handler != null) handler.receive(player.field_13987.getServer(), player, player.field_13987, buf, (c, b) -> send(player, c, b));
    }

    @FunctionalInterface
    public interface PlayChannelHandler {
        void receive(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender);
    }
}
