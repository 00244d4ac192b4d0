/*
 * Assembles a BFLEntity from four parts carried by players, using an entity that falls and slides
 * each tick much like a dropped item. A player who touches it on the server hands over the part
 * stored in their back-part component, if that part's slot is still empty. The parts are bits 0 to
 * 3 of one tracked byte, which is synced to clients and saved under "Pieces". Delivering the back
 * or middle part replaces the rift near one fixed point. When all four bits are set, the entity
 * spawns a BFLEntity in its place, starts an objective ping script for the world's players, and
 * removes itself.
 */
package gg.sytania.mrbeast.bossfight.entity;

import com.google.common.collect.Lists;

import gg.sytania.mrbeast.bossfight.cca.BackPartComponent;
import gg.sytania.mrbeast.bossfight.module.EntityTypeModule;
import gg.sytania.mrbeast.bossfight.objective.Objective;
import gg.sytania.mrbeast.bossfight.script.ScriptHandler;
import gg.sytania.mrbeast.bossfight.script.impl.UpdateObjectivePingScriptSequence;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1313;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2604;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

import org.jetbrains.annotations.NotNull;

public class BFLConstructionEntity extends class_1297
{
	private static final class_5321<class_1937> phase2 = class_5321.method_29179(class_7924.field_41223,
			new class_2960("mrbeastbossfight50k", "phase2"));

	// FLAGS
	private static final class_2940<Byte> DATA_PIECES = class_2945.method_12791(BFLConstructionEntity.class,
			class_2943.field_13319);

	public BFLConstructionEntity(class_1299<? extends BFLConstructionEntity> entityType, class_1937 level)
	{
		super(entityType, level);
	}

	public BFLConstructionEntity(class_1937 level, double pX, double pY, double pZ)
	{
		this(EntityTypeModule.BFL_CONSTRUCTION, level);
		this.method_5814(pX, pY, pZ);
	}

	@Override
	public void method_5773()
	{
		super.method_5773();
		// Setting the previous position to the current one before moving means no stale offset
		// from an earlier tick is interpolated.
		this.field_6014 = this.method_23317();
		this.field_6036 = this.method_23318();
		this.field_5969 = this.method_23321();

		class_243 oldVelocity = this.method_18798();
		// Gravity of 0.04 per tick is applied before the move, and before drag reduces it.
		this.method_18799(this.method_18798().method_1031(0, -0.04, 0));

		if (this.field_6002.field_9236)
		{
			this.field_5960 = false;
		} else
		{
			// Only the server clears no-clip, and only while the slightly shrunk box is free. When
			// the entity is stuck, it is pushed out of blocks from the vertical centre of its box.
			this.field_5960 = !this.field_6002.method_8587(this, this.method_5829().method_1011(0.0000001));
			if (this.field_5960)
			{
				this.method_5632(this.method_23317(), (this.method_5829().field_1322 + this.method_5829().field_1325) / 2.0,
						this.method_23321());
			}
		}


		// A resting entity that barely moves horizontally skips the move on three ticks out of
		// four. Adding its id spreads those skipped ticks across different entities.
		if (!this.field_5952 || this.method_18798().method_37268() > 1.0E-5F || (this.field_6012 + this.method_5628()) % 4 == 0)
		{
			this.method_5784(class_1313.field_6308, this.method_18798());
			float friction = 0.98F;
			if (this.field_5952)
			{
				// On the ground, drag comes from the slipperiness of the block below times 0.98.
				// In the air it is a flat 0.98.
				friction = this.field_6002.method_8320(new class_2338(this.method_23317(), this.method_23318() - 1.0D, this.method_23321())).method_26204().method_9499() * 0.98F;
			}
			this.method_18799(this.method_18798().method_18805(friction, 0.98, friction));
			if (this.field_5952)
			{
				class_243 motion = this.method_18798();
				if (motion.field_1351 < 0.0D)
				{
					// A downward velocity on landing reverses at half speed, so a y of -0.2
					// becomes 0.1.
					this.method_18799(motion.method_18805(1, -.5, 1));
				}
			}
		}

		this.field_6007 |= this.method_5876();
		if (!this.field_6002.field_9236)
		{
			// A squared change above 0.01, meaning a speed change of more than 0.1 in length,
			// marks the velocity dirty so it is resent to clients.
			double velocityChange = this.method_18798().method_1020(oldVelocity).method_1027();
			if (velocityChange > 0.01)
			{
				this.field_6007 = true;
			}
		}

	}

	@Override
	public boolean method_5753()
	{
		return true;
	}

	@Override
	public boolean method_5643(@NotNull class_1282 source, float amount)
	{
		return false;
	}


	@Override
	public void method_5694(@NotNull class_1657 player)
	{
		if (!this.field_6002.field_9236)
		{
			// consume the part carried on the player's back if its slot here is still free
			byte part = BackPartComponent.getBackPart(player);
			// 0 means the player carries nothing. Any value other than 1 to 4 matches no case, and
			// the player keeps it.
			if (part != 0)
			{
				boolean inserted = false;

				// Arrow cases do not fall through. If a slot is already filled, inserted stays
				// false and the player keeps the part.
				switch (part)
				{
					case 1 -> // Stand - 1
							{
								if (!this.hasStand())
								{
									this.setStand(true);
									inserted = true;
								}
							}
					case 2 -> // Back - 2
							{
								if (!this.hasBack())
								{
									this.setBack(true);
									inserted = true;


									class_243 firstRiftPos = new class_243(-447.0, 126.5, -247.0);
									// Any RiftEntity within 5 blocks on each axis of the fixed
									// point is looked up in the phase2 world and discarded. A new
									// rift is then spawned at that point in this entity's own
									// world.
									class_238 firstRiftAABB = new class_238(firstRiftPos.field_1352 - 5, firstRiftPos.field_1351 - 5, firstRiftPos.field_1350 - 5,
											firstRiftPos.field_1352 + 5, firstRiftPos.field_1351 + 5, firstRiftPos.field_1350 + 5);
									List<class_1297> entities = this.method_5682().method_3847(phase2).method_8333(
											null, firstRiftAABB, entity -> entity instanceof RiftEntity);
									entities.forEach(class_1297::method_31472);


									RiftEntity riftEntity = new RiftEntity(this.field_6002, -447, 126.5, -247,
											new class_243(-470, 226, 226), 1, 1, 1, 1, 0, 0);
									this.field_6002.method_8649(riftEntity);
								}
							}
					case 3 -> // Middle - 3
							{
								if (!this.hasMiddle())
								{
									this.setMiddle(true);
									inserted = true;

									class_243 firstRiftPos = new class_243(-447.0, 126.5, -247.0);
									class_238 firstRiftAABB = new class_238(firstRiftPos.field_1352 - 5, firstRiftPos.field_1351 - 5, firstRiftPos.field_1350 - 5,
											firstRiftPos.field_1352 + 5, firstRiftPos.field_1351 + 5, firstRiftPos.field_1350 + 5);
									List<class_1297> entities = this.method_5682().method_3847(phase2).method_8333(
											null, firstRiftAABB, entity -> entity instanceof RiftEntity);
									entities.forEach(class_1297::method_31472);


									RiftEntity riftEntity = new RiftEntity(this.field_6002, -447, 126.5, -247,
											new class_243(-621.5, 163.5, -166.5), 1, 1, 1, 1, 0, 90);
									this.field_6002.method_8649(riftEntity);
								}
							}
					case 4 -> // Front - 4
							{
								if (!this.hasFront())
								{
									this.setFront(true);
									inserted = true;
								}
							}
				}
				if (inserted)
				{
					BackPartComponent.setBackPart(player, (byte) 0);

					// 0x0F requires exactly bits 0 to 3 and no higher bit. For example, 0x01 |
					// 0x02 | 0x04 | 0x08 gives 0x0F.
					if (this.getPieces() == 0x0F)
					{
						BFLEntity bflEntity = EntityTypeModule.BFL.method_5883(this.field_6002);
						if (bflEntity != null)
						{
							// The new entity takes this entity's position and yaw, with the pitch
							// fixed at -10.
							bflEntity.method_5719(this);
							bflEntity.method_36457(-10);

							bflEntity.method_36456(this.method_36454());
							this.field_6002.method_8649(bflEntity);

							List<class_1657> players = this.field_6002.method_18456().stream().map(worldPlayer -> (class_1657) worldPlayer).toList();
							// The ping objective starts with an empty position list.
							ArrayList<class_243> pingPositions = Lists.newArrayList();
							String pingTitle = "Destroy the Core. Aim for the center!";
							Color pingColor = new Color(1f, .2f, .2f);
							Objective objective = new Objective(this.field_6002, pingPositions, pingTitle, pingColor);
							ScriptHandler.startScript(new UpdateObjectivePingScriptSequence(this.field_6002, players, objective));
						}
						// Discarded even when the BFLEntity could not be created.
						this.method_31472();
					}
				}
			}
		}

	}

	@Override
	public boolean method_5732()
	{
		return false;
	}

	public boolean hasStand()
	{
		return this.getPieceFlag(0);
	}

	public void setStand(boolean stand)
	{
		setPieceFlag(0, stand);
	}

	public boolean hasBack()
	{
		return this.getPieceFlag(1);
	}

	public void setBack(boolean back)
	{
		setPieceFlag(1, back);
	}

	public boolean hasMiddle()
	{
		return this.getPieceFlag(2);
	}

	public void setMiddle(boolean middle)
	{
		setPieceFlag(2, middle);
	}

	public boolean hasFront()
	{
		return this.getPieceFlag(3);
	}

	public void setFront(boolean front)
	{
		setPieceFlag(3, front);
	}

	/**
	 * bit is a bit index. Bits outside 0-7 read as false, and setPieceFlag ignores them.
	 */
	private boolean getPieceFlag(int bit)
	{
		if (bit < 0 || bit >= 8)
		{
			return false;
		}
		// The bit is shifted down and masked. For pieces 0x05 and bit 2, (5 >> 2) & 1 gives 1, so
		// the result is true.
		return ((this.method_5841().method_12789(DATA_PIECES) >> bit) & 1) == 1;
	}

	private void setPieceFlag(int bit, boolean value)
	{
		if (bit < 0 || bit >= 8)
		{
			return;
		}

		if (value)
		{
			// Setting ORs the bit in, and clearing ANDs with its complement. For example, clearing
			// bit 1 of 0x07 gives 0x05. Other bits are left as they were.
			this.method_5841().method_12778(DATA_PIECES, (byte) (this.method_5841().method_12789(DATA_PIECES) | (1 << bit)));
		} else
		{
			this.method_5841().method_12778(DATA_PIECES, (byte) (this.method_5841().method_12789(DATA_PIECES) & ~(1 << bit)));
		}
	}

	public byte getPieces()
	{
		return this.method_5841().method_12789(DATA_PIECES);
	}


	public void setPieces(byte pieces)
	{
		// Writes the whole byte, bypassing the bit range check.
		this.method_5841().method_12778(DATA_PIECES, pieces);
	}


	@Override
	public void method_5652(@NotNull class_2487 compound)
	{
		compound.method_10567("Pieces", this.getPieces());
	}

	@Override
	public class_2596<class_2602> method_18002()
	{
		// Clients build their copy from the standard entity spawn packet.
		return new class_2604(this);
	}

	@Override
	public void method_5749(class_2487 compound)
	{
		this.setPieces(compound.method_10571("Pieces"));
	}

	@Override
	protected void method_5693()
	{
		// Starts at 0x01, so a new entity already has the stand, and only back, middle and front
		// remain to be delivered.
		this.method_5841().method_12784(DATA_PIECES, (byte) 0x01);
	}
}
