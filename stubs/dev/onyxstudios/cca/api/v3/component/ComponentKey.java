// Stand-in for Cardinal Components API's ComponentKey (dev.onyxstudios.cca.api.v3.component.ComponentKey).
package dev.onyxstudios.cca.api.v3.component;

import dev.onyxstudios.cca.internal.ComponentRuntime;
import net.minecraft.class_2960;

public final class ComponentKey<C extends Component> {
    private final class_2960 id;
    final Class<C> componentClass;

    ComponentKey(class_2960 id, Class<C> componentClass) {
        this.id = id;
        this.componentClass = componentClass;
    }

    public class_2960 getId() {
        return id;
    }

    /** The component of this key on the provider (an entity or a world); throws if none is registered for it. */
    public <V> C get(V provider) {
        return componentClass.cast(ComponentRuntime.get(this, provider));
    }

    /** Sends the component's state to the client side; does nothing on the client side. */
    public void sync(Object provider) {
        ComponentRuntime.sync(this, provider);
    }

    @Override
    public String toString() {
        return "ComponentKey[" + id + "]";
    }
}
