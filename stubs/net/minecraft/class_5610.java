// Stand-in for Minecraft's ModelPartData (net.minecraft.client.model.ModelPartData), intermediary class_5610.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The definition of one model part: its cuboids, its transform and its named children. */
public final class class_5610 {
    private final List<class_5606.Box> boxes;
    private final class_5603 transform;
    private final Map<String, class_5610> children = new LinkedHashMap<>();

    class_5610(List<class_5606.Box> boxes, class_5603 transform) {
        this.boxes = boxes;
        this.transform = transform;
    }

    /** Adds (or replaces) the child of that name and returns its definition. */
    public class_5610 method_32117(String name, class_5606 builder, class_5603 transform) {
        class_5610 child = new class_5610(new ArrayList<>(builder.boxes), transform);
        children.put(name, child);
        return child;
    }

    class_630 createPart(int textureWidth, int textureHeight) {
        List<class_630.class_628> cuboids = new ArrayList<>();
        for (class_5606.Box box : boxes) cuboids.add(box.create(textureWidth, textureHeight));
        Map<String, class_630> parts = new LinkedHashMap<>();
        children.forEach((name, data) -> parts.put(name, data.createPart(textureWidth, textureHeight)));
        class_630 part = new class_630(cuboids, parts);
        part.field_3657 = transform.pivotX;
        part.field_3656 = transform.pivotY;
        part.field_3655 = transform.pivotZ;
        part.field_3654 = transform.pitch;
        part.field_3675 = transform.yaw;
        part.field_3674 = transform.roll;
        return part;
    }
}
