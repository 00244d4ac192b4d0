/*
 * A collectible part entity that falls, slides and bounces much like a dropped item, and hands its
 * piece number to the first player without a carried piece who touches it on the server. Pickup
 * stores the piece in BackPartComponent, then runs a step chosen by the piece number: pieces 2, 3
 * and 4 each start an objective ping script, remove rifts near a fixed point in the phase2 world
 * and reset every player's respawn point, and pieces 3 and 4 also spawn a new rift. The part then
 * plays a sound and discards itself. Piece, dummy and forcefield values live in synced tracked
 * data and are saved to NBT. Dummy parts skip both physics and pickup. A player who already
 * carries a piece gets a message at most once per short per-player timeout.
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
import java.util.IdentityHashMap;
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
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2604;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

import org.jetbrains.annotations.NotNull;

public class BFLPartEntity extends class_1297 {
    /**
     * Registry key of the phase2 world, where every pickup branch searches for rifts to remove,
     * whatever world this part is in.
     */
    private static final class_5321<class_1937> phase2 = class_5321.method_29179(
            class_7924.field_41223,
            new class_2960("mrbeastbossfight50k", "phase2")
    );
    private static final class_2940<Byte> DATA_PIECE;
    private static final class_2940<Boolean> IS_DUMMY;
    private static final class_2940<Boolean> FORCEFIELD;
    /**
     * Per-player message cooldown in ticks, keyed by player object identity. It is set to 10 when
     * a message is shown, counted down by tick and removed once it reaches 0.
     */
    private IdentityHashMap<class_1657, Integer> playerNotifyTimeout = new IdentityHashMap();

    public BFLPartEntity(class_1299<? extends BFLPartEntity> entityType, class_1937 level) {
        super(entityType, level);
        // Starts at a random angle from 0 up to 360, since the random float lies in [0, 1).
        this.method_36457(level.field_9229.method_43057() * 360.0F);
    }

    /**
     * Position is set before the piece, because setPiece discards the entity at once for piece 0
     * or above 4.
     */
    public BFLPartEntity(class_1937 level, double x, double y, double z, byte piece) {
        this(EntityTypeModule.BFL_PART, level);
        this.method_5814(x, y, z);
        this.setPiece(piece);
    }

    @Override
    public void method_5773() {
        super.method_5773();

        // Dummy parts keep the base tick but get no gravity, no bouncing and no cooldown
        // countdown.
        if (isDummy()) return;

        // Countdown and pruning run in this order, so an entry set to 10 is gone after ten ticks
        // and the same player can be messaged again.
        playerNotifyTimeout.entrySet().forEach((e) -> e.setValue(e.getValue() - 1));
        playerNotifyTimeout.entrySet().removeIf((e) -> e.getValue() <= 0);

        // gravity, block friction and bouncing, similar to a dropped item
        this.field_6014 = this.method_23317();
        this.field_6036 = this.method_23318();
        this.field_5969 = this.method_23321();
        // Velocity is captured before gravity so the end of the tick can measure how much this
        // tick changed it.
        class_243 velocity = this.method_18798();

        // Gravity adds -0.04 per tick to vertical speed.
        this.method_18799(this.method_18798().method_1031(0, -0.04D, 0));

        // Clients never set noClip. The server turns it on when a box shrunk by 1e-7 still
        // overlaps blocks, then pushes the part out toward the vertical middle of its box.
        if (this.field_6002.field_9236) {
            this.field_5960 = false;
        } else {
            this.field_5960 = !this.field_6002.method_8587(this, this.method_5829().method_1011(1e-7));

            if (this.field_5960) {
                this.method_5632(this.method_23317(), (this.method_5829().field_1322 + this.method_5829().field_1325) / 2.0D, this.method_23321());
            }

        }
        // Movement runs when the part is airborne, or moving horizontally faster than about 0.003
        // (squared length over 1e-5), or on every fourth tick counted from age plus id, so resting
        // parts still settle without all moving on the same tick.
        if (!this.field_5952 || this.method_18798().method_37268() > 1.0E-5F || (this.field_6012 + this.method_5628()) % 4 == 0) {
            this.method_5784(class_1313.field_6308, this.method_18798());

            float velocityMultiplier = 0.98F;
            if (this.field_5952) {
                // On ground, horizontal drag comes from the block just below, e.g. slipperiness
                // 0.6 gives 0.6 * 0.98 = 0.588. In the air it stays 0.98.
                velocityMultiplier = this.field_6002.method_8320(new class_2338(this.method_23317(), this.method_23318() - 1.0, this.method_23321())).method_26204().method_9499() * 0.98F;
            }
            // Vertical speed is always damped by 0.98, whatever the ground friction.
            this.method_18799(this.method_18798().method_18805(velocityMultiplier, 0.98D, velocityMultiplier));

            if (this.field_5952) {
                class_243 motion = this.method_18798();
                // Landing with downward speed makes a bounce: the vertical part is flipped and
                // halved, e.g. -0.2 becomes 0.1.
                if (motion.field_1351 < 0.0D) {
                    this.method_18799(motion.method_18805(1.0D, -0.5D, 1.0D));
                }
            }
        }
        this.field_6007 |= this.method_5876();
        if (!this.field_6002.field_9236) {
            // A change in velocity over 0.1 (0.01 squared) this tick marks velocity dirty so the
            // new motion is synced.
            double velocityChange = this.method_18798().method_1020(velocity).method_1027();
            if (velocityChange > 0.01D) {
                this.field_6007 = true;
            }
        }
    }

    @Override
    public boolean method_5753() {
        return true;
    }

    @Override
    public boolean method_5643(@NotNull class_1282 source, float amount) {
        // Every damage attempt is refused, so hits never destroy the part.
        return false;
    }

    @Override
    public void method_5694(@NotNull class_1657 player) {
        // Pickup is decided only on the server, and dummies can never be picked up.
        if (!this.field_6002.field_9236 && !isDummy()) {
            // A stored back part of 0 means the player carries nothing, so only such a player
            // takes this piece.
            if (BackPartComponent.getBackPart(player) == 0) {
                BackPartComponent.setBackPart(player, getPiece());

                if (getPiece() == (byte) 2) {

                    // objective ping
                    List<class_1657> players = this.field_6002.method_18456().stream().map(p -> (class_1657) p).toList();
                    ArrayList<class_243> pingPositions = Lists.newArrayList(
                            new class_243(-288.347, 252, -182.352)
                    );

                    String pingTitle = "Retrieve the broken Doombreaker pieces (1/3)";
                    Color pingColor = new Color(1.0f, 0.2f, 0.2f);

                    Objective objective = new Objective(
                            field_6002,
                            pingPositions,
                            pingTitle,
                            pingColor
                    );

                    // Objective ping 1/3 points at one fixed position in red (1.0, 0.2, 0.2).
                    ScriptHandler.startScript(new UpdateObjectivePingScriptSequence(field_6002, players, objective));


                    // remove first rift
                    class_243 firstRiftPos = new class_243(-447.000, 126.500, -247.000);
                    // Search box reaching 5 blocks from the first rift position on each axis, a
                    // 10-block cube.
                    class_238 firstRiftAABB = new class_238(
                            firstRiftPos.field_1352 - 5,
                            firstRiftPos.field_1351 - 5,
                            firstRiftPos.field_1350 - 5,
                            firstRiftPos.field_1352 + 5,
                            firstRiftPos.field_1351 + 5,
                            firstRiftPos.field_1350 + 5
                    );
                    List<class_1297> entities = this.method_5682().method_3847(phase2).method_8333(
                            null,
                            firstRiftAABB,
                            e -> e instanceof RiftEntity
                    );
                    // Every rift found inside the box is discarded, however many there are.
                    entities.forEach(class_1297::method_31472);

                    // set players' respawn point
                    this.field_6002.method_18456().forEach(p -> {
                        class_3222 serverPlayer = (class_3222) p;
                        class_2338 respawnPos = new class_2338(-465.5, 125.0, -264.5);
                        // Each player's respawn is set in this part's world at one fixed block,
                        // keeping the player's current yaw.
                        serverPlayer.method_26284(this.field_6002.method_27983(), respawnPos, serverPlayer.method_36454(), true, false);
                    });

                } else if (getPiece() == (byte) 3) {
                    // create rift
                    RiftEntity riftEntity = new RiftEntity(
                            this.field_6002,
                            -469.5, 226, 362.5,
                            new class_243(-465.5, 125, -264.5),
                            1,
                            1.0f, 1.0f, 1.0f,
                            0.0f, 0.0f
                    );
                    // Piece 3 spawns a new rift before the 2/3 ping, with the respawn position
                    // passed as its second vector.
                    this.field_6002.method_8649(riftEntity);

                    // objective ping
                    List<class_1657> players = this.field_6002.method_18456().stream().map(p -> (class_1657) p).toList();
                    ArrayList<class_243> pingPositions = Lists.newArrayList(
                            new class_243(-469.5, 228.0, 362.5)
                    );

                    String pingTitle = "Retrieve the broken Doombreaker pieces (2/3)";
                    Color pingColor = new Color(1.0f, 0.2f, 0.2f);

                    Objective objective = new Objective(
                            field_6002,
                            pingPositions,
                            pingTitle,
                            pingColor
                    );

                    // Ping 2/3 points at a spot 2.5 blocks above the new rift.
                    ScriptHandler.startScript(new UpdateObjectivePingScriptSequence(field_6002, players, objective));

                    // remove first rift
                    class_243 firstRiftPos = new class_243(-447.000, 126.500, -247.000);
                    class_238 firstRiftAABB = new class_238(
                            firstRiftPos.field_1352 - 5,
                            firstRiftPos.field_1351 - 5,
                            firstRiftPos.field_1350 - 5,
                            firstRiftPos.field_1352 + 5,
                            firstRiftPos.field_1351 + 5,
                            firstRiftPos.field_1350 + 5
                    );
                    List<class_1297> entities = this.method_5682().method_3847(phase2).method_8333(
                            null,
                            firstRiftAABB,
                            e -> e instanceof RiftEntity
                    );
                    entities.forEach(class_1297::method_31472);

                    // set players' respawn point
                    this.field_6002.method_18456().forEach(p -> {
                        class_3222 serverPlayer = (class_3222) p;
                        class_2338 respawnPos = new class_2338(-465.5, 125.0, -264.5);
                        serverPlayer.method_26284(this.field_6002.method_27983(), respawnPos, serverPlayer.method_36454(), true, false);
                    });

                } else if (getPiece() == (byte) 4) {
                    // create rift
                    RiftEntity riftEntity = new RiftEntity(
                            this.field_6002,
                            -700.5, 165.5, -166.5,
                            new class_243(-465.5, 125, -264.5),
                            1,
                            1.0f, 1.0f, 1.0f,
                            0.0f, 0.0f
                    );
                    // Piece 4 spawns another rift, then sends the final repair objective.
                    this.field_6002.method_8649(riftEntity);

                    // objective ping
                    List<class_1657> players = this.field_6002.method_18456().stream().map(p -> (class_1657) p).toList();
                    ArrayList<class_243> pingPositions = Lists.newArrayList(
                            new class_243(-465.50000, 131.000, -238.50)
                    );

                    String pingTitle = "Repair the broken Doombreaker";
                    Color pingColor = new Color(1.0f, 0.2f, 0.2f);

                    Objective objective = new Objective(
                            field_6002,
                            pingPositions,
                            pingTitle,
                            pingColor
                    );

                    ScriptHandler.startScript(new UpdateObjectivePingScriptSequence(field_6002, players, objective));

                    // remove first rift
                    class_243 firstRiftPos = new class_243(-447.000, 126.500, -247.000);
                    class_238 firstRiftAABB = new class_238(
                            firstRiftPos.field_1352 - 5,
                            firstRiftPos.field_1351 - 5,
                            firstRiftPos.field_1350 - 5,
                            firstRiftPos.field_1352 + 5,
                            firstRiftPos.field_1351 + 5,
                            firstRiftPos.field_1350 + 5
                    );
                    List<class_1297> entities = this.method_5682().method_3847(phase2).method_8333(
                            null,
                            firstRiftAABB,
                            e -> e instanceof RiftEntity
                    );
                    // Unlike the branches for pieces 2 and 3, this removes a rift only when
                    // exactly one is found. With zero or several, none is removed.
                    if (entities.size() == 1) {
                        RiftEntity firstRift = (RiftEntity) entities.get(0);
                        firstRift.method_31472();
                    }

                    // set players' respawn point
                    this.field_6002.method_18456().forEach(p -> {
                        class_3222 serverPlayer = (class_3222) p;
                        class_2338 respawnPos = new class_2338(-465.5, 125.0, -264.5);
                        serverPlayer.method_26284(this.field_6002.method_27983(), respawnPos, serverPlayer.method_36454(), true, false);
                    });
                }

                // The sound plays at volume 1.2 and pitch 1.0 for any piece, including piece 1,
                // which has no branch of its own.
                this.method_5783(class_3417.field_14862, 1.2F, 1.0F);

                // The part removes itself once its piece has been handed over.
                this.method_31472();
            } else if (!playerNotifyTimeout.containsKey(player)) {
                class_2561 component = class_2561.method_43471("text.mrbeastbossfight50k.backpart.alreadyCarrying");
                // The message is styled white, 16777215 being 0xFFFFFF.
                class_2583 style = component.method_10866().method_36139(16777215);
                List<class_2561> styled = component.method_36136(style);

                if (styled.size() > 0) {
                    // Only the first entry of the styled list is sent, with the overlay flag set.
                    // An empty list sends nothing and starts no cooldown.
                    player.method_7353(styled.get(0), true);
                    // Ten ticks pass before this player can get the message again.
                    playerNotifyTimeout.put(player, 10);
                }
            }
        }
    }

    @Override
    public boolean method_5732() {
        return false;
    }

    public byte getPiece() {
        return this.method_5841().method_12789(DATA_PIECE);
    }

    public void setPiece(byte piece) {
        this.method_5841().method_12778(DATA_PIECE, piece);

        // Only pieces 1 to 4 keep the entity. 0, the tracked default, or any higher value discards
        // it.
        if (piece == 0 || piece > 4) {
            this.method_31472();
        }
    }

    public boolean isDummy() {
        return this.method_5841().method_12789(IS_DUMMY);
    }

    public void setDummy(boolean dummy) {
        this.method_5841().method_12778(IS_DUMMY, dummy);
    }

    public boolean hasForcefield() {
        return this.method_5841().method_12789(FORCEFIELD);
    }

    public void setForcefield(boolean forcefield) {
        this.method_5841().method_12778(FORCEFIELD, forcefield);
    }

    @Override
    public void method_5674(@NotNull class_2940<?> key) {
        super.method_5674(key);
        // When the piece value changes in tracked data, for example on client sync, setPiece runs
        // again so an invalid piece discards the entity on that side too.
        if (DATA_PIECE.equals(key)) {
            this.setPiece(this.getPiece());
        }

    }

    /**
     * NBT keys are "Piece", "IsDummy" and "forcefield".
     */
    public void method_5652(@NotNull class_2487 compound) {
        compound.method_10567("Piece", this.getPiece());
        compound.method_10556("IsDummy", this.isDummy());
        compound.method_10556("forcefield", this.hasForcefield());
    }

    public class_2596<class_2602> method_18002() {
        return new class_2604(this);
    }

    public void method_5749(class_2487 compound) {
        // The piece is read first, so a tag with no "Piece" reads 0 and the entity is discarded.
        this.setPiece(compound.method_10571("Piece"));
        this.setDummy(compound.method_10577("IsDummy"));
        this.setForcefield(compound.method_10577("forcefield"));
    }

    protected void method_5693() {
        // Defaults: piece 0, not a dummy, no forcefield.
        this.method_5841().method_12784(DATA_PIECE, (byte) 0);
        this.method_5841().method_12784(IS_DUMMY, false);
        this.method_5841().method_12784(FORCEFIELD, false);
    }

    static {
        // Tracked data is registered as one byte and two booleans.
        DATA_PIECE = class_2945.method_12791(BFLPartEntity.class, class_2943.field_13319);
        IS_DUMMY = class_2945.method_12791(BFLPartEntity.class, class_2943.field_13323);
        FORCEFIELD = class_2945.method_12791(BFLPartEntity.class, class_2943.field_13323);
    }
}
