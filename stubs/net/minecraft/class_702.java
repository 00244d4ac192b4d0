// Stand-in for Minecraft's ParticleManager (net.minecraft.client.particle.ParticleManager), intermediary class_702.
package net.minecraft;

import com.valrivo.lodestone.mixin.ParticleEngineAccessor;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Queue;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import org.jetbrains.annotations.Nullable;

/**
 * Holds the client's live particles, grouped by texture sheet, ticks and draws them. Each type's
 * factory is taken from Fabric's ParticleFactoryRegistry the first time that type is spawned.
 * Implements Lodestone's accessor directly, which its mixin would add.
 */
public class class_702 implements ParticleEngineAccessor {
    protected class_638 field_3834;
    private final class_1060 field_3831;
    private final Map<class_3999, Queue<class_703>> field_3830 = new LinkedHashMap<>();
    private final Queue<class_703> field_3836 = new ArrayDeque<>();
    private final Map<class_2396<?>, class_707<?>> factories = new HashMap<>();

    public class_702(class_638 world, class_1060 textureManager) {
        this.field_3834 = world;
        this.field_3831 = textureManager;
    }

    public void method_3045(class_638 world) {
        this.field_3834 = world;
        field_3830.clear();
        field_3836.clear();
    }

    @Nullable
    public class_703 method_3056(class_2394 parameters, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        class_703 particle = method_3055(parameters, x, y, z, velocityX, velocityY, velocityZ);
        if (particle != null) method_3058(particle);
        return particle;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    private <T extends class_2394> class_703 method_3055(T parameters, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        class_2396<T> type = (class_2396<T>) parameters.method_10295();
        class_707<T> factory = (class_707<T>) factories.computeIfAbsent(type, t -> ParticleFactoryRegistry.getInstance().createFactory(type));
        return factory == null || field_3834 == null ? null : factory.method_3090(parameters, field_3834, x, y, z, velocityX, velocityY, velocityZ);
    }

    public void method_3058(class_703 particle) {
        field_3836.add(particle);
    }

    /** Ticks every live particle, drops the dead ones, then takes in the ones added since the last tick. */
    public void method_3057() {
        for (Queue<class_703> particles : field_3830.values()) {
            for (Iterator<class_703> it = particles.iterator(); it.hasNext(); ) {
                class_703 particle = it.next();
                particle.method_3070();
                if (!particle.method_3086()) it.remove();
            }
        }
        class_703 particle;
        while ((particle = field_3836.poll()) != null) {
            field_3830.computeIfAbsent(particle.method_18122(), sheet -> new ArrayDeque<>()).add(particle);
        }
    }

    /** Draws every particle, one batch per texture sheet. */
    public void method_3049(class_4587 matrices, class_4597.class_4598 vertexConsumers, class_765 lightmap, class_4184 camera, float tickDelta) {
        lightmap.method_3316();
        class_289 tessellator = class_289.method_1348();
        field_3830.forEach((sheet, particles) -> {
            sheet.method_18130(tessellator.method_1349(), field_3831);
            for (class_703 particle : particles) particle.method_3074(tessellator.method_1349(), camera, tickDelta);
            sheet.method_18131(tessellator);
        });
        lightmap.method_3315();
    }

    @Override
    public Map<class_3999, Queue<class_703>> getParticles() {
        return field_3830;
    }
}
