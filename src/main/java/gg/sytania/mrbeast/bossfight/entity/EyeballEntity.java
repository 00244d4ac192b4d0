/*
 * A server-side eye entity for a boss fight that turns toward targets, spawns tendril props and
 * plays a roar. Each tick it picks a look target according to its LookBehaviour, and method_5702
 * turns that target into pitch and yaw goals. The tick then moves the current rotation toward
 * those goals over at most MAX_LOOK_TICKS() ticks. Rotations, goals and the tick counter sit in
 * field_6011 and are written to and read from the saved compound, together with the anchor, the
 * behaviour and the first-spawn flag.
 */
package gg.sytania.mrbeast.bossfight.entity;

import gg.sytania.mrbeast.bossfight.cca.CardinalComponents;
import gg.sytania.mrbeast.bossfight.module.EntityTypeModule;
import gg.sytania.mrbeast.bossfight.module.NetworkModule;
import gg.sytania.mrbeast.bossfight.script.ScriptHandler;
import gg.sytania.mrbeast.bossfight.script.impl.RandomTendrilDestructionScriptSequence;

import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2183;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2604;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3532;

public class EyeballEntity extends class_1297 {
	private int delayUntilNextRoar = 200;
	/**
	 * Each key below names one float or int slot in field_6011; method_5693 gives every slot its
	 * starting value of zero.
	 */
	private static final class_2940<Float> PREV_X_ROT = class_2945.method_12791(EyeballEntity.class, class_2943.field_13320);
	private static final class_2940<Float> PREV_Y_ROT = class_2945.method_12791(EyeballEntity.class, class_2943.field_13320);
	private static final class_2940<Float> X_ROT = class_2945.method_12791(EyeballEntity.class, class_2943.field_13320);
	private static final class_2940<Float> Y_ROT = class_2945.method_12791(EyeballEntity.class, class_2943.field_13320);
	private static final class_2940<Float> X_ROT_GOAL = class_2945.method_12791(EyeballEntity.class, class_2943.field_13320);
	private static final class_2940<Float> Y_ROT_GOAL = class_2945.method_12791(EyeballEntity.class, class_2943.field_13320);
	private static final class_2940<Integer> LOOK_TICKS = class_2945.method_12791(EyeballEntity.class, class_2943.field_13327);
	/**
	 * Offset added to the eye position (method_33571) to form the resting look target that RANDOM
	 * jitters around.
	 */
	private class_243 lookAnchor = class_243.field_1353;
	private LookBehaviour lookBehaviour = LookBehaviour.NONE;
	public enum LookBehaviour {
		NONE, RANDOM, PLAYER;

		/**
		 * Matching ignores case, so the upper-case enum names written by toString on save read
		 * back correctly; any other name gives NONE.
		 */
		public static LookBehaviour getByName(String name) {

			if (name.equalsIgnoreCase("player")) {
				return LookBehaviour.PLAYER;
			}
			if (name.equalsIgnoreCase("random")) {
				return LookBehaviour.RANDOM;
			}
			return LookBehaviour.NONE;
		}
	}
	/**
	 * Saved so that a reloaded entity does not apply the default anchor again at its first tick.
	 */
	private boolean initialSpawn = true;
	private UUID targetedPlayer;
	/**
	 * Counts ticks spent on the current player target; the PLAYER branch copies it into lookTicks
	 * each tick, so the turn toward a player still eases in.
	 */
	private int targetPlayerTicks = 0;
	/**
	 * Length of one turn: at this many look ticks the rotation equals its goal.
	 */
	public static int MAX_LOOK_TICKS() {
		return 20;
	}

	public EyeballEntity(class_1299<?> entityType, class_1937 level) {
		super(entityType, level);
	}

	public float getPrevXRot() {
		return field_6011.method_12789(PREV_X_ROT);
	}

	public void setPrevXRot(float rot) {
		field_6011.method_12778(PREV_X_ROT, rot);
	}

	public float getPrevYRot() {
		return field_6011.method_12789(PREV_Y_ROT);
	}

	public void setPrevYRot(float rot) {
		field_6011.method_12778(PREV_Y_ROT, rot);
	}

	@Override
	public float method_36455() {
		return field_6011.method_12789(X_ROT);
	}

	@Override
	public void method_36457(float rot) {
		field_6011.method_12778(X_ROT, rot);
	}

	@Override
	public float method_36454() {
		return field_6011.method_12789(Y_ROT);
	}

	@Override
	public void method_36456(float rot) {
		field_6011.method_12778(Y_ROT, rot);
	}

	public float getXRotGoal() {
		return field_6011.method_12789(X_ROT_GOAL);
	}

	public void setXRotGoal(float rot) {
		field_6011.method_12778(X_ROT_GOAL, rot);
	}

	public float getYRotGoal() {
		return field_6011.method_12789(Y_ROT_GOAL);
	}

	public void setYRotGoal(float rot) {
		field_6011.method_12778(Y_ROT_GOAL, rot);
	}

	public int getLookTicks() {
		return field_6011.method_12789(LOOK_TICKS);
	}

	public void setLookTicks(int lookTicks) {
		// The value is kept within 0..MAX_LOOK_TICKS(), so incrementing past 20 stays at 20 and
		// the blend factor never exceeds 1.
		field_6011.method_12778(LOOK_TICKS, class_3532.method_15340(lookTicks, 0, MAX_LOOK_TICKS()));
	}

	public void incrementLookTicks() {
		this.setLookTicks(this.getLookTicks() + 1);
	}

	public class_243 getLookAnchor() {
		return lookAnchor;
	}

	public void setLookAnchor(class_243 lookAnchor) {
		// Aims at eye position plus the offset, so this resets look ticks and the previous
		// rotations through method_5702 before the field is stored.
		method_5702(class_2183.class_2184.field_9851, method_33571().method_1019(lookAnchor));
		this.lookAnchor = lookAnchor;
	}

	public LookBehaviour getLookBehaviour() {
		return lookBehaviour;
	}

	public void setLookBehaviour(LookBehaviour lookBehaviour) {
		this.lookBehaviour = lookBehaviour;
		if(lookBehaviour == LookBehaviour.PLAYER) {
			this.targetPlayerTicks = 0;
			// Only players for which method_7325 is false are candidates; if none are found the
			// previous targetedPlayer is kept.
			List<class_3222> players = ((class_3218) field_6002).method_18766(serverPlayer -> !serverPlayer.method_7325());
			if (!players.isEmpty()) {
				this.setTargetedPlayer((players.get(field_5974.method_43048(players.size()))).method_5667());
			}
		}

	}

	public UUID getTargetedPlayer() {
		return targetedPlayer;
	}

	public void setTargetedPlayer(UUID targetedPlayer) {
		this.targetedPlayer = targetedPlayer;
	}

	@Override
	protected void method_5693() {
		field_6011.method_12784(PREV_X_ROT, 0F);
		field_6011.method_12784(PREV_Y_ROT, 0F);
		field_6011.method_12784(X_ROT, 0F);
		field_6011.method_12784(Y_ROT, 0F);
		field_6011.method_12784(X_ROT_GOAL, 0F);
		field_6011.method_12784(Y_ROT_GOAL, 0F);
		field_6011.method_12784(LOOK_TICKS, 0);
	}

	@Override
	protected void method_5749(class_2487 compound) {
		// Values are set in this order, and setLookAnchor below runs method_5702 last, which
		// recomputes both goals, sets lookTicks to 0 and copies the current rotation into the
		// previous one, replacing those loaded values.
		setPrevXRot(compound.method_10583("prevXRot"));
		setPrevYRot(compound.method_10583("prevYRot"));
		method_36457(compound.method_10583("xRot"));
		method_36456(compound.method_10583("yRot"));
		setXRotGoal(compound.method_10583("xRotGoal"));
		setYRotGoal(compound.method_10583("yRotGoal"));
		setLookTicks(compound.method_10550("lookTicks"));
		// A PLAYER behaviour picks a fresh random player here instead of restoring the saved
		// target, which is not written.
		setLookBehaviour(LookBehaviour.getByName(compound.method_10558("lookBehaviour")));
		setLookAnchor(new class_243(compound.method_10574("lookAnchorX"), compound.method_10574("lookAnchorY"), compound.method_10574("lookAnchorZ")));
		// Compounds without the key keep the default of true.
		if (compound.method_10545("initialSpawn")) {
			initialSpawn = compound.method_10577("initialSpawn");
		}
	}

	@Override
	protected void method_5652(class_2487 compound) {
		compound.method_10548("prevXRot", getPrevXRot());
		compound.method_10548("prevYRot", getPrevYRot());
		compound.method_10548("xRot", method_36455());
		compound.method_10548("yRot", method_36454());
		compound.method_10548("xRotGoal", getXRotGoal());
		compound.method_10548("yRotGoal", getYRotGoal());
		compound.method_10569("lookTicks", getLookTicks());
		compound.method_10582("lookBehaviour", getLookBehaviour().toString());
		compound.method_10549("lookAnchorX", getLookAnchor().field_1352);
		compound.method_10549("lookAnchorY", getLookAnchor().field_1351);
		compound.method_10549("lookAnchorZ", getLookAnchor().field_1350);
		compound.method_10556("initialSpawn", initialSpawn);
	}

	@Override
	public class_2596<class_2602> method_18002() {
		return new class_2604(this);
	}

	@Override
	public void method_5773() {
		if (field_6002 instanceof class_3218 serverLevel) {
			// Only at entity age 1 and only before the first tick has cleared initialSpawn, so
			// loaded entities keep their saved anchor.
			if (field_6012 == 1 && initialSpawn) {
				this.setLookAnchor(new class_243(-2, -5, 0));
			}

			switch (this.getLookBehaviour()) {
				case NONE -> {
				}
				case RANDOM -> {
					// A new random target is chosen only after the previous turn has finished
					// (lookTicks at 20), and then with a 1-in-10 chance per tick; each axis gets
					// its own random offset.
					if (this.field_5974.method_43048(10) == 0 && this.getLookTicks() >= MAX_LOOK_TICKS()) {
						this.method_5702(class_2183.class_2184.field_9851, method_33571().method_1031(this.getLookAnchor().method_10216() + field_5974.method_43059(), this.getLookAnchor().method_10214() + field_5974.method_43059(), this.getLookAnchor().method_10215() + field_5974.method_43059()));
					}
				}
				case PLAYER -> {
					if (this.targetedPlayer != null) {
						class_1657 player = serverLevel.method_18470(this.getTargetedPlayer());
						if (player != null) {
							// method_5702 sets lookTicks to 0, and the next line replaces that
							// with targetPlayerTicks; after 5 ticks on a player the blend factor
							// is 5/20 = 0.25.
							this.method_5702(class_2183.class_2184.field_9851, player.method_33571());
							this.setLookTicks(this.targetPlayerTicks);
							++this.targetPlayerTicks;
						} else {
							// Re-entering PLAYER picks a new random player when the saved one is
							// not found in this level.
							this.setLookBehaviour(LookBehaviour.PLAYER);
						}
					} else {
						this.setLookBehaviour(LookBehaviour.PLAYER);
					}
				}
			}

			// Per tick, PLAYER switches to RANDOM with a 1-in-100 chance and RANDOM switches to
			// PLAYER with a 1-in-200 chance; NONE never changes here.
			if (this.getLookBehaviour() == LookBehaviour.PLAYER && this.field_5974.method_43048(100) == 0) {
				this.setLookBehaviour(LookBehaviour.RANDOM);
			} else if (this.getLookBehaviour() == LookBehaviour.RANDOM && this.field_5974.method_43048(200) == 0) {
				this.setLookBehaviour(LookBehaviour.PLAYER);
			}

			// The previous rotation is taken from the current one each tick, so each step blends
			// from where the eye already is: with current 0, goal 40 and lookTicks 10, the factor
			// is 0.5 and the rotation becomes 20.
			this.setPrevXRot(this.method_36455());
			this.setPrevYRot(this.method_36454());
			this.method_36457(class_3532.method_16439((float) this.getLookTicks() / MAX_LOOK_TICKS(), this.getPrevXRot(), this.getXRotGoal()));
			this.method_36456(class_3532.method_16439((float) this.getLookTicks() / MAX_LOOK_TICKS(), this.getPrevYRot(), this.getYRotGoal()));
			this.incrementLookTicks();

			this.initialSpawn = false;

			// Spawns a tendril with a 1-in-10 chance per tick.
			if (this.field_5974.method_43048(10) == 0) {
				boolean ceiling = field_6002.field_9229.method_43056();
				TendrilPropEntity tendril = EntityTypeModule.TENDRIL_PROP.method_5883(field_6002);
				// The y term cancels the eye's own height, so the tendril sits at absolute y 230
				// (ceiling) or 20 (floor), with x spread up to 600 blocks and z spread by a random
				// normal offset times 40.
				tendril.method_33574(this.method_19538().method_1031(field_5974.method_43057() * 600f, -this.method_19538().field_1351 + (ceiling ? 230 : 20), field_5974.method_43059() * 40.0));
				int posOrNeg = field_6002.field_9229.method_43056() ? -1 : 1;
				tendril.method_36456(field_6002.field_9229.method_43048(180));
				// Pitch -90 for ceiling tendrils and 90 for floor ones; posOrNeg picks one sign
				// shared by the curve and the pitch change.
				tendril.method_36457((ceiling ? -1 : 1) * 90);
				tendril.method_18800(0, 0, 0);
				tendril.setTendrilDistance(40);
				tendril.setTendrilCount(5);
				tendril.setTicksBetweenTendrils(10);
				tendril.setCurveValue(posOrNeg * 20F);
				tendril.setTendrilBaseWidth(5);
				tendril.setTendrilWidthGain(10);
				tendril.maxAge = 300;
				tendril.setPitchChange(1F * posOrNeg);
				field_6002.method_8649(tendril);
			}

			// The countdown is post-decremented and keeps going below zero, so once 200 ticks have
			// passed every later tick with a behaviour other than NONE has a 1-in-100 roar chance.
			if(delayUntilNextRoar-- <= 0 && this.getLookBehaviour() != LookBehaviour.NONE && this.field_5974.method_43048(100) == 0) {
				class_2540 buf = PacketByteBufs.create();
				// The packet carries the eye's block position and then the int 2; the same buffer
				// is sent to every player in this level.
				buf.method_10807(new class_2338(method_23317(), method_23318(), method_23321()));
				buf.writeInt(2);
				PlayerLookup.world((class_3218) field_6002).forEach(serverPlayer -> ServerPlayNetworking.send(serverPlayer, NetworkModule.PLAY_GLOBAL_SOUND, buf));

				delayUntilNextRoar = 200;
				// The tendril destruction script starts only while the objective title matches
				// this exact text.
				if(CardinalComponents.OBJECTIVE.get(field_6002).getTitle().equals("Find a way to defeat Eternis")) {
					List<class_1657> players = PlayerLookup.world((class_3218) field_6002).stream().filter(player -> {
						// Spectators and players inside this fixed box are left out of the
						// script's player list.
						return !player.method_7325() && !new class_238(-570, 125, -170, -457, 60, -250).method_1006(player.method_19538());
					}).<class_1657>map(serverPlayer -> serverPlayer).toList();

					if (!players.isEmpty()) {
						ScriptHandler.startScript(new RandomTendrilDestructionScriptSequence(field_6002, players));
					}

				}
			}
		}


	}


	@Override
	public void method_5702(class_2183.class_2184 anchor, class_243 target) {
		// Differences are taken from the anchor point on this entity to the target; pitch is the
		// negated angle of dy over the horizontal distance.
		class_243 anchorPos = anchor.method_9302(this);
		double dx = target.field_1352 - anchorPos.field_1352;
		double dy = target.field_1351 - anchorPos.field_1351;
		double dz = target.field_1350 - anchorPos.field_1350;
		double horizontalDistance = Math.sqrt(dx * dx + dz * dz);
		// class_3532.field_29848 turns radians into degrees. The yaw goal is shifted by 90 degrees below.
		this.setXRotGoal(class_3532.method_15393((float)(-(class_3532.method_15349(dy, horizontalDistance) * class_3532.field_29848))));
		this.setYRotGoal(class_3532.method_15393((float)(class_3532.method_15349(dz, dx) * class_3532.field_29848) - 90.0F));
		// Restarts the turn: lookTicks goes back to 0 and the previous rotation is snapshot, so
		// the tick blends from the current pose toward the new goals.
		this.setLookTicks(0);
		this.setPrevXRot(this.method_36455());
		this.setPrevYRot(this.method_36454());
	}
}
