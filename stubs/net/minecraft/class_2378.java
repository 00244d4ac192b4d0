// Stand-in for Minecraft's Registry (net.minecraft.registry.Registry), intermediary class_2378: a map from id to value.
package net.minecraft;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<class_2960, T> entries = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new LinkedHashMap<>();

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        if (registry.entries.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id);
        registry.entries.put(id, entry);
        registry.ids.put(entry, id);
        return entry;
    }

    /** The entry under the id, or null. */
    public T get(class_2960 id) {
        return entries.get(id);
    }

    /** The id of an entry, or null. */
    public class_2960 getId(T entry) {
        return ids.get(entry);
    }

    public Collection<class_2960> getIds() {
        return Collections.unmodifiableCollection(entries.keySet());
    }
}
