// Stand-in for Cardinal Components API's internal component containers, sync and respawn copy (dev.onyxstudios.cca.internal); the stand-in host drives it.
package dev.onyxstudios.cca.internal;

import com.google.common.collect.MapMaker;
import dev.onyxstudios.cca.api.v3.component.Component;
import dev.onyxstudios.cca.api.v3.component.ComponentKey;
import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent;
import dev.onyxstudios.cca.api.v3.entity.EntityComponentFactoryRegistry;
import dev.onyxstudios.cca.api.v3.entity.RespawnCopyStrategy;
import dev.onyxstudios.cca.api.v3.world.WorldComponentFactoryRegistry;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2487;

public final class ComponentRuntime {
    /** Where a server-side sync goes: the host hands (provider, key, nbt) to the client counterpart of the provider and calls applySync there. */
    public interface SyncSink {
        void deliver(Object provider, ComponentKey<?> key, class_2487 nbt);
    }

    public static volatile SyncSink syncSink = (provider, key, nbt) -> {
    };
    /** The registries handed to the "cardinal-components-entity" and "cardinal-components-world" entrypoints. */
    public static final EntityComponentFactoryRegistry ENTITIES = new EntityComponentFactoryRegistry() {
    };
    public static final WorldComponentFactoryRegistry WORLDS = new WorldComponentFactoryRegistry() {
    };

    private record Factory(Class<?> target, ComponentKey<?> key, Function<Object, ? extends Component> make, RespawnCopyStrategy<?> respawn) {
    }

    private static final List<Factory> FACTORIES = new CopyOnWriteArrayList<>();
    /** The components of each provider, made on first use; keys held weakly and compared by identity. */
    private static final Map<Object, Map<ComponentKey<?>, Component>> ATTACHED = new MapMaker().weakKeys().makeMap();

    private ComponentRuntime() {
    }

    public static void register(Class<?> target, ComponentKey<?> key, Function<Object, ? extends Component> make, RespawnCopyStrategy<?> respawn) {
        FACTORIES.add(new Factory(target, key, make, respawn));
    }

    private static Factory factory(ComponentKey<?> key, Object provider) {
        for (Factory f : FACTORIES) if (f.key == key && f.target.isInstance(provider)) return f;
        return null;
    }

    public static Component get(ComponentKey<?> key, Object provider) {
        Map<ComponentKey<?>, Component> components = ATTACHED.computeIfAbsent(provider, p -> new HashMap<>());
        synchronized (components) {
            Component component = components.get(key);
            if (component == null) {
                Factory f = factory(key, provider);
                if (f == null) throw new NoSuchElementException(key.getId() + " is not attached to " + provider);
                component = f.make.apply(provider);
                components.put(key, component);
            }
            return component;
        }
    }

    /** Hands the component's NBT to syncSink when the provider is on the server side. */
    public static void sync(ComponentKey<?> key, Object provider) {
        class_1937 world = provider instanceof class_1297 entity ? entity.field_6002 : (class_1937) provider;
        if (world == null || world.method_8608()) return;
        Component component = get(key, provider);
        if (!(component instanceof AutoSyncedComponent)) return;
        class_2487 nbt = new class_2487();
        component.writeToNbt(nbt);
        syncSink.deliver(provider, key, nbt);
    }

    /** Syncs every component the provider has, as Cardinal Components does when a client starts to see it. */
    public static void syncAll(Object provider) {
        Map<ComponentKey<?>, Component> components = ATTACHED.get(provider);
        if (components != null) for (ComponentKey<?> key : List.copyOf(components.keySet())) sync(key, provider);
    }

    /** Applies NBT received from a sync to the component of the client-side provider. */
    public static void applySync(Object clientProvider, ComponentKey<?> key, class_2487 nbt) {
        get(key, clientProvider).readFromNbt(nbt);
    }

    /** Called by the host when newPlayer replaces oldPlayer (death or return from the End): each component follows its strategy. */
    @SuppressWarnings("unchecked")
    public static void copyForRespawn(class_1657 oldPlayer, class_1657 newPlayer, boolean lossless, boolean keepInventory) {
        for (Factory f : FACTORIES)
            if (f.target.isInstance(oldPlayer) && f.target.isInstance(newPlayer))
                ((RespawnCopyStrategy<Component>) f.respawn).copyForRespawn(get(f.key, oldPlayer), get(f.key, newPlayer), lossless, keepInventory);
    }
}
