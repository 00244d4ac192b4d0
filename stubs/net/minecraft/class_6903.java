// Stand-in for Minecraft's RegistryOps (net.minecraft.registry.RegistryOps), intermediary class_6903: the registry entries that codecs and commands read (the stand-in's codecs take no ops, so these are shared).
package net.minecraft;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

public class class_6903 {
    private static final Map<class_5321<?>, class_6880.class_6883<?>> ENTRIES = new ConcurrentHashMap<>();

    static {
        // The vanilla biomes; the stand-in has no vanilla data to read them from.
        for (String id : new String[]{"the_void", "plains", "forest", "desert", "ocean", "deep_dark"}) {
            register(class_5321.method_29179(class_7924.field_41236, new class_2960(id)), new class_1959(new class_5485.class_7868().method_46671()));
        }
    }

    /** Adds an entry of a dynamic registry (such as a biome). */
    public static <E> class_6880.class_6883<E> register(class_5321<E> key, E value) {
        class_6880.class_6883<E> entry = new class_6880.class_6883<>(key, value);
        if (ENTRIES.putIfAbsent(key, entry) != null) throw new IllegalStateException("Duplicate registration " + key);
        return entry;
    }

    @SuppressWarnings("unchecked")
    public static <E> Optional<class_6880.class_6883<E>> entry(class_5321<E> key) {
        return Optional.ofNullable((class_6880.class_6883<E>) ENTRIES.get(key));
    }

    /** A field that is not in the data: the entry under the key, read from the registry. */
    public static <O, E> RecordCodecBuilder<O, class_6880.class_6883<E>> method_46637(class_5321<E> key) {
        return RecordCodecBuilder.of(o -> null, MapCodec.of(in -> entry(key).orElseThrow(() -> new IllegalStateException("Missing registry entry " + key)), (value, out) -> {
        }));
    }
}
