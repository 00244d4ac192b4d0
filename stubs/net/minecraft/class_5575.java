// Stand-in for Minecraft's TypeFilter (net.minecraft.util.TypeFilter), intermediary class_5575.
package net.minecraft;

public interface class_5575<B, T extends B> {
    static <B, T extends B> class_5575<B, T> method_31795(Class<T> type) {
        return object -> type.isInstance(object) ? type.cast(object) : null;
    }

    /** The object as T, or null when it is not one. */
    T downcast(B object);
}
