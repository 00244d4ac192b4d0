// Stand-in for Minecraft's Property (net.minecraft.state.property.Property), intermediary class_2769.
package net.minecraft;

import java.util.Collection;
import java.util.List;

public abstract class class_2769<T extends Comparable<T>> {
    private final String name;
    private final Class<T> type;

    protected class_2769(String name, Class<T> type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public Class<T> getType() {
        return type;
    }

    /** The values in their order. */
    public abstract List<T> getValues();

    public Collection<T> values() {
        return getValues();
    }

    @Override
    public String toString() {
        // Only the name, where Minecraft's also lists the type and values.
        return name;
    }
}
