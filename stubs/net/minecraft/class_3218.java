// Stand-in for Minecraft's ServerWorld (net.minecraft.server.world.ServerWorld), intermediary class_3218.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    private final class_2874 dimensionType;
    private final class_3215 chunkManager = new class_3215(this);

    public class_3218(MinecraftServer server, class_5321<class_1937> key, class_2874 dimensionType) {
        super(key, false);
        this.server = server;
        this.dimensionType = dimensionType;
    }

    public class_3215 method_14178() {
        return chunkManager;
    }

    public class_2874 getDimensionType() {
        return dimensionType;
    }

    @Override
    public MinecraftServer method_8503() {
        return server;
    }

    /** Adds the entity; Fabric's ServerEntityEvents.ENTITY_LOAD listeners hear of it. */
    @Override
    public boolean method_8649(class_1297 entity) {
        super.method_8649(entity);
        net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, this);
        // Always true; Minecraft returns false when the entity cannot be added, such as on a
        // duplicate UUID.
        return true;
    }

    @Override
    public List<class_3222> method_18456() {
        return this.method_18766(p -> true);
    }

    public List<class_3222> method_18766(Predicate<? super class_3222> predicate) {
        List<class_3222> players = new ArrayList<>();
        for (class_1297 e : entities) if (e instanceof class_3222 p && predicate.test(p)) players.add(p);
        return players;
    }

    public class_1297 method_14190(UUID uuid) {
        for (class_1297 e : entities) if (e.method_5667().equals(uuid)) return e;
        return null;
    }

    /** Particles are drawn by clients; the server keeps none. */
    @Override
    public void method_8406(class_2394 particle, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
    }

    /** Sounds are heard on clients: the server hands each to its sound listener, if the host set one. */
    @Override
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        // Position, category, volume, pitch and except are ignored; Minecraft sends a sound packet
        // to nearby players other than except.
        if (server != null && server.soundListener != null) server.soundListener.accept(this, sound);
    }
}
