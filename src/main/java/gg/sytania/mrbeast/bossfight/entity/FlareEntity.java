/*
 * Defines a flying mob anchored to a fixed island centre that moves about, turns to face its
 * target and shoots fireballs. The goal selector gets three goals: one picks movement destinations
 * near the centre or the target, one sets facing, and one runs a charge-and-shoot cycle. The
 * target selector gets one targeting goal, limited to entities within 200 of the centre and below
 * y 230; for player types it picks the highest such player. The shooting and facing goals read
 * whatever target method_5968 returns, and the movement goal only hands a destination to the move
 * control.
 */
package gg.sytania.mrbeast.bossfight.entity;

import gg.sytania.mrbeast.bossfight.module.EntityTypeModule;

import java.util.EnumSet;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_1267;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1335;
import net.minecraft.class_1352;
import net.minecraft.class_1405;
import net.minecraft.class_1571;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_3532;
import net.minecraft.class_4051;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class FlareEntity extends class_1571 {
    /**
     * Anchor for destinations when there is no target, and the centre of the 200-block targeting
     * radius.
     */
    public static final class_243 VOLCANIC_ISLAND_CENTER = new class_243(-284, 170, -150);

    public FlareEntity(class_1299<? extends FlareEntity> entityType, class_1937 level) {
        super(entityType, level);
    }

    public static FlareEntity create(class_1937 level) {
        return new FlareEntity(EntityTypeModule.FLARE, level);
    }

    @Override
    protected void method_5959() {
        // Facing and shooting share priority 2; facing claims flag field_18406 while shooting
        // claims no flags, so the two are not exclusive.
        this.field_6201.method_6277(1, new FlareEntity.RandomFloatAroundGoal(this));
        this.field_6201.method_6277(2, new FlareEntity.FlareLookGoal(this));
        this.field_6201.method_6277(2, new FlareEntity.FlareShootMeteoriteGoal(this));

        // Interval 10, sight checked, nearbyOnly false; the predicate keeps entities within 200 of
        // the centre and below y 230, the same height cap that method_6266 enforces.
        this.field_6185.method_6277(1, new FlareEntity.NearestAttackableTargetGoal<>(this, class_1657.class, 10, true, false, livingEntity -> {
            return livingEntity.method_19538().method_24802(VOLCANIC_ISLAND_CENTER, 200) && livingEntity.method_23318() < 230;
        }));
    }

    @Override
    public float method_6017() {
        return 0.5F;
    }

    @Override
    public void method_5982() {
        // Removal happens only when the difficulty is field_5801 and method_23734 is true; in
        // every other case this method does nothing.
        if (this.field_6002.method_8407() == class_1267.field_5801 && this.method_23734()) {
            this.method_31472();
        }
    }

    /**
     * chargeTime rises by 1 each tick while the target is closer than 64 and method_6057 sees it.
     * At 10 one world event plays, and at 20 a fireball launches and the counter resets to -40.
     * Under constant sight that makes shots 60 ticks apart.
     */
    static class FlareShootMeteoriteGoal extends class_1352 {
        private final FlareEntity flare;
        public int chargeTime;

        public FlareShootMeteoriteGoal(FlareEntity flare) {
            this.flare = flare;
        }

        @Override
        public boolean method_6264() {
            // Requires a target for which method_29504 is false; tick repeats the same check
            // because the target can change between ticks.
            return this.flare.method_5968() != null && !this.flare.method_5968().method_29504();
        }

        public void method_6269() {
            this.chargeTime = 0;
        }

        public void method_6270() {
            // Clears the method_7048 flag so it does not stay set after the goal ends.
            this.flare.method_7048(false);
        }

        @Override
        public boolean method_38846() {
            return true;
        }

        public void method_6268() {
            class_1309 livingEntity = this.flare.method_5968();

            if (livingEntity != null && !livingEntity.method_29504()) {
                double maxDistance = 64.0D;
                if (livingEntity.method_5858(this.flare)<maxDistance*maxDistance && this.flare.method_6057(livingEntity)) {
                    class_1937 level = this.flare.field_6002;
                    ++this.chargeTime;

                    // method_5701 only suppresses the world events; charging and firing go ahead
                    // either way.
                    if (this.chargeTime == 10 && !this.flare.method_5701()) {
                        level.method_8444(null, 1015, this.flare.method_24515(), 0);
                    }

                    if(this.chargeTime == 20) {
                        double spawnDistance = 4.0D;
                        class_243 look = this.flare.method_5828(1.0F);

                        if (!this.flare.method_5701()) {
                            level.method_8444(null, 1016, this.flare.method_24515(), 0);
                        }

                        // Power comes from method_7049, fixed at 1 below. The x coordinate is
                        // offset by 4 times the look vector's x, and y sits 2 below
                        // method_23323(0.5). The velocity is the unit vector toward the target
                        // times 2, so a target due east gives (2, 0, 0).
                        FlareFireballEntity largeFireball = new FlareFireballEntity(level, this.flare, 0.0D, 0.0D, 0.0D, this.flare.method_7049());
                        largeFireball.method_5814(this.flare.method_23317() + look.field_1352 * spawnDistance, this.flare.method_23323(0.5D) - 2D, largeFireball.method_23321() + look.field_1350 * spawnDistance);
                        largeFireball.method_18799(livingEntity.method_19538().method_1020(this.flare.method_19538()).method_1029().method_1021(2.0D));
                        level.method_8649(largeFireball);

                        this.chargeTime = -40;
                    }
                } else if (this.chargeTime > 0) {
                    --this.chargeTime;
                }

                // The flag is true from chargeTime 11 up to the shot, and stays false through the
                // whole negative cooldown.
                this.flare.method_7048(this.chargeTime > 10);
            }
        }
    }

    @Override
    public int method_7049() {
        return 1;
    }

    static class FlareLookGoal extends class_1352 {
        private final FlareEntity flare;

        public FlareLookGoal(FlareEntity flare) {
            this.flare = flare;

            // Holds field_18406 for as long as it runs; method_6264 always returns true, so it
            // runs every tick.
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18406));
        }

        @Override
        public boolean method_6264() {
            return true;
        }

        @Override
        public boolean method_38846() {
            return true;
        }

        @Override
        public void method_6268() {
            // With no target, the flare faces its direction of travel. class_3532.field_29848
            // converts atan2's radians to degrees.
            if (this.flare.method_5968() == null) {
                class_243 velocity = this.flare.method_18798();
                this.flare.method_36456(-((float) class_3532.method_15349(velocity.field_1352, velocity.field_1350)) * class_3532.field_29848);
                // field_6283 is copied from the new yaw so the two values stay equal.
                this.flare.field_6283 = this.flare.method_36454();
            } else {
                class_1309 livingEntity = this.flare.method_5968();
                double maxDistance = 64.0D;

                // Yaw is -atan2(dx, dz) in degrees; a target directly along +x gives -90. Beyond
                // 64 the yaw is left as it was, and it does not follow velocity.
                if (livingEntity.method_5858(this.flare) < maxDistance * maxDistance) {
                    double dx = livingEntity.method_23317() - this.flare.method_23317();
                    double dz = livingEntity.method_23321() - this.flare.method_23321();
                    this.flare.method_36456(-((float)class_3532.method_15349(dx, dz)) * class_3532.field_29848);
                    this.flare.field_6283 = this.flare.method_36454();
                }
            }
        }
    }

    static class RandomFloatAroundGoal extends class_1352 {
        private final FlareEntity flare;

        public RandomFloatAroundGoal(FlareEntity flare) {
            this.flare = flare;
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
        }

        @Override
        public boolean method_6264() {
            class_1335 moveControl = this.flare.method_5962();
            if(!moveControl.method_6241()) {
                return true;
            } else {
                double dx = moveControl.method_6236() - this.flare.method_23317();
                double dy = moveControl.method_6235() - this.flare.method_23318();
                double dz = moveControl.method_6237() - this.flare.method_23321();
                double distSq = dx * dx + dy * dy + dz * dz;

                return distSq < 1.0D || distSq > 3600.0D;
            }
        }

        @Override
        public boolean method_6266() {
            // Never continues, so each start picks one destination; the goal can start again
            // whenever method_6264 next passes.
            return false;
        }

        @Override
        public void method_6269() {
            class_5819 randomSource = this.flare.method_6051();
            // Default pick: a uniform point in a cube of side 32 centred on the flare.
            double x = this.flare.method_23317() + (randomSource.method_43057() * 2.0F - 1.0F) * 16.0F;
            double y = this.flare.method_23318() + (randomSource.method_43057() * 2.0F - 1.0F) * 16.0F;
            double z = this.flare.method_23321() + (randomSource.method_43057() * 2.0F - 1.0F) * 16.0F;
            class_243 pos = new class_243(x, y, z);

            // With a target, the destination is the target's position offset by Gaussian×40 on x
            // and z and by a uniform 0 to 40 upward.
            if (this.flare.method_5968() != null) {
                pos = this.flare.method_5968().method_19538().method_1031(
                        randomSource.method_43059() * 40D,
                        randomSource.method_43057() * 40.0F,
                        randomSource.method_43059() * 40D
                );
            } else {
                // Without a target, points are redrawn until one is within 100 of the centre; a
                // first pick that already qualifies is kept. For the first ten failed checks, each
                // flare-local redraw is replaced by a Gaussian point with spread 16 around the
                // centre. After that, only flare-local points are tried.
                int tries = 0;

                while (!pos.method_24802(VOLCANIC_ISLAND_CENTER, 100)) {
                    pos = new class_243(
                            this.flare.method_23317() + (randomSource.method_43057() * 2.0F - 1.0F) * 16.0F,
                            this.flare.method_23318() + (randomSource.method_43057() * 2.0F - 1.0F) * 16.0F,
                            this.flare.method_23321() + (randomSource.method_43057() * 2.0F - 1.0F) * 16.0F
                    );

                    if (tries++ < 10) {
                        pos = VOLCANIC_ISLAND_CENTER.method_1031(
                                randomSource.method_43059() * 16D,
                                randomSource.method_43059() * 16D,
                                randomSource.method_43059() * 16D
                        );
                    }
                }
            }

            // Destination handed to the move control at speed 5.
            this.flare.method_5962().method_6239(pos.field_1352, pos.field_1351, pos.field_1350, 5.0D);
        }
    }

    /**
     * Player types are matched by taking the highest qualifying player in a wide box; other types
     * are matched by the closest entity. The chosen target is refreshed every 10 ticks while the
     * goal runs.
     */
    public static class NearestAttackableTargetGoal<T extends class_1309> extends class_1405 {
        private static final int DEFAULT_RANDOM_INTERVAL = 5;
        protected final Class<T> targetType;
        protected final int randomInterval;
        @Nullable
        protected class_1309 target;
        protected class_4051 targetConditions;
        /**
         * Decremented once per tick by method_6268; a refresh runs in method_6266 once it reaches
         * 0 or below.
         */
        private int recheckTimer;

        public NearestAttackableTargetGoal(class_1308 mob, Class<T> targetClass, boolean checkSight) {
            this(mob, targetClass, DEFAULT_RANDOM_INTERVAL, checkSight, false, null);
        }

        public NearestAttackableTargetGoal(class_1308 mob, Class<T> targetClass, boolean checkSight, Predicate<class_1309> predicate) {
            this(mob, targetClass, DEFAULT_RANDOM_INTERVAL, checkSight, false, predicate);
        }

        public NearestAttackableTargetGoal(class_1308 mob, Class<T> targetClass, boolean checkSight, boolean nearbyOnly) {
            this(mob, targetClass, DEFAULT_RANDOM_INTERVAL, checkSight, nearbyOnly, null);
        }

        public NearestAttackableTargetGoal(class_1308 mob, Class<T> targetClass, int interval, boolean checkSight, boolean nearbyOnly, @Nullable Predicate<class_1309> predicate) {
            super(mob, checkSight, nearbyOnly);

            this.targetType = targetClass;
            // Stored after method_38848. method_6264 searches only when a random roll below
            // randomInterval returns 0, a 1-in-randomInterval chance per call; a value of 0 skips
            // the roll.
            this.randomInterval = method_38848(interval);

            this.method_6265(EnumSet.of(class_1352.class_4134.field_18408));
            // The conditions carry the method_6326 distance and the predicate, and are applied in
            // both search branches of findTarget.
            this.targetConditions = class_4051.method_36625().method_18418(this.method_6326()).method_18420(predicate);
        }

        @Override
        public boolean method_6264() {
            if (this.randomInterval > 0 && this.field_6660.method_6051().method_43048(this.randomInterval) != 0) {
                return false;
            } else {
                this.findTarget();
                return this.target != null && !this.target.method_29504();
            }
        }

        @Override
        public boolean method_6266() {
            if (this.target != null && !this.target.method_29504()) {
                // A target above y 230 ends the goal immediately.
                if(this.target.method_23318() > 230) {
                    return false;
                }

                // The target is re-evaluated every 10 ticks. An empty player search clears it, so
                // the goal ends.
                if (this.recheckTimer <= 0) {
                    this.findTarget();
                    this.field_6660.method_5980(this.target);
                    this.recheckTimer = 10;
                }

                return this.target != null;
            } else {
                return false;
            }
        }

        protected class_238 getTargetSearchArea(double targetDistance) {
            return this.field_6660.method_5829().method_1009(targetDistance, targetDistance / 2D, targetDistance);
        }

        protected void findTarget() {
            if(this.targetType == class_1657.class || this.targetType == class_3222.class) {
                // The box grows by 100 horizontally and 50 vertically around the mob, but
                // targetConditions still filter each player.
                List<class_1657> nearbyPlayers = this.field_6660.field_6002.method_18464(this.targetConditions, this.field_6660, this.getTargetSearchArea(100));
                if(nearbyPlayers.isEmpty()) {
                    this.target = null;
                    return;
                }

                // Prefer the highest player
                nearbyPlayers.sort((player1, player2) -> Double.compare(player2.method_23318(), player1.method_23318()));

                // Sorted by y, descending, so index 0 is the highest player; List.sort is stable,
                // so equal heights keep the order the search returned.
                this.target = nearbyPlayers.get(0);

                return;
            }

            // Other types: among entities of targetType in a box grown by method_6326, take the
            // one closest to the mob's x, method_23320 and z that passes targetConditions; the
            // inner lambda accepts every entity.
            this.target = this.field_6660.field_6002.method_18468(this.field_6660.field_6002.method_8390(this.targetType, this.getTargetSearchArea(this.method_6326()), (livingEntity) -> {
                return true;
            }), this.targetConditions, this.field_6660, this.field_6660.method_23317(), this.field_6660.method_23320(), this.field_6660.method_23321());
        }

        @Override
        public void method_6268() {
            this.recheckTimer--;
        }

        @Override
        public void method_6269() {
            // Pushes the chosen target onto the mob before super.method_6269, then sets the timer
            // so the first refresh comes 10 ticks later.
            this.field_6660.method_5980(this.target);
            super.method_6269();
            this.recheckTimer = 10;
        }

        public void setTarget(@Nullable class_1309 target) {
            // Changes only this goal's field; the mob's own target is updated at the next refresh
            // or start.
            this.target = target;
        }
    }
}
