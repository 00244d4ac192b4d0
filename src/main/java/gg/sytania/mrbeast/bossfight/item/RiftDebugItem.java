/*
 * A debug item that, on use, spawns a rift entity starting at the player's position and aimed at a
 * point found by stepping a ray along the player's view direction.
 */
package gg.sytania.mrbeast.bossfight.item;

import gg.sytania.mrbeast.bossfight.entity.RiftEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_3959;

public class RiftDebugItem extends class_1792 {
	public RiftDebugItem(class_1792.class_1793 properties) {
		super(properties);
	}

	@Override
	public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 usedHand) {
		// The ray advances at most 500 times, one look-vector length each, and gives up
		// silently.
		int steps = 0;
		class_243 start = player.method_33571();
		class_243 end = start.method_1019(player.method_5720());

		while(steps++ < 500) {
			class_239 hitResult = level.method_17742(new class_3959(start, end, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, player));

			// A segment that hits a block pushes the ray one step further along the view; the
			// first segment that hits nothing ends the search.
			if (hitResult.method_17783() != class_239.class_240.field_1332) {
				start = end;
				end = start.method_1019(player.method_5720());

				continue;
			} else if (!level.field_9236) {
				hitResult.method_17784().method_1031(0, 2, 0);

				// On the server, the rift starts at the player's feet and is given the position of
				// that miss result raised by two blocks; the client only leaves the loop.
				RiftEntity riftEntity = new RiftEntity(level, player.method_23317(), player.method_23318(), player.method_23321(), hitResult.method_17784().method_1031(0, 2, 0), 1, 1, 1, 1);

				level.method_8649(riftEntity);

				break;
			} else {
				break;
			}
		}

		return class_1271.method_22427(player.method_5998(usedHand));
	}
}
