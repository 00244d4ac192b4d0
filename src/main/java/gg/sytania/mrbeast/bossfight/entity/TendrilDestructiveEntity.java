/*
 * Extends the prop tendril so that, on the server, the moving tendril tears through terrain. Each
 * tick it keeps its point path, moves and turns, rebuilds the path, and ray-traces every moved
 * point from its old position to its new one. Blocks around each hit are removed, and most of them
 * are launched as FallingSpinningBlockEntity instances with a velocity pointing away from the old
 * point, along with block sounds. The destruction radius is a synced tracked float saved as
 * destruction_range, and the playedCrash flag lets the crash sound play at most once per entity
 * instance.
 */
package gg.sytania.mrbeast.bossfight.entity;

import gg.sytania.mrbeast.bossfight.module.BlockModule;

import java.util.ArrayList;
import java.util.function.Supplier;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1313;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2498;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3959;

public class TendrilDestructiveEntity extends TendrilPropEntity {

    /**
     * Synced cube half-width around each hit, in blocks. It is registered with a default of 2 in
     * method_5693, which gives a 5 by 5 by 5 cube because x, y and z each run from -2 to 2.
     */
    private static final class_2940<Float> DESTRUCTION_RANGE = class_2945.method_12791(TendrilDestructiveEntity.class, class_2943.field_13320);
    /**
     * Set by the first crash sound and never cleared or saved, so a freshly loaded instance starts
     * at false and can play the crash again.
     */
    private boolean playedCrash = false;

    public TendrilDestructiveEntity(class_1299<? extends TendrilDecorativeEntity> entityType, class_1937 level) {
        super(entityType, level);
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(DESTRUCTION_RANGE, 2F);
    }

    @Override
    public void method_5674(class_2940<?> key) {
        super.method_5674(key);
    }

    public float getDestructionRange() {
        return this.field_6011.method_12789(DESTRUCTION_RANGE);
    }

    public void setDestructionRange(float range) {
        this.field_6011.method_12778(DESTRUCTION_RANGE, range);
    }

    @Override
    public ArrayList<class_243> createCoordsWithRotation(float yaw, float pitch) {
        var coords = new ArrayList<class_243>();
        var look = this.method_5631(pitch, yaw);
        var curveValue = getCurveValue();
        if (curveValue != 0) {
            for (var i = 0; i <= getTendrilDistance(); i++) {
                var linProg = i / getTendrilDistance();
                var curveProg = 1 - Math.pow((linProg - 0.5F) * 2, 2);
                var thisLook = this.method_5631(pitch+(float)(curveProg * curveValue), yaw);
                var thisCoord = this.method_19538().method_1019(thisLook.method_1021(i));
                coords.add(thisCoord);
            }
        } else {
            coords.add(this.method_19538().method_1019(look.method_1021(getTendrilDistance())));
        }
        return coords;
    }

    @Override
    protected void method_5749(class_2487 tag) {
        super.method_5749(tag);
        // Reads 0 when the key is absent, which shrinks the cleared cube to the single block at
        // each hit.
        setDestructionRange(tag.method_10583("destruction_range"));
    }

    @Override
    protected void method_5652(class_2487 tag) {
        super.method_5652(tag);
        tag.method_10548("destruction_range", getDestructionRange());
    }

    @Override
    public void method_5773() {
        this.method_5670();
        // Age 1 covers the first tick, and a null path covers any tracked-data change, since the
        // parent's method_5674 clears coords. propify builds its tendrils along a path at rotation
        // 0, so coords is rebuilt afterwards at the real rotation.
        if (this.field_6012 == 1 || coords == null) {
            propify();
            coords = createCoordsWithRotation(method_36454(), method_36455());
        }
        // Keeps the pre-move path; each of its points is paired by index with the same point after
        // the move, so both lists must have the same length.
        var oldCoords = coords;
        this.method_5784(class_1313.field_6308, this.method_18798());
        this.method_36456(this.method_36454() + getYawChange());
        this.method_36457(this.method_36455() + getPitchChange());
        coords = createCoordsWithRotation(method_36454(), method_36455());
        // Terrain is only changed on the server side.
        if (!this.field_6002.field_9236) {
            // Starts at index 1, which skips the point at the entity's own position. With a zero
            // curve the path has a single point, so nothing is traced.
            for (var index = 1; index < coords.size(); index++) {
                if (!oldCoords.get(index).equals(coords.get(index))) {
                    // Both endpoints must lie within heights 67 to 155 inclusive; a point that
                    // crosses either bound this tick breaks nothing.
                    if (oldCoords.get(index).field_1351 >= 67 && oldCoords.get(index).field_1351 <= 155) {
                        if (coords.get(index).field_1351 >= 67 && coords.get(index).field_1351 <= 155) {
                            class_239 hitResult = null;
                            // Caps the re-traces at 20 per point per tick, so a segment through
                            // deep solid terrain may still be blocked when the loop ends.
                            var tries = 0;
                            // Re-trace the moved segment until it passes through no blocks, clearing around each hit
                            while ((hitResult == null || hitResult.method_17783() != class_239.class_240.field_1333) && tries < 20) {
                                tries++;
                                // Traces the straight segment from the old point to the new one
                                // against block collision shapes, ignoring fluids and this entity.
                                hitResult = this.field_6002.method_17742(new class_3959(oldCoords.get(index), coords.get(index), class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this));
                                if (hitResult.method_17783() != class_239.class_240.field_1333) {
                                    float power = getDestructionRange();
                                    class_2338.class_2339 mutable = new class_2338.class_2339();
                                    // Steps by whole offsets from -power to power. With a
                                    // fractional power such as 2.5, each axis gets 6 offsets (-2.5
                                    // to 2.5) instead of 5.
                                    for (float x = -power; x <= power; x++) {
                                        for (float y = -power; y <= power; y++) {
                                            for (float z = -power; z <= power; z++) {
                                                mutable.method_10102(hitResult.method_17784().field_1352 + x, hitResult.method_17784().field_1351 + y, hitResult.method_17784().field_1350 + z);
                                                class_2680 blockState = field_6002.method_8320(mutable);
                                                if (!blockState.method_26215()) {
                                                    // About three in four blocks are launched, and
                                                    // DEEPSLATE_LAMP blocks always are. Blocks that are
                                                    // not launched are still removed below.
                                                    if (field_5974.method_43057() < 0.75F || blockState.method_26204().equals(BlockModule.DEEPSLATE_LAMP)) {
                                                        FallingSpinningBlockEntity fallingBlockEntity = FallingSpinningBlockEntity.of(field_6002, mutable, blockState);
                                                        double dist = Math.sqrt(x*x + y*y + z*z);
                                                        // Adds extra speed that grows with distance from the
                                                        // hit. At dist 2 and power 2 this is 0.05, so a 0.75
                                                        // component becomes 0.7875 before noise.
                                                        double distOomph = (dist / power) * 0.05;
                                                        Supplier<Double> gaussianVariation = () -> field_5974.method_43059() * 0.05F;
                                                        double oomph = 0.75;
                                                        // Base velocity is the unit vector from the old path
                                                        // point to the block centre, scaled to length 0.75.
                                                        class_243 vel = (new class_243(mutable.method_10263() + 0.5, mutable.method_10264() + 0.5, mutable.method_10260() + 0.5)).method_1020(oldCoords.get(index)).method_1029().method_1021(oomph);
                                                        // Biases launches upward by a tenth of the vertical
                                                        // speed's size: vy 0.5 becomes 0.55, and vy -0.5
                                                        // becomes -0.45, before Gaussian noise with a 0.05
                                                        // spread is added.
                                                        double positiveReinforcement = Math.abs(vel.field_1351) * 0.1;
                                                        fallingBlockEntity.method_18799(new class_243(vel.field_1352 + (vel.field_1352 * distOomph) + gaussianVariation.get(), positiveReinforcement + vel.field_1351 + (vel.field_1351 * distOomph) + gaussianVariation.get(), vel.field_1350 + (vel.field_1350 * distOomph) + gaussianVariation.get()));
                                                        fallingBlockEntity.field_6037 = true;
                                                        fallingBlockEntity.field_6007 = true;
                                                        field_6002.method_8649(fallingBlockEntity);
                                                        class_2498 soundType  = blockState.method_26231();
                                                        // Plays the break sound of the block's sound group
                                                        // at volume (v + 3) / 2 and 0.8 times its pitch.
                                                        field_6002.method_45445(null, mutable, soundType.method_10595(), class_3419.field_15245, (soundType.method_10597() + 3F)/2F, soundType.method_10599() * 0.8F);
                                                        if (!playedCrash) {
                                                            playedCrash = true;
                                                            field_6002.method_45445(null, mutable, class_3417.field_15236, class_3419.field_15245, 2F, soundType.method_10599() * 0.8F);
                                                        }
                                                    }
                                                    // Flag 3 notifies neighbours and clients. Clearing
                                                    // the hit blocks lets the next trace in the loop
                                                    // reach further along the segment.
                                                    field_6002.method_8652(mutable, class_2246.field_10124.method_9564(), 3);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
