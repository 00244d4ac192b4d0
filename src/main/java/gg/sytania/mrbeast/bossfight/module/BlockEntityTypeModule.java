/*
 * Registers eight block entity types under the mrbeastbossfight50k namespace, each built from a
 * constructor reference and the matching BlockModule block. All registration happens in the static
 * field initialisers, so it runs when this class is first initialised, and calling the empty
 * register() is enough to trigger it. Each initialiser reads a BlockModule field, which
 * initialises BlockModule first if it has not been already.
 */
package gg.sytania.mrbeast.bossfight.module;

import gg.sytania.mrbeast.bossfight.block.entity.AncientPortalBlockEntity;
import gg.sytania.mrbeast.bossfight.block.entity.AncientVoidBlockEntity;
import gg.sytania.mrbeast.bossfight.block.entity.BeastleEggBlockEntity;
import gg.sytania.mrbeast.bossfight.block.entity.CreditHologramBlockEntity;
import gg.sytania.mrbeast.bossfight.block.entity.CypheritePillarBlockEntity;
import gg.sytania.mrbeast.bossfight.block.entity.LightBridgeBlockEntity;
import gg.sytania.mrbeast.bossfight.block.entity.ScoriaVentBlockEntity;
import gg.sytania.mrbeast.bossfight.block.entity.VarusEggBlockEntity;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class BlockEntityTypeModule {

  /**
   * Static fields are initialised in declaration order, so ANCIENT_VOID is registered first and
   * CYPHERITE_PILLAR last.
   */
  public static final class_2591<AncientVoidBlockEntity> ANCIENT_VOID =
      BlockEntityTypeModule.registerBlockEntityType("ancient_void", AncientVoidBlockEntity::new, BlockModule.ANCIENT_VOID);

  public static final class_2591<AncientPortalBlockEntity> ANCIENT_PORTAL =
      BlockEntityTypeModule.registerBlockEntityType("ancient_portal", AncientPortalBlockEntity::new, BlockModule.ANCIENT_PORTAL);

  public static final class_2591<ScoriaVentBlockEntity> SCORIA_VENT =
      BlockEntityTypeModule.registerBlockEntityType("scoria_vent", ScoriaVentBlockEntity::new, BlockModule.SCORIA_VENT);

  public static final class_2591<LightBridgeBlockEntity> LIGHT_BRIDGE =
      BlockEntityTypeModule.registerBlockEntityType("light_bridge", LightBridgeBlockEntity::new, BlockModule.LIGHT_BRIDGE);

  public static final class_2591<CreditHologramBlockEntity> CREDIT_HOLOGRAM =
      BlockEntityTypeModule.registerBlockEntityType("credit_hologram", CreditHologramBlockEntity::new, BlockModule.CREDIT_HOLOGRAM);

  public static final class_2591<BeastleEggBlockEntity> BEASTLE_EGG =
      BlockEntityTypeModule.registerBlockEntityType("beastle_egg", BeastleEggBlockEntity::new, BlockModule.BEASTLE_EGG);

  public static final class_2591<VarusEggBlockEntity> VARUS_EGG =
      BlockEntityTypeModule.registerBlockEntityType("varus_egg", VarusEggBlockEntity::new, BlockModule.VARUS_EGG);

  public static final class_2591<CypheritePillarBlockEntity> CYPHERITE_PILLAR =
      BlockEntityTypeModule.registerBlockEntityType("cypherite_pillar", CypheritePillarBlockEntity::new, BlockModule.CYPHERITE_PILLAR);

  /**
   * Builds the type for the single given block and registers it in class_7923.field_41181 with the
   * id mrbeastbossfight50k:name. For example, "scoria_vent" becomes
   * mrbeastbossfight50k:scoria_vent. The field then holds whatever method_10230 returns.
   */
  private static <T extends class_2586> class_2591<T> registerBlockEntityType(String name, FabricBlockEntityTypeBuilder.Factory<T> factory, class_2248 block) {
    class_2591<T> blockEntityType = FabricBlockEntityTypeBuilder.create(factory, block).build();
    return class_2378.method_10230(class_7923.field_41181, new class_2960("mrbeastbossfight50k", name), blockEntityType);
  }

  /**
   * Calling this forces the static initialisers above to run. Later calls do nothing more, since
   * class initialisation happens only once.
   */
  public static void register() {
    // intentionally left empty for classes to load
  }
}
