// Stand-in for Minecraft's DefaultAttributeContainer (net.minecraft.entity.attribute.DefaultAttributeContainer), intermediary class_5132.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5132 {
    /** The default attributes of each entity type, as registered at start. */
    public static final Map<class_1299<?>, class_5132> DEFAULTS = new HashMap<>();
    private final Map<class_1320, Double> values;

    private class_5132(Map<class_1320, Double> values) {
        this.values = values;
    }

    public static class_5133 method_26861() {
        return new class_5133();
    }

    public boolean has(class_1320 attribute) {
        return values.containsKey(attribute);
    }

    public double getValue(class_1320 attribute) {
        Double value = values.get(attribute);
        if (value == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
        return value;
    }

    // Stand-in for DefaultAttributeContainer$Builder, intermediary class_5132$class_5133.
    public static class class_5133 {
        private final Map<class_1320, Double> values = new HashMap<>();

        public class_5133 method_26868(class_1320 attribute, double value) {
            values.put(attribute, value);
            return this;
        }

        public class_5132 build() {
            // Here the builder stays usable after build, since the map is copied; the game's
            // builder throws on further changes once built.
            return new class_5132(new HashMap<>(values));
        }
    }
}
