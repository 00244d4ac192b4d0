// Stand-in for Fabric API's ClientPlayNetworking (net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking): a loopback to the stand-in server.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_634;

public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();
    /** Where packets the client sends go: the host points it at the server's player. */
    public static BiConsumer<class_2960, class_2540> toServer;

    private ClientPlayNetworking() {
    }

    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
        return RECEIVERS.putIfAbsent(channel, handler) == null;
    }

    public static java.util.Set<class_2960> getGlobalReceivers() {
        return java.util.Set.copyOf(RECEIVERS.keySet());
    }

    public static void send(class_2960 channel, class_2540 buf) {
        if (toServer != null) toServer.accept(channel, buf.copy());
    }

    /** A packet the server sent: the client's receiver of the channel gets it. */
    public static void receive(class_2960 channel, class_2540 buf) {
        PlayChannelHandler handler = RECEIVERS.get(channel);
        class_310 client = class_310.method_1551();
        if (handler != null && client != null && client.field_1724 != null) {
            handler.receive(client, client.field_1724.networkHandler, buf, ClientPlayNetworking::send);
        }
    }

    @FunctionalInterface
    public interface PlayChannelHandler {
        void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender);
    }
}
