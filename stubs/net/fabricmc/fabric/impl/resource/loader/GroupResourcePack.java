// Stand-in for Fabric API's GroupResourcePack (net.fabricmc.fabric.impl.resource.loader.GroupResourcePack): mod packs grouped by namespace.
package net.fabricmc.fabric.impl.resource.loader;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.resource.ModResourcePack;

public abstract class GroupResourcePack {
    protected final Map<String, List<ModResourcePack>> namespacedPacks = new LinkedHashMap<>();
}
