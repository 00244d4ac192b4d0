/*
 * Places script trigger entities much like the respawn zone placer: clicking a block or using the
 * item in the air leads to spawnAt, which spawns the entity only for a server-side player and
 * reports its coordinates in chat. Using the item in the air while sneaking instead starts the
 * phase 2 intro script sequence for the user alone, without placing anything.
 */
package gg.sytania.mrbeast.bossfight.item;

import gg.sytania.mrbeast.bossfight.entity.ScriptTriggerEntity;
import gg.sytania.mrbeast.bossfight.module.EntityTypeModule;
import gg.sytania.mrbeast.bossfight.script.ScriptHandler;
import gg.sytania.mrbeast.bossfight.script.impl.Phase2IntroScriptSequence;

import java.util.Collections;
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

public class ScriptTriggerPlacerItem extends AABBTriggerPlacerItem {
	public ScriptTriggerPlacerItem(class_1792.class_1793 properties) {
		super(properties);
	}

	@Override
	public class_1269 method_7884(class_1838 context) {
		class_2338 blockPos = context.method_8037();
		class_1657 player = context.method_8036();

		// Not sneaking shifts the spot one block out through the clicked face; sneaking uses the
		// clicked block itself.
		if (!player.method_5715()) {
			class_2350 dir = context.method_8038();
			blockPos = blockPos.method_10069(dir.method_10148(), dir.method_10164(), dir.method_10165());
		}

		this.spawnAt(player, class_243.method_24955(blockPos));

		return class_1269.field_5812;
	}

	@Override
	public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 usedHand) {
		// Sneaking in the air replaces placement with a script start, run only on the server side
		// and given a one-element list holding just this player.
		if (player.method_5715()) {
			if (!level.field_9236) {
				ScriptHandler.startScript(new Phase2IntroScriptSequence(level, Collections.singletonList(player)));
			}
		} else {
			this.spawnAt(player, player.method_19538());
		}

		return class_1271.method_22427(player.method_5998(usedHand));
	}

	@Override
	public void spawnAt(class_1657 player, class_243 location) {
		// A player that is not a server player gets no trigger and no message.
		if (player instanceof class_3222 serverPlayer) {
			ScriptTriggerEntity scriptTrigger = EntityTypeModule.SCRIPT_TRIGGER.method_5883(serverPlayer.method_14220());
			scriptTrigger.method_33574(location);

			player.field_6002.method_8649(scriptTrigger);

			player.method_43496(class_2561.method_43470("Placing new script trigger at " + String.format(Locale.ENGLISH, "%.2f", location.field_1352) + " " + String.format(Locale.ENGLISH, "%.2f", location.field_1351) + " " + String.format(Locale.ENGLISH, "%.2f", location.field_1350)));
		}
	}
}
