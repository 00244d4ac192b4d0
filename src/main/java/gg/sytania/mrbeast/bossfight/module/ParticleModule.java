/*
 * Declares the mod's custom particle types and wires each one into the game in two steps. init
 * registers every type under its id through the consumer built by bind, while registerFactories
 * uses Fabric's client-only ParticleFactoryRegistry to attach the factory that builds the visible
 * particle for each type. Both methods list the same thirteen fields, so a type added to one list
 * needs an entry in the other. Interface fields are implicitly public static final, so each type
 * instance is created once, when the interface is first initialized.
 */
package gg.sytania.mrbeast.bossfight.module;

import com.valrivo.lodestone.systems.rendering.particle.type.HorizontalParticleType;

import gg.sytania.mrbeast.bossfight.client.particle.PingParticle;
import gg.sytania.mrbeast.bossfight.client.particle.PingPulseParticle;
import gg.sytania.mrbeast.bossfight.client.particle.types.MagicIslandCenterFacingRuneParticleType;
import gg.sytania.mrbeast.bossfight.client.particle.types.PingParticleType;
import gg.sytania.mrbeast.bossfight.client.particle.types.PowerExplosionParticleType;
import gg.sytania.mrbeast.bossfight.client.particle.types.RiftParticleType;

import java.util.function.BiConsumer;

import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.minecraft.class_2378;
import net.minecraft.class_2396;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public interface ParticleModule {
    /**
     * PING and PING_PULSE are built with the same argument but are separate instances, registered
     * under different ids and given different factories.
     */
    PingParticleType PING = new PingParticleType(true);
    PingParticleType PING_PULSE = new PingParticleType(true);

    /**
     * The five rift types are separate instances of one class sharing RiftParticleType.Factory, so
     * within this file they differ only by the id each is registered under.
     */
    RiftParticleType RIFT_CRACK = new RiftParticleType();

    RiftParticleType RIFT_OUTLINE = new RiftParticleType();

    RiftParticleType RIFT_BLOOM = new RiftParticleType();

    RiftParticleType RIFT_PARTICLE = new RiftParticleType();
    RiftParticleType RIFT_VORTEX = new RiftParticleType();
    PowerExplosionParticleType BFL_FLARE = new PowerExplosionParticleType();
    PowerExplosionParticleType BFL_EXPLOSION = new PowerExplosionParticleType();
    HorizontalParticleType IMPACT_GROUND = new HorizontalParticleType();
    HorizontalParticleType SMITE_RUNE = new HorizontalParticleType();

    MagicIslandCenterFacingRuneParticleType SUMMON_RUNE = new MagicIslandCenterFacingRuneParticleType();

    PowerExplosionParticleType TWINKLE_HD = new PowerExplosionParticleType();

    static void init() {
        // bind turns the registry into a (type, id) consumer, so initParticles only has to pair
        // each field with its id.
        initParticles(bind(class_7923.field_41180));
    }

    /**
     * Fabric calls each constructor reference to create the factory for that type; a factory class
     * reused across several fields gives those types the same particle behavior.
     */
    static void registerFactories() {
        ParticleFactoryRegistry.getInstance().register(PING, PingParticle.DefaultFactory::new);
        ParticleFactoryRegistry.getInstance().register(PING_PULSE, PingPulseParticle.DefaultFactory::new);
        ParticleFactoryRegistry.getInstance().register(RIFT_CRACK, RiftParticleType.Factory::new);
        ParticleFactoryRegistry.getInstance().register(RIFT_OUTLINE, RiftParticleType.Factory::new);
        ParticleFactoryRegistry.getInstance().register(RIFT_BLOOM, RiftParticleType.Factory::new);
        ParticleFactoryRegistry.getInstance().register(RIFT_PARTICLE, RiftParticleType.Factory::new);
        ParticleFactoryRegistry.getInstance().register(RIFT_VORTEX, RiftParticleType.Factory::new);
        ParticleFactoryRegistry.getInstance().register(BFL_FLARE, PowerExplosionParticleType.Factory::new);
        ParticleFactoryRegistry.getInstance().register(BFL_EXPLOSION, PowerExplosionParticleType.Factory::new);
        ParticleFactoryRegistry.getInstance().register(IMPACT_GROUND, HorizontalParticleType.Factory::new);
        ParticleFactoryRegistry.getInstance().register(SMITE_RUNE, HorizontalParticleType.Factory::new);
        ParticleFactoryRegistry.getInstance().register(SUMMON_RUNE, MagicIslandCenterFacingRuneParticleType.Factory::new);
        ParticleFactoryRegistry.getInstance().register(TWINKLE_HD, PowerExplosionParticleType.Factory::new);
    }

    /**
     * Every id uses the namespace mrbeastbossfight50k written as a literal, for example
     * BFL_EXPLOSION becomes mrbeastbossfight50k:bfl_explosion; each field needs a path distinct
     * from the others.
     */
    private static void initParticles(BiConsumer<class_2396<?>, class_2960> registry) {
        registry.accept(PING, new class_2960("mrbeastbossfight50k", "ping"));
        registry.accept(PING_PULSE, new class_2960("mrbeastbossfight50k", "ping_pulse"));
        registry.accept(RIFT_CRACK, new class_2960("mrbeastbossfight50k", "rift_crack"));
        registry.accept(RIFT_OUTLINE, new class_2960("mrbeastbossfight50k", "rift_outline"));
        registry.accept(RIFT_BLOOM, new class_2960("mrbeastbossfight50k", "rift_bloom"));
        registry.accept(RIFT_PARTICLE, new class_2960("mrbeastbossfight50k", "rift_particle"));
        registry.accept(RIFT_VORTEX, new class_2960("mrbeastbossfight50k", "rift_vortex"));
        registry.accept(BFL_FLARE, new class_2960("mrbeastbossfight50k", "bfl_flare"));
        registry.accept(BFL_EXPLOSION, new class_2960("mrbeastbossfight50k", "bfl_explosion"));
        registry.accept(IMPACT_GROUND, new class_2960("mrbeastbossfight50k", "impact_ground"));
        registry.accept(SMITE_RUNE, new class_2960("mrbeastbossfight50k", "smite_rune"));
        registry.accept(SUMMON_RUNE, new class_2960("mrbeastbossfight50k", "summon_rune"));
        registry.accept(TWINKLE_HD, new class_2960("mrbeastbossfight50k", "twinkle_hd"));
    }

    /**
     * The lambda receives (value, id) but class_2378.method_10230 takes (registry, id, value), so
     * the arguments are reordered here; the bound ? super T lets a registry typed on any supertype
     * of the entries accept them.
     */
    private static <T> BiConsumer<T, class_2960> bind(class_2378<? super T> registry) {
        return (t, id) -> class_2378.method_10230(registry, id, t);
    }
}
