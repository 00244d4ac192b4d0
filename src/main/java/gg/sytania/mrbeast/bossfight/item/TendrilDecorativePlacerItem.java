/*
 * Builds decorative tendrils step by step for each player through
 * StartServerTickHandler.playersPlacingTendrils, a shared map from server player to the tendril
 * that player is building. When a player has no entry, a placement spawns a new tendril at that
 * spot and records it. Later placements add growth points to the recorded tendril, and using the
 * item on a living entity sets that tendril's entity target. Only server-side players change
 * anything.
 */
package gg.sytania.mrbeast.bossfight.item;

import gg.sytania.mrbeast.bossfight.entity.TendrilDecorativeEntity;
import gg.sytania.mrbeast.bossfight.event.StartServerTickHandler;
import gg.sytania.mrbeast.bossfight.module.EntityTypeModule;

import java.util.Locale;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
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

public class TendrilDecorativePlacerItem extends class_1792 {
	public TendrilDecorativePlacerItem(class_1792.class_1793 properties) {
		super(properties);
	}

	@Override
	public class_1269 method_7847(class_1799 stack, class_1657 player, class_1309 interactionTarget, class_1268 usedHand) {
		if (player instanceof class_3222 serverPlayer) {
			// Setting a target needs a tendril this player has already begun; otherwise the player
			// is only told that no target is being assigned.
			if (StartServerTickHandler.playersPlacingTendrils.containsKey(serverPlayer)) {
				TendrilDecorativeEntity tendrilDecorativeEntity = StartServerTickHandler.playersPlacingTendrils.get(serverPlayer);

				tendrilDecorativeEntity.setEntityTarget(interactionTarget);
				player.method_43496(class_2561.method_43470("New tendril entity target: " + interactionTarget.method_5477().getString()));
			} else {
				player.method_43496(class_2561.method_43470("Not assigning targets for any tendril"));
			}
		}

		return class_1269.field_5812;
	}

	@Override
	public class_1269 method_7884(class_1838 context) {
		class_2338 blockPos = context.method_8037();
		class_1657 player = context.method_8036();

		// Unlike the trigger placers, the step out through the clicked face happens while
		// sneaking, and without sneaking the clicked block itself is used.
		if (player.method_5715()) {
			class_2350 dir = context.method_8038();
			blockPos = blockPos.method_10069(dir.method_10148(), dir.method_10164(), dir.method_10165());
		}

		// Points use the full centre of the block, e.g. 10.5 64.5 10.5 for the block at 10 64 10.
		this.spawnOrAddTargetAt(player, class_243.method_24953(blockPos));

		return class_1269.field_5812;
	}

	@Override
	public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 usedHand) {
		// In the air, the point is the player's eye position.
		this.spawnOrAddTargetAt(player, player.method_33571());

		return class_1271.method_22427(player.method_5998(usedHand));
	}

	public void spawnOrAddTargetAt(class_1657 player, class_243 location) {
		if (player instanceof class_3222 serverPlayer) {
			if (StartServerTickHandler.playersPlacingTendrils.containsKey(serverPlayer)) {
				TendrilDecorativeEntity tendrilDecorativeEntity = StartServerTickHandler.playersPlacingTendrils.get(serverPlayer);

				tendrilDecorativeEntity.addCoord(location);
				player.method_43496(class_2561.method_43470("New tendril growth target point at " + String.format(Locale.ENGLISH, "%.2f", location.field_1352) + " " + String.format(Locale.ENGLISH, "%.2f", location.field_1351) + " " + String.format(Locale.ENGLISH, "%.2f", location.field_1350)));
			} else {
				// With no tendril in progress, this location becomes the base point of a new one,
				// and the map entry makes this player's next placements add growth points to it.
				TendrilDecorativeEntity tendrilDecorativeEntity = EntityTypeModule.TENDRIL_DECORATIVE.method_5883(serverPlayer.method_14220());

				tendrilDecorativeEntity.method_33574(location);
				StartServerTickHandler.playersPlacingTendrils.put(serverPlayer, tendrilDecorativeEntity);

				player.field_6002.method_8649(tendrilDecorativeEntity);
				player.method_43496(class_2561.method_43470("Spawning new tendril base point at " + String.format(Locale.ENGLISH, "%.2f", location.field_1352) + " " + String.format(Locale.ENGLISH, "%.2f", location.field_1351) + " " + String.format(Locale.ENGLISH, "%.2f", location.field_1350)));
			}
		}
	}
}
