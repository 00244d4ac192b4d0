// Stand-in for Cardinal Components API's EntityComponentFactoryRegistry (dev.onyxstudios.cca.api.v3.entity.EntityComponentFactoryRegistry).
package dev.onyxstudios.cca.api.v3.entity;

import dev.onyxstudios.cca.api.v3.component.Component;
import dev.onyxstudios.cca.api.v3.component.ComponentKey;
import dev.onyxstudios.cca.internal.ComponentRuntime;
import java.util.function.Function;
import net.minecraft.class_1297;

/**
 * Registration here has only respawnStrategy and end, while Cardinal Components API's registration
 * also offers filter and impl.
 */
public interface EntityComponentFactoryRegistry {
    /** Starts registering a component of the key for every entity of the target class or a subclass. */
    default <C extends Component, E extends class_1297> Registration<C, E> beginRegistration(Class<E> target, ComponentKey<C> key) {
        return new Registration<>(target, key);
    }

    final class Registration<C extends Component, E extends class_1297> {
        private final Class<E> target;
        private final ComponentKey<C> key;
        private RespawnCopyStrategy<? super C> respawnStrategy = RespawnCopyStrategy.NEVER_COPY;

        Registration(Class<E> target, ComponentKey<C> key) {
            this.target = target;
            this.key = key;
        }

        public Registration<C, E> respawnStrategy(RespawnCopyStrategy<? super C> strategy) {
            this.respawnStrategy = strategy;
            return this;
        }

        /**
         * Takes a plain Function, where Cardinal Components API's end takes a ComponentFactory.
         */
        public void end(Function<E, ? extends C> factory) {
            ComponentRuntime.register(target, key, e -> factory.apply(target.cast(e)), respawnStrategy);
        }
    }
}
