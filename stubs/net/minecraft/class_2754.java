// Stand-in for Minecraft's EnumProperty (net.minecraft.state.property.EnumProperty), intermediary class_2754.
package net.minecraft;

import java.util.List;

public class class_2754<T extends Enum<T> & class_3542> extends class_2769<T> {
    private final List<T> values;

    private class_2754(String name, Class<T> type) {
        super(name, type);
        // Unlike Minecraft, the values' names are not checked for duplicates.
        this.values = List.of(type.getEnumConstants());
    }

    public static <T extends Enum<T> & class_3542> class_2754<T> method_11850(String name, Class<T> type) {
        return new class_2754<>(name, type);
    }

    @Override
    public List<T> getValues() {
        return values;
    }
}
