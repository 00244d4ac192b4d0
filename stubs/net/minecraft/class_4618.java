// Stand-in for Minecraft's OutlineVertexConsumerProvider (net.minecraft.client.render.OutlineVertexConsumerProvider), intermediary class_4618.
package net.minecraft;

import org.joml.Matrix3f;

/** Hands out consumers that draw into the parent in one outline colour, whatever colour is given. */
public class class_4618 implements class_4597 {
    private final class_4597.class_4598 field_21058;
    private int field_21060 = 255, field_21061 = 255, field_21062 = 255, field_21063 = 255;

    public class_4618(class_4597.class_4598 parent) {
        this.field_21058 = parent;
    }

    public void method_23286(int red, int green, int blue, int alpha) {
        field_21060 = red;
        field_21061 = green;
        field_21062 = blue;
        field_21063 = alpha;
    }

    @Override
    public class_4588 getBuffer(class_1921 layer) {
        // Every layer goes to the parent as an outline; the game also draws the layer plainly and
        // sends the outline to that layer's outline counterpart.
        return new class_4586(field_21058.getBuffer(layer), field_21060, field_21061, field_21062, field_21063);
    }

    /**
     * Here every pending layer of the parent is drawn, where the game flushes only its own
     * plain-drawing buffer.
     */
    public void method_23285() {
        field_21058.method_22993();
    }

    static final class class_4586 implements class_4588 {
        private final class_4588 field_20897;
        private final int red, green, blue, alpha;

        class_4586(class_4588 delegate, int red, int green, int blue, int alpha) {
            this.field_20897 = delegate;
            this.red = red;
            this.green = green;
            this.blue = blue;
            this.alpha = alpha;
        }

        public class_4588 method_22912(double x, double y, double z) {
            field_20897.method_22912(x, y, z);
            return this;
        }

        public class_4588 method_22915(float r, float g, float b, float a) {
            field_20897.method_1336(red, green, blue, alpha);
            return this;
        }

        public class_4588 method_22913(float u, float v) {
            field_20897.method_22913(u, v);
            return this;
        }

        public class_4588 method_22922(int overlay) {
            return this;
        }

        public class_4588 method_22916(int light) {
            return this;
        }

        public class_4588 method_23763(Matrix3f normalMatrix, float x, float y, float z) {
            return this;
        }

        public void method_1344() {
            field_20897.method_1344();
        }
    }
}
