// Stand-in for Minecraft's EntityModelLoader (net.minecraft.client.render.entity.model.EntityModelLoader), intermediary class_5599.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** Holds the model definitions by layer; each lookup builds a fresh ModelPart tree. */
public class class_5599 {
    private final Map<class_5601, class_5607> modelParts;

    public class_5599(Map<class_5601, class_5607> modelParts) {
        this.modelParts = new LinkedHashMap<>(modelParts);
    }

    public class_630 method_32072(class_5601 layer) {
        class_5607 data = modelParts.get(layer);
        if (data == null) throw new IllegalArgumentException("No model for layer " + layer);
        return data.method_32109();
    }
}
