// Stand-in for Minecraft's DimensionEffects (net.minecraft.client.render.DimensionEffects), intermediary class_5294.
package net.minecraft;

import java.util.Map;

/** How a dimension's sky, clouds, fog and light look on the client. */
public abstract class class_5294 {
    private static final Map<class_2960, class_5294> field_24609 = Map.of(
            new class_2960("minecraft", "overworld"), new Fixed(192.0F, true, class_5401.field_25640, false, false, false),
            new class_2960("minecraft", "the_nether"), new Fixed(Float.NaN, true, class_5401.field_25639, false, true, true),
            new class_2960("minecraft", "the_end"), new Fixed(Float.NaN, false, class_5401.field_25641, true, false, false));
    private final float field_24611;
    private final boolean field_24612;
    private final class_5401 field_25637;
    private final boolean field_24613;
    private final boolean field_25638;

    public class_5294(float cloudsHeight, boolean alternateSkyColor, class_5401 skyType, boolean brightenLighting, boolean darkened) {
        this.field_24611 = cloudsHeight;
        this.field_24612 = alternateSkyColor;
        this.field_25637 = skyType;
        this.field_24613 = brightenLighting;
        this.field_25638 = darkened;
    }

    /** The effects named by the dimension type (its effects id); unknown ids look like the overworld. */
    public static class_5294 method_28111(class_2874 dimensionType) {
        return field_24609.getOrDefault(dimensionType.comp_655(), field_24609.get(new class_2960("minecraft", "overworld")));
    }

    public float method_28108() {
        return field_24611;
    }

    public boolean method_28113() {
        return field_24612;
    }

    public class_5401 method_29992() {
        return field_25637;
    }

    public boolean method_28114() {
        return field_24613;
    }

    public boolean method_29993() {
        return field_25638;
    }

    public abstract class_243 method_28112(class_243 color, float sunHeight);

    public abstract boolean method_28110(int camX, int camY);

    /** The vanilla dimensions' effects: fog colour as given, thick fog only in the nether. */
    private static final class Fixed extends class_5294 {
        private final boolean thickFog;

        Fixed(float cloudsHeight, boolean alternateSkyColor, class_5401 skyType, boolean brightenLighting, boolean darkened, boolean thickFog) {
            super(cloudsHeight, alternateSkyColor, skyType, brightenLighting, darkened);
            this.thickFog = thickFog;
        }

        /**
         * Every dimension gets the fog colour back unchanged here; Minecraft scales the
         * overworld's by sun height (about 0.94 × height + 0.06 per channel) and cuts the end's to
         * 15%.
         */
        public class_243 method_28112(class_243 color, float sunHeight) {
            return color;
        }

        public boolean method_28110(int camX, int camY) {
            return thickFog;
        }
    }

    public enum class_5401 {
        field_25639,
        field_25640,
        field_25641
    }
}
