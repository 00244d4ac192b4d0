/*
 * Runs a hostile boss mob with GeckoLib animations, a boss bar and a set of nested goal classes.
 * The mob sleeps until InactiveTargetGoal finds a player within 15, which plays the awaken
 * animation and sets the synced AWOKEN flag. After that, ActiveTargetGoal picks targets, and one
 * shockwave goal and three ranged spell goals compete at priority 0. Each attack raises
 * ATTACKING_1 or ATTACKING_2 with a countdown that method_6007 clears, and the animation predicate
 * and movement read those flags. On death it pushes nearby blade portals toward their undeploy
 * phase, removes lesser knights, lifts the part forcefield and starts an objective ping script.
 */
package gg.sytania.mrbeast.bossfight.entity;

import com.google.common.collect.Lists;

import gg.sytania.mrbeast.bossfight.MrBeastBossFight50kMod;
import gg.sytania.mrbeast.bossfight.entity.mage_attacks.BladePortalEntity;
import gg.sytania.mrbeast.bossfight.module.EntityTypeModule;
import gg.sytania.mrbeast.bossfight.module.NetworkModule;
import gg.sytania.mrbeast.bossfight.module.SoundModule;
import gg.sytania.mrbeast.bossfight.objective.Objective;
import gg.sytania.mrbeast.bossfight.script.ScriptHandler;
import gg.sytania.mrbeast.bossfight.script.impl.UpdateObjectivePingScriptSequence;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_11;
import net.minecraft.class_1259;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1301;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_1361;
import net.minecraft.class_1399;
import net.minecraft.class_1405;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3213;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3730;
import net.minecraft.class_4051;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5532;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Boss mob driven by three synced flags: AWOKEN gates all four attack goals and ActiveTargetGoal,
 * while ATTACKING_1 and ATTACKING_2 mark a running shockwave or spell cast, halt navigation and
 * choose the animation.
 */
public class CrystalMageEntity extends class_1588 implements GeoEntity {
    /**
     * Per-instance GeckoLib cache with this entity as owner, handed back by
     * getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Clips are looked up by these names in the model's animation data; predicate picks among
     * idle, walk, living and the two attacks, while AWAKEN_ANIM is played only through the trigger
     * registered in registerControllers.
     */
    private static final RawAnimation IDLE_ANIM = RawAnimation.begin().thenPlay("idle");
    private static final RawAnimation AWAKEN_ANIM = RawAnimation.begin().thenPlay("awaken");
    private static final RawAnimation WALK_ANIM = RawAnimation.begin().thenPlay("walk");
    private static final RawAnimation LIVING_ANIM = RawAnimation.begin().thenPlay("living");
    private static final RawAnimation ATTACK_1_ANIM = RawAnimation.begin().thenPlay("attack1");
    private static final RawAnimation ATTACK_2_ANIM = RawAnimation.begin().thenPlay("attack2");

    /**
     * Boolean tracked data. method_5693 gives each a false default, the setters write them, and
     * method_6007 copies them into the plain fields below.
     */
    private static final class_2940<Boolean> AWOKEN = class_2945.method_12791(CrystalMageEntity.class, class_2943.field_13323);
    /**
     * ATTACKING_1 is raised by ShockwaveAttackGoal and ATTACKING_2 by each RangedSpellAttackGoal
     * subclass.
     */
    private static final class_2940<Boolean> ATTACKING_1 = class_2945.method_12791(CrystalMageEntity.class, class_2943.field_13323);
    private static final class_2940<Boolean> ATTACKING_2 = class_2945.method_12791(CrystalMageEntity.class, class_2943.field_13323);
    /**
     * Countdown lengths in ticks that the setters load into attack1Timer and attack2Timer. At 20
     * ticks per second, the shockwave flag lasts 2.5 s and the spell flag 2 s.
     */
    private static final int ATTACK_1_TIME = 50;
    private static final int ATTACK_2_TIME = 40;

    /**
     * Ten squared is the 100 that the goals use as their close/far cut in squared-distance checks.
     */
    public static final int RANGED_ATTACK_PREFER_DISTANCE = 10;

    /**
     * Each chance is compared against a random roll, so a lower value makes a goal less likely to
     * start or keep running. RANGE values feed RangedSpellAttackGoal and MELEE values feed
     * ShockwaveAttackGoal. START values are used in method_6264 and CONTINUE values in the
     * periodic roll in method_6266.
     */
    public static final float RANGE_CLOSE_START_CHANCE = 0.3f;
    public static final float RANGE_CLOSE_CONTINUE_CHANCE = 0.5f;
    public static final float RANGE_FAR_START_CHANCE = 0.5f;
    public static final float RANGE_FAR_CONTINUE_CHANCE = 0.5f;
    public static final float MELEE_CLOSE_START_CHANCE = 0.1f;
    public static final float MELEE_CLOSE_CONTINUE_CHANCE = 0.1f;
    public static final float MELEE_FAR_START_CHANCE = 0.3f;
    public static final float MELEE_FAR_CONTINUE_CHANCE = 0.5f;

    /**
     * Its title is taken from method_5476 when the entity is constructed, and method_6007
     * refreshes its progress every tick.
     */
    private final class_3213 bossBar = (class_3213) new class_3213(method_5476(), class_1259.class_1260.field_5783, class_1259.class_1261.field_5795).method_5406(true);
    /**
     * Holds the players passed to method_5837 and not yet removed by method_5742. Once the mage is
     * awake, method_6007 puts each of them on the bar, so players who arrived before awakening see
     * the bar only afterwards.
     */
    private final List<class_3222> bossBarPlayers = new ArrayList<>();

    // Mirrors of the tracked data, refreshed every tick
    private boolean isAwoken;
    private boolean isAttacking1;
    /**
     * Ticks left before method_6007 calls setAttacking1(false); 0 means no countdown is running.
     */
    private int attack1Timer;
    private boolean isAttacking2;
    /**
     * Same as attack1Timer, but for setAttacking2.
     */
    private int attack2Timer;

    public CrystalMageEntity(class_1299<CrystalMageEntity> entityType, class_1937 level) {
        super(entityType, level);
    }

    /**
     * The four spell goals share priority 0 and each declares the same two control flags in its
     * constructor.
     */
    @Override
    protected void method_5959() {
        super.method_5959();

        /// Spell Casting
        this.field_6201.method_6277(0, new ShockwaveAttackGoal(this, 8.0F, 1.0));
        this.field_6201.method_6277(0, new LaserBeamAttackGoal(this));
        this.field_6201.method_6277(0, new SummonSwordAttackGoal(this));
        this.field_6201.method_6277(0, new SummonLesserKnightsAttackGoal(this));

        /// Passive
        this.field_6201.method_6277(1, new class_1361(this, class_1657.class, 16.0F));

        /// Target Finding
        this.field_6185.method_6277(0, new class_1399(this));
        // Both targeting goals sit at priority 1 and are split by AWOKEN: InactiveTargetGoal
        // starts only while asleep and wakes the mage, and ActiveTargetGoal starts only once it is
        // awake.
        this.field_6185.method_6277(1, new InactiveTargetGoal<>(this, class_1657.class, false));
        this.field_6185.method_6277(1, new ActiveTargetGoal<>(this, class_1657.class, false));
    }

    /**
     * Registers a false default for each flag; the setters and the reads in method_6007 rely on
     * these entries existing.
     */
    @Override
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(AWOKEN, false);
        this.field_6011.method_12784(ATTACKING_1, false);
        this.field_6011.method_12784(ATTACKING_2, false);
    }

    /**
     * Builds this entity type's attribute set by pairing each class_5134 field with the value
     * beside it.
     */
    public static class_5132.class_5133 createCrystalMageAttributes() {
        return class_5132.method_26861()
                .method_26868(class_5134.field_23716, 300.0)
                .method_26868(class_5134.field_23718, 0.4)
                .method_26868(class_5134.field_23724, 1.5)
                .method_26868(class_5134.field_23725, 1.0)
                .method_26868(class_5134.field_23717, 32)
                .method_26868(class_5134.field_23722, 0.1)
                .method_26868(class_5134.field_23721, 8.0)
                .method_26868(class_5134.field_23719, 0.3);
    }

    @Override
    public void method_6007() {
        super.method_6007();

        // The countdowns run only where method_8608 is false. When one reaches 0, its flag is
        // cleared. For example, setAttacking1(true) loads 50, and the flag drops after 50 calls.
        if(!this.field_6002.method_8608() && this.attack1Timer > 0) {
            this.attack1Timer--;
            if(this.attack1Timer == 0) {
                this.setAttacking1(false);
            }
        }

        if(!this.field_6002.method_8608() && this.attack2Timer > 0) {
            this.attack2Timer--;
            if(this.attack2Timer == 0) {
                this.setAttacking2(false);
            }
        }

        // While either attack flag is set, navigation is stopped on every tick so the mage stays
        // in place during a cast.
        if (this.isAttacking1() || this.isAttacking2()) {
            this.method_5942().method_6340();
        }

        // Before awakening, the bar is reset via method_14094 on every tick. After awakening,
        // every player in bossBarPlayers who is missing from the bar's own list is added back.
        if (!this.isAwoken()) {
            this.bossBar.method_14094();
        } else {
            Collection<class_3222> trackedPlayers = this.bossBar.method_14092();
            for (class_3222 player : bossBarPlayers) {
                if (!trackedPlayers.contains(player)) {
                    this.bossBar.method_14088(player);
                }
            }
        }
        // Progress is the ratio of method_6032 to method_6063 and is recomputed even while asleep.
        this.bossBar.method_5408(this.method_6032() / this.method_6063());

        // The mirrors are refreshed last, so the flag checks earlier in this method see the values
        // copied on the previous call.
        this.isAwoken = this.field_6011.method_12789(AWOKEN);
        this.isAttacking1 = this.field_6011.method_12789(ATTACKING_1);
        this.isAttacking2 = this.field_6011.method_12789(ATTACKING_2);
    }

    @Override
    public void method_5837(class_3222 player) {
        super.method_5837(player);
        // Only records the player; the bar itself is updated later in method_6007, once the mage
        // is awake.
        this.bossBarPlayers.add(player);
    }

    @Override
    public void method_5742(class_3222 player) {
        super.method_5742(player);
        // The player is taken off both the tracking list and the bar, so method_6007 will not add
        // them back.
        this.bossBarPlayers.remove(player);
        this.bossBar.method_14089(player);
    }

    @Override
    public void method_5768() {
        super.method_5768();
        // Sets progress to 0 after super so the bar does not keep the last health ratio.
        this.bossBar.method_5408(0.0f);
    }

    @Override
    public void method_6078(class_1282 damageSource) {
        super.method_6078(damageSource);

        /// REMOVE BLADE PORTALS -> Skip ahead to the undeploy phase
        class_238 aabb = class_238.method_30048(new class_243(-692.5, 184, -166.5), 200.0, 200.0, 200.0);
        // This sweep runs on both sides because it sits before the field_9236 check.
        this.field_6002.method_8333(null, aabb, e -> e instanceof BladePortalEntity).forEach(e -> {
            // Only ages below the threshold are raised, so portals that are already undeploying
            // keep their current age.
            if (e.field_6012 < BladePortalEntity.PORTAL_UNDEPLOY_START_TICKS() - 1) {
                e.field_6012 = BladePortalEntity.PORTAL_UNDEPLOY_START_TICKS() - 1;
            }
        });

        // Everything below runs only where field_9236 is false, and it depends on the class_3218
        // casts and on starting scripts.
        if(!this.field_6002.field_9236) {
            /// Remove forcefield
            this.dropBFLPartForcefield();

            /// DESTROY LESSER KNIGHTS
            this.field_6002.method_8333(null, aabb, e -> e instanceof LesserKnightEntity).forEach(class_1297::method_5768);

            // This snapshot of the world's players is the audience for the objective ping script.
            List<class_1657> players = this.field_6002.method_18456().stream().map(p -> (class_1657) p).toList();

            // Update the objective ping
            ArrayList<class_243> pingPositions = Lists.newArrayList(
                    new class_243(-693, 166, -166.5)
            );
            // The objective has a single ping point below the arena, this title and a red tint
            // made from float RGB 1, 0.2, 0.2, and it is handed to ScriptHandler.startScript.
            String pingTitle = "Retrieve the broken Doombreaker pieces (2/3)";
            Color pingColor = new Color(1, 0.2f, 0.2f);
            Objective objective = new Objective(this.field_6002, pingPositions, pingTitle, pingColor);
            ScriptHandler.startScript(new UpdateObjectivePingScriptSequence(this.field_6002, players, objective));
        }
    }

    /**
     * Finds the part entity in a box of size 1 around the same arena point, tells clients to play
     * the forcefield sound, then clears the part's forcefield and dummy states. Each
     * missing-entity case logs an error and returns before any packet is sent.
     */
    private void dropBFLPartForcefield() {
        // Get the BFLPartEntity in the Crystal Mage arena
        class_238 aabb = class_238.method_30048(new class_243(-692.5, 184, -166.5), 1.0, 1.0, 1.0);
        List<class_1297> entities = this.field_6002.method_8333(null, aabb, e -> e instanceof BFLPartEntity);
        if (entities.size() < 1) {
            MrBeastBossFight50kMod.LOGGER.error("Unable to find BFL Part entity after crystal mage. This should never happen!");
            return;
        }

        Optional<class_1297> optionalEntity = entities.stream().filter(entity -> entity instanceof BFLPartEntity).findFirst();
        if(optionalEntity.isEmpty()) {
            MrBeastBossFight50kMod.LOGGER.error("Unable to find BFL Part entity in entity list for crystal mage death. This should never happen!");
            return;
        }
        BFLPartEntity bflPartEntity = (BFLPartEntity) optionalEntity.get();

        // Send forcefield destroy sound
        class_2540 buf = PacketByteBufs.create();
        // The payload is a block position followed by an int 0; the handler for PLAY_GLOBAL_SOUND
        // must read them in that same order and defines what the int means.
        buf.method_10807(bflPartEntity.method_24515());
        buf.writeInt(0);
        // The same buffer goes to every player in this world. The cast to class_3218 holds only
        // because the method is called from inside the field_9236 branch.
        PlayerLookup.world((class_3218)this.field_6002).forEach(serverPlayer -> ServerPlayNetworking.send(serverPlayer, NetworkModule.PLAY_GLOBAL_SOUND, buf));

        // Set hitbox
        bflPartEntity.setForcefield(false);
        // Both states are cleared after the sound packet is queued.
        bflPartEntity.setDummy(false);
    }

    /**
     * Returns the mirror rather than the tracked data, so a call to setAwoken shows up here only
     * after the next method_6007.
     */
    public boolean isAwoken() {
        return this.isAwoken;
    }

    public void setAwoken(boolean isAwoken) {
        // Writes only the tracked value; the isAwoken field catches up at the end of the next
        // method_6007.
        this.field_6011.method_12778(AWOKEN, isAwoken);
    }

    public boolean isAttacking1() {
        return isAttacking1;
    }

    public void setAttacking1(boolean isAttacking) {
        this.field_6011.method_12778(ATTACKING_1, isAttacking);
        // Every call, including one with false, reloads the countdown to 50 ticks.
        this.attack1Timer = ATTACK_1_TIME;
    }

    public boolean isAttacking2() {
        return isAttacking2;
    }

    public void setAttacking2(boolean isAttacking) {
        this.field_6011.method_12778(ATTACKING_2, isAttacking);
        // As with setAttacking1, every call reloads the countdown, here to 40 ticks.
        this.attack2Timer = ATTACK_2_TIME;
    }

    protected class_3414 method_6011(class_1282 damageSource) {
        // Returns the same mod sound for every damage source.
        return SoundModule.ENTITY_MAGE_HIT;
    }

    protected void method_5712(class_2338 pos, class_2680 state) {
        // Ignores pos and state and plays two fixed sounds, both at volume 0.5, at pitches 1.2 and
        // 1.0.
        method_5783(class_3417.field_14929, 0.5f, 1.2f);
        method_5783(class_3417.field_26949, 0.5f, 1.0f);
    }

    protected class_3414 method_6002() {
        return SoundModule.ENTITY_MAGE_DEATH;
    }

    /**
     * Priority order is attack 1, attack 2, moving, awake, idle. For example, a mage that is
     * walking while ATTACKING_2 is set plays attack2, not walk.
     */
    private PlayState predicate(final AnimationState<CrystalMageEntity> state) {
        if(this.isAttacking1()) {
            return state.setAndContinue(ATTACK_1_ANIM);
        } else if(this.isAttacking2()) {
            return state.setAndContinue(ATTACK_2_ANIM);
        }
        if(state.isMoving()) {
            return state.setAndContinue(WALK_ANIM);
        } else if (this.isAwoken()) {
            return state.setAndContinue(LIVING_ANIM);
        } else {
            return state.setAndContinue(IDLE_ANIM);
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // The controller uses a 5-tick transition, and its name and the "awaken" key must match
        // the triggerAnim call in InactiveTargetGoal.
        controllerRegistrar.add(
                new AnimationController<>(this, "controller", 5, this::predicate).triggerableAnim("awaken", AWAKEN_ANIM)
        );
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    /**
     * Chases the target. Within 8 blocks, it raises ATTACKING_1 and spawns a SHOCKWAVE at the
     * mage's position, then waits out a cooldown built from 100 ticks.
     */
    static class ShockwaveAttackGoal extends class_1352 {
        private final CrystalMageEntity mage;
        /**
         * Stored squared so it can be compared with squared distances directly; the 8.0 passed in
         * method_5959 becomes 64.
         */
        private final float maxShockwaveDistanceSqr;
        private final double speedModifier;
        private class_11 path;
        /**
         * Target position the last path was computed toward. All zeros means none yet, which
         * forces the first recalculation in method_6268.
         */
        private double pathedTargetX;
        private double pathedTargetY;
        private double pathedTargetZ;
        private int ticksUntilNextPathRecalculation;
        /**
         * Starts at 0, so the first shockwave can fire as soon as the target is in range.
         */
        private int ticksUntilNextAttack;
        /**
         * Ticks until the next random continue roll in method_6266.
         */
        private int ticksUntilNextCancelChance;
        /**
         * World time of the last check that got past the throttle in method_6264.
         */
        private long lastCanUseCheck;
        private final int CANCEL_CHECK_INTERVAL = 10;

        public ShockwaveAttackGoal(CrystalMageEntity mage, float maxShockwaveDistance, double speedModifier) {
            this.mage = mage;
            this.maxShockwaveDistanceSqr = maxShockwaveDistance * maxShockwaveDistance;
            this.speedModifier = speedModifier;
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
        }

        @Override
        public boolean method_6264() {
            long currentTick = this.mage.field_6002.method_8510();
            if(!this.mage.isAwoken()) {
                return false;
            }
        // Throttle: if fewer than 2 × 10 = 20 ticks have passed since the recorded check, it
        // returns without updating the record. The rest of the method therefore runs at most once
        // per 20 ticks, and the asleep return above never touches the record.
        if (currentTick - this.lastCanUseCheck < (long)CANCEL_CHECK_INTERVAL * 2) {
            return false;
        }
            this.lastCanUseCheck = currentTick;
            class_1309 livingEntity = this.mage.method_5968();
            if (livingEntity == null) {
                return false;
            }
            if (!livingEntity.method_5805()) {
                return false;
            }
            // If method_6349 finds a path to the target, the goal starts without any random roll,
            // and method_6269 uses that path.
            this.path = this.mage.method_5942().method_6349(livingEntity, 5);
            if (this.path != null) {
                return true;
            }
            // Reached only when no path was found. The far branch needs a method_5649 distance of
            // at least 64, no spell cast running, and a method_5858 distance of at least 100. For
            // example, at 12 blocks (144) with no cast it rolls 0.3, and at 9 blocks (81) it rolls
            // 0.1.
            if (maxShockwaveDistanceSqr <= mage.method_5649(livingEntity.method_23317(), livingEntity.method_23318(), livingEntity.method_23321()) && !mage.isAttacking2() && mage.method_5858(livingEntity) >= 100) {
                return this.mage.field_5974.method_43057() < MELEE_FAR_START_CHANCE;
            } else {
                return this.mage.field_5974.method_43057() < MELEE_CLOSE_START_CHANCE;
            }
        }

        @Override
        public boolean method_6266() {
            class_1309 livingEntity = this.mage.method_5968();
            if(!this.mage.isAwoken()) {
                return false;
            }
            if (livingEntity == null || !livingEntity.method_5805()) {
                return false;
            }
            // Ends the goal when method_18407 rejects the target's block position.
            if (!this.mage.method_18407(livingEntity.method_24515())) {
                return false;
            }

            // When the countdown reaches zero, it is reset to 10 and the roll's result is returned
            // outright, skipping the player check below for that tick. At 10 blocks or more there
            // is a 50% chance to keep going; closer in, only 10%.
            if(this.ticksUntilNextCancelChance <= 0) {
                this.ticksUntilNextCancelChance = CANCEL_CHECK_INTERVAL;
                if (this.mage.method_5858(livingEntity) >= 100) {
                    return this.mage.field_5974.method_43057() < MELEE_FAR_CONTINUE_CHANCE;
                } else {
                    return this.mage.field_5974.method_43057() < MELEE_CLOSE_CONTINUE_CHANCE;
                }
            }

            // Non-player targets always pass; players pass only when both method_7325 and
            // method_7337 are false.
            return !(livingEntity instanceof class_1657) || (!livingEntity.method_7325() && !((class_1657)livingEntity).method_7337());
        }

        public boolean method_38846() {
            return true;
        }

        @Override
        public void method_6269() {
            // Starts navigation along the path stored by method_6264 and sets method_19540.
            // Zeroing the recalculation countdown makes the first method_6268 repath at once.
            this.mage.method_5942().method_6334(this.path, this.speedModifier);
            this.mage.method_19540(true);
            this.ticksUntilNextPathRecalculation = 0;
            this.ticksUntilNextCancelChance = CANCEL_CHECK_INTERVAL;
        }

        @Override
        public void method_6270() {
            class_1309 livingEntity = this.mage.method_5968();
            // The target is dropped only when class_1301.field_6156 rejects it; after that,
            // method_19540 is reset and navigation is halted.
            if (!class_1301.field_6156.test(livingEntity)) {
                this.mage.method_5980(null);
            }
            this.mage.method_19540(false);
            this.mage.method_5942().method_6340();
        }

        @Override
        public void method_6268() {
            class_1309 target = this.mage.method_5968();
            if(target == null) {
                return;
            }

            // The head does not turn toward the target while a shockwave is active.
            if(!this.mage.isAttacking1()) {
                this.mage.method_5988().method_6226(target, 30.0f, 30.0f);
            }

            // The same distance drives both the path-interval tiers and the attack range test.
            double distSqr = this.mage.method_47922(target);
            this.ticksUntilNextPathRecalculation = Math.max(this.ticksUntilNextPathRecalculation - 1, 0);
            // A repath happens when the countdown is zero and one of three things holds: no
            // position is stored yet, the target has moved at least one block from the stored
            // point, or a 5% roll succeeds.
            if (this.ticksUntilNextPathRecalculation == 0 && (this.pathedTargetX == 0.0 && this.pathedTargetY == 0.0 && this.pathedTargetZ == 0.0 ||
                    target.method_5649(this.pathedTargetX, this.pathedTargetY, this.pathedTargetZ) >= 1.0 || this.mage.method_6051().method_43057() < 0.05f)) {
                this.pathedTargetX = target.method_23317();
                this.pathedTargetY = target.method_23318();
                this.pathedTargetZ = target.method_23321();
                // The base is 4 plus method_43048(7). It grows by 10 beyond 1024 (32 blocks) or by
                // 5 beyond 256 (16 blocks). For example, a target 20 blocks away (400) adds 5.
                this.ticksUntilNextPathRecalculation = 4 + this.mage.method_6051().method_43048(7);
                if (distSqr > 1024.0) {
                    this.ticksUntilNextPathRecalculation += 10;
                } else if (distSqr > 256.0) {
                    this.ticksUntilNextPathRecalculation += 5;
                }

                // During a shockwave no new path is requested, in line with the navigation stop in
                // method_6007. Otherwise, a failed path request adds 15 ticks.
                if (!this.mage.isAttacking1() && !this.mage.method_5942().method_6335(target, this.speedModifier)) {
                    this.ticksUntilNextPathRecalculation += 15;
                }
                this.ticksUntilNextPathRecalculation = this.method_38847(this.ticksUntilNextPathRecalculation);
            }
            // Within shockwave range, navigation is halted on every tick so the mage holds its
            // position.
            if (this.mage.method_5858(target) <= maxShockwaveDistanceSqr) {
                this.mage.method_5942().method_6340();
            }

            // Both countdowns are floored at 0 before the attack check reads them.
            this.ticksUntilNextAttack = Math.max(this.ticksUntilNextAttack - 1, 0);
            this.ticksUntilNextCancelChance = Math.max(this.ticksUntilNextCancelChance - 1, 0);
            this.checkAndPerformAttack(target, distSqr);
        }

        /**
         * Fires only when the target is in range and the cooldown has expired. If a shockwave is
         * already flagged, it returns with the cooldown still at zero and tries again next tick.
         */
        protected void checkAndPerformAttack(class_1309 enemy, double distToEnemySqr) {
            if (distToEnemySqr <= this.maxShockwaveDistanceSqr && this.isTimeToAttack()) {
                if(this.mage.isAttacking1()) {
                    return;
                }

                this.resetAttackCooldown();
                this.mage.setAttacking1(true);
                // Spawns at the mage's own method_23312 position with reason field_16461; the
                // class_3218 cast ties this to the server-side world.
                EntityTypeModule.SHOCKWAVE.method_47821((class_3218) this.mage.field_6002, this.mage.method_23312(), class_3730.field_16461);
            }
        }

        protected void resetAttackCooldown() {
            this.ticksUntilNextAttack = this.getAttackInterval();
        }

        protected boolean isTimeToAttack() {
            return this.ticksUntilNextAttack <= 0;
        }

        protected int getAttackInterval() {
            // The 100-tick base interval goes through method_38847 before becoming the cooldown.
            return this.method_38847(100);
        }
    }

    /**
     * A spell that opens a BLADE_PORTAL somewhere above the current target.
     */
    static class SummonSwordAttackGoal extends RangedSpellAttackGoal {
        public SummonSwordAttackGoal(CrystalMageEntity mage) {
            super(mage);
        }

        @Override
        public void spawnAttackEntity() {
            if(this.mage.method_5968() == null) {
                return;
            }

            // Starts from the target's block position moved by method_10084. It then shifts x and
            // z by a random draw times 10 and y by 10 plus five times a second draw.
            EntityTypeModule.BLADE_PORTAL.method_47821((class_3218) this.mage.field_6002, this.mage.method_5968().method_23312().method_10084().method_10080(this.mage.field_6002.field_9229.method_43059() * 10, 10 + 5 *  this.mage.field_6002.field_9229.method_43057() , this.mage.field_6002.field_9229.method_43059() * 10D), class_3730.field_16471);
        }
    }

    /**
     * A spell that spawns SMITE at the block position just above the target's, via method_10084.
     */
    static class LaserBeamAttackGoal extends RangedSpellAttackGoal {
        public LaserBeamAttackGoal(CrystalMageEntity mage) {
            super(mage);
        }

        @Override
        public void spawnAttackEntity() {
            if(this.mage.method_5968() == null) {
                return;
            }

            EntityTypeModule.SMITE.method_47821((class_3218) this.mage.field_6002, this.mage.method_5968().method_23312().method_10084(), class_3730.field_16471);
        }
    }

    /**
     * A spell that makes seven attempts to spawn a LESSER_KNIGHT near the mage.
     */
    static class SummonLesserKnightsAttackGoal extends RangedSpellAttackGoal {
        public SummonLesserKnightsAttackGoal(CrystalMageEntity mage) {
            super(mage);
        }

        @Override
        public void spawnAttackEntity() {
            for(int i = 0; i < 7; i++) {
                // Each attempt asks method_31510 for a point using 10 and 2. A null result is
                // skipped without a retry, so fewer than seven knights may appear.
                class_243 pos = class_5532.method_31510(this.mage, 10, 2);
                if(pos != null) {
                    EntityTypeModule.LESSER_KNIGHT.method_47821((class_3218) this.mage.field_6002, new class_2338(pos), class_3730.field_16471);
                }
            }
        }

        @Override
        protected int getAttackInterval() {
            // A 40-tick base instead of 20, so within one run summoning repeats half as often as
            // the other spells.
            return this.method_38847(40);
        }
    }

    /**
     * Shared base for the spell goals: a random start roll, a continue roll every 50 ticks, and
     * turning toward the target. When the cooldown allows, it raises ATTACKING_2 and calls
     * spawnAttackEntity. All subclasses share that flag, so only one cast runs at a time.
     */
    abstract static class RangedSpellAttackGoal extends class_1352 {
        protected final CrystalMageEntity mage;
        /**
         * Not reset in method_6269, so a goal that stopped mid-cooldown resumes counting from
         * where it left off the next time it runs.
         */
        private int ticksUntilNextAttack;
        private int ticksUntilNextCancelChance;
        private final int CANCEL_CHECK_INTERVAL = 50;

        public RangedSpellAttackGoal(CrystalMageEntity mage) {
            this.mage = mage;
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
        }

        @Override
        public boolean method_6264() {
            class_1309 livingEntity = this.mage.method_5968();
            // Without a target, or while asleep, no spell starts.
            if (livingEntity == null || !this.mage.isAwoken()) {
                return false;
            }
            // The 30% close roll applies only when the target is within 10 blocks and no attack
            // flag is set. Everything else rolls 50%; for example, a target 5 blocks away during a
            // shockwave still gets 50%.
            if(this.mage.isAwoken() && !this.mage.isAttacking1() && !this.mage.isAttacking2() && this.mage.method_5858(livingEntity) <= 100) {
                return mage.field_5974.method_43057() < RANGE_CLOSE_START_CHANCE;
            } else {
                return this.mage.field_5974.method_43057() < RANGE_FAR_START_CHANCE;
            }
        }

        @Override
        public boolean method_6266() {
            class_1309 livingEntity = this.mage.method_5968();
            if(livingEntity == null) {
                return false;
            }

            // Every 50 ticks the roll's result decides alone. For example, a target within 10
            // blocks and one farther out both get 50%, since both constants are 0.5.
            if(this.ticksUntilNextCancelChance <= 0) {
                this.ticksUntilNextCancelChance = CANCEL_CHECK_INTERVAL;
                if (this.mage.method_5858(livingEntity) <= 100) {
                    return this.mage.field_5974.method_43057() < RANGE_CLOSE_CONTINUE_CHANCE;
                } else {
                    return this.mage.field_5974.method_43057() < RANGE_FAR_CONTINUE_CHANCE;
                }
            }

            // Between rolls, the decision falls back to super.method_6266.
            return super.method_6266();
        }

        @Override
        public void method_6269() {
            // Only the roll countdown restarts; the attack cooldown carries over from the previous
            // run.
            this.ticksUntilNextCancelChance = CANCEL_CHECK_INTERVAL;
        }

        public boolean method_38846() {
            return true;
        }

        @Override
        public void method_6268() {
            class_1309 target = this.mage.method_5968();
            if(target == null) {
                return;
            }

            // Unlike ShockwaveAttackGoal, it turns toward the target even while a cast flag is
            // set.
            this.mage.method_5988().method_6226(target, 30.0f, 30.0f);

            this.ticksUntilNextAttack = Math.max(this.ticksUntilNextAttack - 1, 0);
            this.ticksUntilNextCancelChance = Math.max(this.ticksUntilNextCancelChance - 1, 0);

            // If another spell goal already holds ATTACKING_2, it returns without resetting the
            // cooldown and retries on the next tick.
            if (this.isTimeToAttack()) {
                if(this.mage.isAttacking2()) {
                    return;
                }

                // Order: reset the cooldown, raise the flag (which reloads the 40-tick countdown),
                // then spawn the subclass's entity.
                this.resetAttackCooldown();
                this.mage.setAttacking2(true);
                this.spawnAttackEntity();
            }
        }

        /**
         * Called only from method_6268, after ATTACKING_2 has been set.
         */
        public abstract void spawnAttackEntity();

        protected void resetAttackCooldown() {
            this.ticksUntilNextAttack = this.getAttackInterval();
        }

        protected boolean isTimeToAttack() {
            return this.ticksUntilNextAttack <= 0;
        }

        protected int getAttackInterval() {
            // Default 20-tick base, passed through method_38847; only the knight summon overrides
            // it.
            return this.method_38847(20);
        }
    }

    /**
     * Once the mage is awake, periodically searches for a target of targetClass around it and
     * hands the result to method_5980.
     */
    static class ActiveTargetGoal<T extends class_1309> extends class_1405 {
        protected final Class<T> targetClass;
        protected final int reciprocalChance;
        @Nullable
        protected class_1309 targetEntity;
        protected class_4051 targetPredicate;

        public ActiveTargetGoal(class_1308 mob, Class<T> targetClass, boolean checkVisibility) {
            // Defaults: reciprocalChance 10, no navigation check and no extra predicate.
            this(mob, targetClass, 10, checkVisibility, false, null);
        }

        public ActiveTargetGoal(class_1308 mob, Class<T> targetClass, int reciprocalChance, boolean checkVisibility, boolean checkCanNavigate, @Nullable Predicate<class_1309> targetPredicate) {
            super(mob, checkVisibility, checkCanNavigate);
            this.targetClass = targetClass;
            this.reciprocalChance = method_38848(reciprocalChance);
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18408));
            // The predicate's range comes from method_6326, and the optional caller predicate is
            // attached through method_18420.
            this.targetPredicate = class_4051.method_36625().method_18418(this.method_6326()).method_18420(targetPredicate);
        }

        protected class_238 getSearchBox(double distance) {
            // The box grows by distance horizontally but only by 4 vertically.
            return this.field_6660.method_5829().method_1009(distance, 4.0, distance);
        }

        @Override
        public boolean method_6264() {
            if(!((CrystalMageEntity)this.field_6660).isAwoken()) {
                return false;
            }
            // With a positive reciprocalChance, the search runs only when method_43048 returns 0,
            // which is one draw in reciprocalChance.
            if (this.reciprocalChance > 0 && this.field_6660.method_6051().method_43048(this.reciprocalChance) != 0) {
                return false;
            }
            this.findClosestTarget();
            return this.targetEntity != null;
        }

        @Override
        public void method_6269() {
            // The target is set on the mage before super runs its own start logic.
            this.field_6660.method_5980(this.targetEntity);
            super.method_6269();
        }

        protected void findClosestTarget() {
            // Player classes use method_18463 over the world's players. Any other class first
            // gathers candidates inside getSearchBox and then picks among them with method_18468,
            // measured from the mage's coordinates.
            this.targetEntity = this.targetClass != class_1657.class && this.targetClass != class_3222.class ?
                    this.field_6660.field_6002.method_18468(this.field_6660.field_6002.method_8390(this.targetClass, this.getSearchBox(this.method_6326()), livingEntity -> true), this.targetPredicate, this.field_6660, this.field_6660.method_23317(), this.field_6660.method_23318(), this.field_6660.method_23321()) :
                    this.field_6660.field_6002.method_18463(this.targetPredicate, this.field_6660, this.field_6660.method_23317(), this.field_6660.method_23318(), this.field_6660.method_23321());
        }
    }

    /**
     * Finds a player while the mage is asleep, using a fixed range of 15 and no random throttle.
     * Starting it wakes the mage.
     */
    static class InactiveTargetGoal<T extends class_1309> extends class_1405 {
        protected final Class<T> targetClass;
        protected final int reciprocalChance;
        @Nullable
        protected class_1309 targetEntity;
        protected class_4051 targetPredicate;

        public InactiveTargetGoal(class_1308 mob, Class<T> targetClass, boolean checkVisibility) {
            this(mob, targetClass, 10, checkVisibility, false, null);
        }

        public InactiveTargetGoal(class_1308 mob, Class<T> targetClass, int reciprocalChance, boolean checkVisibility, boolean checkCanNavigate, @Nullable Predicate<class_1309> targetPredicate) {
            super(mob, checkVisibility, checkCanNavigate);
            this.targetClass = targetClass;
            this.reciprocalChance = method_38848(reciprocalChance);
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18408));
            // The range is fixed at 15 instead of method_6326, so wake-up distance is independent
            // of the follow range used by ActiveTargetGoal.
            this.targetPredicate = class_4051.method_36625().method_18418(15.0).method_18420(targetPredicate);
        }

        @Override
        public boolean method_6264() {
            // The reverse of ActiveTargetGoal's gate: once awake, this goal declines to start.
            if(((CrystalMageEntity)this.field_6660).isAwoken()) {
                return false;
            }

            this.findClosestTarget();
            return this.targetEntity != null;
        }

        protected void findClosestTarget() {
            this.targetEntity = this.field_6660.field_6002.method_18463(this.targetPredicate, this.field_6660, this.field_6660.method_23317(), this.field_6660.method_23318(), this.field_6660.method_23321());
        }

        @Override
        public void method_6269() {
            // Sets the target, plays the "awaken" trigger on the controller registered in
            // registerControllers, then sets AWOKEN, which unlocks the attack goals from the next
            // tick's mirror refresh.
            this.field_6660.method_5980(this.targetEntity);
            ((CrystalMageEntity)this.field_6660).triggerAnim("controller", "awaken");
            ((CrystalMageEntity)this.field_6660).setAwoken(true);
            super.method_6269();
        }
    }
}
