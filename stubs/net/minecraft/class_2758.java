// Stand-in for Minecraft's IntProperty (net.minecraft.state.property.IntProperty), intermediary class_2758.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2758 extends class_2769<Integer> {
    private final List<Integer> values = new ArrayList<>();

    private class_2758(String name, int min, int max) {
        super(name, Integer.class);
        // Minecraft rejects min < 0 or max <= min; this stub accepts any range.
        for (int i = min; i <= max; i++) values.add(i);
    }

    public static class_2758 method_11867(String name, int min, int max) {
        return new class_2758(name, min, max);
    }

    @Override
    public List<Integer> getValues() {
        return values;
    }
}
