/*
 * Draws a second pass of PingParticle and PowerExplosionParticle instances after the world has
 * rendered, with the depth test disabled so nothing already drawn hides them. It walks every
 * particle group held by the particle engine through ParticleEngineAccessor, then restores depth,
 * depth mask and blend state.
 */
package gg.sytania.mrbeast.bossfight.client.event;

import com.mojang.blaze3d.systems.RenderSystem;
import com.valrivo.lodestone.mixin.ParticleEngineAccessor;

import gg.sytania.mrbeast.bossfight.client.particle.PingParticle;
import gg.sytania.mrbeast.bossfight.client.particle.PowerExplosionParticle;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_703;
import net.minecraft.class_757;

public class WorldRenderLastEventHandler implements WorldRenderEvents.Last {

    public void onLast(WorldRenderContext context) {
        class_289 tesselator = class_289.method_1348();
        class_287 bufferBuilder = tesselator.method_1349();
        class_4587 poseStack = RenderSystem.getModelViewStack();

        poseStack.method_22903();
        RenderSystem.applyModelViewMatrix();

        RenderSystem.disableDepthTest();
        class_310.method_1551().field_1773.method_22974().method_3316();
        ((ParticleEngineAccessor) class_310.method_1551().field_1713).getParticles().forEach((particleRenderType, particles) -> {
            RenderSystem.setShader(class_757::method_34546);
            RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
            particleRenderType.method_18130(bufferBuilder, class_310.method_1551().method_1531());
            RenderSystem.depthMask(false);
            for(class_703 particle : particles) {
                if(particle instanceof PingParticle || particle instanceof PowerExplosionParticle)
                    particle.method_3074(bufferBuilder, context.camera(), context.tickDelta());
            }
            particleRenderType.method_18131(tesselator);
        });
        // The model view stack pushed above is popped and re-applied here, and the pass ends by
        // turning depth writes and the depth test back on and disabling blend.
        poseStack.method_22909();
        RenderSystem.applyModelViewMatrix();
        RenderSystem.depthMask(true);
        RenderSystem.disableBlend();
        RenderSystem.enableDepthTest();
        class_310.method_1551().field_1773.method_22974().method_3315();
    }

}
