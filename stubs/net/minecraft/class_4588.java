// Stand-in for Minecraft's VertexConsumer (net.minecraft.client.render.VertexConsumer), intermediary class_4588.
package net.minecraft;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector4f;

public interface class_4588 {
    class_4588 method_22912(double x, double y, double z);

    class_4588 method_22915(float red, float green, float blue, float alpha);

    class_4588 method_22913(float u, float v);

    class_4588 method_22922(int overlay);

    class_4588 method_22916(int light);

    class_4588 method_23763(Matrix3f normalMatrix, float x, float y, float z);

    void method_1344();

    /**
     * The game converts float colours into these ints instead; here the ints are divided by 255
     * into the float method.
     */
    default class_4588 method_1336(int red, int green, int blue, int alpha) {
        return method_22915(red / 255.0F, green / 255.0F, blue / 255.0F, alpha / 255.0F);
    }

    default class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
        Vector4f v = matrix.transform(new Vector4f(x, y, z, 1.0F));
        return method_22912(v.x, v.y, v.z);
    }
}
