// Stand-in for Minecraft's EntityRenderDispatcher (net.minecraft.client.render.entity.EntityRenderDispatcher), intermediary class_898.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRendererRegistrationCallback;
import org.jetbrains.annotations.Nullable;

/**
 * Holds a renderer per entity type, built on first use from the factory registered for the type;
 * players get the player renderer. Fabric's feature renderer callback hears of each living one
 * as it is built, and may add feature layers to it.
 */
public class class_898 {
    private final class_310 client;
    private final Map<class_1299<?>, class_897<?>> field_4696 = new HashMap<>();
    @Nullable
    private class_5617.class_5618 context;

    public class_898(class_310 client) {
        this.client = client;
    }

    /** The entity's renderer, or null when its type has none. */
    @Nullable
    @SuppressWarnings("unchecked")
    public <T extends class_1297> class_897<? super T> method_3953(T entity) {
        if (context == null) context = new class_5617.class_5618(client.method_1541(), new class_5599(EntityModelLayerRegistry.createModelData()), client.field_1772);
        return (class_897<? super T>) field_4696.computeIfAbsent(entity.method_5864(), type -> {
            class_5617<?> factory = EntityRendererRegistry.get(type);
            class_897<?> renderer = entity instanceof class_742 ? new class_1007(context, false) : factory == null ? null : factory.create(context);
            if (renderer instanceof class_922<?, ?> living) {
                LivingEntityFeatureRendererRegistrationCallback.EVENT.invoker().registerRenderers((class_1299) type, living, new LivingEntityFeatureRendererRegistrationCallback.RegistrationHelper() {
                    @Override
                    public <E extends class_1309> void register(class_3887<E, ? extends class_583<E>> feature) {
                        ((class_922) living).method_4046(feature);
                    }
                }, context);
            }
            return renderer;
        });
    }
}
