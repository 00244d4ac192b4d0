// Stand-in for Minecraft's Properties (net.minecraft.state.property.Properties), intermediary class_2741.
package net.minecraft;

import java.util.List;

public final class class_2741 {
    public static final class_2746 field_12484 = class_2746.method_11825("powered");
    public static final class_2746 field_12508 = class_2746.method_11825("waterlogged");
    public static final class_2753 field_12525 = new class_2753("facing", List.of(class_2350.values()));
}
