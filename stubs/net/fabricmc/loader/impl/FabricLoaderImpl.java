// Stand-in for Fabric Loader's FabricLoaderImpl (net.fabricmc.loader.impl.FabricLoaderImpl): reads the mods' fabric.mod.json and runs their entrypoints.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import dev.onyxstudios.cca.api.v3.entity.EntityComponentInitializer;
import dev.onyxstudios.cca.api.v3.world.WorldComponentInitializer;
import dev.onyxstudios.cca.internal.ComponentRuntime;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public final class FabricLoaderImpl {
    private static final Map<String, Object> INSTANCES = new HashMap<>();
    private static boolean started;

    private FabricLoaderImpl() {
    }

    /**
     * Called once by the game at client start: the entrypoints of every fabric.mod.json on the class
     * path, in Fabric's order: main, then Cardinal Components' entity and world registrations, then
     * client. A class named by several entrypoints is made once; later calls do nothing.
     */
    public static synchronized void startMods() {
        if (started) return;
        started = true;
        List<JsonObject> mods = readMods();
        run(mods, "main", ModInitializer.class, ModInitializer::onInitialize);
        // In Fabric the loader never calls these two; Cardinal Components looks up its own
        // entrypoints, and here the stub calls them in its place.
        run(mods, "cardinal-components-entity", EntityComponentInitializer.class, i -> i.registerEntityComponentFactories(ComponentRuntime.ENTITIES));
        run(mods, "cardinal-components-world", WorldComponentInitializer.class, i -> i.registerWorldComponentFactories(ComponentRuntime.WORLDS));
        run(mods, "client", ClientModInitializer.class, ClientModInitializer::onInitializeClient);
    }

    private static List<JsonObject> readMods() {
        List<JsonObject> mods = new ArrayList<>();
        try {
            Enumeration<URL> files = FabricLoaderImpl.class.getClassLoader().getResources("fabric.mod.json");
            while (files.hasMoreElements()) {
                try (Reader in = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    mods.add(JsonParser.parseReader(in).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return mods;
    }

    private static <T> void run(List<JsonObject> mods, String key, Class<T> type, Consumer<T> call) {
        for (JsonObject mod : mods) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints == null || !entrypoints.has(key)) continue;
            for (JsonElement entry : entrypoints.getAsJsonArray(key)) {
                // This stub reads only the value of the object form and ignores its adapter. Each
                // name is taken as a class made through its no-argument constructor, so a
                // Class::member reference fails here, though Fabric's default adapter accepts it.
                String name = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString();
                call.accept(type.cast(INSTANCES.computeIfAbsent(name, FabricLoaderImpl::create)));
            }
        }
    }

    private static Object create(String className) {
        try {
            return Class.forName(className, true, FabricLoaderImpl.class.getClassLoader()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("could not make entrypoint " + className, e);
        }
    }
}
