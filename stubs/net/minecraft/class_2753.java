// Stand-in for Minecraft's DirectionProperty (net.minecraft.state.property.DirectionProperty), intermediary class_2753.
package net.minecraft;

import java.util.List;

public class class_2753 extends class_2769<class_2350> {
    private final List<class_2350> values;

    public class_2753(String name, List<class_2350> values) {
        super(name, class_2350.class);
        // Kept uncopied, unlike Minecraft's immutable copy.
        this.values = values;
    }

    @Override
    public List<class_2350> getValues() {
        return values;
    }
}
