// Stand-in for Fabric API's GroupResourcePack (net.fabricmc.fabric.impl.resource.loader.GroupResourcePack): mod packs grouped by namespace, read as one pack.
package net.fabricmc.fabric.impl.resource.loader;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.fabricmc.fabric.api.resource.ModResourcePack;
import net.minecraft.class_2960;
import net.minecraft.class_3262;
import net.minecraft.class_3264;
import net.minecraft.class_7367;

public abstract class GroupResourcePack implements class_3262 {
    protected final Map<String, List<ModResourcePack>> namespacedPacks = new LinkedHashMap<>();

    protected GroupResourcePack(class_3264 type, List<ModResourcePack> packs) {
        for (ModResourcePack pack : packs) {
            for (String namespace : pack.method_14406(type)) namespacedPacks.computeIfAbsent(namespace, n -> new ArrayList<>()).add(pack);
        }
    }

    /** The last pack of the namespace that has the file wins. */
    @Override
    public class_7367<InputStream> method_14405(class_3264 type, class_2960 id) {
        List<ModResourcePack> packs = namespacedPacks.getOrDefault(id.method_12836(), List.of());
        for (int i = packs.size() - 1; i >= 0; i--) {
            class_7367<InputStream> in = packs.get(i).method_14405(type, id);
            if (in != null) return in;
        }
        return null;
    }

    @Override
    public void method_14408(class_3264 type, String namespace, String prefix, class_3262.class_7664 consumer) {
        for (ModResourcePack pack : namespacedPacks.getOrDefault(namespace, List.of())) pack.method_14408(type, namespace, prefix, consumer);
    }

    @Override
    public Set<String> method_14406(class_3264 type) {
        return namespacedPacks.keySet();
    }
}
