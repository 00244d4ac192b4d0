/*
 * Builds one item group under the id mrbeastbossfight50k:general and keeps it in a static
 * constant. The group is given the literal text "The First City", an icon stack made from
 * BlockModule.RADIANT_SCULK, and a contents lambda that lists BlockModule blocks followed by
 * ItemModule items. The icon supplier and the contents lambda read those fields only when the
 * group calls them, not when this class loads. Calling register() makes the JVM initialize this
 * class, and that is what builds the group.
 */
package gg.sytania.mrbeast.bossfight.module;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

public class CreativeTabModule {
    /**
     * Evaluated once, during class initialization; method_47324 ends the builder chain and its
     * result is stored here. The namespace string is the same one EntityTypeModule and ItemModule
     * use for their ids.
     */
    public static final class_1761 CREATIVE_TAB = FabricItemGroup.builder(new class_2960("mrbeastbossfight50k", "general"))
            .method_47321(class_2561.method_43470("The First City"))
            .method_47320(() -> new class_1799(BlockModule.RADIANT_SCULK))
            .method_47317((featureFlagSet, entries, hasPermission) -> {
                // Each block constant goes in through method_8389. The ItemModule constants
                // further down are class_1792 values and are passed in directly.
                entries.method_45421(BlockModule.EMISSIVE_SCULK.method_8389());
                entries.method_45421(BlockModule.DEEP_SCULK.method_8389());
                entries.method_45421(BlockModule.DEEP_SCULK_SLAB.method_8389());
                entries.method_45421(BlockModule.DEEP_SCULK_STAIRS.method_8389());
                entries.method_45421(BlockModule.RADIANT_SCULK.method_8389());
                entries.method_45421(BlockModule.RADIANT_SCULK_SLAB.method_8389());
                entries.method_45421(BlockModule.RADIANT_SCULK_STAIRS.method_8389());
                entries.method_45421(BlockModule.ENGRAVED_DEEPSLATE.method_8389());
                entries.method_45421(BlockModule.SCULKIFIED_ENGRAVED_DEEPSLATE.method_8389());
                entries.method_45421(BlockModule.SCULKIFIED_CHISELED_DEEPSLATE.method_8389());
                entries.method_45421(BlockModule.SCULKIFIED_DEEPSLATE_BRICKS.method_8389());
                entries.method_45421(BlockModule.SCULKIFIED_DEEPSLATE_BRICKS_SLAB.method_8389());
                entries.method_45421(BlockModule.SCULKIFIED_DEEPSLATE_BRICKS_STAIRS.method_8389());
                entries.method_45421(BlockModule.SCULKIFIED_DEEPSLATE_BRICKS_WALL.method_8389());
                entries.method_45421(BlockModule.DEEPSLATE_LAMP.method_8389());
                entries.method_45421(BlockModule.TWISTING_SCULK_GROWTH.method_8389());
                entries.method_45421(BlockModule.ANCIENT_VOID.method_8389());
                entries.method_45421(BlockModule.COBBLED_SCORIA.method_8389());
                entries.method_45421(BlockModule.COBBLED_SCORIA_STAIRS.method_8389());
                entries.method_45421(BlockModule.COBBLED_SCORIA_SLAB.method_8389());
                entries.method_45421(BlockModule.COBBLED_SCORIA_WALL.method_8389());
                entries.method_45421(BlockModule.SCORCHING_SCORIA.method_8389());
                entries.method_45421(BlockModule.SCORCHING_SCORIA_STAIRS.method_8389());
                entries.method_45421(BlockModule.SCORCHING_SCORIA_SLAB.method_8389());
                entries.method_45421(BlockModule.SCORCHING_SCORIA_WALL.method_8389());
                entries.method_45421(BlockModule.SMOOTH_SCORIA.method_8389());
                entries.method_45421(BlockModule.SMOOTH_SCORIA_STAIRS.method_8389());
                entries.method_45421(BlockModule.SMOOTH_SCORIA_SLAB.method_8389());
                entries.method_45421(BlockModule.SMOOTH_SCORIA_WALL.method_8389());
                entries.method_45421(BlockModule.SCORIA_VENT.method_8389());
                entries.method_45421(BlockModule.CYPHERITE.method_8389());
                entries.method_45421(BlockModule.CYPHERITE_STAIRS.method_8389());
                entries.method_45421(BlockModule.CYPHERITE_SLAB.method_8389());
                entries.method_45421(BlockModule.CYPHERITE_BRICKS.method_8389());
                entries.method_45421(BlockModule.CYPHERITE_BRICKS_STAIRS.method_8389());
                entries.method_45421(BlockModule.CYPHERITE_BRICKS_SLAB.method_8389());
                entries.method_45421(BlockModule.CHISELED_CYPHERITE.method_8389());
                entries.method_45421(BlockModule.CHISELED_CYPHERITE_STAIRS.method_8389());
                entries.method_45421(BlockModule.CHISELED_CYPHERITE_SLAB.method_8389());
                entries.method_45421(BlockModule.DARK_CYPHERITE_BRICKS.method_8389());
                entries.method_45421(BlockModule.DARK_CYPHERITE_BRICKS_STAIRS.method_8389());
                entries.method_45421(BlockModule.DARK_CYPHERITE_BRICKS_SLAB.method_8389());
                entries.method_45421(BlockModule.DARK_CYPHERITE_LINE.method_8389());
                entries.method_45421(BlockModule.DARK_CYPHERITE_WIRES.method_8389());
                entries.method_45421(BlockModule.CYPHERITE_LAMP.method_8389());
                entries.method_45421(BlockModule.ANCIENT_PEDESTAL.method_8389());
                entries.method_45421(BlockModule.LIGHT_BRIDGE.method_8389());
                entries.method_45421(BlockModule.PURE_WHITE.method_8389());
                entries.method_45421(BlockModule.PURE_BLACK.method_8389());
                entries.method_45421(BlockModule.CREDIT_HOLOGRAM.method_8389());
                entries.method_45421(BlockModule.BEASTLE_EGG.method_8389());
                entries.method_45421(BlockModule.VARUS_EGG.method_8389());
                entries.method_45421(BlockModule.CYPHERITE_PILLAR.method_8389());
                // The entries from here on are ItemModule fields. The first read of one
                // initializes ItemModule if that has not happened yet, and that runs all of its
                // item registrations first.
                entries.method_45421(ItemModule.WARDEN_KEY);
                entries.method_45421(ItemModule.OBJECTIVE_DEBUG);
                entries.method_45421(ItemModule.RIFT_DEBUG);
                entries.method_45421(ItemModule.BFL_PART_DEBUG);
                entries.method_45421(ItemModule.TENDRIL_DECORATIVE_PLACER);
                entries.method_45421(ItemModule.SCRIPT_TRIGGER_PLACER);
                entries.method_45421(ItemModule.RESPAWN_ZONE_PLACER);
                entries.method_45421(ItemModule.ENTITY_BARRIER_PLACER);
                entries.method_45421(ItemModule.OBJECTIVE_TRIGGER_PLACER);
                entries.method_45421(ItemModule.CORE_DEBUG);
            })
            .method_47324();

    /**
     * The body is empty. Invoking it only forces class initialization, which builds CREATIVE_TAB,
     * so setup code has to call it for the group to be created.
     */
    public static void register() {

    }
}
