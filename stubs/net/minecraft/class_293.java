// Stand-in for Minecraft's VertexFormat (net.minecraft.client.render.VertexFormat), intermediary class_293.
package net.minecraft;

import java.util.List;

/** The attributes each vertex carries, in order (position, colour, texture, overlay, light, normal). */
public class class_293 {
    private final List<String> elements;

    public class_293(String... elements) {
        this.elements = List.of(elements);
    }

    public List<String> elements() {
        return elements;
    }

    @Override
    public String toString() {
        return "VertexFormat" + elements;
    }

    /** How vertices join into primitives: so many vertices make one (quads: four). */
    public enum class_5596 {
        field_27382(4);

        public final int vertexCount;

        class_5596(int vertexCount) {
            this.vertexCount = vertexCount;
        }
    }
}
