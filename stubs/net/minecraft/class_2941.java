// Stand-in for Minecraft's TrackedDataHandler (net.minecraft.entity.data.TrackedDataHandler), intermediary class_2941.
package net.minecraft;

public interface class_2941<T> {
    /** A copy of the value as the client would receive it. */
    default T copy(T value) {
        return value;
    }
}
