/*
 * Provides a tendril entity whose path of target points comes from its yaw, pitch, tendril
 * distance and curve. The path is rebuilt every tick while the entity moves by its velocity and
 * turns by a fixed yaw and pitch step. The shape settings live in synced tracked data and are
 * saved to NBT together with max_age, and any tracked-data change drops the cached path, culling
 * box and tendrils. propify regrows the Tendril objects along the path, either by simulating
 * growth tick by tick or by growing them instantly, and method_5830 sizes a box around that path.
 */
package gg.sytania.mrbeast.bossfight.entity;

import gg.sytania.mrbeast.bossfight.tendril.Tendril;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1313;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;

public class TendrilPropEntity extends TendrilDecorativeEntity {

    /**
     * Synced shape settings, whose defaults are set in method_5693: distance 32, full growth off,
     * a straight path, and no rotation per tick.
     */
    private static final class_2940<Float> TENDRIL_DISTANCE = class_2945.method_12791(TendrilPropEntity.class, class_2943.field_13320);
    private static final class_2940<Boolean> TENDRIL_FULL_GROWTH = class_2945.method_12791(TendrilPropEntity.class, class_2943.field_13323);
    private static final class_2940<Float> CURVE_VALUE = class_2945.method_12791(TendrilPropEntity.class, class_2943.field_13320);
    private static final class_2940<Float> YAW_CHANGE = class_2945.method_12791(TendrilPropEntity.class, class_2943.field_13320);
    private static final class_2940<Float> PITCH_CHANGE = class_2945.method_12791(TendrilPropEntity.class, class_2943.field_13320);
    /**
     * Lifetime limit in ticks, saved as max_age, where -1 means unlimited. With maxAge 100 the
     * entity is discarded once its age reaches 101. Loading a tag without max_age yields 0, not
     * -1.
     */
    public int maxAge = -1;

    public TendrilPropEntity(class_1299<? extends TendrilDecorativeEntity> entityType, class_1937 level) {
        super(entityType, level);
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(TENDRIL_DISTANCE, 32F);
        this.field_6011.method_12784(TENDRIL_FULL_GROWTH, false);
        this.field_6011.method_12784(CURVE_VALUE, 0F);
        this.field_6011.method_12784(YAW_CHANGE, 0F);
        this.field_6011.method_12784(PITCH_CHANGE, 0F);
    }

    @Override
    public void method_5674(class_2940<?> key) {
        super.method_5674(key);
        // Any synced value change, such as distance or curve, invalidates the cached path, culling
        // box and grown tendrils, so later rebuilds use the new values.
        coords = null;
        cullingBB = null;
        tendrils.clear();
    }

    public float getTendrilDistance() {
        return this.field_6011.method_12789(TENDRIL_DISTANCE);
    }

    public void setTendrilDistance(float distance) {
        this.field_6011.method_12778(TENDRIL_DISTANCE, distance);
    }

    public boolean getAllowTendrilFullGrowth() {
        return this.field_6011.method_12789(TENDRIL_FULL_GROWTH);
    }
    public void setAllowTendrilFullGrowth(boolean allow) {
        this.field_6011.method_12778(TENDRIL_FULL_GROWTH, allow);
    }

    public float getCurveValue() {
        return this.field_6011.method_12789(CURVE_VALUE);
    }

    public void setCurveValue(float curveValue) {
        this.field_6011.method_12778(CURVE_VALUE, curveValue);
    }

    public float getYawChange() {
        return this.field_6011.method_12789(YAW_CHANGE);
    }

    public void setYawChange(float yawChange) {
        this.field_6011.method_12778(YAW_CHANGE, yawChange);
    }

    public float getPitchChange() {
        return this.field_6011.method_12789(PITCH_CHANGE);
    }

    public void setPitchChange(float pitchChange) {
        this.field_6011.method_12778(PITCH_CHANGE, pitchChange);
    }

    /**
     * With a non-zero curve, returns one point per whole block i from 0 to the distance, each
     * along a look vector whose pitch is raised by curveValue times 1 - (2·i/distance - 1)². For
     * distance 32, i = 8 gives 0.75 of the curve, i = 16 gives the full curve, and the list has 33
     * points. With a zero curve it returns only the end point at the full distance.
     */
    public ArrayList<class_243> createCoordsWithRotation(float yaw, float pitch) {
        var coords = new ArrayList<class_243>();
        var look = this.method_5631(pitch, yaw);
        var curveValue = getCurveValue();
        if (curveValue != 0) {
            for (var i = 0; i <= getTendrilDistance(); i++) {
                // i is widened to float because the distance is a float, so this is a true
                // fraction rather than integer division.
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
        // Missing keys read as 0 or false, so a bare tag yields a zero-length straight tendril.
        setTendrilDistance(tag.method_10583("tendril_distance"));
        setAllowTendrilFullGrowth(tag.method_10577("tendril_full_growth"));
        setCurveValue(tag.method_10583("curve_value"));
        setYawChange(tag.method_10583("yaw_change"));
        setPitchChange(tag.method_10583("pitch_change"));
        maxAge = tag.method_10550("max_age");
    }

    @Override
    protected void method_5652(class_2487 tag) {
        super.method_5652(tag);
        tag.method_10548("tendril_distance", getTendrilDistance());
        tag.method_10556("tendril_full_growth", getAllowTendrilFullGrowth());
        tag.method_10548("curve_value", getCurveValue());
        tag.method_10548("yaw_change", getYawChange());
        tag.method_10548("pitch_change", getPitchChange());
        tag.method_10569("max_age", maxAge);
    }

    @Override
    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        // Does nothing on interaction and returns field_5811 for any player and hand.
        return class_1269.field_5811;
    }

    @Override
    public void method_5773() {
        this.method_5670();
        // A negative maxAge disables the limit.
        if (maxAge >= 0) {
            if (field_6012 > maxAge) {
                this.method_31472();
            }
        }
        // The path is built from the rotation before this tick's turn, so it trails the entity's
        // rotation by one tick.
        coords = createCoordsWithRotation(this.method_36454(), this.method_36455());
        this.method_5784(class_1313.field_6308, this.method_18798());
        this.method_36456(this.method_36454() + getYawChange());
        this.method_36457(this.method_36455() + getPitchChange());
    }

    /**
     * Rebuilds the tendrils from scratch along a path computed at yaw and pitch 0, not at the
     * entity's rotation. Each tendril starts at the entity's x, body height 0.5 and z, shares the
     * same coords list as its targets, and gets a Random seeded from the entity id times 100000
     * plus its index times 20, so regrowth repeats for a given id.
     */
    public void propify() {
        this.coords = null;
        this.cullingBB = null;
        this.tendrils.clear();
        this.coords = createCoordsWithRotation(0F, 0F);
        // Simulated growth is used only when tendrils are spaced in time and full growth is not
        // allowed; otherwise every tendril is created at once.
        if (getTicksBetweenTendrils() > 0 && !getAllowTendrilFullGrowth()) {
            var simulatedTicks = 0;
            // Simulates at most 1500 ticks; if no tendril reaches all its targets by then, the
            // tendrils are left as grown at that point.
            while (simulatedTicks < 1500) {
                // Adds a tendril when (tick - 1) is a multiple of the spacing. With spacing 5 that
                // happens at ticks 1, 6, 11 and so on; with spacing 1, -1 % 1 == 0 also adds one
                // at tick 0.
                if (tendrils.size() < this.getTendrilCount() && ((simulatedTicks - 1) % getTicksBetweenTendrils()) == 0) {
                    var tendril = new Tendril(new class_243(this.method_23317(), this.method_23323(0.5), this.method_23321()), new Tendril.Properties(getTendrilMaxPartHeight(), getTendrilMaxPartHeightDeviation(), getTendrilPartGrowthPerTick(), getTendrilBaseWidth(), getTendrilWidthGain(), getTendrilMaxWidth(), 25F, getCurveValue() != 0 ? 15F : 10F), new Random((this.method_5628() * 100000L) + ((long) tendrils.size() * 20L)));
                    tendrils.add(tendril);
                    tendril.targets = coords;
                }
                var terminate = false;
                for (var tendril : tendrils) {
                    tendril.tick();
                    // A tendril is done when it has reached as many targets as it has, and one
                    // finished tendril ends the whole simulation.
                    if (tendril.targets.size() == tendril.targetsReached.size()) {
                        terminate = true;
                    }
                }
                if (terminate) {
                    // Stops every tendril's growth and ticks each once more before returning.
                    for (var tendril : tendrils) {
                        tendril.stopGrowth = true;
                        tendril.tick();
                    }
                    return;
                }
                simulatedTicks++;
            }
        } else {
            for (var i = 0; i < this.getTendrilCount(); i++) {
                var tendril = new Tendril(new class_243(this.method_23317(), this.method_23323(0.5), this.method_23321()), new Tendril.Properties(getTendrilMaxPartHeight(), getTendrilMaxPartHeightDeviation(), getTendrilPartGrowthPerTick(), getTendrilBaseWidth(), getTendrilWidthGain(), getTendrilMaxWidth(), 25F, getCurveValue() != 0 ? 15F : 10F), new Random((this.method_5628() * 100000L) + ((long) i * 20L)));
                tendrils.add(tendril);
                tendril.targets = coords;
                tendril.tick();
                // Ticks once, then grows the base part to full size immediately.
                tendril.basePart.instaFullGrowth();
            }
        }
    }

    @Override
    public class_238 method_5830() {
        // Without a path, the default box from the superclass is used.
        if (coords != null) {
            if (!coords.isEmpty()) {
                // Seeds the bounds with the entity position, so the box covers the base as well as
                // every path point.
                double minX = this.method_23317(), minY = this.method_23318(), minZ = this.method_23321(), maxX = this.method_23317(), maxY = this.method_23318(), maxZ = this.method_23321();
                for (var coord : coords) {
                    if (coord.field_1352 < minX) minX = coord.field_1352;
                    if (coord.field_1352 > maxX) maxX = coord.field_1352;
                    if (coord.field_1351 < minY) minY = coord.field_1351;
                    if (coord.field_1351 > maxY) maxY = coord.field_1351;
                    if (coord.field_1350 < minZ) minZ = coord.field_1350;
                    if (coord.field_1350 > maxZ) maxZ = coord.field_1350;
                }
                // Pads 0.5 on every side and caches the result in cullingBB. For example, an
                // entity at (0, 64, 0) with end point (0, 64, 32) gives (-0.5, 63.5, -0.5) to
                // (0.5, 64.5, 32.5).
                cullingBB = new class_238(minX, minY, minZ, maxX, maxY, maxZ).method_1014(0.5D);
                if (entityTarget != null) {
                    // When entityTarget is set, its bounding box is merged in so the returned box
                    // covers it too.
                    return cullingBB.method_991(entityTarget.method_5829());
                } else {
                    return cullingBB;
                }
            }
        }
        return super.method_5830();
    }
}
