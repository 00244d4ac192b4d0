/*
 * Lets a player place respawn zone entities either by clicking a block or by using the item in the
 * air, and both routes end in spawnAt. Only a server-side player actually gets an entity spawned,
 * and that player is then told its coordinates in chat to two decimals.
 */
package gg.sytania.mrbeast.bossfight.item;

import gg.sytania.mrbeast.bossfight.entity.RespawnZoneEntity;
import gg.sytania.mrbeast.bossfight.module.EntityTypeModule;

import java.util.Locale;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class RespawnZonePlacerItem extends AABBTriggerPlacerItem {
	public RespawnZonePlacerItem(class_1792.class_1793 properties) {
		super(properties);
	}

	@Override
	public class_1269 method_7884(class_1838 context) {
		class_2338 blockPos = context.method_8037();
		class_1657 player = context.method_8036();

		// Without sneaking, the position moves one block out through the clicked face, so clicking
		// the top of the block at 10 64 10 places the zone at 10 65 10; sneaking keeps the clicked
		// block itself.
		if (!player.method_5715()) {
			class_2350 dir = context.method_8038();
			blockPos = blockPos.method_10069(dir.method_10148(), dir.method_10164(), dir.method_10165());
		}

		// The zone stands on the bottom centre of the chosen block, e.g. 10.5 65.0 10.5 for block
		// 10 65 10.
		this.spawnAt(player, class_243.method_24955(blockPos));

		return class_1269.field_5812;
	}

	@Override
	public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 usedHand) {
		// Used in the air, the zone goes to the player's own position.
		this.spawnAt(player, player.method_19538());

		return class_1271.method_22427(player.method_5998(usedHand));
	}

	@Override
	public void spawnAt(class_1657 player, class_243 location) {
		// The client-side call of each use falls through here, so only the server creates, spawns
		// and reports the entity.
		if (player instanceof class_3222 serverPlayer) {
			RespawnZoneEntity respawnZone = EntityTypeModule.RESPAWN_ZONE.method_5883(serverPlayer.method_14220());
			respawnZone.method_33574(location);

			player.field_6002.method_8649(respawnZone);

			// Locale.ENGLISH keeps a dot as the decimal separator whatever the default locale is.
			player.method_43496(class_2561.method_43470("Placing new respawn zone at " + String.format(Locale.ENGLISH, "%.2f", location.field_1352) + " " + String.format(Locale.ENGLISH, "%.2f", location.field_1351) + " " + String.format(Locale.ENGLISH, "%.2f", location.field_1350)));
		}
	}
}
