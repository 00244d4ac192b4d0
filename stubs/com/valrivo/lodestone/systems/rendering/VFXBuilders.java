// Stand-in for Lodestone's VFXBuilders (com.valrivo.lodestone.systems.rendering.VFXBuilders).
package com.valrivo.lodestone.systems.rendering;

import java.awt.Color;
import java.util.concurrent.ThreadLocalRandom;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_765;
import org.joml.Matrix4f;
import org.joml.Vector3f;

/** Builders that emit simple shapes (beams, quads, spheres, cylinders) as vertices into a consumer. */
public final class VFXBuilders {
    private VFXBuilders() {
    }

    public static WorldVFXBuilder createWorld() {
        return new WorldVFXBuilder();
    }

    /**
     * Shapes in the space of the matrix stack, moved by the offset, in one colour and alpha. Beams
     * turn their flat side to the camera (whose position, plus the offset, is taken to be in the
     * same space). Vertices carry position and colour, and with the default format also texture
     * coordinates and full-bright light.
     */
    public static class WorldVFXBuilder {
        private float red = 1, green = 1, blue = 1, alpha = 1;
        private float offsetX, offsetY, offsetZ;
        private boolean texAndLight;

        public WorldVFXBuilder setPosColorTexLightmapDefaultFormat() {
            texAndLight = true;
            return this;
        }

        public WorldVFXBuilder setColor(Color color) {
            red = color.getRed() / 255.0F;
            green = color.getGreen() / 255.0F;
            blue = color.getBlue() / 255.0F;
            return this;
        }

        public WorldVFXBuilder setAlpha(float alpha) {
            this.alpha = alpha;
            return this;
        }

        public WorldVFXBuilder setOffset(float x, float y, float z) {
            offsetX = x;
            offsetY = y;
            offsetZ = z;
            return this;
        }

        public WorldVFXBuilder renderBeam(class_4588 consumer, class_4587 matrices, class_243 start, class_243 end, float width) {
            Vector3f from = local(start), to = local(end);
            quad(consumer, matrices.method_23760().method_23761(), from, to, towardCamera(from, to, width));
            return this;
        }

        /** A beam broken into pieces of step × its length whose joints stray sideways by up to instability × its length, anew each frame. */
        public WorldVFXBuilder renderUnstableBeam(class_4588 consumer, class_4587 matrices, class_243 start, class_243 end, float width, float instability, float step) {
            Vector3f from = local(start), to = local(end);
            float length = to.distance(from);
            int pieces = Math.max(1, Math.round(1 / Math.max(step, 1e-3F)));
            Matrix4f matrix = matrices.method_23760().method_23761();
            ThreadLocalRandom random = ThreadLocalRandom.current();
            Vector3f previous = from;
            for (int i = 1; i <= pieces; i++) {
                Vector3f next = new Vector3f(from).lerp(to, (float) i / pieces);
                if (i < pieces) {
                    next.add((float) (random.nextDouble(-1, 1) * instability * length), (float) (random.nextDouble(-1, 1) * instability * length),
                            (float) (random.nextDouble(-1, 1) * instability * length));
                }
                quad(consumer, matrix, previous, next, towardCamera(previous, next, width));
                previous = next;
            }
            return this;
        }

        /** A quad from start to end, width wide, lying across the facing direction. */
        public WorldVFXBuilder renderQuadFacing(class_4588 consumer, class_4587 matrices, class_243 start, class_243 end, float width, class_243 facing) {
            Vector3f from = local(start), to = local(end);
            Vector3f side = new Vector3f(to).sub(from).cross((float) facing.field_1352, (float) facing.field_1351, (float) facing.field_1350);
            quad(consumer, matrices.method_23760().method_23761(), from, to, side.lengthSquared() < 1e-12F ? side : side.normalize(width / 2));
            return this;
        }

        /** A sphere around the origin as triangles; a negative radius turns it inside out. */
        public WorldVFXBuilder renderSphere(class_4588 consumer, class_4587 matrices, float radius, int longs, int lats) {
            Matrix4f matrix = matrices.method_23760().method_23761();
            float[][][] points = new float[lats + 1][longs + 1][];
            for (int i = 0; i <= lats; i++) for (int j = 0; j <= longs; j++) points[i][j] = spherePoint(radius, i, j, longs, lats);
            for (int i = 0; i < lats; i++) {
                for (int j = 0; j < longs; j++) {
                    float[] a = points[i][j], b = points[i + 1][j], c = points[i + 1][j + 1], d = points[i][j + 1];
                    for (float[] p : new float[][]{a, b, c, a, c, d}) vertex(consumer, matrix, p[0], p[1], p[2], p[3], p[4]);
                }
            }
            return this;
        }

        /** An open cylinder standing on the origin, as triangles. */
        public WorldVFXBuilder renderCylinder(class_4588 consumer, class_4587 matrices, float radius, int segments, float height) {
            Matrix4f matrix = matrices.method_23760().method_23761();
            for (int k = 0; k < segments; k++) {
                double a0 = 2 * Math.PI * k / segments, a1 = 2 * Math.PI * (k + 1) / segments;
                float x0 = (float) Math.cos(a0) * radius, z0 = (float) Math.sin(a0) * radius;
                float x1 = (float) Math.cos(a1) * radius, z1 = (float) Math.sin(a1) * radius;
                float u0 = (float) k / segments, u1 = (float) (k + 1) / segments;
                float[][] corners = {{x0, 0, z0, u0, 1}, {x1, 0, z1, u1, 1}, {x1, height, z1, u1, 0}, {x0, height, z0, u0, 0}};
                for (int idx : new int[]{0, 1, 2, 0, 2, 3}) {
                    float[] p = corners[idx];
                    vertex(consumer, matrix, p[0], p[1], p[2], p[3], p[4]);
                }
            }
            return this;
        }

        private Vector3f local(class_243 pos) {
            return new Vector3f((float) pos.field_1352 + offsetX, (float) pos.field_1351 + offsetY, (float) pos.field_1350 + offsetZ);
        }

        /** Half the beam's width, pointing sideways so the beam's face looks at the camera. */
        private Vector3f towardCamera(Vector3f from, Vector3f to, float width) {
            Vector3f direction = new Vector3f(to).sub(from);
            class_310 client = class_310.method_1551();
            Vector3f toCamera = new Vector3f(0, 1, 0);
            if (client != null) {
                class_243 camera = client.field_1773.method_19418().method_19326();
                toCamera = local(camera).sub(new Vector3f(from).add(to).mul(0.5F));
            }
            Vector3f side = new Vector3f(direction).cross(toCamera);
            if (side.lengthSquared() < 1e-12F) side = new Vector3f(direction).cross(0, 1, 0);
            if (side.lengthSquared() < 1e-12F) side = new Vector3f(1, 0, 0);
            return side.normalize(width / 2);
        }

        private void quad(class_4588 consumer, Matrix4f matrix, Vector3f from, Vector3f to, Vector3f side) {
            vertex(consumer, matrix, from.x - side.x, from.y - side.y, from.z - side.z, 0, 0);
            vertex(consumer, matrix, from.x + side.x, from.y + side.y, from.z + side.z, 1, 0);
            vertex(consumer, matrix, to.x + side.x, to.y + side.y, to.z + side.z, 1, 1);
            vertex(consumer, matrix, to.x - side.x, to.y - side.y, to.z - side.z, 0, 1);
        }

        private static float[] spherePoint(float radius, int lat, int lon, int longs, int lats) {
            double theta = Math.PI * lat / lats, phi = 2 * Math.PI * lon / longs;
            return new float[]{(float) (radius * Math.sin(theta) * Math.cos(phi)), (float) (radius * Math.cos(theta)),
                    (float) (radius * Math.sin(theta) * Math.sin(phi)), (float) lon / longs, (float) lat / lats};
        }

        private void vertex(class_4588 consumer, Matrix4f matrix, float x, float y, float z, float u, float v) {
            class_4588 vertex = consumer.method_22918(matrix, x, y, z).method_22915(red, green, blue, alpha);
            if (texAndLight) vertex.method_22913(u, v).method_22916(class_765.method_23687(15, 15));
            vertex.method_1344();
        }
    }
}
