/*
 * Draws a frame-set particle as a square that does not face the camera. Instead it is turned to
 * face the fixed point MAGIC_ISLAND_CENTER and spins about its own axis in step with a value from
 * field_3851. method_3074 first chooses the vertex consumer and moves the particle into
 * camera-relative coordinates. For each corner it then applies spin, pitch and yaw, scales the
 * corner and translates it. Finally it emits the square twice, in opposite windings, so it is
 * visible from both sides. The facing angles are smoothed between frames through prevXRot and
 * prevYRot, which persist on the instance between render calls.
 */
package gg.sytania.mrbeast.bossfight.client.particle;

import com.valrivo.lodestone.config.ClientConfig;
import com.valrivo.lodestone.handlers.RenderHandler;
import com.valrivo.lodestone.setup.LodestoneRenderLayers;
import com.valrivo.lodestone.systems.rendering.particle.ParticleTextureSheets;
import com.valrivo.lodestone.systems.rendering.particle.world.FrameSetParticle;
import com.valrivo.lodestone.systems.rendering.particle.world.WorldParticleEffect;

import net.fabricmc.fabric.impl.client.particle.FabricSpriteProviderImpl;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4184;
import net.minecraft.class_4588;
import net.minecraft.class_638;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public class MagicIslandCenterFacingRuneParticle extends FrameSetParticle {
    /**
     * This is the point every instance faces. It is static and final, so all particles share it.
     */
    public static final class_243 MAGIC_ISLAND_CENTER = new class_243(-693, 165, -167);

    public MagicIslandCenterFacingRuneParticle(class_638 world, WorldParticleEffect data, FabricSpriteProviderImpl spriteProvider, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(world, data, spriteProvider, x, y, z, velocityX, velocityY, velocityZ);
    }

    /**
     * These are the last pitch and yaw toward the centre, in degrees. Both start at 0, so the
     * first render blends from 0 toward the computed angles.
     */
    float prevXRot, prevYRot;

    @Override
    public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta) {
        class_4588 consumer = vertexConsumer;
        // With delayed rendering on, the ADDITIVE and TRANSPARENT sheets are redirected to the
        // matching DELAYED_RENDER buffers. Any other sheet, or delayed rendering off, keeps the
        // consumer passed in.
        if (ClientConfig.DELAYED_RENDERING) {
            if (method_18122().equals(ParticleTextureSheets.ADDITIVE)) {
                consumer = RenderHandler.DELAYED_RENDER.getBuffer(LodestoneRenderLayers.ADDITIVE_PARTICLE);
            }

            if (method_18122().equals(ParticleTextureSheets.TRANSPARENT)) {
                consumer = RenderHandler.DELAYED_RENDER.getBuffer(LodestoneRenderLayers.TRANSPARENT_PARTICLE);
            }
        }

        class_243 cameraPos = camera.method_19326();
        // Each axis blends a previous and a current coordinate by tickDelta, then subtracts the
        // camera position, because the corners are emitted relative to the camera.
        float x = (float) (class_3532.method_16436(tickDelta, this.field_3858, this.field_3874) - cameraPos.method_10216());
        float y = (float) (class_3532.method_16436(tickDelta, this.field_3838, this.field_3854) - cameraPos.method_10214());
        float z = (float) (class_3532.method_16436(tickDelta, this.field_3856, this.field_3871) - cameraPos.method_10215());

        Quaternionf quaternion;
        if (this.field_3839 == 0.0F) {
            quaternion = camera.method_23767();
        } else {
            quaternion = new Quaternionf(camera.method_23767());
            quaternion.rotateZ(class_3532.method_16439(tickDelta, this.field_3857, this.field_3839));
        }

        // These are the corners of a 2 by 2 square centred on the origin in the XY plane. After
        // scaling by size they span 2 * size, so a size of 0.5 gives a square 1 block across.
        Vector3f[] corners = new Vector3f[]{new Vector3f(-1.0F, -1.0F, 0.0F), new Vector3f(-1.0F, 1.0F, 0.0F), new Vector3f(1.0F, 1.0F, 0.0F), new Vector3f(1.0F, -1.0F, 0.0F)};
        float size = this.method_18132(tickDelta);

        for (int vertex = 0; vertex < 4; ++vertex) {
            var corner = corners[vertex];

            // When field_1724 is null, every rotation is skipped. The corners are only scaled and
            // moved, so the square stays flat in the XY plane, and prevXRot and prevYRot are left
            // unchanged.
            class_1657 player = class_310.method_1551().field_1724;
            if (player != null) {
                // The direction is taken from the particle's current coordinates, not the blended
                // ones. For example, a particle at (-693, 165, -177) gives deltas (0, 0, 10) and a
                // horizontalDistance of 10.
                double deltaX = MAGIC_ISLAND_CENTER.method_10216() - this.field_3874;
                double deltaY = MAGIC_ISLAND_CENTER.method_10214() - this.field_3854;
                double deltaZ = MAGIC_ISLAND_CENTER.method_10215() - this.field_3871;

                double horizontalDistance = Math.sqrt(deltaX * deltaX + deltaZ * deltaZ);

                // Pitch and yaw that face the island centre
                float calculatedXRot = class_3532.method_15393(
                        (float) -(class_3532.method_15349(deltaY, horizontalDistance) * (180F / (float) Math.PI))
                );

                // The yaw comes from deltaZ and deltaX, is converted from radians to degrees by
                // 180 / PI, has 90 subtracted, and only then goes through method_15393.
                float calculatedYRot = class_3532.method_15393(
                        (float) (class_3532.method_15349(deltaZ, deltaX) * (180F / (float) Math.PI)) - 90F
                );

                // The spin angle is the value from field_3851.method_8510() modulo 2400000, plus
                // tickDelta, times 2 degrees. For example, 100 with tickDelta 0.5 gives 201
                // degrees. The modulo keeps the number bounded before it becomes a float angle.
                corner.rotateZ((float) Math.toRadians(
                        (this.field_3851.method_8510() % 2400000L + tickDelta) * (360 / 180f)
                ));

                // The spin about Z is applied first, then the pitch about X, then the negated yaw
                // about Y. Changing this order would point the face somewhere else. Each angle
                // blends from the stored previous value to the new one by tickDelta.
                corner.rotateX((float) Math.toRadians(class_3532.method_17821(tickDelta, prevXRot, calculatedXRot)));
                corner.rotateY((float) -Math.toRadians(class_3532.method_17821(tickDelta, prevYRot, calculatedYRot)));

                // Stored after the last corner as the starting angles for the next interpolation,
                // so that all four corners turn by the same angles.
                if (vertex == corners.length - 1) {
                    prevXRot = calculatedXRot;
                    prevYRot = calculatedYRot;
                }
            }

            // The corner is scaled before it is translated, so size changes only the square's
            // extent and not its position relative to the camera.
            corner.mul(size);
            corner.add(x, y, z);
        }

        // The texture bounds and the light are read once, for this tickDelta, and shared by all
        // eight vertices below.
        float minU = this.method_18133();
        float maxU = this.method_18134();
        float minV = this.method_18135();
        float maxV = this.method_18136();
        int light = this.method_3068(tickDelta);

        // Front face, then the back face in reverse winding
        consumer.method_22912(corners[0].x, corners[0].y, corners[0].z).method_22913(maxU, maxV).method_22915(field_3861, field_3842, field_3859, field_3841).method_22916(light).method_1344();
        consumer.method_22912(corners[1].x, corners[1].y, corners[1].z).method_22913(maxU, minV).method_22915(field_3861, field_3842, field_3859, field_3841).method_22916(light).method_1344();
        consumer.method_22912(corners[2].x, corners[2].y, corners[2].z).method_22913(minU, minV).method_22915(field_3861, field_3842, field_3859, field_3841).method_22916(light).method_1344();
        consumer.method_22912(corners[3].x, corners[3].y, corners[3].z).method_22913(minU, maxV).method_22915(field_3861, field_3842, field_3859, field_3841).method_22916(light).method_1344();
        // The back face reuses corners 0, 3, 2, 1 in reverse order with the same colour fields and
        // light. Without it, the square would disappear when seen from behind.
        consumer.method_22912(corners[0].x, corners[0].y, corners[0].z).method_22913(maxU, maxV).method_22915(field_3861, field_3842, field_3859, field_3841).method_22916(light).method_1344();
        consumer.method_22912(corners[3].x, corners[3].y, corners[3].z).method_22913(maxU, minV).method_22915(field_3861, field_3842, field_3859, field_3841).method_22916(light).method_1344();
        consumer.method_22912(corners[2].x, corners[2].y, corners[2].z).method_22913(minU, minV).method_22915(field_3861, field_3842, field_3859, field_3841).method_22916(light).method_1344();
        consumer.method_22912(corners[1].x, corners[1].y, corners[1].z).method_22913(minU, maxV).method_22915(field_3861, field_3842, field_3859, field_3841).method_22916(light).method_1344();
    }
}
