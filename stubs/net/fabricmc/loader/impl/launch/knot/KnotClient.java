// Stand-in for Fabric Loader's client launcher (net.fabricmc.loader.impl.launch.knot.KnotClient): starts mixin, then the game inside the Knot class loader.
package net.fabricmc.loader.impl.launch.knot;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class KnotClient {
    static volatile KnotClassLoader loader;

    private KnotClient() {
    }

    /** Runs the stand-in game (net.minecraft.client.main.Main) with the mods' mixins applied. */
    public static void main(String[] args) throws Throwable {
        ClassLoader knot = boot();
        Thread.currentThread().setContextClassLoader(knot);
        Method main = Class.forName("net.minecraft.client.main.Main", true, knot).getMethod("main", String[].class);
        try {
            main.invoke(null, (Object) args);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /**
     * Starts mixin once: the service and the Knot class loader, every mod's mixin configs (from the
     * fabric.mod.json files on the class path), side CLIENT (the stand-in game is client and
     * integrated server in one, so both lists apply), then the INIT and DEFAULT phases. Gives the
     * class loader the game, the mod and the tests are to be loaded with.
     */
    public static synchronized ClassLoader boot() {
        if (loader != null) return loader;
        try {
            loader = new KnotClassLoader(KnotClient.class.getClassLoader());
            MixinBootstrap.init();
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            Enumeration<URL> mods = loader.getResources("fabric.mod.json");
            while (mods.hasMoreElements()) {
                try (Reader in = new InputStreamReader(mods.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    JsonElement configs = JsonParser.parseReader(in).getAsJsonObject().get("mixins");
                    if (configs != null) for (JsonElement config : configs.getAsJsonArray())
                        Mixins.addConfiguration(config.isJsonObject() ? config.getAsJsonObject().get("config").getAsString() : config.getAsString());
                }
            }
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            MixinServiceKnot.transformer();
            return loader;
        } catch (Exception e) {
            loader = null;
            throw new IllegalStateException("could not start mixin", e);
        }
    }
}
