// Stand-in for Fabric API's EventFactory (net.fabricmc.fabric.api.event.EventFactory).
package net.fabricmc.fabric.api.event;

import java.lang.reflect.Array;
import java.util.List;
import java.util.function.Function;

/**
 * Lacks Fabric API's overload that takes an empty-listener invoker.
 */
public final class EventFactory {
    private EventFactory() {
    }

    @SuppressWarnings("unchecked")
    public static <T> Event<T> createArrayBacked(Class<? super T> type, Function<T[], T> invokerFactory) {
        return new Event<>((List<T> listeners) -> invokerFactory.apply(listeners.toArray((T[]) Array.newInstance(type, 0))));
    }
}
