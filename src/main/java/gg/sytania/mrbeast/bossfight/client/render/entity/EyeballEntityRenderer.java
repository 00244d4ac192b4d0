/*
 * Draws the eyeball boss as layered, textured spheres around an inner pair of end-portal spheres.
 * The render pass brackets all sphere drawing in one matrix push/pop. Rotations are applied
 * cumulatively to the same stack, so each later sphere inherits every earlier rotation. The
 * entity's own model is never drawn, and frustum culling is bypassed.
 */
package gg.sytania.mrbeast.bossfight.client.render.entity;

import com.valrivo.lodestone.setup.LodestoneRenderLayers;
import com.valrivo.lodestone.systems.rendering.VFXBuilders;

import gg.sytania.mrbeast.bossfight.entity.EyeballEntity;

import java.awt.Color;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4604;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_897;

@Environment(EnvType.CLIENT)
public class EyeballEntityRenderer extends class_897<EyeballEntity> {

    /**
     * Also returned as the entity texture, so the base renderer and the sphere layer share one
     * image.
     */
    public static final class_2960 EYE_TEXTURE = new class_2960("mrbeastbossfight50k", "textures/entity/eye/eye.png");
    public static final class_1921 EYE = LodestoneRenderLayers.TRANSPARENT_TEXTURE_ACTUAL_TRIANGLE.apply(EYE_TEXTURE);
    public static final class_1921 EYE_OVERLAY = LodestoneRenderLayers.ADDITIVE_TEXTURE_ACTUAL_TRIANGLE.apply(new class_2960("mrbeastbossfight50k", "textures/entity/eye/eye_overlay.png"));


    public EyeballEntityRenderer(class_5617.class_5618 context) {
        super(context);
        // Zero shadow radius, so no ground shadow is drawn under the sphere.
        this.field_4673 = 0f;
    }

    @Override
    public void method_3936(EyeballEntity eyeballEntity, float entityYaw, float partialTicks, class_4587 matrixStack, class_4597 buffer, int packedLight) {
        matrixStack.method_22903();
        VFXBuilders.WorldVFXBuilder builder = VFXBuilders.createWorld().setPosColorTexLightmapDefaultFormat();
        float radius = 47f;
        // The first end-portal shell uses -radius + 0.001 = -46.999, while the second uses radius
        // - 1 = 46. Both sit inside the radius-47 eye spheres drawn later.
        builder.setColor(new Color(0xFFFFFF)).setAlpha(1f).renderSphere(buffer.getBuffer(LodestoneRenderLayers.END_PORTAL_ACTUAL_TRIANGLE), matrixStack, -radius + 0.001f, 25, 25);
        builder.setColor(new Color(0xFFFFFF)).setAlpha(1f).renderSphere(buffer.getBuffer(LodestoneRenderLayers.END_PORTAL_ACTUAL_TRIANGLE), matrixStack, radius -1f, 25, 25);
        // Yaw blends from getPrevYRot() toward the current yaw by the fraction getLookTicks() /
        // MAX_LOOK_TICKS(), plus the partial tick. The 90 - offset turns the sphere's texture seam
        // to face the look direction.
        matrixStack.method_22907(class_7833.field_40716.rotationDegrees(90 - class_3532.method_17821((eyeballEntity.getLookTicks() + partialTicks) / EyeballEntity.MAX_LOOK_TICKS(), eyeballEntity.getPrevYRot(), eyeballEntity.method_36454())));
        matrixStack.method_22907(class_7833.field_40718.rotationDegrees(class_3532.method_17821((eyeballEntity.getLookTicks() + partialTicks) / EyeballEntity.MAX_LOOK_TICKS(), eyeballEntity.getPrevXRot(), eyeballEntity.method_36455())));
        // Spins the eye by age / 1000 radians. At age 500 that is 0.5 rad.
        matrixStack.method_22907(class_7833.field_40714.rotation((eyeballEntity.field_6012 +partialTicks) / 1000f));
        builder.setColor(new Color(0xFFFFFF)).setAlpha(1f).renderSphere(buffer.getBuffer(EYE), matrixStack, radius, 25, 25);
        // Spins by -age / 500 on top of the previous spin. At age 500 the net is 0.5 - 1.0 = -0.5
        // rad, so this half-alpha layer turns the other way at the same speed.
        matrixStack.method_22907(class_7833.field_40714.rotation(-(eyeballEntity.field_6012 +partialTicks) / 500f));
        builder.setColor(new Color(0xFFFFFF)).setAlpha(0.5f).renderSphere(buffer.getBuffer(EYE), matrixStack, radius, 25, 25);
        // Each pass adds another -age / 500 without popping, so the ten overlay shells spin
        // progressively faster. At age 500 they sit at -1.5, -2.5 … -10.5 rad. Their radii go
        // 47.01 to 47.10, so each shell sits just outside the last.
        for (int i = 1; i <= 10; i++){
            matrixStack.method_22907(class_7833.field_40714.rotation((-eyeballEntity.field_6012 -partialTicks) / 500f));
            builder.setColor(new Color(0xFFFFFF)).setAlpha(0.1f).renderSphere(buffer.getBuffer(EYE_OVERLAY), matrixStack, radius + i/100f, 25, 25);
        }
        // Pops before super so the base renderer's extras are not affected by the spins.
        matrixStack.method_22909();

        super.method_3936(eyeballEntity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }

    @Override
    public class_2960 method_3931(EyeballEntity entity) {
        return EYE_TEXTURE;
    }

    @Override
    public boolean method_3933(EyeballEntity eyeballEntity, class_4604 camera, double camX, double camY, double camZ) {
        // The render check always returns true, so the radius-47 sphere stays visible even when
        // the entity's position is off screen.
        return true;
    }
}
