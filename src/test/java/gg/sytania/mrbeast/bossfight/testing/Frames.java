package gg.sytania.mrbeast.bossfight.testing;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_287;
import net.minecraft.client.main.Main;

/**
 * What the last frame drew, and entities placed where the player sees them.
 */
public final class Frames {
    private Frames() {
    }

    /** The vertices of the last frame's batches whose layer names every part ("tessellator": drawn without a layer). */
    public static List<float[]> drawn(String... parts) {
        List<float[]> vertices = new ArrayList<>();
        for (class_287.Batch batch : class_287.DRAWN) {
            String layer = batch.layer() == null ? "tessellator" : batch.layer().toString();
            if (Arrays.stream(parts).allMatch(layer::contains)) vertices.addAll(batch.vertices());
        }
        return vertices;
    }

    /** The mean position of the vertices (relative to the camera, as drawn). */
    public static class_243 centre(List<float[]> vertices) {
        double x = 0, y = 0, z = 0;
        for (float[] v : vertices) {
            x += v[0];
            y += v[1];
            z += v[2];
        }
        return new class_243(x / vertices.size(), y / vertices.size(), z / vertices.size());
    }

    /** Adds the entity to the player's server world at the position, then one game tick mirrors it to the client and draws a frame. */
    public static <T extends class_1297> T spawn(Main.Game game, T entity, double x, double y, double z) {
        entity.method_5808(x, y, z, 0.0F, 0.0F);
        game.player().method_14220().method_8649(entity);
        game.tick();
        return entity;
    }
}
