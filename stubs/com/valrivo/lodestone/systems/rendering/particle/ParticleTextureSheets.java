// Stand-in for Lodestone's ParticleTextureSheets (com.valrivo.lodestone.systems.rendering.particle.ParticleTextureSheets).
package com.valrivo.lodestone.systems.rendering.particle;

import com.mojang.blaze3d.systems.RenderSystem;
import net.minecraft.class_1059;
import net.minecraft.class_1060;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_3999;
import net.minecraft.class_757;

/** Particle sheets that blend additively (glow) or by transparency; GPU state is inert in the stand-in. */
public final class ParticleTextureSheets {
    public static final class_3999 ADDITIVE = new Sheet("ADDITIVE");
    public static final class_3999 TRANSPARENT = new Sheet("TRANSPARENT");

    private ParticleTextureSheets() {
    }

    private static final class Sheet implements class_3999 {
        private final String name;

        Sheet(String name) {
            this.name = name;
        }

        @Override
        public void method_18130(class_287 buffer, class_1060 textureManager) {
            RenderSystem.depthMask(false);
            // Both sheets run this same setup and never set a blend function, so ADDITIVE does not
            // blend additively here, unlike Lodestone, whose additive sheet blends source alpha
            // onto one.
            RenderSystem.enableBlend();
            RenderSystem.setShader(class_757::method_34546);
            RenderSystem.setShaderTexture(0, class_1059.field_17898);
        }

        @Override
        public void method_18131(class_289 tessellator) {
            tessellator.method_1350();
            RenderSystem.depthMask(true);
            RenderSystem.disableBlend();
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
