package gg.sytania.mrbeast.bossfight.client.render;

import net.minecraft.class_243;
import net.minecraft.class_5294;

/**
 * Fixes a dimension's sky and fog settings: NaN cloud height, both lighting flags off, thick fog
 * off, a constant dark fog color, and a sky-type constant different from the one given to the
 * superclass.
 */
public class Phase2DimensionEffects extends class_5294 {
    public Phase2DimensionEffects() {
        super(Float.NaN, false, class_5294.class_5401.field_25639, false, false);
    }

    public static final Phase2DimensionEffects INSTANCE = new Phase2DimensionEffects();

    @Override
    public float method_28108() {
        return Float.NaN;
    }

    @Override
    public boolean method_28113() {
        return false;
    }

    /**
     * Differs from the field_25639 passed to the superclass constructor; this getter's value is
     * the one callers receive.
     */
    @Override
    public class_5294.class_5401 method_29992() {
        return class_5294.class_5401.field_25641;
    }

    @Override
    public boolean method_28114() {
        return false;
    }

    @Override
    public boolean method_29993() {
        return false;
    }

    public class_243 method_28112(class_243 biomeFogColor, float brightness) {
        // Fixed fog color that ignores its arguments: (0, 0.1098, 0.07059) × 0.15 ≈ (0, 0.01647,
        // 0.01059).
        return new class_243(0.0, 0.1098, 0.07059).method_1021(0.15d);
    }

    public boolean method_28110(int x, int y) {
        return false;
    }
}
