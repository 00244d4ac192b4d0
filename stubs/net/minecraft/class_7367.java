// Stand-in for Minecraft's InputSupplier (net.minecraft.resource.InputSupplier), intermediary class_7367: opens a resource's contents.
package net.minecraft;

import java.io.IOException;

@FunctionalInterface
public interface class_7367<T> {
    T get() throws IOException;
}
