/*
 * Runs the scripted end of the first boss phase as a fixed timeline keyed on the inherited ticks
 * counter, where each block fires at exact tick values. Around BFL it spawns destructive tendrils,
 * knocks passengers off and makes BFL fire, then splits BFL into dummy parts that decorative
 * tendrils carry away. Living entities are grabbed and later carried toward the eye, then dropped
 * at an exit point. Once every eye tendril is cleared and tick 700 is reached, players in the
 * phase1 world are sent to phase2 and Phase2PlayersReadyScriptSequence is started. The entities,
 * tendril lists and saved BFL rotation shared across ticks are cleaned up or restored in onFinish.
 */
package gg.sytania.mrbeast.bossfight.script.impl;

import gg.sytania.mrbeast.bossfight.MrBeastBossFight50kMod;
import gg.sytania.mrbeast.bossfight.entity.BFLEntity;
import gg.sytania.mrbeast.bossfight.entity.BFLPartEntity;
import gg.sytania.mrbeast.bossfight.entity.EyeballEntity;
import gg.sytania.mrbeast.bossfight.entity.TendrilDecorativeEntity;
import gg.sytania.mrbeast.bossfight.entity.TendrilDestructiveEntity;
import gg.sytania.mrbeast.bossfight.entity.TendrilPropEntity;
import gg.sytania.mrbeast.bossfight.module.EntityTypeModule;
import gg.sytania.mrbeast.bossfight.module.NetworkModule;
import gg.sytania.mrbeast.bossfight.module.SoundModule;
import gg.sytania.mrbeast.bossfight.script.ManualScriptSequence;
import gg.sytania.mrbeast.bossfight.script.ScriptHandler;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2616;
import net.minecraft.class_2684;
import net.minecraft.class_2743;
import net.minecraft.class_2777;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3532;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

/**
 * The script sequence for the end of the first phase of the battle.
 */
public class Phase1EndScriptSequence extends ManualScriptSequence {

    /**
     * The ID of the first dimension of the battle.
     */
    private static final class_5321<class_1937> phase1 = class_5321.method_29179(class_7924.field_41223, new class_2960("mrbeastbossfight50k", "phase1"));

    /**
     * The ID of the second dimension of the battle.
     */
    private static final class_5321<class_1937> phase2 = class_5321.method_29179(class_7924.field_41223, new class_2960("mrbeastbossfight50k", "phase2"));

    /**
     * The list of entities to remove when the script is finished.
     */
    private ArrayList<class_1297> ents = new ArrayList<>();

    /**
     * The eye instance. Can be a dummy
     */
    private EyeballEntity eye;

    /**
     * The BFL instance. Can be a dummy
     */
    private BFLEntity bfl;

    /**
     * The default x and y rotation of BFL
     */
    private float bflXRot, bflYRot;

    /**
     * The destructive tendril spawned at the first angry tendril spawn
     */
    private TendrilPropEntity destTendril1;

    /**
     * The destructive tendril spawned at the third angry tendril spawn
     */
    private TendrilPropEntity destTendril3;

    /**
     * The tendrils we use to grab at the gun
     */
    private ArrayList<TendrilDecorativeEntity> grabGunTendrils = new ArrayList<>();

    /**
     * The tendrils grabbing entities before they are carried to the eye
     */
    public ArrayList<TendrilDecorativeEntity> tendsGrabbingEntsToEye = new ArrayList<>();

    /**
     * Tendrils made at tick 360 that pull grabbed living entities and dummy BFL parts toward the
     * eye. They are spawned three ticks later and removed one by one after tick 380; the phase 2
     * transition waits until this list is empty.
     */
    private ArrayList<TendrilDecorativeEntity> eyeTendrils = new ArrayList<>();

    /**
     * Looks up the BFL and the eye near fixed coordinates in boxes built with sizes 1, 1, 1. If
     * either is not found, a dummy is built but never spawned here, so the script still runs. For
     * a dummy BFL, bflXRot and bflYRot stay 0, and onFinish restores those zeros.
     */
    public Phase1EndScriptSequence(class_1937 level, List<class_1657> players) {
        super(level, players);
        class_238 aabb = class_238.method_30048(new class_243(-709.5, 92, -3.5), 1, 1, 1);
        List<class_1297> entities = level.method_8333(null, aabb, e -> e instanceof BFLEntity);
        if (entities.isEmpty()) {
            this.bfl = new BFLEntity(level, 0, 0, 0);
            MrBeastBossFight50kMod.LOGGER.warn("Cannot find BFL for script! Using dummy");
        } else {
            this.bfl = (BFLEntity) entities.get(0);
            // Saved so onFinish can put BFL back to how it stood before the script turned it at
            // tick 89.
            this.bflXRot = bfl.method_36455();
            this.bflYRot = bfl.method_36454();
        }

        // -912.5	129	-89.5
        aabb = class_238.method_30048(new class_243(-912.5, 129.0, -89.5), 1, 1, 1);
        entities = level.method_8333(null, aabb, e -> e instanceof EyeballEntity);
        if (entities.isEmpty()) {
            this.eye = EntityTypeModule.EYEBALL.method_5883(level);
            // The dummy eye is placed at the same point the search box is built around.
            eye.method_5814(-912.5, 129, -89.5);
            MrBeastBossFight50kMod.LOGGER.warn("Cannot find Eye for script! Using dummy");
        } else {
            this.eye = (EyeballEntity) entities.get(0);
        }
    }

    /**
     * Every block compares ticks against a fixed value, so each action runs in exactly one tick
     * unless a range is given. The 40-based and 80-based chains are independent of the later
     * blocks, so one tick can trigger several of them; tick 105 both calls method_31472 on the
     * third tendril and spawns the BFL parts.
     */
    @Override
    public void tick(MinecraftServer server) {
        final int FIRST_ANGRY_TEND_SPAWN = 40;
        final int THIRD_ANGRY_TEND_SPAWN = 80;

        if (ticks == 1) {
            sendCameraState(server, "phase1_end_0");

            bfl.setCharging(true);
            eye.setLookBehaviour(EyeballEntity.LookBehaviour.NONE);
            // The anchor is the eye's method_33571 point subtracted from BFL's, a vector from the
            // eye toward BFL rather than a world position.
            eye.setLookAnchor(bfl.method_33571().method_1020(eye.method_33571()));

            // Living entities that are not method_7325, in a box derived from BFL's own box, are
            // pushed out of the firing area.
            List<class_1297> entsInDanger = level.method_8333(null, bfl.method_5829().method_1014(1.5).method_1012(-5.0, -2.0, -6.0), e -> e instanceof class_1309 && !e.method_7325());
            for (class_1297 ent : entsInDanger) {
                // Entities for which method_5765 is true are skipped; at tick 88 BFL's passengers
                // are thrown off separately.
                if (ent.method_5765()) continue;
                moveEntityTo(ent, new class_243(-704.5, 93, 2.5));
                // The new velocity is built from two method_43059 draws on x and z with y fixed at
                // 0, then passed through method_1029.
                class_243 mov = new class_243(level.field_9229.method_43059(), 0, level.field_9229.method_43059()).method_1029();
                ent.method_18799(mov);
                // Velocity set on the server for a player is also sent to that client in a
                // class_2743 packet built from the player.
                if (ent instanceof class_3222 player) {
                    player.field_13987.method_14364(new class_2743(player));
                }
            }
        }

        // First destructive tendril at tick 40. The later steps of this chain run at ticks 48, 50,
        // 54, 59 and 70, all relative to this constant.
        if (ticks == FIRST_ANGRY_TEND_SPAWN) {
            TendrilPropEntity tendril = EntityTypeModule.TENDRIL_DESTRUCTIVE.method_5883(level);
            tendril.method_33574(new class_243(-701.0, 80, -25.0));
            tendril.method_36456(90);
            tendril.method_36457(0);
            tendril.method_18800(0, 0, 0);
            tendril.setTendrilDistance(40);
            tendril.setTendrilCount(10);
            tendril.setTicksBetweenTendrils(5);
            tendril.setCurveValue(10);
            int ticksToHit = 20;
            // With ticksToHit at 20, the yaw changes by -90 / 20 = -4.5 per step. Over 20 steps
            // that adds up to the full -90 turn from the starting 90.
            tendril.setYawChange(-90.0f / ticksToHit);
            tendril.setPitchChange(-4.2f);
            if (tendril instanceof TendrilDestructiveEntity destTendril) {
                destTendril.setDestructionRange(3);
            }
            level.method_8649(tendril);
            destTendril1 = tendril;
        } else if (ticks == FIRST_ANGRY_TEND_SPAWN + 8) {
            sendCameraState(server, "phase1_end_1");
        } else if (ticks == FIRST_ANGRY_TEND_SPAWN + 10) {
            sendScreenShake(server, 12, 0.8f);
        } else if (ticks == FIRST_ANGRY_TEND_SPAWN + 14) {
            // At tick 54 the pitch change stops while the yaw keeps turning.
            destTendril1.setPitchChange(0);
        } else if (ticks == FIRST_ANGRY_TEND_SPAWN + 19) {
            sendScreenShake(server, 12, 0.8f);
        } else if (ticks == FIRST_ANGRY_TEND_SPAWN + 30) {
            // Tick 70 calls method_31472 on the first tendril, 30 ticks after it was spawned.
            destTendril1.method_31472();
        }

        // Third tendril at tick 80, with the chain running on to ticks 86 through 105; the +21
        // branch is tested last but matches only tick 101.
        if (ticks == THIRD_ANGRY_TEND_SPAWN + 0) {
            TendrilPropEntity tendril = EntityTypeModule.TENDRIL_DESTRUCTIVE.method_5883(level);
            tendril.method_33574(new class_243(-723.0, 83, 4.0));
            tendril.method_36456(-133);
            tendril.method_36457(45);
            tendril.method_18800(0, 0, 0);
            tendril.setTendrilDistance(32);
            tendril.setTendrilCount(10);
            tendril.setTicksBetweenTendrils(5);
            tendril.setCurveValue(-15);
            tendril.setPitchChange(-7);
            level.method_8649(tendril);
            destTendril3 = tendril;
        } else if (ticks == THIRD_ANGRY_TEND_SPAWN + 6) {
            sendScreenShake(server, 15, 1.0f);
        } else if (ticks == THIRD_ANGRY_TEND_SPAWN + 8) {
            // Tick 88: each passenger is detached and given a velocity opposite BFL's halved look
            // vector horizontally, with an upward part of 2.5 times its y. For a look of (0, -0.4,
            // 0.8) the halved vector is (0, -0.2, 0.4), giving a velocity of (0, 0.5, -0.4).
            class_243 look = bfl.method_5720().method_1021(0.5);
            List<class_1297> passengers = bfl.method_5685();
            for (class_1297 passenger : passengers) {
                passenger.method_5848();
                passenger.method_18800(-look.field_1352, Math.abs(look.field_1351 * 2.5), -look.field_1350);
                if (passenger instanceof class_3222 player) {
                    player.field_13987.method_14364(new class_2743(player));
                }
                ((class_3218)passenger.field_6002).method_14178().method_18751(passenger, new class_2616(passenger, 1));
            }
        } else if (ticks == THIRD_ANGRY_TEND_SPAWN + 9) {
            // Tick 89 sets BFL to a fixed hit pose and plays the hit sound at its method_33571
            // point. At tick 92 that rotation is sent in a class_2684.class_2687 packet, with each
            // angle scaled by 256/360 and floored to a byte; for example, 27.8 becomes 19.
            bfl.method_36456(27.8f);
            bfl.method_36457(-22.2f);
            bfl.field_6007 = true;
            bfl.field_6002.method_43128(null, bfl.method_33571().field_1352, bfl.method_33571().field_1351, bfl.method_33571().field_1350, SoundModule.ENTITY_TENDRIL_HIT_BFL, bfl.method_5634(), 5f, 1f);
        } else if (ticks == THIRD_ANGRY_TEND_SPAWN + 12) {
            ((class_3218)bfl.field_6002).method_14178()
                    .method_18751(bfl, new class_2684.class_2687(bfl.method_5628(), (byte) class_3532.method_15375(bfl.method_36454() * 256.0F / 360.0F), (byte) class_3532.method_15375(bfl.method_36455() * 256.0F / 360.0F), bfl.method_24828()));
        } else if (ticks == THIRD_ANGRY_TEND_SPAWN + 18) {
            // Tick 98 gives the third tendril a velocity of (0, -0.75, -2); at tick 100 it stops
            // turning, and at tick 105 method_31472 is called on it.
            destTendril3.method_18800(0, -.75, -2);
        } else if (ticks == THIRD_ANGRY_TEND_SPAWN + 20) {
            destTendril3.setYawChange(0);
            destTendril3.setPitchChange(0);
        } else if (ticks == THIRD_ANGRY_TEND_SPAWN + 25) {
            destTendril3.method_31472();
        }
        else if (ticks == THIRD_ANGRY_TEND_SPAWN + 21 && bfl.field_6012 > 1) {
            // Tick 101: BFL fires and stops charging only when its field_6012 is above 1.
            // Otherwise the charging flag set at tick 1 is left as is.
            bfl.fire(10);
            bfl.setCharging(false);
        }

        if (ticks == 105) {
            // Tick 105 builds four dummy parts with piece numbers 1 to 4, stored at indexes 0 to
            // 3, all starting at BFL's position. Piece 1 gets 0 for method_36457; the others get
            // BFL's method_36454 value.
            ArrayList<BFLPartEntity> parts = new ArrayList<>();
            for (int i = 1; i <= 4; i++) {
                BFLPartEntity part = new BFLPartEntity(EntityTypeModule.BFL_PART, level);
                part.method_33574(bfl.method_19538());
                part.setPiece((byte) i);
                part.method_36457(i == 1 ? 0 : bfl.method_36454());
                part.method_36456(bfl.method_36455());
                part.setDummy(true);
                parts.add(part);
            }

            class_243 look = bfl.method_5720();
            double backOffset = -0.625;
            // Pieces 2 to 4 are shifted along BFL's look vector and raised. For a look of (1, 0,
            // 0), piece 2 moves -0.625 on x and up 1.75, piece 3 moves +1.8125 and up 1.95, and
            // piece 4 moves +3.1875 and up 1.625.
            parts.get(1).method_33574(parts.get(1).method_19538().method_1031(look.field_1352 * backOffset, look.field_1351 * backOffset + 1.75, look.field_1350 * backOffset));
            double midOffset = 1.8125;
            parts.get(2).method_33574(parts.get(2).method_19538().method_1031(look.field_1352 * midOffset, look.field_1351 * midOffset + 1.95, look.field_1350 * midOffset));
            double frontOffset = 3.1875;
            parts.get(3).method_33574(parts.get(3).method_19538().method_1031(look.field_1352 * frontOffset, look.field_1351 * frontOffset + 1.625, look.field_1350 * frontOffset));
            for (BFLPartEntity part : parts) {
                level.method_8649(part);
            }

            // Set back to false in onFinish.
            bfl.method_5648(true);
            for (int i = 0; i < 4; i++) {
                TendrilDecorativeEntity tendril = EntityTypeModule.TENDRIL_DECORATIVE.method_5883(level);
                // Even i places a tendril at x -716.5, with z at -6 for i 0 and -1 for i 2, rising
                // to y 93. Odd i places it at z -11.5, with x at -707.5 for i 1 and -712.5 for i
                // 3, rising to y 95. Each tendril targets the part with the same index.
                if (i % 2 == 0) {
                    tendril.method_5814(-716.5, 85, -6.0 + (i*2.5));
                    tendril.addCoord(new class_243(-716.5, 93, -6.0 + (i*2.5)));
                } else {
                    tendril.method_5814(-707.5 - (i-1)*2.5, 85, -11.5);
                    tendril.addCoord(new class_243(-707.5 - (i-1)*2.5, 95, -11.5));
                }
                tendril.setTendrilCount(7);
                tendril.setEntityTarget(parts.get(i));
                tendril.setRetractTime(30);
                level.method_8649(tendril);
                grabGunTendrils.add(tendril);
            }
        } else if (!grabGunTendrils.isEmpty()) {
            // Before tick 105 this list is empty, so the branch does nothing. Afterwards, each
            // tick removes every gun tendril that has finished retracting and calls method_31472
            // on it and on its part.
            grabGunTendrils.removeIf(grabbing -> {
                if (grabbing.finishedRetracting()) {
                    if (grabbing.getEntityTarget() != null) grabbing.getEntityTarget().method_31472();
                    grabbing.method_31472();
                    return true;
                }
                return false;
            });
        }

        if (ticks == 119) {
            // Tick 119 gathers strays from this box before the grab at tick 120. Non-player living
            // entities and listed players farther than 4 from BFL are moved near (-702.5, 91,
            // -0.5), offset on x and z by method_43059 draws.
            class_238 area = new class_238(-742, 81, -52, -627, 133, 24);
            List<class_1297> nonPlayerEntities = level.method_8333(null, area, e -> e instanceof class_1309 && !(e instanceof class_1657));
            for (class_1297 entity : nonPlayerEntities) {
                if (entity.method_5739(bfl) > 4) {
                    moveEntityTo(entity, (-702.5 + level.field_9229.method_43059()), 91, (-.5 + level.field_9229.method_43059()));
                }
            }

            for (class_1657 player : players) {
                if (player.method_5739(bfl) > 4) {
                    moveEntityTo(player, (-702.5 + level.field_9229.method_43059()), 91, (-.5 + level.field_9229.method_43059()));
                }
            }
        }

        if (ticks == 120) {
            class_238 area = new class_238(-716, 90, -11, -688, 98, 16);
            // Tick 120: every living entity that is not method_7325 in this box gets its own
            // four-piece tendril from a shared root.
            List<class_1297> entsToGrab = level.method_8333(null, area, e -> e instanceof class_1309 && !e.method_7325());
            for (class_1297 ent : entsToGrab) {
                TendrilDecorativeEntity tendril = EntityTypeModule.TENDRIL_DECORATIVE.method_5883(level);
                tendril.method_5814(-706.5, 88, 5.5);
                // targetX is -694.5 minus 13 times method_43057(); a draw of 0.5 gives -701.
                double targetX = -694.5 - (13f * level.field_9229.method_43057());
                tendril.addCoord(new class_243(targetX, 88, -11.0));
                tendril.addCoord(new class_243(targetX, 95, -11.0));
                tendril.setTendrilCount(4);
                tendril.setEntityTarget(ent);
                tendril.setRetractTime(30);
                level.method_8649(tendril);
                // These tendrils are kept in both lists: ents for onFinish and
                // tendsGrabbingEntsToEye for the handoff at tick 360.
                ents.add(tendril);
                tendsGrabbingEntsToEye.add(tendril);
            }
        }

        if (ticks == 250) {
            sendCameraState(server, "phase1_end_2");
        }

        final int START_TENDRIL_INTO_EYES = 360;
        // Tick 360 replaces each grabbing tendril with one rooted near the eye at (-885.5, 122,
        // -77). Grabbers without a target only have method_31472 called on them.
        if (ticks == START_TENDRIL_INTO_EYES) {
            class_243 anchor = new class_243(-820.0, 116, -51.0);

            for (TendrilDecorativeEntity grabbyTend : tendsGrabbingEntsToEye) {
                if (grabbyTend.getEntityTarget() == null) {
                    grabbyTend.method_31472();
                    continue;
                }
                // The cast holds for targets set at tick 120, which were all filtered as
                // class_1309.
                class_1309 living = (class_1309) grabbyTend.getEntityTarget();
                grabbyTend.method_31472();
                TendrilDecorativeEntity tendril = EntityTypeModule.TENDRIL_DECORATIVE.method_5883(level);
                tendril.method_5814(-885.5, 122, -77.0);

                class_243 tpPoint = null;
                // A point is redrawn until it is at least 8 from the anchor, varying only y and z.
                // Draws of (0.3, -0.2) give an offset of (3, -2), about 3.6 away, so it is
                // redrawn; (1.0, 0.5) gives (10, 5), about 11.2 away, so it is kept.
                while (tpPoint == null || anchor.method_1022(tpPoint) < 8) {
                    tpPoint = anchor.method_1031(0, level.field_9229.method_43059() * 10, level.field_9229.method_43059() * 10);
                }
                moveEntityTo(living, tpPoint);
                living.method_18799(class_243.field_1353);

                tendril.addCoord(new class_243(-885.5, 122, -77.0));
                tendril.setEntityTarget(living);
                tendril.setInstaGrow(true);
                // method_5773 runs once here before the tendril is spawned at tick 363.
                tendril.method_5773();
                eyeTendrils.add(tendril);
                ents.add(tendril);
            }

            // Four fresh dummy BFL parts are scattered at least 10 from a second anchor and given
            // eye tendrils too.
            anchor = new class_243(-850.0, 116, -51.0);
            for (int i = 1; i <= 4; i++) {
                BFLPartEntity part = new BFLPartEntity(EntityTypeModule.BFL_PART, level);
                part.setPiece((byte) i);
                part.method_36457(i == 1 ? 0 : bfl.method_36454());
                part.method_36456(bfl.method_36455());
                part.setDummy(true);
                TendrilDecorativeEntity tendril = EntityTypeModule.TENDRIL_DECORATIVE.method_5883(level);
                tendril.method_5814(-885.5, 122, -77.0);
                class_243 tpPoint = null;
                while (tpPoint == null || anchor.method_1022(tpPoint) < 10) {
                    tpPoint = anchor.method_1031(0, level.field_9229.method_43059() * 14, level.field_9229.method_43059() * 14);
                }
                part.method_33574(tpPoint);
                level.method_8649(part);

                tendril.addCoord(new class_243(-885.5, 122, -77.0));
                tendril.setEntityTarget(part);
                tendril.setInstaGrow(true);
                tendril.method_5773();
                eyeTendrils.add(tendril);
                ents.add(tendril);
            }
        } else if (ticks > START_TENDRIL_INTO_EYES && ticks < START_TENDRIL_INTO_EYES+3) {
            // At ticks 361 and 362 each target is moved to its own position, which sends its
            // position again through moveEntityTo before the tendrils spawn.
            for (TendrilDecorativeEntity tendril : eyeTendrils) {
                if (tendril.getEntityTarget() != null) {
                    moveEntityTo(tendril.getEntityTarget(), tendril.getEntityTarget().method_19538());
                }
            }
        } else if (ticks == START_TENDRIL_INTO_EYES + 3) {
            for (TendrilDecorativeEntity tendril : eyeTendrils) {
                level.method_8649(tendril);
            }
        } else if (ticks == START_TENDRIL_INTO_EYES + 5) {
            for (TendrilDecorativeEntity tendril : eyeTendrils) {
                // Tick 365 shortens every eye tendril's retract time to 5.
                tendril.setRetractTime(5);
            }
        } else if (ticks == START_TENDRIL_INTO_EYES + 20) {
            sendCameraState(server, "phase1_end_3");
        } else if (!eyeTendrils.isEmpty() && ticks > START_TENDRIL_INTO_EYES + 20) {
            eyeTendrils.removeIf(eyeTendril -> {
                if (eyeTendril.getEntityTarget() == null || eyeTendril.finishedRetracting()) {
                    // A grabbing tendril lets go in the tick its retraction completes, so its
                    // living target is put at the exit point here too.
                    if (eyeTendril.getEntityTarget() instanceof class_1309 livingTarget) {
                        moveEntityTo(livingTarget, new class_243(-899.0, 73, -88.0));
                    }
                    eyeTendril.method_31472();
                    return true;
                } else {
                    class_1297 target = eyeTendril.getEntityTarget();
                    if (target instanceof class_1309 livingTarget) {
                        livingTarget.field_6017 = 0;
                        if (!eyeTendril.hasGrabbed()) {
                            class_243 exitPoint = new class_243(-899.0, 73, -88.0);
                            moveEntityTo(livingTarget, exitPoint);
                        }
                    } else {
                        if (!eyeTendril.hasGrabbed()) {
                            eyeTendril.getEntityTarget().method_31472();
                        }
                    }
                    return false;
                }
            });
        } else if (ticks >= 700) {
            // Reached on the first tick at or after 700 once eyeTendrils is empty. Every listed
            // player gets the portal overlay packet with two true flags.
            MrBeastBossFight50kMod.LOGGER.info("Teleporting players and starting phase 2 ready script.");
            players.forEach((player) -> {
                class_2540 buf = PacketByteBufs.create();
                buf.writeBoolean(true);
                buf.writeBoolean(true);
                ServerPlayNetworking.send(((class_3222)player), NetworkModule.SET_ANCIENT_PORTAL_OVERLAY, buf);
            });

            // The players in the phase1 world are copied into a fixed list before the loop moves
            // each one to phase2 and sends it the STOP camera state. A second copy is handed to
            // the new sequence.
            List<class_3222> movedPlayers = new ArrayList<>(PlayerLookup.world(server.method_3847(phase1)));
            movedPlayers.forEach(serverPlayer -> {
                class_2540 buf = PacketByteBufs.create();
                buf.method_10814("STOP");
                ServerPlayNetworking.send(serverPlayer, NetworkModule.SET_CAMERA, buf);
                serverPlayer.method_5731(server.method_3847(phase2));
            });
            // The moved players report ready from their clients when the phase 2 intro starts.
            ScriptHandler.startScript(new Phase2PlayersReadyScriptSequence(server.method_3847(phase2), new ArrayList<>(movedPlayers)));

            // Ends this sequence in the same tick the players are moved.
            complete();
        }
    }

    @Override
    public void onFinish() {
        // Tendrils in ents whose target is a BFLPartEntity have method_31472 called on that part
        // too, so the dummy parts spawned at tick 360 go with their tendrils.
        for (class_1297 ent : ents) {
            if (ent instanceof TendrilDecorativeEntity tendril && tendril.getEntityTarget() instanceof BFLPartEntity) {
                tendril.getEntityTarget().method_31472();
            }
            ent.method_31472();
        }
        // Undoes the tick 105 method_5648 call, restores the rotation saved in the constructor and
        // sets field_6007 as at tick 89. The eye is switched back to RANDOM looking with a fixed
        // anchor of (5, 0, 0).
        bfl.method_5648(false);
        bfl.method_36457(bflXRot);
        bfl.method_36456(bflYRot);
        bfl.field_6007 = true;
        eye.setLookBehaviour(EyeballEntity.LookBehaviour.RANDOM);
        eye.setLookAnchor(new class_243(5, 0, 0));
    }

    private void moveEntityTo(class_1297 ent, double x, double y, double z) {
        // After method_5859, a class_2777 packet for the entity is sent through the server world's
        // chunk manager. The cast means ent must be in a class_3218.
        ent.method_5859(x, y, z);
        ((class_3218)ent.field_6002).method_14178().method_18751(ent, new class_2777(ent));
    }

    private void moveEntityTo(class_1297 ent, class_243 pos) {
        moveEntityTo(ent, pos.field_1352, pos.field_1351, pos.field_1350);
    }

    /**
     * Sends the camera scene packet
     *
     * @param server the server to use
     * @param cameraSceneName the name of the camera scene
     */
    private void sendCameraState(MinecraftServer server, String cameraSceneName) {
        // A single buffer holding the scene name is built once and sent to every player in the
        // phase1 world.
        class_2540 buf = PacketByteBufs.create();
        buf.method_10814(cameraSceneName);
        PlayerLookup.world(server.method_3847(phase1)).forEach(serverPlayer -> {
            // Each player's field_6212, field_6250 and velocity are zeroed before the camera scene
            // starts.
            serverPlayer.field_6212 = 0;
            serverPlayer.field_6250 = 0;
            serverPlayer.method_18800(0, 0, 0);
            ServerPlayNetworking.send(serverPlayer, NetworkModule.SET_CAMERA, buf);
        });
    }

    /**
     * Sends a screenshake packet to the players in the first dimension.
     *
     * @param server the server / world to use
     * @param duration the duration of the screenshake
     * @param intensity the intensity of the screenshake
     */
    private void sendScreenShake(MinecraftServer server, int duration, float intensity) {
        class_2540 buf = PacketByteBufs.create();
        // The packet holds the duration as an int followed by the intensity as a float, in that
        // order.
        buf.writeInt(duration);
        buf.writeFloat(intensity);
        PlayerLookup.world(server.method_3847(phase1)).forEach(serverPlayer -> {
            ServerPlayNetworking.send(serverPlayer, NetworkModule.SCREENSHAKE, buf);
        });
    }

}
