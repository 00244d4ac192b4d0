// Stand-in for Minecraft's MinecraftServer (net.minecraft.server.MinecraftServer): the worlds by key and the save session.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_32;
import net.minecraft.class_3414;
import net.minecraft.class_5321;

public class MinecraftServer {
    private final class_32.class_5143 field_23784;
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    /** Hears every sound a server world plays; the host forwards them to the client. */
    public BiConsumer<class_3218, class_3414> soundListener;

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
}
