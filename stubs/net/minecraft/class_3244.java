// Stand-in for Minecraft's ServerPlayNetworkHandler (net.minecraft.server.network.ServerPlayNetworkHandler), intermediary class_3244.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.MinecraftServer;

public class class_3244 implements class_2792, class_5629 {
    public final class_3222 field_14140;
    private final MinecraftServer server;
    private final class_2535 connection = new class_2535();
    /** Packets sent to this player, in order, until the host delivers them. */
    public final List<class_2596<?>> outbox = new ArrayList<>();
    /** Ticks the player has spent floating above the ground, as a flight check counts them. */
    private int field_14138;

    public class_3244(MinecraftServer server, class_3222 player) {
        this.server = server;
        this.field_14140 = player;
    }

    public MinecraftServer getServer() {
        return server;
    }

    @Override
    public class_2535 method_2872() {
        return connection;
    }

    @Override
    public void method_14364(class_2596<?> packet) {
        outbox.add(packet);
    }
}
