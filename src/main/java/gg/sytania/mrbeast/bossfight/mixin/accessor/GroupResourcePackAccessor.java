/*
 * Mixin accessor exposing the private namespacedPacks map of Fabric's GroupResourcePack, which
 * maps namespace strings to lists of ModResourcePack, without remapping the field name.
 */
package gg.sytania.mrbeast.bossfight.mixin.accessor;

import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.resource.ModResourcePack;
import net.fabricmc.fabric.impl.resource.loader.GroupResourcePack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(GroupResourcePack.class)
public interface GroupResourcePackAccessor {
    @Accessor(remap = false)
    Map<String, List<ModResourcePack>> getNamespacedPacks();
}
