// Stand-in for Minecraft's MinecraftServer (net.minecraft.server.MinecraftServer): the worlds by key and the save session.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Optional;
import java.util.Map;
import java.util.function.BiConsumer;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_2170;
import net.minecraft.class_32;
import net.minecraft.class_3262;
import net.minecraft.class_3264;
import net.minecraft.class_3298;
import net.minecraft.class_3300;
import net.minecraft.class_7157;
import net.minecraft.class_7367;
import net.fabricmc.fabric.impl.resource.loader.FabricModResourcePack;
import net.minecraft.class_3414;
import net.minecraft.class_5321;

public class MinecraftServer {
    private final class_32.class_5143 field_23784;
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    /** Hears every sound a server world plays; the host forwards them to the client. */
    public BiConsumer<class_3218, class_3414> soundListener;
    /** The data packs, later ones over earlier ones: at first the pack of the mods on the class path. */
    public final List<class_3262> dataPacks = new ArrayList<>(List.of(FabricModResourcePack.ofClassPath(class_3264.field_14190)));
    private class_2170 commandManager;
    /** The operators' permission levels by profile id; anyone else has level 0. */
    private final Map<java.util.UUID, Integer> permissionLevels = new java.util.HashMap<>();

    public MinecraftServer(class_32.class_5143 session) {
        this.field_23784 = session;
    }

    private final java.util.Queue<Runnable> tasks = new java.util.ArrayDeque<>();

    /** Runs the task on the server thread, at the start of the next tick. */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** Runs the tasks queued so far. */
    public void runTasks() {
        while (!tasks.isEmpty()) tasks.poll().run();
    }

    public class_3218 method_3847(class_5321<class_1937> key) {
        return worlds.get(key);
    }

    public void addWorld(class_3218 world) {
        worlds.put(world.method_27983(), world);
    }

    public Iterable<class_3218> getWorlds() {
        return worlds.values();
    }

    public class_3300 method_34864() {
        return id -> {
            for (int i = dataPacks.size() - 1; i >= 0; i--) {
                class_7367<java.io.InputStream> in = dataPacks.get(i).method_14405(class_3264.field_14190, id);
                if (in != null) return Optional.of(new class_3298(dataPacks.get(i), in));
            }
            return Optional.empty();
        };
    }

    public int method_3835(com.mojang.authlib.GameProfile profile) {
        return permissionLevels.getOrDefault(profile.getId(), 0);
    }

    public void setPermissionLevel(com.mojang.authlib.GameProfile profile, int level) {
        permissionLevels.put(profile.getId(), level);
    }

    /** Made when first asked for, so every mod's CommandRegistrationCallback listener is in by then. */
    public class_2170 method_3734() {
        if (commandManager == null) commandManager = new class_2170(class_2170.class_5364.field_25421, class_7157.ENTRIES);
        return commandManager;
    }
}
