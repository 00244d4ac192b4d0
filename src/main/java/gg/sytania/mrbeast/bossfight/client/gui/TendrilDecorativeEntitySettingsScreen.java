/*
 * Client-side editor for one tendril decorative entity, built the same way as a form. Init lays
 * out ten text fields and two checkboxes, prefilled from the entity's getters, and attaches an
 * integer or decimal validator to each numeric field. Each frame the render method draws the
 * entity position and twelve labels in the same row order. On removal the screen passes itself to
 * a settings packet, and the packet's bytes go to the server on the tendril settings channel.
 */
package gg.sytania.mrbeast.bossfight.client.gui;

import gg.sytania.mrbeast.bossfight.entity.TendrilDecorativeEntity;
import gg.sytania.mrbeast.bossfight.module.NetworkModule;
import gg.sytania.mrbeast.bossfight.packet.TendrilDecorativeEntitySettingsPacket;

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
public class TendrilDecorativeEntitySettingsScreen extends class_437 {

    /**
     * The entity being edited; its getters seed the widgets, and its position is shown in the
     * header.
     */
    public final TendrilDecorativeEntity tendril;
    public class_342 identifier;
    public class_342 tendrilCount;
    public class_342 ticksBetweenTendrils;
    public class_342 retractTime;
    public class_342 maxPartHeight;
    public class_342 maxPartHeightDeviation;
    public class_342 growthPerTick;
    public class_342 baseWidth;
    public class_342 widthGain;
    public class_342 maxWidth;
    public class_4286 active;
    public class_4286 instagrow;

    public TendrilDecorativeEntitySettingsScreen(TendrilDecorativeEntity tendril) {
        super(class_2561.method_43470("Tendril Decorative Entity Settings"));
        this.tendril = tendril;
    }

    @Override
    protected void method_25426()
    {
        // Row counter, pre-incremented per widget; the label column in method_25394 must count the
        // same rows in the same order.
        int count = 0;
        int elementRight = 170;

        // Keeps an edit only if the text still parses as an int ("-4", "+7"); empty text and a
        // lone "-" also pass, so a field can be cleared or a negative number started, while "1.5"
        // is refused.
        Predicate<String> validator = s -> {
            try {
                Integer.parseInt(s);
                return true;
            } catch (NumberFormatException e) {
                if(s.isEmpty() || s.equals("-")) return true;
                return false;
            }
        };
        // Decimal version of the same rule: "0.25", "-3" and "2." parse and are kept, and empty or
        // "-" is allowed as unfinished input.
        Predicate<String> decimalValidator = s -> {
            try {
                Double.parseDouble(s);
                return true;
            } catch (NumberFormatException e) {
                if(s.isEmpty() || s.equals("-")) return true;
                return false;
            }
        };

        // Pixel step between rows, shared in value with the label layout in method_25394.
        int spread = 15;

        identifier = new class_342(field_22793, elementRight, 10 + spread * ++count - 1, 100, 11, class_2561.method_43470(""));
        // Left blank because the entity gives the client no identifier to show, matching the "Not
        // known to client" label.
        identifier.method_1852("");
        method_37063(identifier);

        // Row 2 at y = 10 + 30 - 1 = 39, one pixel above its label at 40; the 40-wide fields are
        // narrower than the 100-wide identifier field.
        tendrilCount = new class_342(field_22793, elementRight, 10 + spread * ++count - 1, 40, 11, class_2561.method_43470(""));
        // The three count and tick fields take whole numbers and use the int validator; the size
        // and growth fields below use the decimal one.
        tendrilCount.method_1852(Integer.toString(tendril.getTendrilCount()));
        tendrilCount.method_1890(validator);
        method_37063(tendrilCount);

        ticksBetweenTendrils = new class_342(field_22793, elementRight, 10 + spread * ++count - 1, 40, 11, class_2561.method_43470(""));
        ticksBetweenTendrils.method_1852(Integer.toString(tendril.getTicksBetweenTendrils()));
        ticksBetweenTendrils.method_1890(validator);
        method_37063(ticksBetweenTendrils);

        retractTime = new class_342(field_22793, elementRight, 10 + spread * ++count - 1, 40, 11, class_2561.method_43470(""));
        retractTime.method_1852(Integer.toString(tendril.getRetractTime()));
        retractTime.method_1890(validator);
        method_37063(retractTime);

        maxPartHeight = new class_342(field_22793, elementRight, 10 + spread * ++count - 1, 40, 11, class_2561.method_43470(""));
        // Float.toString gives text such as "1.0", which passes the decimal validator for further
        // edits.
        maxPartHeight.method_1852(Float.toString(tendril.getTendrilMaxPartHeight()));
        maxPartHeight.method_1890(decimalValidator);
        method_37063(maxPartHeight);

        maxPartHeightDeviation = new class_342(field_22793, elementRight, 10 + spread * ++count - 1, 40, 11, class_2561.method_43470(""));
        maxPartHeightDeviation.method_1852(Float.toString(tendril.getTendrilMaxPartHeightDeviation()));
        maxPartHeightDeviation.method_1890(decimalValidator);
        method_37063(maxPartHeightDeviation);

        growthPerTick = new class_342(field_22793, elementRight, 10 + spread * ++count - 1, 40, 11, class_2561.method_43470(""));
        growthPerTick.method_1852(Float.toString(tendril.getTendrilPartGrowthPerTick()));
        growthPerTick.method_1890(decimalValidator);
        method_37063(growthPerTick);

        baseWidth = new class_342(field_22793, elementRight, 10 + spread * ++count - 1, 40, 11, class_2561.method_43470(""));
        baseWidth.method_1852(Float.toString(tendril.getTendrilBaseWidth()));
        baseWidth.method_1890(decimalValidator);
        method_37063(baseWidth);

        widthGain = new class_342(field_22793, elementRight, 10 + spread * ++count - 1, 40, 11, class_2561.method_43470(""));
        widthGain.method_1852(Float.toString(tendril.getTendrilWidthGain()));
        widthGain.method_1890(decimalValidator);
        method_37063(widthGain);

        maxWidth = new class_342(field_22793, elementRight, 10 + spread * ++count - 1, 40, 11, class_2561.method_43470(""));
        maxWidth.method_1852(Float.toString(tendril.getTendrilMaxWidth()));
        maxWidth.method_1890(decimalValidator);
        method_37063(maxWidth);

        // Checkboxes are 15 pixels tall and lifted 2 pixels rather than 1; row 11 sits at y 10 +
        // 165 - 2 = 173, and instagrow at row 12 at 188.
        active = new class_4286(elementRight, 10 + spread * ++count - 2, 15, 15, class_2561.method_43470(""), this.tendril.getActive());
        method_37063(active);


        instagrow = new class_4286(elementRight, 10 + spread * ++count - 2, 15, 15, class_2561.method_43470(""), this.tendril.getInstaGrow());
        method_37063(instagrow);
    }

    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float partialTicks)
    {
        // The background goes first, then super draws the widgets added in init, so the labels
        // painted next are not covered.
        method_25420(matrices);
        super.method_25394(matrices, mouseX, mouseY, partialTicks);

        int count = 0;

        // Header row at y 10, above every widget; each coordinate is formatted to two decimals
        // with Locale.ENGLISH so 3.14159 prints as "3.14" with a dot on any system locale.
        field_22793.method_1720(matrices, "Editing Tendril At: " + String.format(Locale.ENGLISH,"%.2f", tendril.method_19538().field_1352) + " " + String.format(Locale.ENGLISH,"%.2f", tendril.method_19538().field_1351) + " " + String.format(Locale.ENGLISH,"%.2f", tendril.method_19538().field_1350), 10, 10, 0xFFFF00);

        int spread = 15;
        // Labels start at row 1 (y 25) and must stay in the same order as the widgets in
        // method_25426, twelve in all.
        field_22793.method_1720(matrices, "Ident (Not known to client): ", 10, 10 + spread * ++count, 0xDDDDDD);
        field_22793.method_1720(matrices, "Tendril Count: ", 10, 10 + spread * ++count, 0xDDDDDD);
        field_22793.method_1720(matrices, "Ticks Between Tendrils: ", 10, 10 + spread * ++count, 0xDDDDDD);
        field_22793.method_1720(matrices, "Retract Time: ", 10, 10 + spread * ++count, 0xDDDDDD);
        field_22793.method_1720(matrices, "Max Part Height: ", 10, 10 + spread * ++count, 0xDDDDDD);
        field_22793.method_1720(matrices, "Max Part Height Deviation: ", 10, 10 + spread * ++count, 0xDDDDDD);
        field_22793.method_1720(matrices, "Growth Per Tick (Blocks): ", 10, 10 + spread * ++count, 0xDDDDDD);
        field_22793.method_1720(matrices, "Base Width: ", 10, 10 + spread * ++count, 0xDDDDDD);
        field_22793.method_1720(matrices, "Width Gain: ", 10, 10 + spread * ++count, 0xDDDDDD);
        field_22793.method_1720(matrices, "Max Width: ", 10, 10 + spread * ++count, 0xDDDDDD);
        field_22793.method_1720(matrices, "Active: ", 10, 10 + spread * ++count, 0xDDDDDD);
        field_22793.method_1720(matrices, "InstaGrow: ", 10, 10 + spread * ++count, 0xDDDDDD);


    }

    // Sends the edited settings to the server when the screen is closed
    @Override
    public void method_25432() {
        // The packet is built from the whole screen, so it reads the widgets' state at the moment
        // of closing.
        var packet = new TendrilDecorativeEntitySettingsPacket(this);
        // Unpooled.buffer() grows as the packet writes, so no size is given in advance.
        var byteBuf = new class_2540(Unpooled.buffer());
        packet.method_11052(byteBuf);
        // Uses its own channel constant, distinct from the script trigger screen's, even though
        // the send steps are the same.
        ClientPlayNetworking.send(NetworkModule.TENDRIL_DECORATIVE_ENTITY_SETTINGS, byteBuf);
    }
}
