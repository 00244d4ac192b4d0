// Stand-in for Minecraft's ClientWorld (net.minecraft.client.world.ClientWorld), intermediary class_638.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.MinecraftServer;

public class class_638 extends class_1937 {
    private final class_2874 dimensionType;
    private final class_5294 dimensionEffects;

    public class_638(class_5321<class_1937> key, class_2874 dimensionType) {
        super(key, true);
        this.dimensionType = dimensionType;
        this.dimensionEffects = class_5294.method_28111(dimensionType);
    }

    public class_2874 getDimensionType() {
        return dimensionType;
    }

    public class_5294 method_28103() {
        return dimensionEffects;
    }

    /** A client world takes entities only as the server sends them (method_2942): a spawn here does nothing. */
    @Override
    public boolean method_8649(class_1297 entity) {
        return false;
    }

    /** Adds the entity the server sent under its id. */
    public void method_2942(int id, class_1297 entity) {
        super.method_8649(entity);
        net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, this);
    }

    public Iterable<class_1297> method_18112() {
        return this.getEntities();
    }

    @Override
    public List<class_742> method_18456() {
        List<class_742> players = new ArrayList<>();
        for (class_1297 e : entities) if (e instanceof class_742 p) players.add(p);
        return players;
    }

    /** A client world has no server. */
    @Override
    public MinecraftServer method_8503() {
        return null;
    }

    @Override
    public void method_8406(class_2394 particle, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        class_310.method_1551().field_1713.method_3056(particle, x, y, z, velocityX, velocityY, velocityZ);
    }

    public void method_8466(class_2394 particle, boolean alwaysSpawn, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        this.method_8406(particle, x, y, z, velocityX, velocityY, velocityZ);
    }

    /** Plays the sound at the position through the client's sound manager. */
    @Override
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        class_310.method_1551().method_1483().method_4873(new class_1109(sound, category, volume, pitch, x, y, z));
    }
}
