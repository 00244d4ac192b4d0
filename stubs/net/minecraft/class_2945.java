// Stand-in for Minecraft's DataTracker (net.minecraft.entity.data.DataTracker), intermediary class_2945.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public class class_2945 {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private final class_1297 trackedEntity;
    private final Map<class_2940<?>, Object> entries = new LinkedHashMap<>();

    public class_2945(class_1297 trackedEntity) {
        this.trackedEntity = trackedEntity;
    }

    public static <T> class_2940<T> method_12791(Class<? extends class_1297> entityClass, class_2941<T> handler) {
        return new class_2940<>(NEXT_ID.getAndIncrement(), handler);
    }

    public <T> void method_12784(class_2940<T> key, T value) {
        if (entries.containsKey(key)) throw new IllegalArgumentException("Duplicate id value for " + key + "!");
        entries.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> key) {
        if (!entries.containsKey(key)) throw new IllegalArgumentException("Could not find key " + key + " for " + trackedEntity);
        return (T) entries.get(key);
    }

    /** Sets each value, as its handler copies it, on the other entity's tracker (a client copy), which hears of those that change. */
    @SuppressWarnings("unchecked")
    public void copyTo(class_2945 other) {
        for (Map.Entry<class_2940<?>, Object> entry : entries.entrySet()) {
            class_2940<Object> key = (class_2940<Object>) entry.getKey();
            if (other.entries.containsKey(key)) other.method_12778(key, key.method_12712().copy(entry.getValue()));
        }
    }

    /** Sets the value; the entity hears of it only when the value changes. */
    public <T> void method_12778(class_2940<T> key, T value) {
        if (!Objects.equals(value, this.method_12789(key))) {
            entries.put(key, value);
            trackedEntity.method_5674(key);
        }
    }
}
