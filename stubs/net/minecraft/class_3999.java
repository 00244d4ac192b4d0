// Stand-in for Minecraft's ParticleTextureSheet (net.minecraft.client.particle.ParticleTextureSheet), intermediary class_3999.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

/** How a group of particles is drawn: GPU state set up in begin (inert here), the batch drawn in draw. */
public interface class_3999 {
    class_3999 field_17829 = new class_3999() {
        public void method_18130(class_287 buffer, class_1060 textureManager) {
            RenderSystem.depthMask(true);
            RenderSystem.setShaderTexture(0, class_1059.field_17898);
            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
        }

        public void method_18131(class_289 tessellator) {
            tessellator.method_1350();
        }

        public String toString() {
            return "PARTICLE_SHEET_TRANSLUCENT";
        }
    };

    void method_18130(class_287 buffer, class_1060 textureManager);

    void method_18131(class_289 tessellator);
}
