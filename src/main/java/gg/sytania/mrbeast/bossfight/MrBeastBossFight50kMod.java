/*
 * Entry point that runs once when the mod loads. It logs some startup messages, registers the
 * mod's content through the module classes in a fixed sequence, and then attaches one handler
 * instance to each of four server events: entity load, start of server tick, server stopping and
 * world load. It also holds the mod id, a logger and a development-environment flag, plus a helper
 * that builds identifiers under the mod id.
 */
package gg.sytania.mrbeast.bossfight;

import gg.sytania.mrbeast.bossfight.event.EntityLoadHandler;
import gg.sytania.mrbeast.bossfight.event.ServerStoppingHandler;
import gg.sytania.mrbeast.bossfight.event.ServerWorldLoadHandler;
import gg.sytania.mrbeast.bossfight.event.StartServerTickHandler;
import gg.sytania.mrbeast.bossfight.module.BlockEntityTypeModule;
import gg.sytania.mrbeast.bossfight.module.BlockModule;
import gg.sytania.mrbeast.bossfight.module.CommandModule;
import gg.sytania.mrbeast.bossfight.module.CreativeTabModule;
import gg.sytania.mrbeast.bossfight.module.EntityTypeModule;
import gg.sytania.mrbeast.bossfight.module.ItemModule;
import gg.sytania.mrbeast.bossfight.module.MiscModule;
import gg.sytania.mrbeast.bossfight.module.NetworkModule;
import gg.sytania.mrbeast.bossfight.module.SoundModule;
import gg.sytania.mrbeast.bossfight.module.WorldgenModule;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerWorldEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MrBeastBossFight50kMod implements ModInitializer {
    public static final String MOD_ID = "mrbeastbossfight50k";
    /**
     * The logger is named with MOD_ID, so its output is tagged with the mod id.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    /**
     * Read once when the class loads, and as a static final it stays the same for the whole run.
     */
    public static final boolean IS_DEV_ENV = FabricLoader.getInstance().isDevelopmentEnvironment();

    @Override
    public void onInitialize() {

        LOGGER.info("rat all you did was remap the mod by hand until we told you there was already an automated task for it in gradle");
        LOGGER.info("fuck you Brixel. I'm assuming this is Brixel. go back to working on your tendrils");
        LOGGER.info("ladies please do not flirt in the logs. thank you");
        LOGGER.info("you're just jealous you ain't us");

        // The content modules run first, in the listed order, and the event handlers are attached
        // only after all of them have finished.
        BlockModule.register();
        BlockEntityTypeModule.register();
        ItemModule.register();
        EntityTypeModule.register();
        CreativeTabModule.register();
        NetworkModule.registerC2SPackets();
        MiscModule.register();
        SoundModule.register();
        WorldgenModule.register();
        CommandModule.register();

        // Each handler is a single new instance registered once; its event calls that same object
        // on every firing.
        ServerEntityEvents.ENTITY_LOAD.register(new EntityLoadHandler());
        ServerTickEvents.START_SERVER_TICK.register(new StartServerTickHandler());
        ServerLifecycleEvents.SERVER_STOPPING.register(new ServerStoppingHandler());
        ServerWorldEvents.LOAD.register(new ServerWorldLoadHandler());
    }

    public static class_2960 id(String path) {
        // Combines MOD_ID with the given path, so id("x") gives an identifier with MOD_ID as its
        // namespace and "x" as its path.
        return new class_2960(MOD_ID, path);
    }
}
