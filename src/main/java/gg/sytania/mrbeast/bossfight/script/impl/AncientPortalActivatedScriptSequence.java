/*
 * Runs a timed scene around an activated portal. The constructor works out which side of each rim
 * block the portal lies on. The first tick gathers stray targets near the pedestal and switches on
 * nearby barrier entities. After a 60-tick delay, a tendril spawns from the rim every 15 ticks,
 * with decorative ones alternating with ones that hunt a target. Once the quota is out and every
 * hunter has grabbed its target, all tendrils retract, and the sequence completes when no target
 * is left alive in this world; onFinish then sends everyone to the phase1 world, removes the
 * tendrils, switches the barriers off and writes back the saved blocks.
 */
package gg.sytania.mrbeast.bossfight.script.impl;

import gg.sytania.mrbeast.bossfight.entity.EntityBarrierEntity;
import gg.sytania.mrbeast.bossfight.entity.TendrilDecorativeEntity;
import gg.sytania.mrbeast.bossfight.module.BlockModule;
import gg.sytania.mrbeast.bossfight.module.EntityTypeModule;
import gg.sytania.mrbeast.bossfight.script.ManualScriptSequence;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

public class AncientPortalActivatedScriptSequence extends ManualScriptSequence {

    /**
     * Registry key for the phase1 world, which onFinish uses both as the respawn dimension and as
     * the destination it moves players to.
     */
    private static final class_5321<class_1937> phase1Key = class_5321.method_29179(class_7924.field_41223, new class_2960("mrbeastbossfight50k", "phase1"));

    /**
     * The blocks to write back in onFinish. With facing and pedestalPos, it is set only by the
     * six-argument constructor, and both tick and onFinish depend on these three fields.
     */
    public HashMap<class_2338, class_2680> changedBlocks;
    public class_2350 facing;
    public class_2338 pedestalPos;

    /**
     * Maps each rim block to the first direction, in class_2350.values() order, whose neighbour is
     * the ancient portal block; rim blocks with no such neighbour are left out.
     */
    public HashMap<class_2338, class_2350> portalRelativeToBorder = new HashMap<>();
    /**
     * Holds the keys of portalRelativeToBorder in the map's iteration order, and borderIndex
     * cycles through this list.
     */
    public ArrayList<class_2338> portalBorders = new ArrayList<>();
    public List<class_1309> targets = new ArrayList<>();
    /**
     * Index of the next target to hunt. It only moves forward, skipping dead targets and advancing
     * after each hunter is assigned.
     */
    public int targetIndex = 0;
    public int borderIndex = 0;
    public ArrayList<TendrilDecorativeEntity> activeTendrils = new ArrayList<>();
    public boolean retractingTendrils = false;

    public AncientPortalActivatedScriptSequence(class_1937 world, List<class_1657> players) {
        super(world, players);
    }

    public AncientPortalActivatedScriptSequence(class_1937 world, List<class_1657> players, ArrayList<class_2338> portalEdges, class_2350 facing, HashMap<class_2338, class_2680> changedBlocks, class_2338 pedestalPos) {
        this(world, players);
        this.changedBlocks = changedBlocks;
        this.facing = facing;
        this.pedestalPos = pedestalPos;

        targets.addAll(players);

        for (class_2338 portalEdge : portalEdges) {
            for (class_2350 dir : class_2350.values()) {
                class_2248 block = world.method_8320(portalEdge.method_10079(dir, 1)).method_26204();
                if (block == BlockModule.ANCIENT_PORTAL) {
                    portalRelativeToBorder.put(portalEdge, dir);
                    break;
                }
            }
        }

        // Duplicate edges collapse into one map entry, so each rim block appears here once.
        portalBorders.addAll(portalRelativeToBorder.keySet());
    }

    @Override
    public void tick(MinecraftServer server) {
        if (ticks == 1) {
            // The box spans 9 blocks either side of the pedestal centre horizontally and heights
            // -64 to 255. A target outside it is teleported to the block 5 away from the pedestal
            // against facing and 2 along field_11033.
            class_238 validPosBox = new class_238(pedestalPos.method_46558().method_10216() - 9, -64, pedestalPos.method_46558().method_10215() - 9, pedestalPos.method_46558().method_10216() + 9, 255, pedestalPos.method_46558().method_10215() + 9);
            targets.forEach(player -> {
                if (!validPosBox.method_1006(player.method_19538())) {
                    class_2338 tpPos = pedestalPos.method_10079(facing.method_10153(), 5).method_10079(class_2350.field_11033, 2);
                    player.method_5859(tpPos.method_10263(), tpPos.method_10264(), tpPos.method_10260());
                }
            });

            // Activates barriers inside the pedestal block grown by 40 in every direction;
            // onFinish deactivates the ones it finds in the same box.
            class_238 barrierBox = new class_238(pedestalPos).method_1014(40);
            List<EntityBarrierEntity> barriers = level.method_18467(EntityBarrierEntity.class, barrierBox);
            barriers.forEach(barrier -> barrier.setActive(true));
        }

        // For the first 60 ticks only the tick-1 setup runs.
        int PREEMPT = 60;
        if (ticks > PREEMPT) {
            int TIME_BETWEEN_TENDRILS = 15;
            int INITIAL_DECO_TENDRILS = 3;
            int TENDRILS_BETWEEN_HUNTS = 1;
            // Three decorative tendrils come first, then one decorative and one hunter per target.
            // With 2 targets this triggers at 3 + 4 = 7 tendrils; with no border to grow from, at
            // once.
            if (portalBorders.isEmpty() || activeTendrils.size() - INITIAL_DECO_TENDRILS >= targets.size() * (1 + TENDRILS_BETWEEN_HUNTS)) {
                // all tendrils spawned: retract them once every hunter has grabbed its target
                if (!retractingTendrils) {
                    boolean readyToRetract = true;
                    for (TendrilDecorativeEntity tendril : activeTendrils) {
                        // A tendril blocks retraction while field_6012 is below 5, or while it has
                        // a target it has not grabbed. Decorative tendrils have no target, so only
                        // the age check applies to them.
                        if (tendril.field_6012 < 5 || (tendril.getEntityTarget() != null && !tendril.hasGrabbed())) {
                            readyToRetract = false;
                            break;
                        }
                    }
                    if (readyToRetract) {
                        retractingTendrils = true;
                        for (TendrilDecorativeEntity tendril : activeTendrils) {
                            // Growth per tick rises by 30%, so 0.1 becomes 0.13. Hunters get a
                            // retract time based on 60 and decorative tendrils one based on 30,
                            // each plus a random amount bounded by 20 from the level's random
                            // source.
                            tendril.setTendrilPartGrowthPerTick(tendril.getTendrilPartGrowthPerTick() * 1.3f);
                            if (tendril.getEntityTarget() != null) {
                                tendril.setRetractTime(60 + level.method_8409().method_43048(20));
                            } else {
                                tendril.setRetractTime(30 + level.method_8409().method_43048(20));
                            }
                        }
                    }
                    // Returning here also stops any further spawning; from the next tick on, the
                    // check for surviving targets below runs instead.
                    return;
                }
                // wait until no target is alive in this world
                boolean done = true;
                for (TendrilDecorativeEntity tendril : activeTendrils) {
                    // A target holds the sequence open only while it is alive and in the same
                    // world as its tendril, so a target that has changed worlds also ends the
                    // wait.
                    if (tendril.getEntityTarget() != null && tendril.getEntityTarget().method_37908() == tendril.method_37908() && tendril.getEntityTarget().method_5805()) {
                        done = false;
                        break;
                    }
                }
                if (done) {
                    complete();
                }
                return;
            }

            // Spawns fall on ticks 61, 76, 91 and so on.
            if (ticks % TIME_BETWEEN_TENDRILS == 1) {
                TendrilDecorativeEntity tendril = EntityTypeModule.TENDRIL_DECORATIVE.method_5883(level);

                // Tendrils spawned at sizes 3, 5, 7 and so on hunt the next living target; dead
                // targets are passed over. Once all targets are used, that tendril is decorative.
                while (targetIndex < targets.size() && !targets.get(targetIndex).method_5805()) {
                    targetIndex++;
                }
                // With one target, the tendrils spawned at sizes 0 to 2 are decorative, the one at
                // size 3 hunts, and the one at size 4 is decorative, which reaches the total of 3
                // + 2 checked above.
                boolean isHunting = activeTendrils.size() >= INITIAL_DECO_TENDRILS && activeTendrils.size() % (1 + TENDRILS_BETWEEN_HUNTS) == 1 && targetIndex < targets.size();

                // hunting tendrils start from borders below the portal, decorative ones from any other side
                class_2338 refPoint = null;
                // Steps through the borders by 7 until one matches, or by 1 where their count is a
                // multiple of 7, so that every border is reached. The rim always holds borders of
                // both kinds.
                while (refPoint == null || (isHunting && portalRelativeToBorder.get(refPoint) != class_2350.field_11036) || (!isHunting && portalRelativeToBorder.get(refPoint) == class_2350.field_11036)) {
                    refPoint = portalBorders.get(borderIndex);

                    // With 10 borders the index visits 0, 7, 4, 1, 8, 5, 2, 9, 6, 3 before
                    // repeating. It advances after each pick, so the next spawn resumes from
                    // there.
                    borderIndex = (borderIndex + (portalBorders.size() % 7 == 0 ? 1 : 7)) % portalBorders.size();
                }

                double offsetFromPortal = .65;

                // The spawn point is the rim block's centre pushed 0.65 along facing, and it is
                // lifted one block when the portal lies in the field_11033 direction from that rim
                // block.
                class_243 spawnPos = refPoint.method_46558().method_43206(facing, offsetFromPortal);
                class_2350 portalDirection = portalRelativeToBorder.get(refPoint);
                if (portalDirection == class_2350.field_11033) {
                    spawnPos = spawnPos.method_1031(0, 1, 0);
                }
                // Both shared path points start from the rim block. The first sits 0.65 along
                // facing and 1.5 to under 2.5 toward the portal, the second 3 against facing and 1
                // to under 1.5 toward the portal.
                class_243 firstTarget = refPoint.method_46558().method_43206(facing, offsetFromPortal).method_43206(portalDirection, 1.5 + level.method_8409().method_43058());
                class_243 secondTarget = refPoint.method_46558().method_43206(facing.method_10153(), 3).method_43206(portalDirection, 1 + level.method_8409().method_43058() * .5);

                tendril.method_33574(spawnPos);
                tendril.addCoord(firstTarget);
                tendril.addCoord(secondTarget);

                // Hunters stop after the two shared points and then follow their entity target,
                // while decorative tendrils get two more points.
                if (isHunting) {
                    tendril.setEntityTarget(targets.get(targetIndex));
                    targetIndex++;
                } else {
                    // The third point lies 7 to 10 against facing and 3 to 10 away from the
                    // portal. The difference of two random values shifts it sideways along
                    // facing.method_10170() by up to 5 either way, clustering near the middle.
                    class_243 thirdTarget = refPoint.method_46558().method_43206(facing.method_10153(), 7 + level.method_8409().method_43058() * 3).method_43206(portalDirection.method_10153(), 3 + level.method_8409().method_43058() * 7).method_43206(facing.method_10170(), (level.method_8409().method_43058() - level.method_8409().method_43058()) * 5);
                    tendril.addCoord(thirdTarget);

                    // The fourth point continues from the third: 2 to 5 further against facing, 1
                    // to 3 further from the portal, and up to 7 sideways either way.
                    class_243 fourthTarget = thirdTarget.method_43206(facing.method_10153(), 2 + level.method_8409().method_43058() * 3).method_43206(portalDirection.method_10153(), 1 + level.method_8409().method_43058() * 2).method_43206(facing.method_10170(), (level.method_8409().method_43058() - level.method_8409().method_43058()) * 7);
                    tendril.addCoord(fourthTarget);
                }

                level.method_8649(tendril);
                // The list's size drives both the hunter pattern and the finish check, so every
                // spawned tendril has to be added here.
                activeTendrils.add(tendril);
            }
        }
    }

    @Override
    public void onFinish() {
        // set everyone's spawn point in the phase 1 world and move them there
        new ArrayList<>(PlayerLookup.world((class_3218) level)).forEach(serverPlayer -> {
            class_2338 respawnPos = new class_2338(-473.5, 84, 34.5);
            // The respawn point is a fixed position in the phase1 world, and the player's current
            // method_36454 value is kept.
            serverPlayer.method_26284(phase1Key, respawnPos, serverPlayer.method_36454(), true, false);
            serverPlayer.method_5731(level.method_8503().method_3847(phase1Key));
        });

        for (TendrilDecorativeEntity tendril : activeTendrils) {
            // Tendrils are removed whether or not they have finished retracting.
            tendril.method_31472();
        }

        class_238 barrierBox = new class_238(pedestalPos).method_1014(40);
        List<EntityBarrierEntity> barriers = level.method_18467(EntityBarrierEntity.class, barrierBox);
        barriers.forEach(barrier -> barrier.setActive(false));

        changedBlocks.forEach((pos, state) -> {
            // Each saved position gets its recorded state back, with update flag 3.
            level.method_8652(pos, state, 3);
        });
    }
}
