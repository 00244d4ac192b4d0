// Stand-in for Minecraft's CommandRegistryAccess (net.minecraft.command.CommandRegistryAccess), intermediary class_7157: registries as commands see them.
package net.minecraft;

public interface class_7157 {
    <T> class_7225<T> method_41699(class_5321<? extends class_2378<T>> registryRef);

    /** The entries the stand-in's registries hold (class_6903). */
    class_7157 ENTRIES = new class_7157() {
        public <T> class_7225<T> method_41699(class_5321<? extends class_2378<T>> registryRef) {
            return class_6903::entry;
        }
    };
}
