// Stand-in for Minecraft's BillboardParticle (net.minecraft.client.particle.BillboardParticle), intermediary class_3940.
package net.minecraft;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/** A textured square that always faces the camera. */
public abstract class class_3940 extends class_703 {
    /**
     * Starts at a fixed 0.1, where Minecraft's constructor picks a random scale from 0.1 to 0.2.
     */
    protected float field_17867 = 0.1F;

    protected class_3940(class_638 world, double x, double y, double z) {
        super(world, x, y, z);
    }

    @Override
    public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta) {
        class_243 cameraPos = camera.method_19326();
        float x = (float) (class_3532.method_16436(tickDelta, field_3858, field_3874) - cameraPos.field_1352);
        float y = (float) (class_3532.method_16436(tickDelta, field_3838, field_3854) - cameraPos.field_1351);
        float z = (float) (class_3532.method_16436(tickDelta, field_3856, field_3871) - cameraPos.field_1350);
        Quaternionf rotation = new Quaternionf(camera.method_23767());
        if (field_3839 != 0.0F) rotation.rotateZ(class_3532.method_16439(tickDelta, field_3857, field_3839));
        float size = method_18132(tickDelta);
        float[][] corners = {{-1, -1, method_18134(), method_18136()}, {-1, 1, method_18134(), method_18135()},
                {1, 1, method_18133(), method_18135()}, {1, -1, method_18133(), method_18136()}};
        int light = method_3068(tickDelta);
        for (float[] c : corners) {
            Vector3f v = new Vector3f(c[0], c[1], 0.0F).rotate(rotation).mul(size).add(x, y, z);
            vertexConsumer.method_22912(v.x, v.y, v.z).method_22913(c[2], c[3])
                    .method_22915(field_3861, field_3842, field_3859, field_3841).method_22916(light).method_1344();
        }
    }

    public float method_18132(float tickDelta) {
        return field_17867;
    }

    protected abstract float method_18133();

    protected abstract float method_18134();

    protected abstract float method_18135();

    protected abstract float method_18136();
}
