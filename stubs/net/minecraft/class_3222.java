// Stand-in for Minecraft's ServerPlayerEntity (net.minecraft.server.network.ServerPlayerEntity), intermediary class_3222.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer field_13995;
    public class_3244 field_13987;
    private class_5321<class_1937> spawnDimension = class_1937.field_25179;
    private class_2338 spawnPoint;

    public class_3222(MinecraftServer server, class_3218 world, GameProfile profile) {
        super(world, class_2338.field_10980, 0.0F, profile);
        this.field_13995 = server;
        this.field_13987 = new class_3244(server, this);
    }

    @Override
    public void method_5773() {
        super.method_5773();
    }

    @Override
    public void method_6078(class_1282 source) {
        super.method_6078(source);
    }

    @Override
    protected class_5454 method_30329(class_3218 destination) {
        return super.method_30329(destination);
    }

    /** Whether the server gives the player's profile at least this permission level. */
    public boolean method_5687(int level) {
        return field_13995.method_3835(getGameProfile()) >= level;
    }

    public class_3218 method_14220() {
        return (class_3218) field_6002;
    }

    /** Moves the player to the position in the given world, into that world if it is another. */
    public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) {
        if (world != field_6002) this.method_5731(world);
        this.method_5808(x, y, z, yaw, pitch);
    }

    public void method_26284(class_5321<class_1937> dimension, class_2338 pos, float angle, boolean forced, boolean sendMessage) {
        this.spawnDimension = dimension;
        this.spawnPoint = pos;
    }

    public class_5321<class_1937> getSpawnPointDimension() {
        return spawnDimension;
    }

    /** The spawn point, or null for the world spawn. */
    public class_2338 getSpawnPointPosition() {
        return spawnPoint;
    }
}
