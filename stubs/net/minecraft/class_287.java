// Stand-in for Minecraft's BufferBuilder (net.minecraft.client.render.BufferBuilder), intermediary class_287.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.joml.Matrix3f;
import org.joml.Vector3f;

/** Records every finished vertex (x, y, z, r, g, b, a, u, v, overlay, light, nx, ny, nz) until it is drawn; what is drawn is kept for the frame. */
public class class_287 implements class_4588 {
    /** Every batch drawn since the frame began, in order. */
    public static final List<Batch> DRAWN = new ArrayList<>();
    private List<float[]> vertices = new ArrayList<>();
    private float[] current = new float[14];

    /** Starts a batch; mode and format are not kept, as every vertex records all its attributes. */
    public void method_1328(class_293.class_5596 drawMode, class_293 format) {
    }

    public class_4588 method_22912(double x, double y, double z) {
        current[0] = (float) x;
        current[1] = (float) y;
        current[2] = (float) z;
        return this;
    }

    public class_4588 method_22915(float red, float green, float blue, float alpha) {
        current[3] = red;
        current[4] = green;
        current[5] = blue;
        current[6] = alpha;
        return this;
    }

    public class_4588 method_22913(float u, float v) {
        current[7] = u;
        current[8] = v;
        return this;
    }

    public class_4588 method_22922(int overlay) {
        current[9] = overlay;
        return this;
    }

    public class_4588 method_22916(int light) {
        current[10] = light;
        return this;
    }

    public class_4588 method_23763(Matrix3f normalMatrix, float x, float y, float z) {
        Vector3f n = normalMatrix.transform(new Vector3f(x, y, z));
        current[11] = n.x;
        current[12] = n.y;
        current[13] = n.z;
        return this;
    }

    public void method_1344() {
        vertices.add(current);
        current = new float[14];
    }

    /** The batch is drawn with the layer (null: straight from the tessellator): a batch with vertices joins the frame's record, and the buffer starts anew. */
    public void draw(class_1921 layer) {
        if (!vertices.isEmpty()) {
            DRAWN.add(new Batch(layer, Collections.unmodifiableList(vertices)));
            vertices = new ArrayList<>();
        }
        current = new float[14];
    }

    /** One drawn batch: its layer (null: straight from the tessellator) and vertices. */
    public record Batch(class_1921 layer, List<float[]> vertices) {
    }
}
