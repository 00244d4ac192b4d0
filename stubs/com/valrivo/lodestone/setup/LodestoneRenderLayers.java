// Stand-in for Lodestone's LodestoneRenderLayers (com.valrivo.lodestone.setup.LodestoneRenderLayers).
package com.valrivo.lodestone.setup;

import java.util.function.Function;
import net.minecraft.class_1059;
import net.minecraft.class_1921;
import net.minecraft.class_2960;

/**
 * Lodestone's render layers: additive (glowing) or transparent, drawn as quads or, for the
 * TRIANGLE kinds, as triangles. The texture layers are made per texture and interned.
 */
public final class LodestoneRenderLayers {
    public static final class_1921 ADDITIVE_PARTICLE = class_1921.of("lodestone:additive_particle", class_1059.field_17898);
    public static final class_1921 TRANSPARENT_PARTICLE = class_1921.of("lodestone:transparent_particle", class_1059.field_17898);
    public static final class_1921 END_PORTAL_QUAD = class_1921.of("lodestone:end_portal_quad", new class_2960("textures/entity/end_portal.png"));
    public static final class_1921 END_PORTAL_ACTUAL_TRIANGLE = class_1921.of("lodestone:end_portal_actual_triangle", new class_2960("textures/entity/end_portal.png"));
    public static final class_1921 BLADE_PORTAL_ACTUAL_TRIANGLE = class_1921.of("lodestone:blade_portal_actual_triangle", new class_2960("textures/entity/end_portal.png"));
    public static final Function<class_2960, class_1921> ADDITIVE_TEXTURE = texture -> class_1921.of("lodestone:additive_texture", texture);
    public static final Function<class_2960, class_1921> TRANSPARENT_TEXTURE = texture -> class_1921.of("lodestone:transparent_texture", texture);
    public static final Function<class_2960, class_1921> ADDITIVE_TEXTURE_TRIANGLE = texture -> class_1921.of("lodestone:additive_texture_triangle", texture);
    public static final Function<class_2960, class_1921> ADDITIVE_TEXTURE_ACTUAL_TRIANGLE = texture -> class_1921.of("lodestone:additive_texture_actual_triangle", texture);
    public static final Function<class_2960, class_1921> TRANSPARENT_TEXTURE_ACTUAL_TRIANGLE = texture -> class_1921.of("lodestone:transparent_texture_actual_triangle", texture);

    private LodestoneRenderLayers() {
    }
}
