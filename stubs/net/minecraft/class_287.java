// Stand-in for Minecraft's BufferBuilder (net.minecraft.client.render.BufferBuilder), intermediary class_287.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix3f;
import org.joml.Vector3f;

/** Records every finished vertex (x, y, z, r, g, b, a, u, v, overlay, light, nx, ny, nz) until it is drawn; what is drawn is kept for the frame. */
public class class_287 implements class_4588 {
    /** Every batch drawn since the frame began, in order. */
    public static final List<Batch> DRAWN = new ArrayList<>();
    private final List<float[]> vertices = new ArrayList<>();
    private float[] current = new float[14];
    /** Vertices recorded since the last draw. */
    public int field_1554;
    private class_293.class_5596 drawMode = class_293.class_5596.field_27382;
    private class_293 format = class_290.field_1580;

    /** Starts a batch: its vertices join in the draw mode and carry the format's attributes. */
    public void method_1328(class_293.class_5596 drawMode, class_293 format) {
        this.drawMode = drawMode;
        this.format = format;
    }

    public class_4588 method_22912(double x, double y, double z) {
        return set(0, (float) x, (float) y, (float) z);
    }

    public class_4588 method_22915(float red, float green, float blue, float alpha) {
        return set(3, red, green, blue, alpha);
    }

    public class_4588 method_22913(float u, float v) {
        return set(7, u, v);
    }

    public class_4588 method_22922(int overlay) {
        return set(9, overlay);
    }

    public class_4588 method_22916(int light) {
        return set(10, light);
    }

    public class_4588 method_23763(Matrix3f normalMatrix, float x, float y, float z) {
        Vector3f n = normalMatrix.transform(new Vector3f(x, y, z));
        return set(11, n.x, n.y, n.z);
    }

    public void method_1344() {
        vertices.add(current);
        current = new float[14];
        field_1554 = vertices.size();
    }

    private class_4588 set(int offset, float... values) {
        System.arraycopy(values, 0, current, offset, values.length);
        return this;
    }

    /** The batch is drawn with the layer (null: straight from the tessellator): a batch with vertices joins the frame's record, and the buffer starts anew. */
    public void draw(class_1921 layer) {
        if (!vertices.isEmpty()) DRAWN.add(new Batch(layer, List.copyOf(vertices)));
        vertices.clear();
        current = new float[14];
        field_1554 = 0;
    }

    /** One drawn batch: its layer (null: straight from the tessellator) and vertices. */
    public record Batch(class_1921 layer, List<float[]> vertices) {
    }
}
