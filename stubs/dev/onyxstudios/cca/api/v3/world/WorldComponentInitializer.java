// Stand-in for Cardinal Components API's WorldComponentInitializer (dev.onyxstudios.cca.api.v3.world.WorldComponentInitializer), the "cardinal-components-world" entrypoint.
package dev.onyxstudios.cca.api.v3.world;

public interface WorldComponentInitializer {
    void registerWorldComponentFactories(WorldComponentFactoryRegistry registry);
}
