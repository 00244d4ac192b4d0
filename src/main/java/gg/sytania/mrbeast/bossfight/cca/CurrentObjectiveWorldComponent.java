/*
 * Holds the world's current objective and syncs it to clients: an active flag, title text, an int
 * color, a UUID and a tick counter. Every setter except setTimeActive calls OBJECTIVE.sync at
 * once, so a change to timeActive alone is not sent until another setter runs. On the client,
 * tickClient advances the counter and plays its one-shot effect on the first tick.
 */
package gg.sytania.mrbeast.bossfight.cca;

import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent;

import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1109;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_310;
import net.minecraft.class_3417;

public class CurrentObjectiveWorldComponent implements AutoSyncedComponent {

	private final class_1937 world;
	private boolean active;
	private String title;
	private int color;
	private UUID uuid;
	private int timeActive;

	public CurrentObjectiveWorldComponent(class_1937 world) {
		this.world = world;
		this.active = false;
		this.title = "";
		// Each world starts with a fresh random UUID, while color stays 0 and title stays empty
		// until they are set.
		this.uuid = UUID.randomUUID();
		this.timeActive = 0;
	}

	@Environment(EnvType.CLIENT)
	public void tickClient() {
		this.timeActive++;
		// Only the step from 0 to 1 plays the class_3417.field_14627 effect, so setting timeActive
		// back to 0 replays it on the next tick.
		if (this.timeActive == 1) {
			class_310.method_1551().method_1483().method_4873(
					class_1109.method_4758(class_3417.field_14627, 1F)
			);
		}
	}

	public boolean isActive() {
		return this.active;
	}

	public void setActive(boolean active) {
		this.active = active;
		CardinalComponents.OBJECTIVE.sync(this.world);
	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
		CardinalComponents.OBJECTIVE.sync(this.world);
	}

	public int getColor() {
		return this.color;
	}

	public void setColor(int color) {
		this.color = color;
		CardinalComponents.OBJECTIVE.sync(this.world);
	}

	public UUID getUuid() {
		return this.uuid;
	}

	public void setUuid(UUID uuid) {
		this.uuid = uuid;
		CardinalComponents.OBJECTIVE.sync(this.world);
	}

	public int getTimeActive() {
		return this.timeActive;
	}

	public void setTimeActive(int time) {
		this.timeActive = time;
	}

	@Override
	public void readFromNbt(class_2487 compoundTag) {
		// Loading goes through the setters, so each read is followed by four sync calls.
		this.setActive(compoundTag.method_10577("active"));
		this.setTitle(compoundTag.method_10558("title"));
		this.setColor(compoundTag.method_10550("color"));
		this.setUuid(compoundTag.method_25926("uuid"));
		this.setTimeActive(compoundTag.method_10550("timeActive"));
	}

	@Override
	public void writeToNbt(class_2487 compoundTag) {
		compoundTag.method_10556("active", this.isActive());
		compoundTag.method_10582("title", this.getTitle());
		compoundTag.method_10569("color", this.getColor());
		compoundTag.method_25927("uuid", this.getUuid());
		compoundTag.method_10569("timeActive", this.getTimeActive());
	}
}
