// Stand-in for Cardinal Components API's EntityComponentInitializer (dev.onyxstudios.cca.api.v3.entity.EntityComponentInitializer), the "cardinal-components-entity" entrypoint.
package dev.onyxstudios.cca.api.v3.entity;

public interface EntityComponentInitializer {
    void registerEntityComponentFactories(EntityComponentFactoryRegistry registry);
}
