// Stand-in for Fabric API's FabricDefaultAttributeRegistry (net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry).
package net.fabricmc.fabric.api.object.builder.v1.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_5132;

public final class FabricDefaultAttributeRegistry {
    private FabricDefaultAttributeRegistry() {
    }

    /** Sets the default attributes that living entities of the type start with. */
    public static void register(class_1299<? extends class_1309> type, class_5132.class_5133 builder) {
        class_5132.DEFAULTS.put(type, builder.build());
    }
}
