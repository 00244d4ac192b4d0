// Stand-in for Minecraft's RenderLayer (net.minecraft.client.render.RenderLayer), intermediary class_1921.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.jetbrains.annotations.Nullable;

/**
 * A named way of drawing: a vertex format, a draw mode and the phases (texture, shader, blending,
 * ...) set up around the draw. The usual layers are interned by name and texture, so asking twice
 * for the same layer gives the same object (vertex consumer providers key on it).
 */
public abstract class class_1921 extends class_4668 {
    private static final Map<String, class_1921> LAYERS = new ConcurrentHashMap<>();
    private static final class_1921 LINES = of("lines", null);
    private static final class_1921 CUTOUT = of("cutout", class_1059.field_5275);
    private final class_293 format;
    private final class_293.class_5596 drawMode;
    private final int bufferSize;
    private final boolean translucent;

    protected class_1921(String name, class_293 format, class_293.class_5596 drawMode, int bufferSize, boolean crumbling, boolean translucent) {
        super(name, null);
        this.format = format;
        this.drawMode = drawMode;
        this.bufferSize = bufferSize;
        this.translucent = translucent;
    }

    public static class_4687 method_24049(String name, class_293 format, class_293.class_5596 drawMode, int bufferSize, boolean crumbling, boolean translucent, class_4688 phases) {
        return new class_4687(name, format, drawMode, bufferSize, crumbling, translucent, phases);
    }

    /** The entity-format quad layer of this name and texture (none if null), made on first use. */
    public static class_1921 of(String name, @Nullable class_2960 texture) {
        return LAYERS.computeIfAbsent(name + "|" + texture, key -> method_24049(name, class_290.field_1580, class_293.class_5596.field_27382, 256, false, false,
                texture == null ? class_4688.method_23598().method_23617(false) : class_4688.method_23598().method_34577(new class_4683(texture, false, false)).method_23617(false)));
    }

    public static class_1921 method_23018(class_2960 texture, float x, float y) {
        return of("energy_swirl", texture);
    }

    public static class_1921 method_23287(class_2960 texture) {
        return of("outline", texture);
    }

    public static class_1921 method_23576(class_2960 texture) {
        return of("entity_cutout", texture);
    }

    public static class_1921 method_23578(class_2960 texture) {
        return of("entity_cutout_no_cull", texture);
    }

    public static class_1921 method_23580(class_2960 texture) {
        return of("entity_translucent", texture);
    }

    public static class_1921 method_42600(class_2960 texture) {
        return of("entity_translucent_emissive", texture);
    }

    public static class_1921 method_23581() {
        return CUTOUT;
    }

    public static class_1921 method_23594() {
        return LINES;
    }

    /** Draws the buffer's batch with this layer's (inert) GPU state; the recorded vertices are consumed. */
    public void method_23012(class_287 buffer, int cameraX, int cameraY, int cameraZ) {
        buffer.draw(this);
    }

    /** Layers are told apart by identity, not by name. */
    @Override
    public final boolean equals(Object o) {
        return this == o;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this);
    }

    @Override
    public String toString() {
        return "RenderLayer[" + field_21363 + ", " + format + ", " + drawMode + ", " + bufferSize + (translucent ? ", translucent" : "") + "]";
    }

    /** A layer made of its phases. */
    public static final class class_4687 extends class_1921 {
        private final class_4688 phases;

        class_4687(String name, class_293 format, class_293.class_5596 drawMode, int bufferSize, boolean crumbling, boolean translucent, class_4688 phases) {
            super(name, format, drawMode, bufferSize, crumbling, translucent);
            this.phases = phases;
        }

        @Override
        public String toString() {
            return super.toString() + phases;
        }
    }

    /** The phases of a layer, and whether its outline is drawn too. */
    public static final class class_4688 {
        private final List<class_4668> phases;
        private final boolean affectsOutline;

        private class_4688(List<class_4668> phases, boolean affectsOutline) {
            this.phases = List.copyOf(phases);
            this.affectsOutline = affectsOutline;
        }

        public static class_4689 method_23598() {
            return new class_4689();
        }

        @Override
        public String toString() {
            return phases + (affectsOutline ? " with outline" : "");
        }

        public static final class class_4689 {
            private final List<class_4668> phases = new ArrayList<>();

            private class_4689 add(class_4668 phase) {
                phases.removeIf(p -> p.getClass() == phase.getClass());
                phases.add(phase);
                return this;
            }

            public class_4689 method_34577(class_4668.class_5939 texture) {
                return add(texture);
            }

            public class_4689 method_34578(class_4668.class_5942 program) {
                return add(program);
            }

            public class_4689 method_23615(class_4668.class_4685 transparency) {
                return add(transparency);
            }

            public class_4689 method_23603(class_4668.class_4671 cull) {
                return add(cull);
            }

            public class_4689 method_23616(class_4668.class_4686 writeMask) {
                return add(writeMask);
            }

            public class_4689 method_23611(class_4668.class_4679 overlay) {
                return add(overlay);
            }

            public class_4688 method_23617(boolean affectsOutline) {
                return new class_4688(phases, affectsOutline);
            }
        }
    }
}
