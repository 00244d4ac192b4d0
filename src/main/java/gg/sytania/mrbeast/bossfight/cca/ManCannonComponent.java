/*
 * Moves an entity along a fixed arc from a start point to an end point over a given number of
 * ticks. launch stores the endpoints and sets a countdown, and tick lowers the countdown and
 * places the entity on the curve from calculateArcPoint. canLaunch and shouldFeatherFall both read
 * the countdown. The state round-trips through NBT as nested start and end tags plus two ints.
 */
package gg.sytania.mrbeast.bossfight.cca;

import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent;

import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_2487;

import org.jetbrains.annotations.NotNull;

public class ManCannonComponent implements AutoSyncedComponent {

	private final class_1297 entity;

	private class_243 start;
	private class_243 end;
	private int totalTime;
	private int time;

	public ManCannonComponent(class_1297 entity) {
		this.entity = entity;
	}

	public boolean canLaunch() {
		if (this.entity.method_5864().method_18388() == Integer.MAX_VALUE) {
			return false;
		}
		// True once at least half the flight has passed. With totalTime 20 the countdown must fall
		// to 10, and a fresh component, with both values 0, passes.
		return this.time <= this.totalTime / 2;
	}

	public boolean shouldFeatherFall() {
		// Stays true for 12 ticks after the countdown reaches 0, and for a never-launched entity
		// until tick has run 12 times.
		return this.time > -12;
	}

	public void launch(class_243 start, class_243 end, int totalTime) {
		this.start = start;
		this.end = end;
		this.totalTime = totalTime;
		this.time = totalTime;
		CardinalComponents.MAN_CANNON_COMPONENT.sync(this.entity);
	}

	public void tick() {
		if (this.time > -12) {
			this.time--;
			this.entity.field_6017 = 0F;
			// Points are placed only while the countdown is above 1, so the last placed point is
			// at time 2. The velocity is set to the step toward the next tick's point.
			if (this.time > 1) {
				class_243 newPos = calculateArcPoint(this.time);
				class_243 nextPos = calculateArcPoint((this.time - 1));
				entity.method_5814(newPos.field_1352, newPos.field_1351, newPos.field_1350);
				this.entity.method_18800(nextPos.field_1352 - newPos.field_1352, nextPos.field_1351 - newPos.field_1351, nextPos.field_1350 - newPos.field_1350);
			}
		}
	}

	// quadratic Bezier curve from start to end, with the control point raised above both ends
	public class_243 calculateArcPoint(int timeAt) {
		// progress is 0 when timeAt equals totalTime and 1 when timeAt is 0, so totalTime must be
		// nonzero and start and end must be set. For example, start (0,64,0) and end (40,70,0)
		// give a control y of 70 + (6+3)*max(2,1) = 88 and a midpoint y of 16 + 44 + 17.5 = 77.5.
		// Only the X distance scales the lift.
		double progress = 1.0D - ((double) timeAt / (double) this.totalTime);

		double controlX = (this.start.field_1352 + this.end.field_1352) / 2D;
		double controlY = Math.max(this.start.field_1351, this.end.field_1351) + ((Math.abs(this.end.field_1351 - this.start.field_1351)) + 3) * Math.max((Math.abs(this.end.field_1352 - this.start.field_1352) * 0.05D), 1D);
		double controlZ = (this.start.field_1350 + this.end.field_1350) / 2D;

		double x = (1.0D - progress) * (1.0D - progress) * this.start.field_1352 + 2 * (1.0D - progress) * progress * controlX + (progress * progress) * this.end.field_1352;
		double y = (1.0D - progress) * (1.0D - progress) * this.start.field_1351 + 2 * (1.0D - progress) * progress * controlY + (progress * progress) * this.end.field_1351;
		double z = (1.0D - progress) * (1.0D - progress) * this.start.field_1350 + 2 * (1.0D - progress) * progress * controlZ + (progress * progress) * this.end.field_1350;
		return new class_243(x, y, z);
	}

	@Override
	public void readFromNbt(@NotNull class_2487 compoundTag) {
		class_2487 start = compoundTag.method_10562("start");
		this.start = new class_243(start.method_10574("x"), start.method_10574("y"), start.method_10574("z"));

		class_2487 end = compoundTag.method_10562("end");
		this.end = new class_243(end.method_10574("x"), end.method_10574("y"), end.method_10574("z"));

		this.totalTime = compoundTag.method_10550("totalTime");
		this.time = compoundTag.method_10550("time");
	}

	@Override
	public void writeToNbt(@NotNull class_2487 compoundTag) {
		if (this.start != null) {
			class_2487 start = new class_2487();
			start.method_10549("x", this.start.field_1352);
			start.method_10549("y", this.start.field_1351);
			start.method_10549("z", this.start.field_1350);
			compoundTag.method_10566("start", start);
		}

		if (this.end != null) {
			class_2487 end = new class_2487();
			end.method_10549("x", this.end.field_1352);
			end.method_10549("y", this.end.field_1351);
			end.method_10549("z", this.end.field_1350);
			compoundTag.method_10566("end", end);
		}

		compoundTag.method_10569("totalTime", this.totalTime);
		compoundTag.method_10569("time", this.time);
	}
}
