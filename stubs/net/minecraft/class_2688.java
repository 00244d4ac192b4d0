// Stand-in for Minecraft's State (net.minecraft.state.State), intermediary class_2688: one combination of property values, its neighbours found in the table.
package net.minecraft;

import java.util.List;
import java.util.Map;

public abstract class class_2688<O, S> {
    protected final O owner;
    private final Map<class_2769<?>, Comparable<?>> entries;
    private Map<Map<class_2769<?>, Comparable<?>>, S> table;

    protected class_2688(O owner, Map<class_2769<?>, Comparable<?>> entries) {
        this.owner = owner;
        this.entries = entries;
    }

    void setTable(Map<Map<class_2769<?>, Comparable<?>>, S> table) {
        this.table = table;
    }

    public boolean method_28498(class_2769<?> property) {
        return entries.containsKey(property);
    }

    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        Comparable<?> value = entries.get(property);
        if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
        return property.getType().cast(value);
    }

    public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value) {
        if (!entries.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
        if (!property.getValues().contains(value)) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner + ", it is not an allowed value");
        Map<class_2769<?>, Comparable<?>> key = new java.util.LinkedHashMap<>(entries);
        key.put(property, value);
        return table.get(key);
    }

    /** The state with the property's next value, the first after the last. */
    public <T extends Comparable<T>> S method_28493(class_2769<T> property) {
        List<T> values = property.getValues();
        return this.method_11657(property, values.get((values.indexOf(this.method_11654(property)) + 1) % values.size()));
    }

    public Map<class_2769<?>, Comparable<?>> getEntries() {
        return entries;
    }

    @Override
    public String toString() {
        // Uses the map's own braces form, not Minecraft's bracketed name=value list.
        return owner + (entries.isEmpty() ? "" : entries.toString());
    }
}
