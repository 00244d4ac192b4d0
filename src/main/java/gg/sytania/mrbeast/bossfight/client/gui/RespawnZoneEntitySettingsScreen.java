/*
 * Edits one RespawnZoneEntity. method_25426 builds six numeric fields and a box, seeded from the
 * zone's getters; method_25394 draws the header and labels; method_25432 hands the screen to a
 * RespawnZoneEntitySettingsPacket and sends it on NetworkModule.RESPAWN_ZONE_ENTITY_SETTINGS. Rows
 * are 15 pixels apart from y = 10, with fields at x = 170 one pixel above labels at x = 10, and
 * the layout is always seven rows.
 */
package gg.sytania.mrbeast.bossfight.client.gui;

import gg.sytania.mrbeast.bossfight.entity.RespawnZoneEntity;
import gg.sytania.mrbeast.bossfight.module.NetworkModule;
import gg.sytania.mrbeast.bossfight.packet.RespawnZoneEntitySettingsPacket;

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
public class RespawnZoneEntitySettingsScreen extends class_437 {
	/**
	 * The zone being edited: it supplies every starting value and the position printed in the
	 * header.
	 */
	public final RespawnZoneEntity respawnZone;
	public class_342 triggerXWidth;
	public class_342 triggerZWidth;
	public class_342 triggerHeight;
	public class_342 respawnXPos;
	public class_342 respawnYPos;
	public class_342 respawnZPos;
	public class_4286 resetOnSync;

	public RespawnZoneEntitySettingsScreen(RespawnZoneEntity respawnZone) {
		super(class_2561.method_43470("Respawn Zone Entity Settings"));
		this.respawnZone = respawnZone;
	}


	@Override
	protected void method_25426() {
		// count advances once per element, so creation order sets the row order.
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
		// The same filter as the objective screen: text Double.parseDouble accepts, or "" or "-",
		// so a field can be cleared or a negative number begun.
		Predicate<String> decimalsOnly = s -> {
			try {
				Double.parseDouble(s);
			} catch (NumberFormatException e) {
				return s.isEmpty() || s.equals("-");
			}
			return true;
		};

		int spread = 15;

		// Row 1 is at y = 10 + (15 - 1) = 24, one pixel above its label at 25. The other fields
		// follow at 39, 54, 69, 84 and 99.
		this.triggerXWidth = new class_342(this.field_22793, elementRight, 10 + ((spread * ++count) - 1), 40, 11, class_2561.method_43470(""));
		this.triggerXWidth.method_1852(Float.toString(this.respawnZone.getTriggerXWidth()));
		this.triggerXWidth.method_1890(decimalsOnly);
		this.method_37063(this.triggerXWidth);

		this.triggerZWidth = new class_342(this.field_22793, elementRight, 10 + ((spread * ++count) - 1), 40, 11, class_2561.method_43470(""));
		this.triggerZWidth.method_1852(Float.toString(this.respawnZone.getTriggerZWidth()));
		this.triggerZWidth.method_1890(decimalsOnly);
		this.method_37063(this.triggerZWidth);

		this.triggerHeight = new class_342(this.field_22793, elementRight, 10 + ((spread * ++count) - 1), 40, 11, class_2561.method_43470(""));
		this.triggerHeight.method_1852(Float.toString(this.respawnZone.getTriggerHeight()));
		this.triggerHeight.method_1890(decimalsOnly);
		this.method_37063(this.triggerHeight);

		// The respawn coordinates come from float getters with no cast, so Float.toString shows
		// them as stored, e.g. 64 as "64.0".
		this.respawnXPos = new class_342(this.field_22793, elementRight, 10 + ((spread * ++count) - 1), 40, 11, class_2561.method_43470(""));
		this.respawnXPos.method_1852(Float.toString(this.respawnZone.getRespawnXPos()));
		this.respawnXPos.method_1890(decimalsOnly);
		this.method_37063(this.respawnXPos);

		this.respawnYPos = new class_342(this.field_22793, elementRight, 10 + ((spread * ++count) - 1), 40, 11, class_2561.method_43470(""));
		this.respawnYPos.method_1852(Float.toString(this.respawnZone.getRespawnYPos()));
		this.respawnYPos.method_1890(decimalsOnly);
		this.method_37063(this.respawnYPos);

		this.respawnZPos = new class_342(this.field_22793, elementRight, 10 + ((spread * ++count) - 1), 40, 11, class_2561.method_43470(""));
		this.respawnZPos.method_1852(Float.toString(this.respawnZone.getRespawnZPos()));
		this.respawnZPos.method_1890(decimalsOnly);
		this.method_37063(this.respawnZPos);

		// The 15-pixel box on row 7 uses -2: y = 10 + 105 - 2 = 113, with its label at 115. It
		// starts from the zone's own flag.
		this.resetOnSync = new class_4286(elementRight, 10 + ((spread * ++count) - 2), 15, 15, class_2561.method_43470(""), this.respawnZone.getResetOnSync());
		this.method_37063(this.resetOnSync);
	}

	@Override
	public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
		// Order: the background comes first, then super's drawing pass, then the header and
		// labels.
		this.method_25420(matrices);
		super.method_25394(matrices, mouseX, mouseY, delta);
		int count = 0;
		// Locale.ENGLISH keeps a dot as the decimal separator under any system locale, so each
		// coordinate prints like "12.50".
		this.field_22793.method_1720(matrices, "Editing Respawn Trigger At: " + String.format(Locale.ENGLISH, "%.2f", this.respawnZone.method_19538().field_1352) + " " + String.format(Locale.ENGLISH, "%.2f", this.respawnZone.method_19538().field_1351) + " " + String.format(Locale.ENGLISH, "%.2f", this.respawnZone.method_19538().field_1350), 10, 10f, 0xffff00);
		int spread = 15;

		// Labels sit at y = 10 + 15 * count, which gives 25, 40, 55, 70, 85, 100 and 115, one
		// pixel below each field.
		this.field_22793.method_1720(matrices, "Zone X Width: ", 10, 10 + (spread * ++count), 0xdddddd);
		this.field_22793.method_1720(matrices, "Zone Z Width: ", 10, 10 + (spread * ++count), 0xdddddd);
		this.field_22793.method_1720(matrices, "Zone Height: ", 10, 10 + (spread * ++count), 0xdddddd);
		this.field_22793.method_1720(matrices, "Respawn X Pos: ", 10, 10 + (spread * ++count), 0xdddddd);
		this.field_22793.method_1720(matrices, "Respawn Y Pos: ", 10, 10 + (spread * ++count), 0xdddddd);
		this.field_22793.method_1720(matrices, "Respawn Z Pos: ", 10, 10 + (spread * ++count), 0xdddddd);
		this.field_22793.method_1720(matrices, "Reset On Sync: ", 10, 10 + (spread * ++count), 0xdddddd);
	}


	/**
	 * Every call sends the screen's current values in a fresh buffer, whether or not anything was
	 * edited.
	 */
	@Override
	public void method_25432() {
		RespawnZoneEntitySettingsPacket packet = new RespawnZoneEntitySettingsPacket(this);
		class_2540 buf = PacketByteBufs.create();
		packet.method_11052(buf);
		ClientPlayNetworking.send(NetworkModule.RESPAWN_ZONE_ENTITY_SETTINGS, buf);
	}

}
