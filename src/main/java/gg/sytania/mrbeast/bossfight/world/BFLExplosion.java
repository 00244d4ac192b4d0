/*
 * Runs a custom server-side explosion, removing non-air blocks strictly within power of the centre
 * unless their type or position is protected. About a third of those blocks are launched outward
 * as spinning falling-block entities, and living entities nearby take a 9999 damage hit. Protected
 * positions depend on the dimension key. When the centre lies in the phase1 rubble box while the
 * tower objective is active, it advances the objective, sends a global sound packet to every
 * player in the world and re-aims the eyeball. Callers build an instance and call
 * collectBlocksAndDamageEntities; on a client world that call does nothing.
 */
package gg.sytania.mrbeast.bossfight.world;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import gg.sytania.mrbeast.bossfight.MrBeastBossFight50kMod;
import gg.sytania.mrbeast.bossfight.cca.CardinalComponents;
import gg.sytania.mrbeast.bossfight.cca.CurrentObjectiveWorldComponent;
import gg.sytania.mrbeast.bossfight.entity.EyeballEntity;
import gg.sytania.mrbeast.bossfight.entity.FallingSpinningBlockEntity;
import gg.sytania.mrbeast.bossfight.module.EntityTypeModule;
import gg.sytania.mrbeast.bossfight.module.NetworkModule;
import gg.sytania.mrbeast.bossfight.objective.Objective;
import gg.sytania.mrbeast.bossfight.objective.ObjectiveHelper;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.awt.Color;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_5361;
import net.minecraft.class_5362;
import net.minecraft.class_5819;
import net.minecraft.class_7924;

import org.jetbrains.annotations.Nullable;

public class BFLExplosion {
    private static final class_5362 DEFAULT_BEHAVIOR = new class_5362();
    private static final int MAX_DROPS_PER_COMBINED_STACK = 16;
    /**
     * Block types that are never removed or launched, wherever they are.
     */
    private static final List<class_2248> BLOCK_BLACKLIST = List.of(class_2246.field_9997);
    /**
     * Boxes include their minimum corner and exclude their maximum. The area, Eternis and phase2
     * boxes are tested per block in isBlacklistedPos; the rubble box is tested only against the
     * blast centre.
     */
    private static final class_238 PHASE1_AREA_BLACKLIST = new class_238(-724, 76, -17, -629, 129, 14);
    private static final class_238 PHASE1_ETERNIS_BLACKLIST = new class_238(-1011, 25, -157, -850, 219, -8);
    private static final class_238 PHASE1_RUBBLE_CLEAR_CHECK = new class_238(-757.7, 92, -31, -740, 119, -14);
    private static final class_238 PHASE2_AREA_BLACKLIST = new class_238(-487, 115, -273, -437, 158, -230);
    /**
     * Compared with the world's key to choose the protected boxes and to gate the objective
     * script.
     */
    private final class_5321<class_1937> phase1Key = class_5321.method_29179(class_7924.field_41223, new class_2960("mrbeastbossfight50k", "phase1"));
    private final class_5321<class_1937> phase2Key = class_5321.method_29179(class_7924.field_41223, new class_2960("mrbeastbossfight50k", "phase2"));
    private final class_5819 random = class_5819.method_43047();
    private final class_1937 world;
    private final double x;
    private final double y;
    private final double z;
    @Nullable
    private final class_1297 entity;
    private final float power;
    private final class_1282 damageSource;
    private final class_5362 behavior;
    /**
     * Filled only by the list-taking constructor; collectBlocksAndDamageEntities finds its blocks
     * from the sphere instead.
     */
    private final ObjectArrayList<class_2338> affectedBlocks = new ObjectArrayList();
    private final Map<class_1657, class_243> affectedPlayers = Maps.newHashMap();

    public BFLExplosion(class_1937 world, @Nullable class_1297 entity, double x, double y, double z, float power, List<class_2338> affectedBlocks) {
        this(world, entity, x, y, z, power);
        this.affectedBlocks.addAll(affectedBlocks);
    }

    public BFLExplosion(class_1937 world, @Nullable class_1297 entity, double x, double y, double z, float power) {
        this(world, entity, null, x, y, z, power);
    }

    public BFLExplosion(class_1937 world, @Nullable class_1297 entity, @Nullable class_5362 behavior, double x, double y, double z, float power) {
        this.world = world;
        this.entity = entity;
        this.power = power;
        this.x = x;
        this.y = y;
        this.z = z;
        this.damageSource = class_1282.field_5869;
        // With no explicit behaviour, an entity-based one is built when a source entity exists;
        // otherwise the shared default is used.
        this.behavior = behavior == null ? this.chooseBehavior(entity) : behavior;
    }

    private class_5362 chooseBehavior(@Nullable class_1297 entity) {
        return entity == null ? DEFAULT_BEHAVIOR : new class_5361(entity);
    }

    public void collectBlocksAndDamageEntities() {
        // Block position of the centre, the reference for both the block sphere and the entity
        // radius.
        class_2338 expPos = new class_2338(this.x, this.y, this.z);
        if (!this.world.method_8608()) {
            class_2338.class_2339 mutable = new class_2338.class_2339();

            // Walks the cube from -power to +power on each axis in steps of one. With power 3 that
            // is 7 values per axis, 343 positions, and only those strictly within 3 of the centre
            // pass the check below.
            for (float x = -power; x <= power; ++x) {
                for (float y = -power; y <= power; ++y) {
                    for (float z = -power; z <= power; ++z) {
                        if (mutable.method_10102(this.x + x, this.y + y, this.z + z).method_19771(expPos, power)) {
                            class_2680 blockState = this.world.method_8320(mutable);
                            // Skips air, blacklisted block types and protected positions for this
                            // dimension.
                            if (!blockState.method_26215() && !BLOCK_BLACKLIST.contains(blockState.method_26204()) && !isBlacklistedPos(mutable, this.world.method_27983())) {
                                // About one block in three becomes a flying entity; every eligible
                                // block is cleared below either way.
                                if (random.method_43057() < 0.33333334F) {
                                    FallingSpinningBlockEntity fallingBlockEntity = FallingSpinningBlockEntity.of(this.world, mutable, blockState);
                                    double dist = Math.sqrt((x * x) + (y * y) + (z * z));
                                    // Farther blocks fly a little faster. Each velocity component
                                    // gains an extra share of itself, from 0 at the centre up to
                                    // 5% at the edge.
                                    double distOomph = (dist / this.power) * 0.05D;
                                    Supplier<Double> gaussianVariation = () -> (this.random.method_43059() * 0.05F);
                                    double oomph = 1.25D;
                                    // Base velocity points from the blast centre to the block
                                    // centre, normalised and then scaled to 1.25.
                                    class_243 vel = new class_243(mutable.method_10263() + 0.5D, mutable.method_10264() + 0.5D, mutable.method_10260() + 0.5D).method_1020(new class_243(this.x, this.y, this.z)).method_1029().method_1021(oomph);
                                    double positiveReinforcement = Math.abs(vel.field_1351) * 0.1D;
                                    // Example: power 4 and a block 2 straight above the centre
                                    // give vel (0, 1.25, 0) and distOomph 0.025, so y = 0.125 +
                                    // 1.25 + 0.03125 = 1.40625 plus noise. The 0.125 is 10% of
                                    // |vy| and always pushes upward, even for blocks below the
                                    // centre. Each axis also gets its own Gaussian noise with
                                    // spread 0.05.
                                    fallingBlockEntity.method_18799(new class_243(vel.field_1352 + (vel.field_1352 * distOomph) + gaussianVariation.get(), positiveReinforcement + vel.field_1351 + (vel.field_1351 * distOomph) + gaussianVariation.get(), vel.field_1350 + (vel.field_1350 * distOomph) + gaussianVariation.get()));
                                    fallingBlockEntity.field_6037 = true;
                                    fallingBlockEntity.field_6007 = true;
                                    this.world.method_8649(fallingBlockEntity);
                                }

                                // Flag 3 updates neighbours and notifies clients; the block is
                                // removed whether or not an entity was spawned for it.
                                this.world.method_8652(mutable, class_2246.field_10124.method_9564(), 3);
                            }
                        }
                    }
                }
            }

            // Only alive living entities inside the ±power cube are considered. The 1.5×power
            // check then trims only the cube's far corners, which lie up to about 1.73×power away.
            for (class_1309 livingEntity : this.world.method_8390(class_1309.class, new class_238(this.x - power, this.y - power, this.z - power, this.x + power, this.y + power, this.z + power), class_1309::method_5805)) {
                if (livingEntity.method_24515().method_19771(expPos, power * 1.5F)) {
                    // Uses a new damage source named bfl, not the damageSource field that
                    // getDamageSource returns.
                    livingEntity.method_5643(new class_1282("bfl").method_5508(), 9999.0F);
                }
            }

            // Objective update when the explosion clears the tower rubble
            if (PHASE1_RUBBLE_CLEAR_CHECK.method_1008(this.x, this.y, this.z) && this.world.method_27983() == phase1Key) {
                // The title must match exactly; any other current objective skips the whole
                // script.
                CurrentObjectiveWorldComponent currObjective = CardinalComponents.OBJECTIVE.get(this.world);
                if (currObjective.getTitle().equals("Destroy the tower blocking your view of Eternis")) {
                    List<class_243> pingPositions = Lists.newArrayList(new class_243(-912.5D, 129D, -95.5D));
                    String pingTitle = "Fire the Doombreaker at Eternis!";
                    Color pingColor = new Color(222, 53, 53);
                    Objective objective = new Objective(this.world, pingPositions, pingTitle, pingColor);
                    ObjectiveHelper.setObjective(objective);

                    class_2540 buf = PacketByteBufs.create();
                    buf.method_10807(new class_2338(this.x, this.y, this.z));
                    // The packet carries the blast position followed by the int 2.
                    buf.writeInt(2);

                    // The cast holds because this branch runs only when the world is not
                    // client-side.
                    PlayerLookup.world((class_3218) this.world).forEach(serverPlayer -> ServerPlayNetworking.send(serverPlayer, NetworkModule.PLAY_GLOBAL_SOUND, buf));
                    class_238 aabb = class_238.method_30048(new class_243(-912.5D, 129D, -89.5D), 1, 1, 1);
                    // Searches a 1-block box around the eyeball's expected spot and uses only the
                    // first match.
                    List<class_1297> entities = this.world.method_8333(null, aabb, e -> e instanceof EyeballEntity);
                    final EyeballEntity eye;
                    if (entities.isEmpty()) {
                        // If none is found, a new eyeball is created at that spot and a warning is
                        // logged, so the look changes below always have a target.
                        eye = EntityTypeModule.EYEBALL.method_5883(this.world);
                        eye.method_5814(-912.5D, 129D, -89.5D);
                        MrBeastBossFight50kMod.LOGGER.warn("Cannot find Eye for script! Using dummy");
                    } else {
                        eye = (EyeballEntity) entities.get(0);
                    }
                    eye.setLookBehaviour(EyeballEntity.LookBehaviour.NONE);
                    // The anchor is stored as the offset from the eye's eye position to a fixed
                    // point, not as the point itself.
                    eye.setLookAnchor(new class_243(-709.5D, 93.5D, -3.5D).method_1020(eye.method_33571()));
                }
            }
        }
    }

    /**
     * Two boxes apply in phase1, one in phase2 and none in any other dimension. Integer block
     * coordinates are tested against the boxes.
     */
    private boolean isBlacklistedPos(class_2338 blockPos, class_5321<class_1937> dimension) {
        if (dimension.equals(phase1Key)) {
            return PHASE1_AREA_BLACKLIST.method_1008(blockPos.method_10263(), blockPos.method_10264(), blockPos.method_10260())
                    || PHASE1_ETERNIS_BLACKLIST.method_1008(blockPos.method_10263(), blockPos.method_10264(), blockPos.method_10260());
        } else if (dimension.equals(phase2Key)) {
            return PHASE2_AREA_BLACKLIST.method_1008(blockPos.method_10263(), blockPos.method_10264(), blockPos.method_10260());
        }
        return false;
    }

    public class_1282 getDamageSource() {
        return this.damageSource;
    }

    @Nullable
    public class_1297 getEntity() {
        return this.entity;
    }
}
