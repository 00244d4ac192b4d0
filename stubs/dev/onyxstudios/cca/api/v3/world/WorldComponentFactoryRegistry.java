// Stand-in for Cardinal Components API's WorldComponentFactoryRegistry (dev.onyxstudios.cca.api.v3.world.WorldComponentFactoryRegistry).
package dev.onyxstudios.cca.api.v3.world;

import dev.onyxstudios.cca.api.v3.component.Component;
import dev.onyxstudios.cca.api.v3.component.ComponentKey;
import dev.onyxstudios.cca.api.v3.entity.RespawnCopyStrategy;
import dev.onyxstudios.cca.internal.ComponentRuntime;
import java.util.function.Function;
import net.minecraft.class_1937;

public interface WorldComponentFactoryRegistry {
    /** Gives every world (server and client) a component of the key, made by the factory. */
    default <C extends Component> void register(ComponentKey<C> key, Function<class_1937, ? extends C> factory) {
        ComponentRuntime.register(class_1937.class, key, w -> factory.apply((class_1937) w), RespawnCopyStrategy.NEVER_COPY);
    }
}
