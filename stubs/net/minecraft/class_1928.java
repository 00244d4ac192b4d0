// Stand-in for Minecraft's GameRules (net.minecraft.world.GameRules), intermediary class_1928.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1928 {
    /** Whether entities drop items when they break or die. */
    public static final class_4313<Boolean> field_19393 = new class_4313<>("doEntityDrops", true);
    private final Map<class_4313<?>, Object> values = new HashMap<>();

    public boolean method_8355(class_4313<Boolean> rule) {
        return (Boolean) values.getOrDefault(rule, rule.defaultValue);
    }

    public <T> void set(class_4313<T> rule, T value) {
        values.put(rule, value);
    }

    // Stand-in for GameRules$Key, intermediary class_1928$class_4313.
    public static final class class_4313<T> {
        private final String name;
        private final T defaultValue;

        class_4313(String name, T defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
