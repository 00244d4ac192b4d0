/*
 * Registers default attributes for the five entity types that EntityTypeModule builds with
 * class_1311.field_6302. Each type is paired with the attribute factory from its own entity class.
 */
package gg.sytania.mrbeast.bossfight.module;

import gg.sytania.mrbeast.bossfight.entity.BeastleEntity;
import gg.sytania.mrbeast.bossfight.entity.CrystalMageEntity;
import gg.sytania.mrbeast.bossfight.entity.FlareEntity;
import gg.sytania.mrbeast.bossfight.entity.LesserKnightEntity;
import gg.sytania.mrbeast.bossfight.entity.VarusEntity;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;

public class MiscModule {
    public static void register() {
        // Reading EntityTypeModule fields initializes that class first, so the types are
        // registered before their attributes even if EntityTypeModule.register() has not been
        // called yet.
        registerEntityAttributes();
    }

    private static void registerEntityAttributes() {
        FabricDefaultAttributeRegistry.register(EntityTypeModule.BEASTLE, BeastleEntity.createBeastleAttributes());
        FabricDefaultAttributeRegistry.register(EntityTypeModule.VARUS, VarusEntity.createVarusAttributes());
        // FLARE gets its attributes from method_26913 instead of a create method named after the
        // entity, as the other four use.
        FabricDefaultAttributeRegistry.register(EntityTypeModule.FLARE, FlareEntity.method_26913());
        FabricDefaultAttributeRegistry.register(EntityTypeModule.CRYSTAL_MAGE, CrystalMageEntity.createCrystalMageAttributes());
        FabricDefaultAttributeRegistry.register(EntityTypeModule.LESSER_KNIGHT, LesserKnightEntity.createLesserKnightAttributes());
    }
}
