package gg.sytania.mrbeast.bossfight.client.render;

import net.minecraft.class_243;
import net.minecraft.class_5294;

/**
 * Fixes a dimension's sky and fog settings: NaN cloud height, thick fog switched off everywhere,
 * both lighting flags on and a constant dark fog color.
 */
public class CreditsDimensionEffects extends class_5294 {
    public CreditsDimensionEffects() {
        super(Float.NaN, false, class_5294.class_5401.field_25639, false, false);
    }

    /**
     * One shared instance is enough because the class keeps no state.
     */
    public static final CreditsDimensionEffects INSTANCE = new CreditsDimensionEffects();

    @Override
    public float method_28108() {
        return Float.NaN;
    }

    @Override
    public boolean method_28113() {
        return false;
    }

    @Override
    public class_5294.class_5401 method_29992() {
        return class_5294.class_5401.field_25639;
    }

    /**
     * Returns true although the constructor passed false; the override decides the value.
     */
    @Override
    public boolean method_28114() {
        return true;
    }

    @Override
    public boolean method_29993() {
        return true;
    }

    public class_243 method_28112(class_243 biomeFogColor, float brightness) {
        // Ignores both arguments; (0, 0.1098, 0.07059) scaled by 0.15 gives about (0, 0.01647,
        // 0.01059).
        return new class_243(0.0, 0.1098, 0.07059).method_1021(0.15d);
    }

    public boolean method_28110(int x, int y) {
        return false;
    }
}
