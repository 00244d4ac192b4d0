/*
 * Stores a per-player byte that selects one of five back parts, numbered 0 to 4, in a synced
 * component. The static helpers find the player's instance through
 * CardinalComponents.BACK_PART_COMPONENT. setBackPart clamps and syncs the value, then shows the
 * matching translated text to the player when method_8608 is false. The value is saved and loaded
 * as the NBT byte "backPart".
 */
package gg.sytania.mrbeast.bossfight.cca;

import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2583;

import org.jetbrains.annotations.NotNull;

public class BackPartComponent implements AutoSyncedComponent {
	private final class_1657 player;
	private byte backPart;

	public BackPartComponent(class_1657 player) {
		this.backPart = 0;
		this.player = player;
	}

	public byte getBackPart() {
		return this.backPart;
	}

	public static byte getBackPart(class_1657 player) {
		return CardinalComponents.BACK_PART_COMPONENT.get(player).getBackPart();
	}

	public void setBackPart(byte backPart) {
		this.backPart = backPart;
		// Any value outside 0..4 becomes 0, so setBackPart(7) stores 0 and shows the text for key
		// backpart.0.
		if (backPart < 0 || backPart > 4) {
			this.backPart = 0;
		}

		CardinalComponents.BACK_PART_COMPONENT.sync(this.player);

		// display back part type to the player on the server side
		if (!this.player.field_6002.method_8608()) {
			class_2561 text = class_2561.method_43471("text.mrbeastbossfight50k.backpart." + this.backPart);
			class_2583 style = text.method_10866().method_36139(0xFFFFFF);
			List<class_2561> styled = text.method_36136(style);

			if (styled.size() > 0) {
				this.player.method_7353(styled.get(0), true);
			}
		}
	}

	public static void setBackPart(class_1657 player, byte backPart) {
		CardinalComponents.BACK_PART_COMPONENT.get(player).setBackPart(backPart);
	}

	@Override
	public void readFromNbt(@NotNull class_2487 compoundTag) {
		this.backPart = compoundTag.method_10571("backPart");
	}

	@Override
	public void writeToNbt(@NotNull class_2487 compoundTag) {
		compoundTag.method_10567("backPart", this.backPart);
	}
}
