/*
 * When enough players stand inside its trigger box, this entity starts a named script through
 * ScriptHandler, and only on the side where method_8608 is false. Six settings are tracked values
 * with defaults from method_5693, while customTrigger and fired are plain fields; method_5652
 * saves all of them and method_5749 reads them back. Each call of method_5773 requires the trigger
 * to be enabled, not yet fired and to have some positive extent. It then decides either with a
 * named custom function from ScriptHandler or with a player-count rule. triggerScript sets fired,
 * which blocks later starts until fired is cleared, for example by method_5674 when RESET_ON_SYNC
 * is true.
 */
package gg.sytania.mrbeast.bossfight.entity;

import gg.sytania.mrbeast.bossfight.MrBeastBossFight50kMod;
import gg.sytania.mrbeast.bossfight.client.gui.ScriptTriggerEntitySettingsScreen;
import gg.sytania.mrbeast.bossfight.script.ScriptHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_310;

public class ScriptTriggerEntity extends AABBTriggerEntity {
    /**
     * Empty by default. In that case triggerScript logs an error instead of starting anything, and
     * getDebugStringName shows a marker instead.
     */
    private static final class_2940<String> SCRIPT_TO_TRIGGER = class_2945.method_12791(ScriptTriggerEntity.class, class_2943.field_13326);
    /**
     * Read only when ALL_PLAYERS is false. The default -1 fails the criteria > 0 check, so such a
     * trigger never fires through the count rule.
     */
    private static final class_2940<Integer> PLAYER_COUNT = class_2945.method_12791(ScriptTriggerEntity.class, class_2943.field_13327);
    /**
     * When true, the required count is the number of applicable players in the world, so all of
     * them must be inside the box.
     */
    private static final class_2940<Boolean> ALL_PLAYERS = class_2945.method_12791(ScriptTriggerEntity.class, class_2943.field_13323);
    /**
     * When false, players for which method_7325 or method_7337 is true are left out both of the
     * count and of the players found inside the box.
     */
    private static final class_2940<Boolean> INCLUDE_NO_HEALTH_GAMEMODES = class_2945.method_12791(ScriptTriggerEntity.class, class_2943.field_13323);
    /**
     * Makes method_5674 clear fired on any tracked-value update, so changing any setting re-arms
     * the trigger.
     */
    private static final class_2940<Boolean> RESET_ON_SYNC = class_2945.method_12791(ScriptTriggerEntity.class, class_2943.field_13323);
    /**
     * Tracked, so that the settings screen on the client starts from it.
     */
    private static final class_2940<Boolean> DISABLED = class_2945.method_12791(ScriptTriggerEntity.class, class_2943.field_13323);

    private static final class_243 COLOR = new class_243(1, 0.5, 0);

    /**
     * When not empty, it replaces the player-count rule with the function ScriptHandler returns
     * for this name. It is saved but not tracked.
     */
    public String customTrigger = "";
    /**
     * Set by triggerScript and checked by method_5773, so a script starts once until something
     * clears the flag. It is public, so other code can reset it.
     */
    public boolean fired = false;

    public ScriptTriggerEntity(class_1299<? extends ScriptTriggerEntity> entityType, class_1937 level) {
        super(entityType, level);
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(SCRIPT_TO_TRIGGER, "");
        this.field_6011.method_12784(PLAYER_COUNT, -1);
        this.field_6011.method_12784(ALL_PLAYERS, true);
        this.field_6011.method_12784(INCLUDE_NO_HEALTH_GAMEMODES, false);
        this.field_6011.method_12784(RESET_ON_SYNC, false);
        this.field_6011.method_12784(DISABLED, false);
    }

    @Override
    public void method_5674(class_2940<?> key) {
        super.method_5674(key);

        // This runs for every key, the parent class's keys included, not only the six declared
        // here.
        if (this.getResetOnSync())
            this.fired = false;
    }

    public String getScriptToTrigger() {
        return this.field_6011.method_12789(SCRIPT_TO_TRIGGER);
    }

    public void setScriptToTrigger(String scriptToTrigger) {
        this.field_6011.method_12778(SCRIPT_TO_TRIGGER, scriptToTrigger);
    }

    public int getPlayerCount() {
        return this.field_6011.method_12789(PLAYER_COUNT);
    }

    public void setPlayerCount(int playerCount) {
        this.field_6011.method_12778(PLAYER_COUNT, playerCount);
    }

    public boolean getAllPlayers() {
        return this.field_6011.method_12789(ALL_PLAYERS);
    }

    public void setAllPlayers(boolean allPlayers) {
        this.field_6011.method_12778(ALL_PLAYERS, allPlayers);
    }

    public boolean getIncludeNoHealthGamemodes() {
        return this.field_6011.method_12789(INCLUDE_NO_HEALTH_GAMEMODES);
    }

    public void setIncludeNoHealthGamemodes(boolean includeNoHealthGamemodes) {
        this.field_6011.method_12778(INCLUDE_NO_HEALTH_GAMEMODES, includeNoHealthGamemodes);
    }

    public boolean getResetOnSync() {
        return this.field_6011.method_12789(RESET_ON_SYNC);
    }

    public void setResetOnSync(boolean resetOnSync) {
        this.field_6011.method_12778(RESET_ON_SYNC, resetOnSync);
    }

    public boolean getDisabled() {
        return this.field_6011.method_12789(DISABLED);
    }

    public void setDisabled(boolean disabled) {
        this.field_6011.method_12778(DISABLED, disabled);
    }

    @Override
    protected void method_5749(class_2487 tag) {
        super.method_5749(tag);
        this.customTrigger = tag.method_10558("custom_trigger");
        this.fired = tag.method_10577("fired");
        // These setters write tracked values and so pass through method_5674. Until setResetOnSync
        // runs, they see the flag's previous value.
        this.setScriptToTrigger(tag.method_10558("script_to_trigger"));
        this.setPlayerCount(tag.method_10550("player_count"));
        this.setAllPlayers(tag.method_10577("all_players"));
        this.setIncludeNoHealthGamemodes(tag.method_10577("include_no_health_gamemodes"));
        this.setDisabled(tag.method_10577("disabled"));
        this.setResetOnSync(tag.method_10577("reset_on_sync"));
        // setResetOnSync clears fired through method_5674, so the saved value is read again.
        this.fired = tag.method_10577("fired");
    }

    @Override
    protected void method_5652(class_2487 tag) {
        super.method_5652(tag);
        tag.method_10582("custom_trigger", this.customTrigger);
        tag.method_10556("fired", this.fired);
        tag.method_10582("script_to_trigger", this.getScriptToTrigger());
        tag.method_10569("player_count", this.getPlayerCount());
        tag.method_10556("all_players", this.getAllPlayers());
        tag.method_10556("include_no_health_gamemodes", this.getIncludeNoHealthGamemodes());
        tag.method_10556("disabled", this.getDisabled());
        tag.method_10556("reset_on_sync", this.getResetOnSync());
    }

    /**
     * Opens the settings screen for this instance through class_310.method_1551(); it exists only
     * on the client.
     */
    @Environment(EnvType.CLIENT)
    @Override
    protected void showEditScreen() {
        class_310.method_1551().method_1507(new ScriptTriggerEntitySettingsScreen(this));
    }

    @Override
    public void method_5773() {
        super.method_5773();

        // The extent check passes if any one of the three sizes is positive, so a box with only a
        // height set still counts.
        if (!this.field_6002.method_8608() && !this.getDisabled() && !this.fired &&
                (this.getTriggerXWidth() > 0 || this.getTriggerZWidth() > 0 || this.getTriggerHeight() > 0)) {
            if (!this.customTrigger.isEmpty()) {
                // The custom function decides on its own. The players passed to the script are
                // those in the box after the same game-mode filter, and the list may be empty.
                if (ScriptHandler.getCustomTrigger(this.customTrigger).apply(this))
                    this.triggerScript(getPlayersInTrigger());
            } else {
                // Starts from method_18456. When INCLUDE_NO_HEALTH_GAMEMODES is false, players for
                // which method_7325 or method_7337 holds are removed before counting.
                List<? extends class_1657> applicablePlayers = this.field_6002.method_18456();
                if (!this.getIncludeNoHealthGamemodes())
                    applicablePlayers = applicablePlayers.stream().filter(p -> !p.method_7325() && !p.method_7337()).collect(Collectors.toList());

                // Example: with ALL_PLAYERS true and 3 applicable players, all 3 must be in the
                // box; with it false and PLAYER_COUNT 2, any 2 are enough. If no players apply,
                // criteria is 0 and nothing fires.
                int criteria = this.getAllPlayers() ? applicablePlayers.size() : this.getPlayerCount();

                if (criteria > 0) {
                    ArrayList<class_1657> playersInTrigger = this.getPlayersInTrigger();
                    if (playersInTrigger.size() >= criteria) {
                        this.triggerScript(playersInTrigger);
                    }
                }
            }
        }
    }

    @Override
    public class_243 getDebugLineColor() {
        return COLOR;
    }

    @Override
    public String getDebugStringName() {
        // Returns the script name, or a "NO SCRIPT" marker prefixed with class_124.field_1061 when
        // the name is empty.
        String scriptName = this.getScriptToTrigger();
        if (scriptName.isEmpty())
            scriptName = class_124.field_1061 + "NO SCRIPT";
        return scriptName;
    }

    /**
     * Applies the same game-mode filter as method_5773, then keeps the players whose method_5829
     * box passes method_994 against triggerBoundingBox. It returns a new list, possibly empty, on
     * each call.
     */
    private ArrayList<class_1657> getPlayersInTrigger() {
        ArrayList<class_1657> playersInTrigger = new ArrayList<>();
        List<? extends class_1657> applicablePlayers = this.field_6002.method_18456();
        if (!this.getIncludeNoHealthGamemodes()) {
            applicablePlayers = applicablePlayers.stream()
                    .filter(p -> !p.method_7325() && !p.method_7337())
                    .toList();
        }

        for (class_1657 player : applicablePlayers) {
            if (player.method_5829().method_994(this.triggerBoundingBox))
                playersInTrigger.add(player);
        }

        return playersInTrigger;
    }

    private void triggerScript(ArrayList<class_1657> players) {
        // fired is set even when the script is missing, so a bad name logs its error once instead
        // of on every call.
        this.fired = true;

        String scriptToTrigger = this.getScriptToTrigger();
        // The position in the error is written with two decimals under Locale.ENGLISH, so the
        // decimal separator is always a dot.
        if (!scriptToTrigger.isEmpty() && ScriptHandler.hasScript(scriptToTrigger))
            ScriptHandler.startScript(scriptToTrigger, this.field_6002, players);
        else
            MrBeastBossFight50kMod.LOGGER.error("Script trigger at " + String.format(Locale.ENGLISH, "%.2f", this.method_19538().field_1352) + " " + String.format(Locale.ENGLISH, "%.2f", this.method_19538().field_1351) + " " + String.format(Locale.ENGLISH, "%.2f", this.method_19538().field_1350) + " does not have a valid script to execute!");
    }
}
