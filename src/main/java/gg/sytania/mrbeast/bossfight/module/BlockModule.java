/*
 * Creates the mod's custom blocks and registers each one, together with a matching class_1747
 * item, under the "mrbeastbossfight50k" namespace. Every public static field is assigned through
 * registerBlockAndItem, so all registration happens while the class's static initializer runs, in
 * declaration order. Many entries build a stairs, slab or wall variant from a base block declared
 * above them. Each variant takes the base's settings through method_9630, and stairs also take the
 * base's method_9564 state, which is why each base must stay above its variants. Calling the empty
 * register() is enough to trigger that initialization.
 */
package gg.sytania.mrbeast.bossfight.module;

import gg.sytania.mrbeast.bossfight.block.AncientPedestalBlock;
import gg.sytania.mrbeast.bossfight.block.AncientPortalBlock;
import gg.sytania.mrbeast.bossfight.block.AncientVoidBlock;
import gg.sytania.mrbeast.bossfight.block.BeastleEggBlock;
import gg.sytania.mrbeast.bossfight.block.CreditHologramBlock;
import gg.sytania.mrbeast.bossfight.block.CypheritePillarBlock;
import gg.sytania.mrbeast.bossfight.block.DarkCypheriteLineBlock;
import gg.sytania.mrbeast.bossfight.block.DeepslateLampBlock;
import gg.sytania.mrbeast.bossfight.block.LightBridgeBlock;
import gg.sytania.mrbeast.bossfight.block.ReinforcedDeepslateWallslab;
import gg.sytania.mrbeast.bossfight.block.ScoriaVentBlock;
import gg.sytania.mrbeast.bossfight.block.SculkSlabBlock;
import gg.sytania.mrbeast.bossfight.block.SculkStairsBlock;
import gg.sytania.mrbeast.bossfight.block.TwistingSculkGrowthBlock;
import gg.sytania.mrbeast.bossfight.block.VarusEggBlock;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1747;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2482;
import net.minecraft.class_2498;
import net.minecraft.class_2510;
import net.minecraft.class_2544;
import net.minecraft.class_2960;
import net.minecraft.class_3614;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_7125;
import net.minecraft.class_7923;

public class BlockModule {

    /**
     * Base for the deep sculk family: a class_7125 with material field_28242, method_9632(0.2F)
     * and sound field_37644. The slab and stairs below read this field, so it must be assigned
     * before them.
     */
    public static class_2248 DEEP_SCULK = registerBlockAndItem("deep_sculk", new class_7125(class_4970.class_2251.method_9637(class_3614.field_28242).method_9632(0.2F).method_9626(class_2498.field_37644)));
    /**
     * The settings come from DEEP_SCULK through method_9630. If DEEP_SCULK were declared after
     * this line, it would still be null at this point.
     */
    public static class_2248 DEEP_SCULK_SLAB = registerBlockAndItem("deep_sculk_slab", new SculkSlabBlock(class_4970.class_2251.method_9630(DEEP_SCULK)));
    /**
     * Stairs need two things from the base block: its method_9564 state and settings derived from
     * it.
     */
    public static class_2248 DEEP_SCULK_STAIRS = registerBlockAndItem("deep_sculk_stairs", new SculkStairsBlock(DEEP_SCULK.method_9564(), class_4970.class_2251.method_9630(DEEP_SCULK)));



    /**
     * Radiant sculk repeats the deep sculk settings in its own chain rather than deriving from
     * DEEP_SCULK, so edits to one do not reach the other. Its slab and stairs follow the same
     * pattern as the deep sculk ones.
     */
    public static class_2248 RADIANT_SCULK = registerBlockAndItem("radiant_sculk", new class_7125(class_4970.class_2251.method_9637(class_3614.field_28242).method_9632(0.2F).method_9626(class_2498.field_37644)));
    public static class_2248 RADIANT_SCULK_SLAB = registerBlockAndItem("radiant_sculk_slab", new SculkSlabBlock(class_4970.class_2251.method_9630(RADIANT_SCULK)));
    public static class_2248 RADIANT_SCULK_STAIRS = registerBlockAndItem("radiant_sculk_stairs", new SculkStairsBlock(RADIANT_SCULK.method_9564(), class_4970.class_2251.method_9630(RADIANT_SCULK)));


    /**
     * Same base settings as the other sculk blocks plus two lambdas. method_9631 gets a function
     * that returns 3 for any state, and method_26249 gets a predicate that returns true for every
     * state, getter and position. Unlike its neighbours, this field is final.
     */
    public static final class_2248 EMISSIVE_SCULK = registerBlockAndItem("emissive_sculk",
            new class_7125(class_4970.class_2251.method_9637(class_3614.field_28242)
                    .method_9632(0.2F)
                    .method_9631(value -> 3)
                    .method_26249((blockState, blockGetter, blockPos) -> true)
                    .method_9626(class_2498.field_37644)));

    /**
     * The engraved and sculkified deepslate blocks are plain class_2248 instances whose settings
     * all derive from class_2246.field_28900. In this file they differ only by registry id.
     */
    public static class_2248 ENGRAVED_DEEPSLATE = registerBlockAndItem("engraved_deepslate", new class_2248(class_4970.class_2251.method_9630(class_2246.field_28900)));
    public static class_2248 SCULKIFIED_ENGRAVED_DEEPSLATE = registerBlockAndItem("sculkified_engraved_deepslate", new class_2248(class_4970.class_2251.method_9630(class_2246.field_28900)));

    public static class_2248 SCULKIFIED_CHISELED_DEEPSLATE = registerBlockAndItem("sculkified_chiseled_deepslate", new class_2248(class_4970.class_2251.method_9630(class_2246.field_28900)));

    public static class_2248 SCULKIFIED_DEEPSLATE_BRICKS = registerBlockAndItem("sculkified_deepslate_bricks", new class_2248(class_4970.class_2251.method_9630(class_2246.field_28900)));
    /**
     * The slab, stairs and wall take their settings from SCULKIFIED_DEEPSLATE_BRICKS, which must
     * already be assigned. The stairs also receive its method_9564 state.
     */
    public static class_2248 SCULKIFIED_DEEPSLATE_BRICKS_SLAB = registerBlockAndItem("sculkified_deepslate_bricks_slab", new class_2482(class_4970.class_2251.method_9630(SCULKIFIED_DEEPSLATE_BRICKS)));
    public static class_2248 SCULKIFIED_DEEPSLATE_BRICKS_STAIRS = registerBlockAndItem("sculkified_deepslate_bricks_stairs", new class_2510(SCULKIFIED_DEEPSLATE_BRICKS.method_9564(), class_4970.class_2251.method_9630(SCULKIFIED_DEEPSLATE_BRICKS)));
    public static class_2248 SCULKIFIED_DEEPSLATE_BRICKS_WALL = registerBlockAndItem("sculkified_deepslate_bricks_wall", new class_2544(class_4970.class_2251.method_9630(SCULKIFIED_DEEPSLATE_BRICKS)));

    /**
     * The lamp's method_9631 function returns 15 for every state, and its settings chain includes
     * method_22488. Any other behaviour lives in DeepslateLampBlock.
     */
    public static class_2248 DEEPSLATE_LAMP = registerBlockAndItem("deepslate_lamp", new DeepslateLampBlock(class_4970.class_2251.method_9637(class_3614.field_15953).method_9632(3.5f).method_9626(class_2498.field_29034).method_22488().method_9631(blockState -> 15)));

    public static class_2248 TWISTING_SCULK_GROWTH = registerBlockAndItem("twisting_sculk_growth", new TwistingSculkGrowthBlock(class_4970.class_2251.method_9639(class_3614.field_15935, class_3620.field_16009).method_9634().method_9618().method_9626(class_2498.field_22140)));
    /**
     * ANCIENT_PORTAL, PURE_WHITE, PURE_BLACK and CYPHERITE_PILLAR also pass (-1.0F, 3600000.0F) to
     * method_9629. Each of them repeats the literal, so changing it here affects only this block.
     */
    public static class_2248 ANCIENT_VOID = registerBlockAndItem("ancient_void", new AncientVoidBlock(class_4970.class_2251.method_9639(class_3614.field_15919, class_3620.field_16009).method_9631(blockState -> 15).method_9629(-1.0F, 3600000.0F).method_42327().method_9626(class_2498.field_11537)));

    /**
     * COBBLED_SCORIA is the settings source for every scoria variant below, including the
     * scorching family and SMOOTH_SCORIA. Its method_9629(2.0f, 6.0f) values therefore carry into
     * all of them.
     */
    public static class_2248 COBBLED_SCORIA = registerBlockAndItem("cobbled_scoria", new class_2248(class_4970.class_2251.method_9639(class_3614.field_15914, class_3620.field_16012).method_9629(2.0f, 6.0f)));
    public static class_2248 COBBLED_SCORIA_STAIRS = registerBlockAndItem("cobbled_scoria_stairs", new class_2510(COBBLED_SCORIA.method_9564(), class_4970.class_2251.method_9630(COBBLED_SCORIA)));
    public static class_2248 COBBLED_SCORIA_SLAB = registerBlockAndItem("cobbled_scoria_slab", new class_2482(class_4970.class_2251.method_9630(COBBLED_SCORIA)));
    public static class_2248 COBBLED_SCORIA_WALL = registerBlockAndItem("cobbled_scoria_wall", new class_2544(class_4970.class_2251.method_9630(COBBLED_SCORIA)));

    /**
     * Scorching scoria starts from COBBLED_SCORIA's settings and adds two lambdas: a method_9631
     * function returning 15 and an always-true method_26249 predicate.
     */
    public static class_2248 SCORCHING_SCORIA = registerBlockAndItem("scorching_scoria", new class_2248(class_4970.class_2251.method_9630(COBBLED_SCORIA).method_9631(blockState -> 15).method_26249((blockState, blockGetter, blockPos) -> true)));
    /**
     * The scorching stairs, slab and wall derive from COBBLED_SCORIA, not SCORCHING_SCORIA, and
     * re-append the same two lambdas. Any new setting added to SCORCHING_SCORIA must be repeated
     * on each of these three lines to keep them matching.
     */
    public static class_2248 SCORCHING_SCORIA_STAIRS = registerBlockAndItem("scorching_scoria_stairs", new class_2510(SCORCHING_SCORIA.method_9564(), class_4970.class_2251.method_9630(COBBLED_SCORIA).method_9631(blockState -> 15).method_26249((blockState, blockGetter, blockPos) -> true)));
    public static class_2248 SCORCHING_SCORIA_SLAB = registerBlockAndItem("scorching_scoria_slab", new class_2482(class_4970.class_2251.method_9630(COBBLED_SCORIA).method_9631(blockState -> 15).method_26249((blockState, blockGetter, blockPos) -> true)));
    public static class_2248 SCORCHING_SCORIA_WALL = registerBlockAndItem("scorching_scoria_wall", new class_2544(class_4970.class_2251.method_9630(COBBLED_SCORIA).method_9631(blockState -> 15).method_26249((blockState, blockGetter, blockPos) -> true)));

    /**
     * SMOOTH_SCORIA copies COBBLED_SCORIA's settings, and its own stairs, slab and wall then
     * derive from SMOOTH_SCORIA.
     */
    public static class_2248 SMOOTH_SCORIA = registerBlockAndItem("smooth_scoria", new class_2248(class_4970.class_2251.method_9630(COBBLED_SCORIA)));
    public static class_2248 SMOOTH_SCORIA_STAIRS = registerBlockAndItem("smooth_scoria_stairs", new class_2510(SMOOTH_SCORIA.method_9564(), class_4970.class_2251.method_9630(SMOOTH_SCORIA)));
    public static class_2248 SMOOTH_SCORIA_SLAB = registerBlockAndItem("smooth_scoria_slab", new class_2482(class_4970.class_2251.method_9630(SMOOTH_SCORIA)));
    public static class_2248 SMOOTH_SCORIA_WALL = registerBlockAndItem("smooth_scoria_wall", new class_2544(class_4970.class_2251.method_9630(SMOOTH_SCORIA)));


    /**
     * The vent builds its own chain with method_9629(99999f, 9999f) instead of deriving from
     * COBBLED_SCORIA, so changes to the scoria base do not reach it.
     */
    public static class_2248 SCORIA_VENT = registerBlockAndItem("scoria_vent", new ScoriaVentBlock(class_4970.class_2251.method_9639(class_3614.field_15914, class_3620.field_16012).method_9629(99999f, 9999f)));


    /**
     * CYPHERITE is the base for its own stairs and slab, and also for CYPHERITE_BRICKS and
     * CHISELED_CYPHERITE. The stairs and slab of those two blocks then derive from them in turn.
     */
    public static class_2248 CYPHERITE = registerBlockAndItem("cypherite", new class_2248(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(2.0f, 6.0f)));
    public static class_2248 CYPHERITE_STAIRS = registerBlockAndItem("cypherite_stairs", new class_2510(CYPHERITE.method_9564(), class_4970.class_2251.method_9630(CYPHERITE)));
    public static class_2248 CYPHERITE_SLAB = registerBlockAndItem("cypherite_slab", new class_2482(class_4970.class_2251.method_9630(CYPHERITE)));

    public static class_2248 CYPHERITE_BRICKS = registerBlockAndItem("cypherite_bricks", new class_2248(class_4970.class_2251.method_9630(CYPHERITE)));
    public static class_2248 CYPHERITE_BRICKS_STAIRS = registerBlockAndItem("cypherite_bricks_stairs", new class_2510(CYPHERITE_BRICKS.method_9564(), class_4970.class_2251.method_9630(CYPHERITE_BRICKS)));
    public static class_2248 CYPHERITE_BRICKS_SLAB = registerBlockAndItem("cypherite_bricks_slab", new class_2482(class_4970.class_2251.method_9630(CYPHERITE_BRICKS)));

    public static class_2248 CHISELED_CYPHERITE = registerBlockAndItem("chiseled_cypherite", new class_2248(class_4970.class_2251.method_9630(CYPHERITE)));
    public static class_2248 CHISELED_CYPHERITE_STAIRS = registerBlockAndItem("chiseled_cypherite_stairs", new class_2510(CHISELED_CYPHERITE.method_9564(), class_4970.class_2251.method_9630(CHISELED_CYPHERITE)));
    public static class_2248 CHISELED_CYPHERITE_SLAB = registerBlockAndItem("chiseled_cypherite_slab", new class_2482(class_4970.class_2251.method_9630(CHISELED_CYPHERITE)));


    /**
     * Dark cypherite bricks repeat CYPHERITE's settings in a separate chain instead of deriving
     * from it. The line and wires blocks below build on this one.
     */
    public static class_2248 DARK_CYPHERITE_BRICKS = registerBlockAndItem("dark_cypherite_bricks", new class_2248(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(2.0f, 6.0f)));
    public static class_2248 DARK_CYPHERITE_BRICKS_STAIRS = registerBlockAndItem("dark_cypherite_bricks_stairs", new class_2510(DARK_CYPHERITE_BRICKS.method_9564(), class_4970.class_2251.method_9630(DARK_CYPHERITE_BRICKS)));
    public static class_2248 DARK_CYPHERITE_BRICKS_SLAB = registerBlockAndItem("dark_cypherite_bricks_slab", new class_2482(class_4970.class_2251.method_9630(DARK_CYPHERITE_BRICKS)));

    /**
     * The line and wires blocks share settings: the bricks' settings plus a method_9631 function
     * returning 3 and an always-true method_26249 predicate. Only the line uses a custom block
     * class.
     */
    public static class_2248 DARK_CYPHERITE_LINE = registerBlockAndItem("dark_cypherite_line", new DarkCypheriteLineBlock(class_4970.class_2251.method_9630(DARK_CYPHERITE_BRICKS).method_9631(blockState -> 3).method_26249((blockState, blockGetter, blockPos) -> true)));
    public static class_2248 DARK_CYPHERITE_WIRES = registerBlockAndItem("dark_cypherite_wires", new class_2248(class_4970.class_2251.method_9630(DARK_CYPHERITE_BRICKS).method_9631(blockState -> 3).method_26249((blockState, blockGetter, blockPos) -> true)));

    /**
     * This lamp differs from DEEPSLATE_LAMP in three ways: it uses sound field_11533, it is a
     * plain class_2248, and it has no method_22488 call.
     */
    public static class_2248 CYPHERITE_LAMP = registerBlockAndItem("cypherite_lamp", new class_2248(class_4970.class_2251.method_9637(class_3614.field_15953).method_9632(3.5f).method_9626(class_2498.field_11533).method_9631(blockState -> 15)));

    /**
     * The method_9631 function reads AncientPedestalBlock.POWERED from each state. A state with
     * POWERED true yields 15, and one with POWERED false yields 5.
     */
    public static class_2248 ANCIENT_PEDESTAL = registerBlockAndItem("ancient_pedestal", new AncientPedestalBlock(class_4970.class_2251.method_9637(class_3614.field_15914).method_9632(3.5f).method_9626(class_2498.field_29034).method_9631((blockState) -> (blockState.method_11654(AncientPedestalBlock.POWERED) ? 15 : 5))));
    /**
     * Same settings as ANCIENT_VOID with method_9634 added, written out as a separate chain.
     */
    public static class_2248 ANCIENT_PORTAL = registerBlockAndItem("ancient_portal", new AncientPortalBlock(class_4970.class_2251.method_9639(class_3614.field_15919, class_3620.field_16009).method_9634().method_9631(blockState -> 15).method_9629(-1.0F, 3600000.0F).method_42327().method_9626(class_2498.field_11537)));

    /**
     * Registered under the id "reinforced_deepslate" rather than the field's name, so any lookup
     * by id must use that string.
     */
    public static class_2248 REINFORCED_DEEPSLATE_WALLSLAB = registerBlockAndItem("reinforced_deepslate", new ReinforcedDeepslateWallslab(class_4970.class_2251.method_9639(class_3614.field_15914, class_3620.field_33532).method_9626(class_2498.field_29033).method_9629(55f, 1200f)));
    public static class_2248 LIGHT_BRIDGE = registerBlockAndItem("light_bridge", new LightBridgeBlock(class_4970.class_2251.method_9630(class_2246.field_10499)));

    /**
     * PURE_WHITE and PURE_BLACK have identical settings and differ only by id.
     */
    public static class_2248 PURE_WHITE = registerBlockAndItem("pure_white", new class_2248(class_4970.class_2251.method_9637(class_3614.field_15949).method_9629(-1.0f, 3600000.0f).method_9626(class_2498.field_11533)));
    public static class_2248 PURE_BLACK = registerBlockAndItem("pure_black", new class_2248(class_4970.class_2251.method_9637(class_3614.field_15949).method_9629(-1.0f, 3600000.0f).method_9626(class_2498.field_11533)));

    public static class_2248 CREDIT_HOLOGRAM = registerBlockAndItem("credit_hologram", new CreditHologramBlock(class_4970.class_2251.method_9630(class_2246.field_38420)));
    /**
     * The beastle and varus eggs share settings and differ only in their block class.
     */
    public static class_2248 BEASTLE_EGG = registerBlockAndItem("beastle_egg", new BeastleEggBlock(class_4970.class_2251.method_9637(class_3614.field_28242).method_9632(0.5F).method_9626(class_2498.field_37641)));
    public static class_2248 VARUS_EGG = registerBlockAndItem("varus_egg", new VarusEggBlock(class_4970.class_2251.method_9637(class_3614.field_28242).method_9632(0.5F).method_9626(class_2498.field_37641)));

    public static class_2248 CYPHERITE_PILLAR = registerBlockAndItem("cypherite_pillar", new CypheritePillarBlock(class_4970.class_2251.method_9637(class_3614.field_15949).method_9629(-1.0f, 3600000.0f).method_9626(class_2498.field_11533)));


    /**
     * Builds a class_1747 for the block and registers it in field_41178, then registers the block
     * in field_41175. Both use the same class_2960 made from the namespace and name, so item and
     * block share one id. The method returns what method_10230 gives for the block registration,
     * and the public field stores that value. The item is reachable only through its registry.
     */
    private static class_2248 registerBlockAndItem(String name, class_2248 block) {
        class_1747 blockItem = new class_1747(block, new FabricItemSettings());
        class_2378.method_10230(class_7923.field_41178, new class_2960("mrbeastbossfight50k", name), blockItem);

        return class_2378.method_10230(class_7923.field_41175, new class_2960("mrbeastbossfight50k", name), block);
    }

    /**
     * Registers a block under the same namespace without creating or registering an item for it.
     */
    private static class_2248 registerBlock(String name, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, new class_2960("mrbeastbossfight50k", name), block);
    }

    /**
     * The body is empty. Calling it makes the JVM initialize BlockModule if it has not been
     * initialized yet, which runs every registration above once per class loader.
     */
    public static void register() {

    }

}
