/*
 * Simulates a block that falls as a spinning entity and later becomes a placed block again. The
 * factory `of` records a block's position, its state and any block-entity data, and picks random
 * spin rates. These values live in tracked entries registered in method_5693, and method_5749 and
 * method_5652 save and load them together with the tick age. Each server tick in method_5773
 * applies gravity and movement, and turns the entity while it is airborne. Once it is grounded the
 * spin is damped, and the tick then decides whether to place the block, keep falling or discard
 * the entity.
 */
package gg.sytania.mrbeast.bossfight.entity;

import gg.sytania.mrbeast.bossfight.MrBeastBossFight50kMod;
import gg.sytania.mrbeast.bossfight.module.EntityTypeModule;

import java.util.Optional;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1313;
import net.minecraft.class_1799;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2292;
import net.minecraft.class_2338;
import net.minecraft.class_2346;
import net.minecraft.class_2350;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2512;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2604;
import net.minecraft.class_2626;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_2968;
import net.minecraft.class_3218;
import net.minecraft.class_3486;
import net.minecraft.class_3612;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public class FallingSpinningBlockEntity extends class_1297 {
    /**
     * Dimension keys checked in method_5773: in either of these two worlds the entity is discarded
     * as soon as its y drops below 0.
     */
    private static final class_5321<class_1937> phase1Key = class_5321.method_29179(class_7924.field_41223, new class_2960("mrbeastbossfight50k", "phase1"));
    private static final class_5321<class_1937> phase2Key = class_5321.method_29179(class_7924.field_41223, new class_2960("mrbeastbossfight50k", "phase2"));

    /**
     * Tracked entries holding the captured block; each needs a default registered in method_5693,
     * so a new key added here must be added there too.
     */
    private static final class_2940<class_2338> BLOCK_POS = class_2945.method_12791(FallingSpinningBlockEntity.class, class_2943.field_13324);
    private static final class_2940<Optional<class_2680>> BLOCK_STATE = class_2945.method_12791(FallingSpinningBlockEntity.class, class_2943.field_13312);
    private static final class_2940<class_2487> BLOCK_DATA = class_2945.method_12791(FallingSpinningBlockEntity.class, class_2943.field_13318);

    /**
     * Per-tick rotation increments added to pitch and yaw while airborne; each is multiplied by
     * 0.8 on every grounded tick, so 30 becomes 24, then 19.2.
     */
    private static final class_2940<Float> SPIN_FACTOR_X = class_2945.method_12791(FallingSpinningBlockEntity.class, class_2943.field_13320);
    private static final class_2940<Float> SPIN_FACTOR_Y = class_2945.method_12791(FallingSpinningBlockEntity.class, class_2943.field_13320);

    /**
     * Consecutive grounded ticks; reset to 0 on any airborne tick, and a value above 10 sends the
     * tick into the placement branch.
     */
    private int timeOnGround;
    /**
     * Ticks lived, saved as "Age"; it drives the five-tick field_5960 window and the 100- and
     * 600-tick discard limits.
     */
    private int age;

    public FallingSpinningBlockEntity(class_1299<?> entityType, class_1937 level) {
        super(entityType, level);
    }

    /**
     * Builds an entity centred on the block horizontally, at (x+0.5, y, z+0.5). A state that has
     * the boolean property field_12508 is stored with it forced to false; it is set back to true
     * only if the block is placed where the fluid is field_15910.
     */
    public static FallingSpinningBlockEntity of(class_1937 level, class_2338 pos, class_2680 blockState) {
        FallingSpinningBlockEntity entity = EntityTypeModule.FALLING_SPINNING_BLOCK.method_5883(level);
        entity.method_5814(pos.method_10263() + 0.5D, pos.method_10264(), pos.method_10260() + 0.5D);
        entity.setBlockPos(pos);
        entity.setBlockState(blockState.method_28498(class_2741.field_12508) ? blockState.method_11657(class_2741.field_12508, false) : blockState);

        class_2586 blockEntity;

        // When the state has a block entity at pos, its full tag is wrapped under
        // "ActualBlockData" so that placement can merge it back later.
        if (blockState.method_31709() && (blockEntity = level.method_8321(pos)) != null) {
            class_2487 blockEntityTag = blockEntity.method_38244();
            class_2487 entityBlockData = new class_2487();
            entityBlockData.method_10566("ActualBlockData", blockEntityTag);
            entity.setBlockData(entityBlockData);
        }

        // Spin rates are Gaussian samples scaled by 30, so most lie within about ±30 degrees per
        // tick, and the sign sets the direction.
        entity.setSpinFactorX((float) level.field_9229.method_43059() * 30f);
        entity.setSpinFactorY((float) level.field_9229.method_43059() * 30f);

        return entity;
    }

    @Override
    protected void method_5693() {
        // An empty Optional here makes getBlockState return the default state of field_10124 until
        // a real state is set.
        this.field_6011.method_12784(BLOCK_POS, class_2338.field_10980);
        this.field_6011.method_12784(BLOCK_STATE, Optional.empty());
        this.field_6011.method_12784(BLOCK_DATA, new class_2487());
        this.field_6011.method_12784(SPIN_FACTOR_X, 0f);
        this.field_6011.method_12784(SPIN_FACTOR_Y, 0f);
    }

    public void setBlockPos(class_2338 pos) {
        this.field_6011.method_12778(BLOCK_POS, pos);
    }

    public class_2338 getBlockPos() {
        return this.field_6011.method_12789(BLOCK_POS);
    }

    public void setBlockState(class_2680 state) {
        this.field_6011.method_12778(BLOCK_STATE, Optional.of(state));
    }

    /**
     * An unset state falls back to the default state of field_10124, the same fallback the air
     * check at the start of method_5773 removes.
     */
    public class_2680 getBlockState() {
        Optional<class_2680> blockState = this.field_6011.method_12789(BLOCK_STATE);
        return blockState.orElse(class_2246.field_10124.method_9564());
    }

    public void setBlockData(class_2487 tag) {
        this.field_6011.method_12778(BLOCK_DATA, tag);
    }

    public class_2487 getBlockData() {
        return this.field_6011.method_12789(BLOCK_DATA);
    }

    public float getSpinFactorX() {
        return this.field_6011.method_12789(SPIN_FACTOR_X);
    }

    public void setSpinFactorX(float factor) {
        this.field_6011.method_12778(SPIN_FACTOR_X, factor);
    }

    public float getSpinFactorY() {
        return this.field_6011.method_12789(SPIN_FACTOR_Y);
    }

    public void setSpinFactorY(float factor) {
        this.field_6011.method_12778(SPIN_FACTOR_Y, factor);
    }

    @Override
    protected void method_5749(class_2487 compound) {
        // Reads the keys that method_5652 writes. A stored state equal to the default of
        // field_10124 is not copied into the entry. timeOnGround is not saved, so it restarts at 0
        // after loading.
        this.setBlockPos(class_2512.method_10691(compound.method_10562("BlockPos")));
        class_2680 blockState = class_2512.method_10681(this.field_6002.method_45448(class_7924.field_41254), compound.method_10562("BlockState"));

        if (blockState != class_2246.field_10124.method_9564()) {
            this.setBlockState(blockState);
        }

        this.setBlockData(compound.method_10562("BlockData"));
        this.age = compound.method_10550("Age");

        this.setSpinFactorX(compound.method_10583("SpinFactorX"));
        this.setSpinFactorY(compound.method_10583("SpinFactorY"));
    }

    @Override
    protected void method_5652(class_2487 compound) {
        compound.method_10566("BlockPos", class_2512.method_10692(this.getBlockPos()));
        compound.method_10566("BlockState", class_2512.method_10686(this.getBlockState()));
        compound.method_10566("BlockData", this.getBlockData());
        compound.method_10569("Age", this.age);
        compound.method_10548("SpinFactorX", this.getSpinFactorX());
        compound.method_10548("SpinFactorY", this.getSpinFactorY());
    }

    @Override
    public class_2596<class_2602> method_18002() {
        return new class_2604(this);
    }

    @Override
    public boolean method_30949(class_1297 otherEntity) {
        return otherEntity.method_30948() || otherEntity.method_5810();
    }

    @Override
    public boolean method_30948() {
        return true;
    }

    @Override
    public void method_5773() {
        // Air blocks, and blocks below y = 0 in the boss fight dimensions, are removed
        if (!this.field_6002.field_9236 &&
                (
                        this.getBlockState().method_26215() ||
                                (this.field_6002.method_27983().equals(phase1Key) || this.field_6002.method_27983().equals(phase2Key)) &&
                                        this.method_23318() < 0.0
                )
        ) {
            this.method_31472();
            return;
        }

        // The superclass tick runs before age advances, so the first tick through here sees age 1.
        super.method_5773();
        this.age++;

        // field_5960 is true for ages 1 to 5 and false from age 6 onward.
        this.field_5960 = this.age <= 5;

        // Gravity adds -0.05 to the y velocity each tick unless method_5740 is true; the whole
        // velocity is then scaled by 0.9975 at the end of the tick.
        if (!this.method_5740()) {
            this.method_18799(this.method_18798().method_1031(0, -0.05d, 0));
        }

        this.method_5784(class_1313.field_6308, this.method_18798());

        // While grounded, pitch and yaw shrink by a factor of 0.6 per tick and the spin rates by
        // 0.8, so the block settles; for example, a pitch of 90 becomes 54, then 32.4.
        if (this.field_5952) {
            this.timeOnGround++;

            this.method_36457(this.method_36455() * 0.6F);
            this.method_36456(this.method_36454() * 0.6F);
            this.setSpinFactorX(this.getSpinFactorX() * 0.8F);
            this.setSpinFactorY(this.getSpinFactorY() * 0.8F);
        } else {
            this.timeOnGround = 0;
            this.method_36457(this.method_36455() + this.getSpinFactorX());
            this.method_36456(this.method_36454() + this.getSpinFactorY());

            // Angles are wrapped into [0, 360). field_6004 and field_5982 are shifted by the same
            // 360 so their difference from the current angle is kept. For example, pitch 350 plus
            // spin 25 gives 375, which is stored as 15 while the previous value 350 becomes -10.
            while (this.method_36455() >= 360.0F) {
                field_6004 -= 360.0F;
                method_36457(this.method_36455() - 360.0F);
            }

            while (this.method_36455() < 0.0F) {
                field_6004 += 360.0F;
                method_36457(this.method_36455() + 360.0F);
            }

            while (this.method_36454() >= 360.0F) {
                field_5982 -= 360.0F;
                method_36456(this.method_36454() - 360.0F);
            }

            while (this.method_36454() < 0.0F) {
                field_5982 += 360.0F;
                method_36456(this.method_36454() + 360.0F);
            }
        }

        if (!this.field_6002.field_9236) {
            class_2680 workingBlockState = this.getBlockState();
            class_2248 block = workingBlockState.method_26204();
            class_2338 blockPos = this.method_24515();

            // Concrete powder looks for water at its own block position. When its speed squared is
            // above 1, it also raycasts from (field_6014, field_6036, field_5969) to the current
            // position, so water crossed within a single tick still counts.
            boolean isConcretePowder = block instanceof class_2292;
            boolean inLiquid = isConcretePowder && this.field_6002.method_8316(blockPos).method_15767(class_3486.field_15517);
            double speedSquared = this.method_18798().method_1027();

            class_3965 blockHitResult;

            if (isConcretePowder && speedSquared > 1.0D
                    && (blockHitResult = this.field_6002.method_17742(new class_3959(
                            new class_243(this.field_6014, this.field_6036, this.field_5969),
                            this.method_19538(),
                            class_3959.class_3960.field_17558,
                            class_3959.class_242.field_1345,
                            this
                    ))).method_17783() != class_239.class_240.field_1333
                    && this.field_6002.method_8316(blockHitResult.method_17777()).method_15767(class_3486.field_15517)) {
                // A water hit moves the placement target to the hit block and forces the placement
                // branch.
                blockPos = blockHitResult.method_17777();
                inLiquid = true;
            }

            // The block is placed once it has rested on the ground for more than 10 ticks, or when concrete powder reaches water
            if (this.timeOnGround <= 10 && !inLiquid) {
                // Not yet placing: discard after age 100 if the block y is at or below
                // method_31607 or above method_31600, or at any height once age passes 600.
                // Because && binds tighter than ||, age 601 discards regardless of position.
                if (!this.field_6002.field_9236 && (this.age > 100 && (blockPos.method_10264() <= this.field_6002.method_31607() || blockPos.method_10264() > this.field_6002.method_31600()) || this.age > 600)) {
                    this.method_31472();
                }
            } else {
                class_2680 blockState = this.field_6002.method_8320(blockPos);

                // Placement attempt: velocity is scaled by 0.7 horizontally, and the vertical part
                // is reversed and halved, so (1, -2, 1) becomes (0.7, 1, 0.7).
                this.method_18799(this.method_18798().method_18805(0.7d, -0.5d, 0.7d));

                // When the block at the target is field_10008, nothing else happens this tick and
                // the entity stays alive to retry.
                if (!blockState.method_27852(class_2246.field_10008)) {
                    // canReplace asks the existing block whether a downward-facing placement with
                    // an empty stack may replace it.
                    boolean canReplace = blockState.method_26166(new class_2968(
                            this.field_6002,
                            blockPos,
                            class_2350.field_11033,
                            class_1799.field_8037,
                            class_2350.field_11036
                    ));

                    // canFallFurther is true when the block below passes the method_10128 test,
                    // except for concrete powder in water, which never falls further. canOccupy
                    // also requires method_26184 at blockPos.
                    boolean canFallFurther = class_2346.method_10128(this.field_6002.method_8320(blockPos.method_10074())) && (!isConcretePowder || !inLiquid);
                    boolean canOccupy = workingBlockState.method_26184(this.field_6002, blockPos) && !canFallFurther;

                    if (canReplace && canOccupy) {
                        // Re-sets field_12508 to true when the fluid at the target is field_15910,
                        // undoing the false stored by the factory.
                        if (workingBlockState.method_28498(class_2741.field_12508) && this.field_6002.method_8316(blockPos).method_15772() == class_3612.field_15910) {
                            workingBlockState = workingBlockState.method_11657(class_2741.field_12508, true);
                        }

                        // Placement uses flag 3. On success, a packet with the placed state is
                        // sent through field_17254 for this entity, and the entity is discarded.
                        if (this.field_6002.method_8652(blockPos, workingBlockState, 3)) {
                            ((class_3218) this.field_6002).method_14178().field_17254.method_18702(this, new class_2626(blockPos, this.field_6002.method_8320(blockPos)));
                            this.method_31472();

                            class_2586 blockEntity;

                            // Captured data is restored only if the factory stored it and the
                            // placed state has a block entity. The new block entity's own tag is
                            // taken first and every captured key is copied over it, so keys absent
                            // from the capture keep their new values. A load failure is logged
                            // rather than thrown, and method_5431 runs in both cases.
                            if (this.getBlockData().method_10545("ActualBlockData") && workingBlockState.method_31709() && (blockEntity = this.field_6002.method_8321(blockPos)) != null) {
                                class_2487 compoundTag = blockEntity.method_38244();
                                class_2487 actualBlockData = this.getBlockData().method_10562("ActualBlockData");

                                for (String key : actualBlockData.method_10541()) {
                                    compoundTag.method_10566(key, actualBlockData.method_10580(key).method_10707());
                                }

                                try {
                                   blockEntity.method_11014(compoundTag);
                                } catch (Exception exception) {
                                    MrBeastBossFight50kMod.LOGGER.error("Failed to load block entity from falling block", exception);
                                }

                                blockEntity.method_5431();
                            }
                        } else if (this.field_6002.method_8450().method_8355(class_1928.field_19393)) {
                            this.method_31472();
                        }
                    } else {
                        this.method_31472();
                    }
                }
            }
        }

        // Applied every tick on both sides, including after any placement above.
        this.method_18799(this.method_18798().method_1021(0.9975D));
    }

    @Override
    public boolean method_5862() {
        return false;
    }

    @Override
    public boolean method_5732() {
        return false;
    }

    @Override
    protected class_1297.class_5799 method_33570() {
        return class_1297.class_5799.field_28630;
    }
}
