/*
 * Client-side editor for one script trigger entity. On init it builds a column of text fields and
 * checkboxes, prefilled from the entity's getters. Each frame it draws a matching column of labels
 * to their left. When the screen is removed it hands itself to a settings packet and sends the
 * written bytes to the server. The widget fields are public and filled by init, and the packet is
 * built from the screen object itself.
 */
package gg.sytania.mrbeast.bossfight.client.gui;

import gg.sytania.mrbeast.bossfight.entity.ScriptTriggerEntity;
import gg.sytania.mrbeast.bossfight.module.NetworkModule;
import gg.sytania.mrbeast.bossfight.packet.ScriptTriggerEntitySettingsPacket;

import io.netty.buffer.Unpooled;

import java.util.Locale;
import java.util.function.Predicate;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_342;
import net.minecraft.class_4286;
import net.minecraft.class_437;
import net.minecraft.class_4587;

@Environment(EnvType.CLIENT)
public class ScriptTriggerEntitySettingsScreen extends class_437 {

    /**
     * The entity being edited; its getters seed the widgets, and its position is shown in the
     * header line.
     */
    public final ScriptTriggerEntity trigger;
    public class_342 identifier;
    public class_342 customTrigger;
    public class_342 triggerXWidth;
    public class_342 triggerZWidth;
    public class_342 triggerHeight;
    public class_342 playerCount;

    public class_4286 allPlayers;
    public class_4286 includeNoHealthGamemodes;
    public class_4286 disabled;
    public class_4286 resetOnSync;

    public ScriptTriggerEntitySettingsScreen(ScriptTriggerEntity trigger) {
        super(class_2561.method_43470("Script Trigger Entity Settings"));
        this.trigger = trigger;
    }

    @Override
    protected void method_25426()
    {
        // Row counter, pre-incremented, so the first widget is row 1; method_25394 counts its
        // labels the same way, so both lists must keep the same order.
        int count = 0;
        int elementRight = 170;

        // Accepts an edit only if the text still parses as an int, such as "-12" or "+3"; empty
        // text and a lone "-" are allowed so the field can be cleared or a negative number
        // started, while "2.5" or "abc" is refused.
        Predicate<String> validator = s -> {
            try {
                Integer.parseInt(s);
                return true;
            } catch (NumberFormatException e) {
                if(s.isEmpty() || s.equals("-")) return true;
                return false;
            }
        };
        // Same rule using Double.parseDouble, so "1.5", "-0.25" and "1." pass, along with empty
        // and "-" as unfinished input.
        Predicate<String> decimalValidator = s -> {
            try {
                Double.parseDouble(s);
                return true;
            } catch (NumberFormatException e) {
                if(s.isEmpty() || s.equals("-")) return true;
                return false;
            }
        };

        // Vertical step between rows; it must match the spread in method_25394 or the widgets
        // drift away from their labels.
        int spread = 15;

        // Row 1 lands at y = 10 + 15*1 - 1 = 24, one pixel above its label drawn at y 25.
        identifier = new class_342(field_22793, elementRight, 10 + spread * ++count - 1, 100, 11, class_2561.method_43470(""));
        identifier.method_1852(trigger.getScriptToTrigger());
        method_37063(identifier);

        customTrigger = new class_342(field_22793, elementRight, 10 + spread * ++count - 1, 100, 11, class_2561.method_43470(""));
        // Starts empty rather than from the entity, so this field only holds a value if one is
        // typed.
        customTrigger.method_1852("");
        method_37063(customTrigger);

        triggerXWidth = new class_342(field_22793, elementRight, 10 + spread * ++count - 1, 40, 11, class_2561.method_43470(""));
        // Float.toString gives text such as "2.0", which the decimal validator accepts for later
        // edits.
        triggerXWidth.method_1852(Float.toString(trigger.getTriggerXWidth()));
        triggerXWidth.method_1890(decimalValidator);
        method_37063(triggerXWidth);

        triggerZWidth = new class_342(field_22793, elementRight, 10 + spread * ++count - 1, 40, 11, class_2561.method_43470(""));
        triggerZWidth.method_1852(Float.toString(trigger.getTriggerZWidth()));
        triggerZWidth.method_1890(decimalValidator);
        method_37063(triggerZWidth);

        triggerHeight = new class_342(field_22793, elementRight, 10 + spread * ++count - 1, 40, 11, class_2561.method_43470(""));
        triggerHeight.method_1852(Float.toString(trigger.getTriggerHeight()));
        triggerHeight.method_1890(decimalValidator);
        method_37063(triggerHeight);

        playerCount = new class_342(field_22793, elementRight, 10 + spread * ++count - 1, 40, 11, class_2561.method_43470(""));
        playerCount.method_1852(Integer.toString(trigger.getPlayerCount()));
        playerCount.method_1890(validator);
        method_37063(playerCount);

        // Checkboxes are 15 pixels tall and shifted up 2 instead of 1; row 7 sits at y 10 + 105 -
        // 2 = 113, beside its label at 115.
        allPlayers = new class_4286(elementRight, 10 + spread * ++count - 2, 15, 15, class_2561.method_43470(""), trigger.getAllPlayers());
        method_37063(allPlayers);

        includeNoHealthGamemodes = new class_4286(elementRight, 10 + spread * ++count - 2, 15, 15, class_2561.method_43470(""), trigger.getIncludeNoHealthGamemodes());
        method_37063(includeNoHealthGamemodes);

        disabled = new class_4286(elementRight, 10 + spread * ++count - 2, 15, 15, class_2561.method_43470(""), trigger.getDisabled());
        method_37063(disabled);

        resetOnSync = new class_4286(elementRight, 10 + spread * ++count - 2, 15, 15, class_2561.method_43470(""), trigger.getResetOnSync());
        method_37063(resetOnSync);
    }

    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float partialTicks)
    {
        // The background is drawn first, then super paints the widgets added in init, so the
        // labels drawn afterwards appear on top.
        method_25420(matrices);
        super.method_25394(matrices, mouseX, mouseY, partialTicks);

        int count = 0;

        // The header uses row 0 at y 10; Locale.ENGLISH keeps the decimal separator a dot on any
        // system locale, so 12.5 prints as "12.50".
        field_22793.method_1720(matrices, "Editing Trigger At: " + String.format(Locale.ENGLISH,"%.2f", trigger.method_19538().field_1352) + " " + String.format(Locale.ENGLISH,"%.2f", trigger.method_19538().field_1351) + " " + String.format(Locale.ENGLISH,"%.2f", trigger.method_19538().field_1350), 10, 10, 0xFFFF00);

        int spread = 15;
        // Labels sit at x 10 and y 10 + 15*count, in the same order as the widgets in
        // method_25426.
        field_22793.method_1720(matrices, "Script to trigger: ", 10, 10 + spread * ++count, 0xDDDDDD);
        field_22793.method_1720(matrices, "Custom Trigger ID: ", 10, 10 + spread * ++count, 0xDDDDDD);
        field_22793.method_1720(matrices, "Trigger X Width: ", 10, 10 + spread * ++count, 0xDDDDDD);
        field_22793.method_1720(matrices, "Trigger Z Width: ", 10, 10 + spread * ++count, 0xDDDDDD);
        field_22793.method_1720(matrices, "Trigger Height: ", 10, 10 + spread * ++count, 0xDDDDDD);
        field_22793.method_1720(matrices, "Players Required: ", 10, 10 + spread * ++count, 0xDDDDDD);
        field_22793.method_1720(matrices, "All Players Required: ", 10, 10 + spread * ++count, 0xDDDDDD);
        field_22793.method_1720(matrices, "Include Spec/Creative: ", 10, 10 + spread * ++count, 0xDDDDDD);
        field_22793.method_1720(matrices, "Disabled: ", 10, 10 + spread * ++count, 0xDDDDDD);
        field_22793.method_1720(matrices, "Reset On Sync: ", 10, 10 + spread * ++count, 0xDDDDDD);


    }

    // Sends the edited settings to the server when the screen is closed
    @Override
    public void method_25432() {
        // The packet receives the whole screen, so it sees the widgets as they are at the moment
        // of closing.
        var packet = new ScriptTriggerEntitySettingsPacket(this);
        // Unpooled.buffer() grows as needed, so no size is given up front.
        var byteBuf = new class_2540(Unpooled.buffer());
        packet.method_11052(byteBuf);
        ClientPlayNetworking.send(NetworkModule.SCRIPT_TRIGGER_ENTITY_SETTINGS, byteBuf);
    }
}
