/*
 * Draws a frame-set particle as a flat square lying in the horizontal plane instead of a
 * camera-facing one. The render method first picks where vertices go: if
 * ClientConfig.DELAYED_RENDERING is on and the particle's sheet is ADDITIVE or TRANSPARENT, it
 * uses a buffer from RenderHandler.DELAYED_RENDER, and otherwise the consumer passed in. It then
 * builds four corners and lays them flat. It turns, scales and moves them to the particle's
 * position relative to the camera, and writes them once in each winding order.
 */
package com.valrivo.lodestone.systems.rendering.particle.world;

import com.valrivo.lodestone.config.ClientConfig;
import com.valrivo.lodestone.handlers.RenderHandler;
import com.valrivo.lodestone.setup.LodestoneRenderLayers;
import com.valrivo.lodestone.systems.rendering.particle.ParticleTextureSheets;

import net.fabricmc.fabric.impl.client.particle.FabricSpriteProviderImpl;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_4184;
import net.minecraft.class_4588;
import net.minecraft.class_638;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * The default {@link FrameSetParticle} implementation rotated so it renders flat, lying horizontally.
 * In addition to the aforementioned features, these particles render with delayed render if enabled in {@link ClientConfig}.
 */
public class HorizontalParticle extends FrameSetParticle {

    public HorizontalParticle(class_638 pLevel, WorldParticleEffect particleEffect, FabricSpriteProviderImpl spriteSet, double pXCoord, double pYCoord, double pZCoord, double pXd, double pYd, double pZd) {
        super(pLevel, particleEffect, spriteSet, pXCoord, pYCoord, pZCoord, pXd, pYd, pZd);
    }

    @Override
    public void method_3074(class_4588 vertexConsumer, class_4184 camera, float partialTicks) {
        class_4588 consumer = vertexConsumer;
        if (ClientConfig.DELAYED_RENDERING){
            // The two checks are independent, and a sheet equal to neither keeps the original
            // consumer, so other sheets are not delayed even with the setting on.
            if (method_18122().equals(ParticleTextureSheets.ADDITIVE))
            {
                consumer = RenderHandler.DELAYED_RENDER.getBuffer(LodestoneRenderLayers.ADDITIVE_PARTICLE);
            }
            if (method_18122().equals(ParticleTextureSheets.TRANSPARENT))
            {
                consumer = RenderHandler.DELAYED_RENDER.getBuffer(LodestoneRenderLayers.TRANSPARENT_PARTICLE);
            }
        }

        class_243 cameraPos = camera.method_19326();
        // Each coordinate comes from partialTicks and a pair of position fields, then has the
        // camera position taken away, so the vertices below end up relative to the camera.
        float x = (float) (class_3532.method_16436(partialTicks, field_3858, field_3874) - cameraPos.method_10216());
        float y = (float) (class_3532.method_16436(partialTicks, field_3838, field_3854) - cameraPos.method_10214());
        float z = (float) (class_3532.method_16436(partialTicks, field_3856, field_3871) - cameraPos.method_10215());
        Quaternionf quaternion;
        if (this.field_3839 == 0.0F) {
            quaternion = camera.method_23767();
        } else {
            quaternion = new Quaternionf(camera.method_23767());
            quaternion.rotateZ(class_3532.method_16439(partialTicks, field_3857, field_3839));
        }
        // A fresh 2-by-2 square centred on the origin in the X-Y plane is built on every call,
        // because the loop rotates these vectors in place and reused vectors would pile up the
        // rotations across frames.
        Vector3f[] vertices = {new Vector3f(-1.0F, -1.0F, 0.0F), new Vector3f(-1.0F, 1.0F, 0.0F), new Vector3f(1.0F, 1.0F, 0.0F), new Vector3f(1.0F, -1.0F, 0.0F)};
        float quadSize = method_18132(partialTicks);
        for(int i = 0; i < 4; ++i) {
            Vector3f vertex = vertices[i];
            // Rotating 90 degrees about X first lays the square flat. The Y rotation then turns it
            // within that plane, by the angle in radians between its last two values.
            vertex.rotateX((float) Math.toRadians(90));
            vertex.rotateY(class_3532.method_16439(partialTicks, field_3857, field_3839));
            // Scaling after the turns keeps the square centred: with quadSize 0.5 the corner (1,
            // 1, 0) becomes (1, 0, 1) after the X turn and, with no Y turn, (0.5, 0, 0.5), so the
            // square is 2 times quadSize wide.
            vertex.mul(quadSize);
            // The offset is added last, since adding it before the turns would swing the square
            // around the camera instead of turning it in place.
            vertex.add(x, y, z);
        }
        float minU = method_18133();
        float maxU = method_18134();
        float minV = method_18135();
        float maxV = method_18136();
        int light = method_3068(partialTicks);
        // Each of these eight calls writes one vertex with the same four fields and light value;
        // this first pass runs the corners 0-1-2-3.
        consumer.method_22912(vertices[0].x(), vertices[0].y(), vertices[0].z()).method_22913(maxU, maxV).method_22915(field_3861, field_3842, field_3859, field_3841).method_22916(light).method_1344();
        consumer.method_22912(vertices[1].x(), vertices[1].y(), vertices[1].z()).method_22913(maxU, minV).method_22915(field_3861, field_3842, field_3859, field_3841).method_22916(light).method_1344();
        consumer.method_22912(vertices[2].x(), vertices[2].y(), vertices[2].z()).method_22913(minU, minV).method_22915(field_3861, field_3842, field_3859, field_3841).method_22916(light).method_1344();
        consumer.method_22912(vertices[3].x(), vertices[3].y(), vertices[3].z()).method_22913(minU, maxV).method_22915(field_3861, field_3842, field_3859, field_3841).method_22916(light).method_1344();
        // The second pass repeats the corners as 0-3-2-1, the reverse winding, so the square is
        // emitted once facing each way, with its own pairing of texture corners.
        consumer.method_22912(vertices[0].x(), vertices[0].y(), vertices[0].z()).method_22913(maxU, maxV).method_22915(field_3861, field_3842, field_3859, field_3841).method_22916(light).method_1344();
        consumer.method_22912(vertices[3].x(), vertices[3].y(), vertices[3].z()).method_22913(maxU, minV).method_22915(field_3861, field_3842, field_3859, field_3841).method_22916(light).method_1344();
        consumer.method_22912(vertices[2].x(), vertices[2].y(), vertices[2].z()).method_22913(minU, minV).method_22915(field_3861, field_3842, field_3859, field_3841).method_22916(light).method_1344();
        consumer.method_22912(vertices[1].x(), vertices[1].y(), vertices[1].z()).method_22913(minU, maxV).method_22915(field_3861, field_3842, field_3859, field_3841).method_22916(light).method_1344();
    }
}
