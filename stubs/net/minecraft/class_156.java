// Stand-in for Minecraft's Util (net.minecraft.util.Util), intermediary class_156.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

public final class class_156 {
    public static <T> T method_654(T object, Consumer<? super T> initializer) {
        initializer.accept(object);
        return object;
    }

    /** The function, computing each argument's result once. */
    public static <T, R> Function<T, R> method_34866(Function<T, R> function) {
        // Caches in a plain HashMap, unlike Minecraft's Util, whose memoized functions cache in a
        // ConcurrentHashMap.
        Map<T, R> cache = new HashMap<>();
        return t -> cache.computeIfAbsent(t, function);
    }

    public static <T, U, R> BiFunction<T, U, R> method_34865(BiFunction<T, U, R> function) {
        Map<List<Object>, R> cache = new HashMap<>();
        return (t, u) -> cache.computeIfAbsent(java.util.Arrays.asList(t, u), k -> function.apply(t, u));
    }
}
