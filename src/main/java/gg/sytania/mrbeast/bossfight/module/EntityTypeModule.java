/*
 * Declares every custom entity type of the mod as a static constant and registers it. Each field
 * builds its type with FabricEntityTypeBuilder, giving a size and, for some types, a tracking
 * range in chunks, an update interval and fire immunity. It then passes the type to
 * registerEntityType, which files it under the id mrbeastbossfight50k:<name>. Registration runs
 * during static initialization in declaration order, so the first access to any field, or a call
 * to register(), registers all of them at once. The five types built with class_1311.field_6302
 * are exactly the ones MiscModule gives default attributes.
 */
package gg.sytania.mrbeast.bossfight.module;

import gg.sytania.mrbeast.bossfight.entity.BFLConstructionEntity;
import gg.sytania.mrbeast.bossfight.entity.BFLEntity;
import gg.sytania.mrbeast.bossfight.entity.BFLPartEntity;
import gg.sytania.mrbeast.bossfight.entity.BeastleEntity;
import gg.sytania.mrbeast.bossfight.entity.CoreEntity;
import gg.sytania.mrbeast.bossfight.entity.CrystalMageEntity;
import gg.sytania.mrbeast.bossfight.entity.EntityBarrierEntity;
import gg.sytania.mrbeast.bossfight.entity.EyeballEntity;
import gg.sytania.mrbeast.bossfight.entity.FallingSpinningBlockEntity;
import gg.sytania.mrbeast.bossfight.entity.FlareEntity;
import gg.sytania.mrbeast.bossfight.entity.FlareFireballEntity;
import gg.sytania.mrbeast.bossfight.entity.LesserKnightEntity;
import gg.sytania.mrbeast.bossfight.entity.ManCannonEntity;
import gg.sytania.mrbeast.bossfight.entity.ObjectivePingEntity;
import gg.sytania.mrbeast.bossfight.entity.ObjectiveUpdateTriggerEntity;
import gg.sytania.mrbeast.bossfight.entity.RespawnZoneEntity;
import gg.sytania.mrbeast.bossfight.entity.RiftEntity;
import gg.sytania.mrbeast.bossfight.entity.ScriptTriggerEntity;
import gg.sytania.mrbeast.bossfight.entity.TechLightGateEntity;
import gg.sytania.mrbeast.bossfight.entity.TendrilDecorativeEntity;
import gg.sytania.mrbeast.bossfight.entity.TendrilDestructiveEntity;
import gg.sytania.mrbeast.bossfight.entity.TendrilPropEntity;
import gg.sytania.mrbeast.bossfight.entity.VarusEntity;
import gg.sytania.mrbeast.bossfight.entity.mage_attacks.BladePortalEntity;
import gg.sytania.mrbeast.bossfight.entity.mage_attacks.MagicSwordEntity;
import gg.sytania.mrbeast.bossfight.entity.mage_attacks.ShockwaveEntity;
import gg.sytania.mrbeast.bossfight.entity.mage_attacks.SmiteEntity;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_7923;

public class EntityTypeModule {
    /**
     * A tracking range of 128 chunks is 128 × 16 = 2048 blocks, and most types here use it. A
     * zero-by-zero size gives a box with no extent; RIFT, SHOCKWAVE, SMITE and BLADE_PORTAL use
     * that size too.
     */
    public static final class_1299<ObjectivePingEntity> OBJECTIVE_PING = registerEntityType("objective_ping",
            FabricEntityTypeBuilder.create(class_1311.field_17715, ObjectivePingEntity::new)
                    .dimensions(class_4048.method_18385(0.0f, 0.0f))
                    .trackRangeChunks(128)
                    .build());
    public static final class_1299<RiftEntity> RIFT = registerEntityType("rift",
            FabricEntityTypeBuilder.create(class_1311.field_17715, RiftEntity::new)
                    .dimensions(class_4048.method_18385(0.0f, 0.0f))
                    .trackRangeChunks(128)
                    .build());
    /**
     * trackedUpdateRate(1) sends updates every tick. BFL, EYEBALL and CORE set it; types that
     * never call it keep the builder's default interval.
     */
    public static final class_1299<BFLEntity> BFL = registerEntityType("bfl",
            FabricEntityTypeBuilder.create(class_1311.field_17715, BFLEntity::new)
                    .dimensions(class_4048.method_18385(2.0f, 4.0f))
                    .trackRangeChunks(128)
                    .trackedUpdateRate(1)
                    .build());
    public static final class_1299<BFLPartEntity> BFL_PART = registerEntityType("bfl_part",
            FabricEntityTypeBuilder.create(class_1311.field_17715, BFLPartEntity::new)
                    .dimensions(class_4048.method_18385(1.4f, 1.4f))
                    .trackRangeChunks(128)
                    .build());
    public static final class_1299<BFLConstructionEntity> BFL_CONSTRUCTION = registerEntityType("bfl_construction",
            FabricEntityTypeBuilder.create(class_1311.field_17715, BFLConstructionEntity::new)
                    .dimensions(class_4048.method_18385(3.0f, 4.0f))
                    .trackRangeChunks(128)
                    .build());
    public static final class_1299<ManCannonEntity> MANCANNON = registerEntityType("mancannon",
            FabricEntityTypeBuilder.create(class_1311.field_17715, ManCannonEntity::new)
                    .dimensions(class_4048.method_18385(3.0f, 1.0f))
                    .trackRangeChunks(128)
                    .build());
    public static final class_1299<EyeballEntity> EYEBALL = registerEntityType("eyeball",
            FabricEntityTypeBuilder.create(class_1311.field_17715, EyeballEntity::new)
                    .dimensions(class_4048.method_18385(2.0f, 2.0f))
                    .trackRangeChunks(128)
                    .trackedUpdateRate(1)
                    .build());
    /**
     * At 20 by 20, CORE has by far the largest size in this file, so its bounding box reaches many
     * blocks out from its position.
     */
    public static final class_1299<CoreEntity> CORE = registerEntityType("core",
            FabricEntityTypeBuilder.create(class_1311.field_17715, CoreEntity::new)
                    .dimensions(class_4048.method_18385(20.0f, 20.0f))
                    .trackRangeChunks(128)
                    .trackedUpdateRate(1)
                    .build());
    /**
     * This is the first of five types built with class_1311.field_6302 instead of field_17715:
     * VARUS, BEASTLE, FLARE, CRYSTAL_MAGE and LESSER_KNIGHT. MiscModule pairs each of them with an
     * attributes call, so the two lists have to stay in step.
     */
    public static final class_1299<VarusEntity> VARUS = registerEntityType("varus",
            FabricEntityTypeBuilder.create(class_1311.field_6302, VarusEntity::new)
                    .dimensions(class_4048.method_18385(0.9f, 1.25f))
                    .trackRangeChunks(128)
                    .build());
    public static final class_1299<BeastleEntity> BEASTLE = registerEntityType("beastle",
            FabricEntityTypeBuilder.create(class_1311.field_6302, BeastleEntity::new)
                    .dimensions(class_4048.method_18385(0.8f, 1.0f))
                    .trackRangeChunks(128)
                    .build());
    /**
     * fireImmune() keeps fire damage off FLARE. FLARE_FIREBALL below sets it as well.
     */
    public static final class_1299<FlareEntity> FLARE = registerEntityType("flare",
            FabricEntityTypeBuilder.create(class_1311.field_6302, FlareEntity::new)
                    .dimensions(class_4048.method_18385(4.0f, 4.0f))
                    .fireImmune()
                    .trackRangeChunks(128)
                    .build());
    /**
     * This is the narrowest tracked range in the file, 16 chunks or 256 blocks. Updates come every
     * 10 ticks, which at 20 ticks per second is twice a second.
     */
    public static final class_1299<FlareFireballEntity> FLARE_FIREBALL = registerEntityType("flare_fireball",
            FabricEntityTypeBuilder.create(class_1311.field_17715, FlareFireballEntity::new)
                    .dimensions(class_4048.method_18385(1.0f, 1.0f))
                    .trackRangeChunks(16)
                    .trackedUpdateRate(10)
                    .fireImmune()
                    .build());
    public static final class_1299<CrystalMageEntity> CRYSTAL_MAGE = registerEntityType("crystal_mage",
            FabricEntityTypeBuilder.create(class_1311.field_6302, CrystalMageEntity::new)
                    .dimensions(class_4048.method_18385(2.2f, 5.0f))
                    .trackRangeChunks(128)
                    .build());
    /**
     * There is no trackRangeChunks call here, so LESSER_KNIGHT keeps the builder's default range.
     * SCRIPT_TRIGGER, RESPAWN_ZONE, ENTITY_BARRIER, OBJECTIVE_TRIGGER, SHOCKWAVE, SMITE,
     * BLADE_PORTAL and FALLING_SPINNING_BLOCK do the same.
     */
    public static final class_1299<LesserKnightEntity> LESSER_KNIGHT = registerEntityType("lesser_knight",
            FabricEntityTypeBuilder.create(class_1311.field_6302, LesserKnightEntity::new)
                    .dimensions(class_4048.method_18385(0.8f, 2.0f))
                    .build());
    /**
     * The id is "tendril", not "tendril_decorative". Saved entities and other lookups by id use
     * this string, not the field name. 256 chunks is 4096 blocks, the widest range here, and all
     * three tendril types share it.
     */
    public static final class_1299<TendrilDecorativeEntity> TENDRIL_DECORATIVE = registerEntityType("tendril",
            FabricEntityTypeBuilder.create(class_1311.field_17715, TendrilDecorativeEntity::new)
                    .dimensions(class_4048.method_18385(0.55f, 0.55f))
                    .trackRangeChunks(256)
                    .build());
    public static final class_1299<TendrilPropEntity> TENDRIL_PROP = registerEntityType("tendril_prop",
            FabricEntityTypeBuilder.create(class_1311.field_17715, TendrilPropEntity::new)
                    .dimensions(class_4048.method_18385(0.55f, 0.55f))
                    .trackRangeChunks(256)
                    .build());
    public static final class_1299<TendrilDestructiveEntity> TENDRIL_DESTRUCTIVE = registerEntityType("tendril_destructive",
            FabricEntityTypeBuilder.create(class_1311.field_17715, TendrilDestructiveEntity::new)
                    .dimensions(class_4048.method_18385(0.55f, 0.55f))
                    .trackRangeChunks(256)
                    .build());
    /**
     * The id "script" also differs from the field name SCRIPT_TRIGGER.
     */
    public static final class_1299<ScriptTriggerEntity> SCRIPT_TRIGGER = registerEntityType("script",
            FabricEntityTypeBuilder.create(class_1311.field_17715, ScriptTriggerEntity::new)
                    .dimensions(class_4048.method_18385(0.8f, 0.8f))
                    .build());
    public static final class_1299<RespawnZoneEntity> RESPAWN_ZONE = registerEntityType("respawn_zone",
            FabricEntityTypeBuilder.create(class_1311.field_17715, RespawnZoneEntity::new)
                    .dimensions(class_4048.method_18385(0.8f, 0.8f))
                    .build());
    public static final class_1299<EntityBarrierEntity> ENTITY_BARRIER = registerEntityType("entity_barrier",
            FabricEntityTypeBuilder.create(class_1311.field_17715, EntityBarrierEntity::new)
                    .dimensions(class_4048.method_18385(0.8f, 0.8f))
                    .build());
    public static final class_1299<ObjectiveUpdateTriggerEntity> OBJECTIVE_TRIGGER = registerEntityType("objective_trigger",
            FabricEntityTypeBuilder.create(class_1311.field_17715, ObjectiveUpdateTriggerEntity::new)
                    .dimensions(class_4048.method_18385(0.8f, 0.8f))
                    .build());
    public static final class_1299<ShockwaveEntity> SHOCKWAVE = registerEntityType("shockwave",
            FabricEntityTypeBuilder.create(class_1311.field_17715, ShockwaveEntity::new)
                    .dimensions(class_4048.method_18385(0,0))
                    .build());
    public static final class_1299<SmiteEntity> SMITE = registerEntityType("smite",
            FabricEntityTypeBuilder.create(class_1311.field_17715, SmiteEntity::new)
                    .dimensions(class_4048.method_18385(0,0))
                    .build());
    public static final class_1299<BladePortalEntity> BLADE_PORTAL = registerEntityType("blade_portal",
            FabricEntityTypeBuilder.create(class_1311.field_17715, BladePortalEntity::new)
                    .dimensions(class_4048.method_18385(0,0))
                    .build());
    /**
     * Updates every 20 ticks, which is once a second at the normal tick rate. The order of builder
     * calls does not matter, because each one only sets a property before build().
     */
    public static final class_1299<MagicSwordEntity> MAGIC_SWORD = registerEntityType("magic_sword",
            FabricEntityTypeBuilder.create(class_1311.field_17715, MagicSwordEntity::new)
                    .dimensions(class_4048.method_18385(1,1))
                    .trackedUpdateRate(20)
                    .trackRangeChunks(128)
                    .build());
    public static final class_1299<TechLightGateEntity> TECH_LIGHT_GATE = registerEntityType("tech_light_gate",
            FabricEntityTypeBuilder.create(class_1311.field_17715, TechLightGateEntity::new)
                    .dimensions(class_4048.method_18385(1,1))
                    .trackRangeChunks(128)
                    .build());
    /**
     * 0.95 on both axes is just under one block.
     */
    public static final class_1299<FallingSpinningBlockEntity> FALLING_SPINNING_BLOCK = registerEntityType("falling_spinning_block",
            FabricEntityTypeBuilder.create(class_1311.field_17715, FallingSpinningBlockEntity::new)
                    .dimensions(class_4048.method_18385(0.95f, 0.95f))
                    .build());

    /**
     * Files entityType in class_7923.field_41177 under mrbeastbossfight50k:name and returns what
     * method_10230 gives back, which is what each field above holds. The generic T keeps each
     * field typed to its own entity class.
     */
    private static <T extends class_1297> class_1299<T> registerEntityType(String name, class_1299<T> entityType) {
        return class_2378.method_10230(class_7923.field_41177, new class_2960("mrbeastbossfight50k", name), entityType);
    }

    /**
     * The body is empty. Calling it only forces this class to initialize, which runs every
     * registration above; MiscModule reading these fields has the same effect.
     */
    public static void register() {
    }
}
