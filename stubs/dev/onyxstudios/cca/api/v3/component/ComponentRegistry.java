// Stand-in for Cardinal Components API's ComponentRegistry (dev.onyxstudios.cca.api.v3.component.ComponentRegistry).
package dev.onyxstudios.cca.api.v3.component;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_2960;

public final class ComponentRegistry {
    private static final Map<class_2960, ComponentKey<?>> KEYS = new HashMap<>();

    private ComponentRegistry() {
    }

    /** One key per id: a second call with the same id and class gives the same key. */
    @SuppressWarnings("unchecked")
    public static synchronized <C extends Component> ComponentKey<C> getOrCreate(class_2960 id, Class<C> componentClass) {
        ComponentKey<?> key = KEYS.computeIfAbsent(id, i -> new ComponentKey<>(i, componentClass));
        if (key.componentClass != componentClass)
            throw new IllegalStateException(id + " is already registered with " + key.componentClass.getName());
        return (ComponentKey<C>) key;
    }

    /** The key registered under the id, or null. */
    public static synchronized ComponentKey<?> get(class_2960 id) {
        return KEYS.get(id);
    }
}
