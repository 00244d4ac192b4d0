// Stand-in for Minecraft's RegistryEntry (net.minecraft.registry.entry.RegistryEntry), intermediary class_6880: a value as a registry holds it.
package net.minecraft;

public interface class_6880<T> {
    T comp_349();

    // Stand-in for RegistryEntry$Reference, intermediary class_6880$class_6883: the one entry of a registry under a key.
    class class_6883<T> implements class_6880<T> {
        private final class_5321<T> field_36452;
        private final T field_36453;

        public class_6883(class_5321<T> key, T value) {
            this.field_36452 = key;
            this.field_36453 = value;
        }

        public class_5321<T> method_40237() {
            return field_36452;
        }

        @Override
        public T comp_349() {
            return field_36453;
        }

        @Override
        public String toString() {
            return "Reference{" + field_36452 + "=" + field_36453 + "}";
        }
    }
}
