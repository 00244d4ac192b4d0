/*
 * Keeps a synced per-player slow-fall flag and a class_1293 effect in step with it. The static
 * methods are the only public way in. Setting the flag syncs it, and when method_8608 is false it
 * adds class_1294.field_5906 with arguments 400, 1, false, false, or removes it. Only the flag is
 * written to NBT, so loading restores the flag without applying the effect again.
 */
package gg.sytania.mrbeast.bossfight.cca;

import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_2487;

public class SlowFallComponent implements AutoSyncedComponent {

	private final class_1657 player;
	private boolean isSlowFalling = false;

	public SlowFallComponent(class_1657 player) {
		this.player = player;
	}

	public static boolean isSlowFalling(class_1657 player) {
		return CardinalComponents.SLOW_FALL_COMPONENT.get(player).isSlowFalling();
	}

	public static void setSlowFalling(class_1657 player, boolean isSlowFalling) {
		CardinalComponents.SLOW_FALL_COMPONENT.get(player).setSlowFalling(isSlowFalling);
	}

	private boolean isSlowFalling() {
		return isSlowFalling;
	}

	private void setSlowFalling(boolean isSlowFalling) {
		this.isSlowFalling = isSlowFalling;

		CardinalComponents.SLOW_FALL_COMPONENT.sync(this.player);

		if (!player.field_6002.method_8608()) {
			if (isSlowFalling) {
				player.method_6092(new class_1293(class_1294.field_5906,
						400, 1,
						false, false));
			} else {
				player.method_6016(class_1294.field_5906);
			}
		}
	}

	public void readFromNbt(class_2487 nbt) {
		this.isSlowFalling = nbt.method_10577("is_slow_falling");
	}

	@Override
	public void writeToNbt(class_2487 nbt) {
		nbt.method_10556("is_slow_falling", this.isSlowFalling);
	}
}
