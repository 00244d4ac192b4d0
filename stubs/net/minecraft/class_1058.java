// Stand-in for Minecraft's Sprite (net.minecraft.client.texture.Sprite), intermediary class_1058.
package net.minecraft;

/** A region of a texture atlas, given by its UV bounds. */
public class class_1058 {
    private final class_2960 field_40552;
    private final float field_5270, field_5268, field_5269, field_5267;

    public class_1058(class_2960 atlasId, float minU, float minV, float maxU, float maxV) {
        this.field_40552 = atlasId;
        this.field_5270 = minU;
        this.field_5268 = minV;
        this.field_5269 = maxU;
        this.field_5267 = maxV;
    }

    public float method_4594() {
        return field_5270;
    }

    public float method_4577() {
        return field_5269;
    }

    public float method_4593() {
        return field_5268;
    }

    public float method_4575() {
        return field_5267;
    }
}
