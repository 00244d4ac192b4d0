/*
 * Creates the mod's items as static constants and registers each one through registerItem in
 * class_7923.field_41178 under mrbeastbossfight50k:<name>. Every constant except WARDEN_KEY is an
 * instance of a mod item class built with default settings. WARDEN_KEY is a plain class_1792 with
 * two settings applied. Registration runs in declaration order when the class initializes,
 * triggered by register() or by the first read of any field, for example from CreativeTabModule's
 * entry list.
 */
package gg.sytania.mrbeast.bossfight.module;

import gg.sytania.mrbeast.bossfight.item.BFLPartDebugItem;
import gg.sytania.mrbeast.bossfight.item.CoreDebugItem;
import gg.sytania.mrbeast.bossfight.item.EntityBarrierPlacerItem;
import gg.sytania.mrbeast.bossfight.item.ManCannonMakerItem;
import gg.sytania.mrbeast.bossfight.item.ObjectiveDebugItem;
import gg.sytania.mrbeast.bossfight.item.ObjectiveTriggerPlacerItem;
import gg.sytania.mrbeast.bossfight.item.RespawnZonePlacerItem;
import gg.sytania.mrbeast.bossfight.item.RiftDebugItem;
import gg.sytania.mrbeast.bossfight.item.ScriptTriggerPlacerItem;
import gg.sytania.mrbeast.bossfight.item.TendrilDecorativePlacerItem;

import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ItemModule {
    /**
     * WARDEN_KEY is the only item here whose settings are changed from the defaults, through
     * method_7894 with class_1814.field_8904 and method_7889 with 1.
     */
    public static final class_1792 WARDEN_KEY = registerItem("warden_key",
            new class_1792(new class_1792.class_1793().method_7894(class_1814.field_8904).method_7889(1)));
    public static final class_1792 OBJECTIVE_DEBUG = registerItem("objective_debug",
            new ObjectiveDebugItem(new class_1792.class_1793()));
    public static final class_1792 RIFT_DEBUG = registerItem("rift_debug",
            new RiftDebugItem(new class_1792.class_1793()));
    public static final class_1792 BFL_PART_DEBUG = registerItem("bfl_part_debug",
            new BFLPartDebugItem(new class_1792.class_1793()));
    public static final class_1792 MAN_CANNON_MAKER = registerItem("man_cannon_maker",
            new ManCannonMakerItem(new class_1792.class_1793()));
    public static final class_1792 TENDRIL_DECORATIVE_PLACER = registerItem("tendril_decorative_placer",
            new TendrilDecorativePlacerItem(new class_1792.class_1793()));
    public static final class_1792 SCRIPT_TRIGGER_PLACER = registerItem("script_trigger_placer",
            new ScriptTriggerPlacerItem(new class_1792.class_1793()));
    public static final class_1792 RESPAWN_ZONE_PLACER = registerItem("respawn_zone_placer",
            new RespawnZonePlacerItem(new class_1792.class_1793()));
    public static final class_1792 ENTITY_BARRIER_PLACER = registerItem("entity_barrier_placer",
            new EntityBarrierPlacerItem(new class_1792.class_1793()));
    public static final class_1792 OBJECTIVE_TRIGGER_PLACER = registerItem("objective_trigger_placer",
            new ObjectiveTriggerPlacerItem(new class_1792.class_1793()));
    public static final class_1792 CORE_DEBUG = registerItem("core_debug",
            new CoreDebugItem(new class_1792.class_1793()));

    /**
     * Returns what method_10230 gives back, so each constant holds the value the registry call
     * produced.
     */
    private static class_1792 registerItem(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("mrbeastbossfight50k", name), item);
    }

    /**
     * The body is empty. Invoking it is enough to run the static registrations above.
     */
    public static void register() {
    }
}
