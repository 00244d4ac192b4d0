/*
 * Client screen for editing an EntityBarrierEntity. Three text fields hold the trigger X width, Z
 * width and height, and a checkbox holds the active flag, each filled from the entity.
 * method_25394 draws labels on rows matching the widgets. method_25432 builds an
 * EntityBarrierEntitySettingsPacket from this screen and sends it to the server, so edits go out
 * only through that hook.
 */
package gg.sytania.mrbeast.bossfight.client.gui;

import gg.sytania.mrbeast.bossfight.entity.EntityBarrierEntity;
import gg.sytania.mrbeast.bossfight.module.NetworkModule;
import gg.sytania.mrbeast.bossfight.packet.EntityBarrierEntitySettingsPacket;

import java.util.Locale;
import java.util.function.Predicate;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_342;
import net.minecraft.class_4286;
import net.minecraft.class_437;
import net.minecraft.class_4587;

@Environment(EnvType.CLIENT)
public class EntityBarrierEntitySettingsScreen extends class_437 {
    public final EntityBarrierEntity barrierEntity;

    /**
     * The widget fields are public, and the packet constructor receives the whole screen.
     */
    public class_342 triggerXWidth;
    public class_342 triggerZWidth;
    public class_342 triggerHeight;

    public class_4286 active;


    public EntityBarrierEntitySettingsScreen(EntityBarrierEntity barrierEntity) {
        super(class_2561.method_43470("Entity Barrier Entity Settings"));
        this.barrierEntity = barrierEntity;
    }

    protected void method_25426() {
        int count = 0;

        int elementRight = 170;


        Predicate<String> canParseInt = s -> {
            try {
                Integer.parseInt(s);
                return true;
            } catch (NumberFormatException e) {
                return s.isEmpty() || s.equals("-");
            }
        };

        // Passed to each text field's method_1890: any text Double.parseDouble accepts passes, and
        // so do an empty field and a lone minus sign, so the user can clear a value or begin a
        // negative one while typing.
        Predicate<String> canParseDouble = s -> {
            try {
                Double.parseDouble(s);
                return true;
            } catch (NumberFormatException e) {
                return s.isEmpty() || s.equals("-");
            }
        };

        int spread = 15;

        // Row y is 10 + 15 * row - 1, giving 24, 39 and 54 for the fields; the labels in
        // method_25394 sit at 25, 40 and 55, so a new row must be added in the same order in both
        // methods.
        triggerXWidth = new class_342(field_22793, elementRight, 10+spread*++count -1, 40, 11, class_2561.method_43470(""));
        // Float.toString shows the stored value with a decimal point, e.g. 3.0 for 3, which the
        // double check accepts.
        triggerXWidth.method_1852(Float.toString(barrierEntity.getTriggerXWidth()));
        triggerXWidth.method_1890(canParseDouble);
        method_37063(triggerXWidth);

        triggerZWidth = new class_342(field_22793, elementRight, 10+spread*++count-1, 40, 11, class_2561.method_43470(""));
        triggerZWidth.method_1852(Float.toString(barrierEntity.getTriggerZWidth()));
        triggerZWidth.method_1890(canParseDouble);
        method_37063(triggerZWidth);

        triggerHeight = new class_342(field_22793, elementRight, 10+spread*++count-1, 40, 11, class_2561.method_43470(""));
        triggerHeight.method_1852(Float.toString(barrierEntity.getTriggerHeight()));
        triggerHeight.method_1890(canParseDouble);
        method_37063(triggerHeight);

        // The checkbox row subtracts 2 instead, landing at 68 beside its label at 70.
        active = new class_4286(elementRight, 10+spread*++count-2, 15, 15, class_2561.method_43470(""), barrierEntity.isActive());
        method_37063(active);
    }


    @Override
    public void method_25394(class_4587 stack, int mouseX, int mouseY, float pPartialTick) {
        method_25420(stack);
        super.method_25394(stack, mouseX, mouseY, pPartialTick);

        int count = 0;

        // Locale.ENGLISH keeps the decimal point a dot whatever the system locale; each coordinate
        // is rounded to two places, so 12.346 prints 12.35.
        this.field_22793.method_1720(stack, "Editing Entity Barrier At: " + String.format(Locale.ENGLISH, "%.2f", barrierEntity.method_19538().field_1352) + " " + String.format(Locale.ENGLISH, "%.2f", barrierEntity.method_19538().field_1351) + " " + String.format(Locale.ENGLISH, "%.2f", barrierEntity.method_19538().field_1350), 10, 10, 0xffff00);
        int spread = 15;
        this.field_22793.method_1720(stack, "Zone X Width: ", 10, 10+spread*++count, 0xdddddd);
        this.field_22793.method_1720(stack, "Zone Z Width: ", 10, 10+spread*++count, 0xdddddd);
        this.field_22793.method_1720(stack, "Zone Height: ", 10, 10+spread*++count, 0xdddddd);
        this.field_22793.method_1720(stack, "Is Active: ", 10, 10+spread*++count, 0xdddddd);
    }


    public void method_25432() {
        EntityBarrierEntitySettingsPacket packet = new EntityBarrierEntitySettingsPacket(this);
        class_2540 buf = PacketByteBufs.create();
        packet.method_11052(buf);
        ClientPlayNetworking.send(NetworkModule.ENTITY_BARRIER_ENTITY_SETTINGS, buf);
    }
}
