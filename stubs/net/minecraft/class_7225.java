// Stand-in for Minecraft's RegistryWrapper (net.minecraft.registry.RegistryWrapper), intermediary class_7225: the entries of one registry.
package net.minecraft;

public interface class_7225<T> extends class_7871<T> {
}
