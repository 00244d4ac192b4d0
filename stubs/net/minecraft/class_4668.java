// Stand-in for Minecraft's RenderPhase (net.minecraft.client.render.RenderPhase), intermediary class_4668.
package net.minecraft;

import java.util.Objects;

/**
 * One piece of GPU state a render layer sets up (texture, shader, blending, culling, ...). The GPU
 * is inert in the stand-in, so a phase is its name and value, compared by both.
 */
public abstract class class_4668 {
    public static final class_5942 field_38344 = new class_5942("entity_translucent_emissive");
    public static final class_4685 field_21366 = new class_4685("additive_transparency");
    public static final class_4671 field_21345 = new class_4671(false);
    public static final class_4686 field_21350 = new class_4686(true, false);
    public static final class_4679 field_21385 = new class_4679(true);
    protected final String field_21363;
    private final Object value;

    protected class_4668(String name, Object value) {
        this.field_21363 = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_4668 p && p.getClass() == getClass() && p.field_21363.equals(field_21363) && Objects.equals(p.value, value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(field_21363, value);
    }

    @Override
    public String toString() {
        return field_21363 + "[" + value + "]";
    }

    /** Which shader program draws the layer. */
    public static class class_5942 extends class_4668 {
        public class_5942(String program) {
            super("shader", program);
        }
    }

    /** How drawn colours blend with what is already there. */
    public static class class_4685 extends class_4668 {
        public class_4685(String name) {
            super(name, null);
        }
    }

    /** Whether back faces are dropped. */
    public static class class_4671 extends class_4668 {
        public class_4671(boolean cull) {
            super("cull", cull);
        }
    }

    /** Whether colour and depth are written. */
    public static class class_4686 extends class_4668 {
        public class_4686(boolean color, boolean depth) {
            super("write_mask", (color ? "color" : "") + (depth ? "depth" : ""));
        }
    }

    /** Whether the overlay texture (hurt flash) tints the layer. */
    public static class class_4679 extends class_4668 {
        public class_4679(boolean overlay) {
            super("overlay", overlay);
        }
    }

    /** What the layer samples textures from. */
    public static class class_5939 extends class_4668 {
        protected class_5939(Object textures) {
            super("texture", textures);
        }
    }

    /** One texture, optionally blurred and mipmapped. */
    public static class class_4683 extends class_5939 {
        public class_4683(class_2960 id, boolean blur, boolean mipmap) {
            super(id + (blur ? ",blur" : "") + (mipmap ? ",mipmap" : ""));
        }
    }
}
