/*
 * Keeps the running script sequences and drives them from a server tick. Scripts start by
 * registered name through reflection, or from a ready instance, and both paths only queue them.
 * tickScripts moves the queue into the active list, advances each active script one tick and
 * finishes those whose baseTick reports done. Lookups by class see only active scripts. All state
 * is static, not kept per level.
 */
package gg.sytania.mrbeast.bossfight.script;

import gg.sytania.mrbeast.bossfight.MrBeastBossFight50kMod;
import gg.sytania.mrbeast.bossfight.entity.ScriptTriggerEntity;
import gg.sytania.mrbeast.bossfight.script.impl.ExamplePlayerScriptSequence;
import gg.sytania.mrbeast.bossfight.script.impl.Phase1IntroScriptSequence;
import gg.sytania.mrbeast.bossfight.script.impl.SpawnRift1ScriptSequence;
import gg.sytania.mrbeast.bossfight.script.impl.TendrilDestructionIntroScriptSequence;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.minecraft.class_156;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ScriptHandler {

    /**
     * startScript builds these classes by reflection, so each one needs a constructor taking
     * exactly a level and a player list.
     */
    private static final HashMap<String, Class<? extends ScriptSequence>> REGISTERED_SCRIPTS = class_156.method_654(
        new HashMap<>(),
        scripts -> {
            // TODO registered scripts
            scripts.put("example_player_script", ExamplePlayerScriptSequence.class);
            scripts.put("phase1_intro", Phase1IntroScriptSequence.class);
            scripts.put("destructive_tendril_intro", TendrilDestructionIntroScriptSequence.class);
            scripts.put("spawn_rift_1", SpawnRift1ScriptSequence.class);
        }
    );

    private static final HashMap<String, Function<ScriptTriggerEntity, Boolean>> CUSTOM_TRIGGERS = class_156.method_654(
        new HashMap<>(),
        customTriggers -> {
            // TODO custom triggers
        }
    );

    /**
     * Changed only inside tickScripts, so the loop there never sees this list change while it
     * iterates.
     */
    private static final List<ScriptSequence> activeScripts = new ArrayList<>();
    /**
     * Scripts started from anywhere, even inside a script's tick or onFinish, land here. A script
     * started during a tick therefore begins on the next tickScripts call.
     */
    private static final List<ScriptSequence> queuedScripts = new ArrayList<>();

    public static void tickScripts(MinecraftServer server) {
        // start queued scripts and then reset the queue
        activeScripts.addAll(queuedScripts);
        queuedScripts.clear();

        // tick each script and finish scripts as necessary
        List<ScriptSequence> finishedScripts = new ArrayList<>();
        for (ScriptSequence script : activeScripts) {
            // Done scripts are removed after the loop, because removing inside the for-each would
            // throw ConcurrentModificationException.
            boolean isDone = script.baseTick(server);
            if (isDone) {
                finishedScripts.add(script);
                // The flag is set before onFinish runs, so isFinished already returns true inside
                // that hook.
                script.setFinished();
                script.onFinish();
            }
        }
        activeScripts.removeAll(finishedScripts);
    }

    public static boolean hasScript(String name) {
        return REGISTERED_SCRIPTS.containsKey(name);
    }

    @Nullable
    public static ScriptSequence startScript(String name, class_1937 level, List<class_1657> players) {
        if (ScriptHandler.REGISTERED_SCRIPTS.containsKey(name)) {
            Class<? extends ScriptSequence> clz = ScriptHandler.REGISTERED_SCRIPTS.get(name);
            try {
                // A missing constructor, or one that throws, is logged below. The method then
                // returns null and queues nothing.
                ScriptSequence scriptSequence = clz.getDeclaredConstructor(class_1937.class, List.class).newInstance(level, players);
                queuedScripts.add(scriptSequence);
                return scriptSequence;
            } catch (InstantiationException | IllegalAccessException | InvocationTargetException |
                     NoSuchMethodException e) {
                MrBeastBossFight50kMod.LOGGER.error("Error creating script " + name, e);
            }
        } else {
            MrBeastBossFight50kMod.LOGGER.error("Cannot find script " + name);
        }
        return null;
    }

    /**
     * Skips the name registry; the instance becomes active on the next tickScripts call.
     */
    public static ScriptSequence startScript(ScriptSequence script) {
        ScriptHandler.queuedScripts.add(script);
        return script;
    }

    public static boolean hasActiveScript(Class<? extends ScriptSequence> clz) {
        return getActiveScript(clz) != null;
    }

    @Nullable
    public static ScriptSequence getActiveScript(Class<? extends ScriptSequence> clz) {
        for (ScriptSequence script : activeScripts) {
            // Matches the exact class only, so subclass instances are skipped; the earliest
            // started match wins.
            if (script.getClass() == clz) return script;
        }
        return null;
    }

    public static List<ScriptSequence> getActiveScripts(Class<? extends ScriptSequence> clz) {
        return activeScripts.stream().filter((script) -> script.getClass() == clz).collect(Collectors.toList());
    }

    @NotNull
    public static Function<ScriptTriggerEntity, Boolean> getCustomTrigger(String name) {
        if (CUSTOM_TRIGGERS.containsKey(name)) {
            return CUSTOM_TRIGGERS.get(name);
        } else {
            MrBeastBossFight50kMod.LOGGER.error("Cannot find custom trigger " + name);
            // This fallback never fires, so callers get a usable function instead of null.
            return (entity) -> false;
        }
    }

}
