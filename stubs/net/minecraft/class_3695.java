// Stand-in for Minecraft's Profiler (net.minecraft.util.profiler.Profiler), intermediary class_3695: sections are named and left, nothing is measured.
package net.minecraft;

public interface class_3695 {
    default void method_15396(String location) {
    }

    default void method_15407() {
    }
}
