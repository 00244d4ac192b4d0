/*
 * Builds a settings editor for one ObjectiveUpdateTriggerEntity. method_25426 fills input fields
 * from the entity's getters, method_25394 draws the header and a matching label column, and
 * method_25432 hands the screen to an ObjectiveUpdateTriggerEntitySettingsPacket and sends it on
 * NetworkModule.OBJECTIVE_UPDATE_ENTITY_SETTINGS. Fields and labels share a grid of 15-pixel rows
 * starting at y = 10, with fields at x = 170 sitting one pixel above their labels at x = 10. Which
 * target rows appear is decided in init from the entity's stored target count, while the labels
 * re-read the count field's text every frame. The public fields are the state the packet
 * constructor receives through this.
 */
package gg.sytania.mrbeast.bossfight.client.gui;

import gg.sytania.mrbeast.bossfight.entity.ObjectiveUpdateTriggerEntity;
import gg.sytania.mrbeast.bossfight.module.NetworkModule;
import gg.sytania.mrbeast.bossfight.packet.ObjectiveUpdateTriggerEntitySettingsPacket;

import java.util.Locale;
import java.util.function.Predicate;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_342;
import net.minecraft.class_3532;
import net.minecraft.class_4286;
import net.minecraft.class_437;
import net.minecraft.class_4587;

@Environment(EnvType.CLIENT)
public class ObjectiveTriggerEntitySettingsScreen extends class_437 {
	/**
	 * The entity being edited: its getters seed the fields, and its position is printed in the
	 * header.
	 */
	public final ObjectiveUpdateTriggerEntity trigger;
	public class_342 triggerXWidth;
	public class_342 triggerZWidth;
	public class_342 triggerHeight;
	/**
	 * Holds the target count as text and is left blank when the entity's count is 0 or less.
	 */
	public class_342 numTargets;
	/**
	 * All nine target fields are assigned in every init run, either as a visible row or as a
	 * hidden field.
	 */
	public class_342 targetPos1X;
	public class_342 targetPos1Y;
	public class_342 targetPos1Z;
	public class_342 targetPos2X;
	public class_342 targetPos2Y;
	public class_342 targetPos2Z;
	public class_342 targetPos3X;
	public class_342 targetPos3Y;
	public class_342 targetPos3Z;
	public class_342 title;
	public class_342 red;
	public class_342 green;
	public class_342 blue;
	public class_4286 resetOnSync;


	public ObjectiveTriggerEntitySettingsScreen(ObjectiveUpdateTriggerEntity trigger) {
		super(class_2561.method_43470("Objective Trigger Entity Settings"));
		this.trigger = trigger;
	}

	@Override
	protected void method_25426() {
		// Running row index: each ++count moves one 15-pixel row down, so visible elements stack
		// in the order they are created.
		int count = 0;
		int elementRight = 170;
		Predicate<String> numbersOnly = s -> {
			try {
				Integer.parseInt(s);
			} catch (NumberFormatException e) {
				return s.isEmpty() || s.equals("-");
			}
			return true;
		};
		// Accepts any text Double.parseDouble can read, plus "" and a lone "-" so a field can be
		// cleared or a negative number begun. parseDouble also takes forms such as "1e3", "NaN" or
		// a trailing "d".
		Predicate<String> decimalsOnly = s -> {
			try {
				Double.parseDouble(s);
			} catch (NumberFormatException e) {
				return s.isEmpty() || s.equals("-");
			}
			return true;
		};

		int spread = 15;

		// Row 1 is at y = 10 + (15 * 1 - 1) = 24, one pixel above its label at 25 in method_25394.
		// The same formula places every later visible field.
		this.triggerXWidth = new class_342(this.field_22793, elementRight, 10 + ((spread * ++count) - 1), 40, 11, class_2561.method_43470(""));
		// Float.toString always gives a decimal form, e.g. 4 becomes "4.0", which decimalsOnly
		// accepts.
		this.triggerXWidth.method_1852(Float.toString(this.trigger.getTriggerXWidth()));
		this.triggerXWidth.method_1890(decimalsOnly);
		this.method_37063(this.triggerXWidth);

		this.triggerZWidth = new class_342(this.field_22793, elementRight, 10 + ((spread * ++count) - 1), 40, 11, class_2561.method_43470(""));
		this.triggerZWidth.method_1852(Float.toString(this.trigger.getTriggerZWidth()));
		this.triggerZWidth.method_1890(decimalsOnly);
		this.method_37063(this.triggerZWidth);

		this.triggerHeight = new class_342(this.field_22793, elementRight, 10 + ((spread * ++count) - 1), 40, 11, class_2561.method_43470(""));
		this.triggerHeight.method_1852(Float.toString(this.trigger.getTriggerHeight()));
		this.triggerHeight.method_1890(decimalsOnly);
		this.method_37063(this.triggerHeight);

		this.numTargets = new class_342(this.field_22793, elementRight, 10 + ((spread * ++count) - 1), 40, 11, class_2561.method_43470(""));
		// A count of 0 or below is shown as blank, and the parse below turns a blank into -1.
		this.numTargets.method_1852(this.trigger.getNumTargets() > 0 ? Integer.toString(this.trigger.getNumTargets()) : "");
		this.method_37063(this.numTargets);

		// Visible target rows are picked once here from the stored count, not from later edits to
		// the field.
		int numTargetsInt;
		try {
			numTargetsInt = Integer.parseInt(this.numTargets.method_1882());
		} catch (NumberFormatException e) {
			// Blank text lands here, and -1 fails every >= test, so no target row is shown.
			numTargetsInt = -1;
		}

		// Targets beyond the configured count get hidden fields holding "0"
		if (numTargetsInt >= 1) {
			// With one target, its X, Y and Z take rows 5 to 7 (y = 74, 89, 104), and the title
			// moves down to row 8.
			this.targetPos1X = new class_342(this.field_22793, elementRight, 10 + ((spread * ++count) - 1), 40, 11, class_2561.method_43470(""));
			// The position's double components are cast to float, so the text carries float
			// precision: 100.123456789 shows as 100.12346.
			this.targetPos1X.method_1852(Float.toString((float) this.trigger.getTarget1Pos().field_1352));
			this.targetPos1X.method_1890(decimalsOnly);
			this.method_37063(this.targetPos1X);
			this.targetPos1Y = new class_342(this.field_22793, elementRight, 10 + ((spread * ++count) - 1), 40, 11, class_2561.method_43470(""));
			this.targetPos1Y.method_1852(Float.toString((float) this.trigger.getTarget1Pos().field_1351));
			this.targetPos1Y.method_1890(decimalsOnly);
			this.method_37063(this.targetPos1Y);
			this.targetPos1Z = new class_342(this.field_22793, elementRight, 10 + ((spread * ++count) - 1), 40, 11, class_2561.method_43470(""));
			this.targetPos1Z.method_1852(Float.toString((float) this.trigger.getTarget1Pos().field_1350));
			this.targetPos1Z.method_1890(decimalsOnly);
			this.method_37063(this.targetPos1Z);
		} else {
			// Hidden fields have zero size and are never passed to method_37063, so they are not
			// drawn. Each branch assigns all three fields, so none is left null.
			this.targetPos1X = new class_342(this.field_22793, 0, 0, 0, 0, class_2561.method_43470(""));
			this.targetPos1X.method_1852("0");
			this.targetPos1Y = new class_342(this.field_22793, 0, 0, 0, 0, class_2561.method_43470(""));
			this.targetPos1Y.method_1852("0");
			this.targetPos1Z = new class_342(this.field_22793, 0, 0, 0, 0, class_2561.method_43470(""));
			this.targetPos1Z.method_1852("0");
		}
		if (numTargetsInt >= 2) {
			this.targetPos2X = new class_342(this.field_22793, elementRight, 10 + ((spread * ++count) - 1), 40, 11, class_2561.method_43470(""));
			this.targetPos2X.method_1852(Float.toString((float) this.trigger.getTarget2Pos().field_1352));
			this.targetPos2X.method_1890(decimalsOnly);
			this.method_37063(this.targetPos2X);
			this.targetPos2Y = new class_342(this.field_22793, elementRight, 10 + ((spread * ++count) - 1), 40, 11, class_2561.method_43470(""));
			this.targetPos2Y.method_1852(Float.toString((float) this.trigger.getTarget2Pos().field_1351));
			this.targetPos2Y.method_1890(decimalsOnly);
			this.method_37063(this.targetPos2Y);
			this.targetPos2Z = new class_342(this.field_22793, elementRight, 10 + ((spread * ++count) - 1), 40, 11, class_2561.method_43470(""));
			this.targetPos2Z.method_1852(Float.toString((float) trigger.getTarget2Pos().field_1350));
			this.targetPos2Z.method_1890(decimalsOnly);
			this.method_37063(this.targetPos2Z);
		} else {
			this.targetPos2X = new class_342(this.field_22793, 0, 0, 0, 0, class_2561.method_43470(""));
			this.targetPos2X.method_1852("0");
			this.targetPos2Y = new class_342(this.field_22793, 0, 0, 0, 0, class_2561.method_43470(""));
			this.targetPos2Y.method_1852("0");
			this.targetPos2Z = new class_342(this.field_22793, 0, 0, 0, 0, class_2561.method_43470(""));
			this.targetPos2Z.method_1852("0");
		}
		// With three targets the last Z row is row 13 (y = 204), and the title moves to row 14.
		if (numTargetsInt >= 3) {
			this.targetPos3X = new class_342(this.field_22793, elementRight, 10 + ((spread * ++count) - 1), 40, 11, class_2561.method_43470(""));
			this.targetPos3X.method_1852(Float.toString((float) this.trigger.getTarget3Pos().field_1352));
			this.targetPos3X.method_1890(decimalsOnly);
			this.method_37063(this.targetPos3X);
			this.targetPos3Y = new class_342(this.field_22793, elementRight, 10 + ((spread * ++count) - 1), 40, 11, class_2561.method_43470(""));
			this.targetPos3Y.method_1852(Float.toString((float) this.trigger.getTarget3Pos().field_1351));
			this.targetPos3Y.method_1890(decimalsOnly);
			this.method_37063(this.targetPos3Y);
			this.targetPos3Z = new class_342(this.field_22793, elementRight, 10 + ((spread * ++count) - 1), 40, 11, class_2561.method_43470(""));
			this.targetPos3Z.method_1852(Float.toString((float) trigger.getTarget3Pos().field_1350));
			this.targetPos3Z.method_1890(decimalsOnly);
			this.method_37063(this.targetPos3Z);
		} else {
			this.targetPos3X = new class_342(this.field_22793, 0, 0, 0, 0, class_2561.method_43470(""));
			this.targetPos3X.method_1852("0");
			this.targetPos3Y = new class_342(this.field_22793, 0, 0, 0, 0, class_2561.method_43470(""));
			this.targetPos3Y.method_1852("0");
			this.targetPos3Z = new class_342(this.field_22793, 0, 0, 0, 0, class_2561.method_43470(""));
			this.targetPos3Z.method_1852("0");
		}


		// The title row follows the last visible target: row 5 with no targets, row 14 with three.
		this.title = new class_342(this.field_22793, elementRight, 10 + ((spread * ++count) - 1), 40, 11, class_2561.method_43470(""));
		this.title.method_1880(128);
		this.title.method_1852(this.trigger.getTitle());
		this.method_37063(this.title);

		this.red = new class_342(this.field_22793, elementRight, 10 + ((spread * ++count) - 1), 40, 11, class_2561.method_43470(""));
		// The stored colour goes through class_3532.method_15363 with 0f and 1f before display, in
		// line with the "Red (0-1)" label. Green and blue do the same.
		this.red.method_1852(Float.toString(class_3532.method_15363(this.trigger.getRed(), 0f, 1f)));
		this.red.method_1890(decimalsOnly);
		this.method_37063(this.red);

		this.green = new class_342(this.field_22793, elementRight, 10 + ((spread * ++count) - 1), 40, 11, class_2561.method_43470(""));
		this.green.method_1852(Float.toString(class_3532.method_15363(this.trigger.getGreen(), 0f, 1f)));
		this.green.method_1890(decimalsOnly);
		this.method_37063(this.green);

		this.blue = new class_342(this.field_22793, elementRight, 10 + ((spread * ++count) - 1), 40, 11, class_2561.method_43470(""));
		this.blue.method_1852(Float.toString(class_3532.method_15363(this.trigger.getBlue(), 0f, 1f)));
		this.blue.method_1890(decimalsOnly);
		this.method_37063(this.blue);

		// The 15-pixel box uses -2 instead of -1. With no targets it sits on row 9: y = 10 + 135 -
		// 2 = 143, and each shown target adds three rows. It starts from the trigger's own flag.
		this.resetOnSync = new class_4286(elementRight, 10 + ((spread * ++count) - 2), 15, 15, class_2561.method_43470(""), this.trigger.getResetOnSync());
		this.method_37063(this.resetOnSync);
	}

	@Override
	public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
		// Order: the background comes first, then super's drawing pass, then the label text.
		this.method_25420(matrices);
		super.method_25394(matrices, mouseX, mouseY, delta);
		int count = 0;
		// Row 0 at y = 10. Locale.ENGLISH keeps a dot as the decimal separator under any system
		// locale, so 12.5 prints as "12.50".
		this.field_22793.method_1720(matrices, "Editing Objective Trigger At: " + String.format(Locale.ENGLISH, "%.2f", trigger.method_19538().field_1352) + " " + String.format(Locale.ENGLISH, "%.2f", trigger.method_19538().field_1351) + " " + String.format(Locale.ENGLISH, "%.2f", trigger.method_19538().field_1350), 10, 10f, 0xffff00);
		int spread = 15;

		// Labels use y = 10 + 15 * count: the same rows as the fields, one pixel lower.
		this.field_22793.method_1720(matrices, "Zone X Width: ", 10, 10 + (spread * ++count), 0xdddddd);
		this.field_22793.method_1720(matrices, "Zone Z Width: ", 10, 10 + (spread * ++count), 0xdddddd);
		this.field_22793.method_1720(matrices, "Zone Height: ", 10, 10 + (spread * ++count), 0xdddddd);
		this.field_22793.method_1720(matrices, "Num targets: ", 10, 10 + (spread * ++count), 0xdddddd);
		// Unlike init, the target labels follow the count field's current text, parsed each frame.
		// For example, typing 2 where 1 was stored draws two label groups while only one group of
		// fields was built, until init runs again.
		try {
				// Blank, "-" or non-numeric text throws on this first parse, so no target labels
				// are drawn and the title label stays on row 5.
				if (Integer.parseInt(numTargets.method_1882()) >= 1) {
					this.field_22793.method_1720(matrices, "Target 1 X Pos: ", 10, 10 + (spread * ++count), 0xdddddd);
					this.field_22793.method_1720(matrices, "Target 1 Y Pos: ", 10, 10 + (spread * ++count), 0xdddddd);
					this.field_22793.method_1720(matrices, "Target 1 Z Pos: ", 10, 10 + (spread * ++count), 0xdddddd);
				}
				if (Integer.parseInt(numTargets.method_1882()) >= 2) {
					this.field_22793.method_1720(matrices, "Target 2 X Pos: ", 10, 10 + (spread * ++count), 0xdddddd);
					this.field_22793.method_1720(matrices, "Target 2 Y Pos: ", 10, 10 + (spread * ++count), 0xdddddd);
					this.field_22793.method_1720(matrices, "Target 2 Z Pos: ", 10, 10 + (spread * ++count), 0xdddddd);
				}
				if (Integer.parseInt(numTargets.method_1882()) >= 3) {
					this.field_22793.method_1720(matrices, "Target 3 X Pos: ", 10, 10 + (spread * ++count), 0xdddddd);
					this.field_22793.method_1720(matrices, "Target 3 Y Pos: ", 10, 10 + (spread * ++count), 0xdddddd);
					this.field_22793.method_1720(matrices, "Target 3 Z Pos: ", 10, 10 + (spread * ++count), 0xdddddd);
				}
		} catch (NumberFormatException ignored) {}

		this.field_22793.method_1720(matrices, "Objective Title: ", 10, 10 + (spread * ++count), 0xdddddd);
		this.field_22793.method_1720(matrices, "Red (0-1): ", 10, 10 + (spread * ++count), 0xdddddd);
		this.field_22793.method_1720(matrices, "Green (0-1): ", 10, 10 + (spread * ++count), 0xdddddd);
		this.field_22793.method_1720(matrices, "Blue (0-1): ", 10, 10 + (spread * ++count), 0xdddddd);
		// With no targets this is row 9 at y = 145, two pixels below the box at 143.
		this.field_22793.method_1720(matrices, "Reset On Sync: ", 10, 10 + (spread * ++count), 0xdddddd);
	}


	/**
	 * Every call sends the screen's current values, whether or not anything was edited.
	 */
	@Override
	public void method_25432() {
		// The packet is built from this screen, so it sees the fields as they stand now. It is
		// then written into a fresh buffer and sent to the server.
		ObjectiveUpdateTriggerEntitySettingsPacket packet = new ObjectiveUpdateTriggerEntitySettingsPacket(this);
		class_2540 buf = PacketByteBufs.create();
		packet.method_11052(buf);
		ClientPlayNetworking.send(NetworkModule.OBJECTIVE_UPDATE_ENTITY_SETTINGS, buf);
	}
}
