// Stand-in for Minecraft's RenderLayer (net.minecraft.client.render.RenderLayer), intermediary class_1921.
package net.minecraft;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.jetbrains.annotations.Nullable;

/**
 * A named way of drawing, optionally bound to one texture. Layers are interned by name and texture,
 * so asking twice for the same layer gives the same object (vertex consumer providers key on it).
 */
public class class_1921 {
    private static final Map<String, class_1921> LAYERS = new ConcurrentHashMap<>();
    private static final class_1921 LINES = of("lines", null);
    private static final class_1921 CUTOUT = of("cutout", class_1059.field_5275);
    private final String name;
    @Nullable
    private final class_2960 texture;

    protected class_1921(String name, @Nullable class_2960 texture) {
        this.name = name;
        this.texture = texture;
    }

    /** The layer of this name and texture, made on first use. */
    public static class_1921 of(String name, @Nullable class_2960 texture) {
        return LAYERS.computeIfAbsent(name + "|" + texture, key -> new class_1921(name, texture));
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
        buffer.method_1343();
    }

    @Override
    public String toString() {
        return "RenderLayer[" + name + (texture == null ? "" : ", " + texture) + "]";
    }
}
