// Stand-in for Minecraft's ModelPart (net.minecraft.client.model.ModelPart), intermediary class_630.
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public final class class_630 {
    /** Pivot in model pixels (1/16 block), relative to the parent part. */
    public float field_3657, field_3656, field_3655;
    /** Pitch, yaw and roll in radians. */
    public float field_3654, field_3675, field_3674;
    public float field_37938 = 1.0F, field_37939 = 1.0F, field_37940 = 1.0F;
    public boolean field_3665 = true;
    private final List<class_628> cuboids;
    private final Map<String, class_630> children;

    public class_630(List<class_628> cuboids, Map<String, class_630> children) {
        this.cuboids = cuboids;
        this.children = children;
    }

    public class_630 method_32086(String name) {
        class_630 child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    /** Moves the stack to this part's pivot, then applies its rotation (roll, yaw, pitch) and scale. */
    void rotate(class_4587 matrices) {
        matrices.method_46416(field_3657 / 16.0F, field_3656 / 16.0F, field_3655 / 16.0F);
        if (field_3654 != 0.0F || field_3675 != 0.0F || field_3674 != 0.0F) {
            matrices.method_22907(new Quaternionf().rotationZYX(field_3674, field_3675, field_3654));
        }
        if (field_37938 != 1.0F || field_37939 != 1.0F || field_37940 != 1.0F) {
            matrices.method_22905(field_37938, field_37939, field_37940);
        }
    }

    /** Draws this part's cuboids and then its children, each as quads into the consumer. */
    public void method_22699(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) {
        if (!field_3665 || (cuboids.isEmpty() && children.isEmpty())) return;
        matrices.method_22903();
        rotate(matrices);
        Matrix4f position = matrices.method_23760().method_23761();
        Matrix3f normal = new Matrix3f(position).normal();
        // Cuboids are drawn whenever the part is visible; Minecraft's ModelPart also has a hidden
        // flag that skips the part's own cuboids but still draws its children.
        for (class_628 cuboid : cuboids) cuboid.render(position, normal, vertices, light, overlay, red, green, blue, alpha);
        for (class_630 child : children.values()) child.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        matrices.method_22909();
    }

    /** An axis-aligned box with its six faces textured from one corner of the texture (the usual box layout). */
    public static final class class_628 {
        private final float[][][] quads = new float[6][][];
        private final Vector3f[] normals = new Vector3f[6];

        public class_628(int u, int v, float x, float y, float z, float sizeX, float sizeY, float sizeZ,
                         float extraX, float extraY, float extraZ, boolean mirror, float textureWidth, float textureHeight) {
            float x0 = x - extraX, y0 = y - extraY, z0 = z - extraZ;
            float x1 = x + sizeX + extraX, y1 = y + sizeY + extraY, z1 = z + sizeZ + extraZ;
            if (mirror) { float t = x1; x1 = x0; x0 = t; }
            float[] c000 = {x0, y0, z0}, c100 = {x1, y0, z0}, c110 = {x1, y1, z0}, c010 = {x0, y1, z0};
            float[] c001 = {x0, y0, z1}, c101 = {x1, y0, z1}, c111 = {x1, y1, z1}, c011 = {x0, y1, z1};
            float dx = sizeX, dy = sizeY, dz = sizeZ;
            float[][] uv = {
                {u + dz + dx, v, u + dz + 2 * dx, v + dz},          // y-min face
                {u + dz, v, u + dz + dx, v + dz},                   // y-max face
                {u, v + dz, u + dz, v + dz + dy},                   // x-min face
                {u + dz, v + dz, u + dz + dx, v + dz + dy},         // z-min face
                {u + dz + dx, v + dz, u + 2 * dz + dx, v + dz + dy}, // x-max face
                {u + 2 * dz + dx, v + dz, u + 2 * dz + 2 * dx, v + dz + dy} // z-max face
            };
            float[][][] corners = {
                {c101, c001, c000, c100}, {c110, c010, c011, c111}, {c000, c001, c011, c010},
                {c100, c000, c010, c110}, {c101, c100, c110, c111}, {c001, c101, c111, c011}
            };
            float[][] dirs = {{0, -1, 0}, {0, 1, 0}, {-1, 0, 0}, {0, 0, -1}, {1, 0, 0}, {0, 0, 1}};
            for (int f = 0; f < 6; f++) {
                float[] r = uv[f];
                float[][] uvs = {{r[2], r[1]}, {r[0], r[1]}, {r[0], r[3]}, {r[2], r[3]}};
                float[][] quad = new float[4][];
                for (int i = 0; i < 4; i++) {
                    int k = mirror ? 3 - i : i;
                    float[] p = corners[f][k];
                    quad[i] = new float[]{p[0] / 16.0F, p[1] / 16.0F, p[2] / 16.0F, uvs[k][0] / textureWidth, uvs[k][1] / textureHeight};
                }
                quads[f] = quad;
                normals[f] = new Vector3f(mirror ? -dirs[f][0] : dirs[f][0], dirs[f][1], dirs[f][2]);
            }
        }

        void render(Matrix4f position, Matrix3f normal, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) {
            for (int f = 0; f < 6; f++) {
                Vector3f n = normals[f];
                for (float[] p : quads[f]) {
                    vertices.method_22918(position, p[0], p[1], p[2]).method_22915(red, green, blue, alpha)
                            .method_22913(p[3], p[4]).method_22922(overlay).method_22916(light)
                            .method_23763(normal, n.x, n.y, n.z).method_1344();
                }
            }
        }
    }
}
