// Stand-in for Minecraft's WorldRenderer (net.minecraft.client.render.WorldRenderer), intermediary class_761.
package net.minecraft;

import java.util.Map;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import org.jetbrains.annotations.Nullable;
import org.joml.Matrix3f;
import org.joml.Matrix4f;

/**
 * Draws the client world: sky, entities and block entities (through their registered renderers), particles, then
 * whatever WorldRenderEvents.LAST listeners add. Terrain is not rebuilt.
 */
public class class_761 {
    private final class_310 field_4088;
    private final class_4599 field_20951;
    private final class_3695 profiler = new class_3695() {
    };
    @Nullable
    private Map<class_2591<?>, class_827<?>> blockEntityRenderers;
    @Nullable
    private class_638 field_4085;
    private int field_4089;

    public class_761(class_310 client) {
        this.field_4088 = client;
        this.field_20951 = client.method_22940();
    }

    public void method_3244(@Nullable class_638 world) {
        this.field_4085 = world;
    }

    public void method_22710(class_4587 matrices, float tickDelta, long limitTime, boolean renderBlockOutline, class_4184 camera, class_757 gameRenderer, class_765 lightmap, Matrix4f projection) {
        if (field_4085 == null) return;
        class_3695 profiler = this.profiler;
        // Always false in this stub, so no entity is outlined and the outline buffer is never
        // drawn; Minecraft draws outlines when it has its outline framebuffer.
        boolean outlines = method_3270();
        class_243 cameraPos = camera.method_19326();
        double camX = cameraPos.field_1352, camY = cameraPos.field_1351, camZ = cameraPos.field_1350;
        Matrix4f modelView = matrices.method_23760().method_23761();
        boolean thirdPerson = camera.method_19333();
        class_4604 frustum = new class_4604();
        float viewDistance = field_4088.field_1690.maxRenderDistance * 16.0F;
        // Only the dimension effects decide thick fog here; Minecraft also thickens fog for a boss
        // bar that asks for it.
        boolean thickFog = field_4085.method_28103().method_28110((int) camX, (int) camZ);
        boolean drewOutlines = false;
        class_4597.class_4598 immediate = field_20951.method_23000();
        profiler.method_15396("sky");
        method_3257(matrices, projection, tickDelta, camera, thickFog, () -> { });
        profiler.method_15396("entities");
        field_4089 = 0;
        for (class_1297 entity : field_4085.method_18112()) {
            class_897<class_1297> renderer = rendererFor(entity);
            if (renderer == null || entity == camera.method_19331() && !thirdPerson || entity.method_19538().method_1022(cameraPos) > viewDistance
                    || !renderer.method_3933(entity, frustum, camX, camY, camZ)) continue;
            field_4089++;
            boolean outlined = outlines && field_4088.method_27022(entity);
            drewOutlines |= outlined;
            method_22977(entity, camX, camY, camZ, tickDelta, matrices, outlined ? field_20951.method_23003() : immediate);
        }
        immediate.method_37104();
        renderBlockEntities(matrices, cameraPos, tickDelta, immediate);
        immediate.method_22993();
        field_4088.field_1713.method_3049(matrices, immediate, lightmap, camera, tickDelta);
        immediate.method_22993();
        WorldRenderEvents.LAST.invoker().onLast(new WorldRenderContext() {
            public class_4184 camera() {
                return camera;
            }

            public float tickDelta() {
                return tickDelta;
            }

            public class_4587 matrixStack() {
                return matrices;
            }
        });
        if (drewOutlines) field_20951.method_23003().method_23285();
    }

    /** The entity's renderer, from the entity render dispatcher. */
    @Nullable
    @SuppressWarnings("unchecked")
    private class_897<class_1297> rendererFor(class_1297 entity) {
        return (class_897<class_1297>) field_4088.method_1561().method_3953(entity);
    }

    /** Each block entity of the world whose type has a renderer (built on first use) and that is near enough, drawn with the stack at its block's corner. */
    @SuppressWarnings("unchecked")
    private void renderBlockEntities(class_4587 matrices, class_243 cameraPos, float tickDelta, class_4597 vertexConsumers) {
        if (blockEntityRenderers == null) blockEntityRenderers = class_5616.method_32146(new class_5614.class_5615(field_4088.field_1772));
        for (class_2586 blockEntity : field_4085.getBlockEntities()) {
            class_827<class_2586> renderer = (class_827<class_2586>) blockEntityRenderers.get(blockEntity.getType());
            if (renderer == null || !renderer.method_33892(blockEntity, cameraPos)) continue;
            class_2338 pos = blockEntity.method_11016();
            matrices.method_22903();
            matrices.method_22904(pos.method_10263() - cameraPos.field_1352, pos.method_10264() - cameraPos.field_1351, pos.method_10260() - cameraPos.field_1350);
            // Block entities are lit at full block and sky light here; Minecraft's dispatcher
            // reads the world's light at the block.
            renderer.method_3569(blockEntity, tickDelta, matrices, vertexConsumers, class_765.method_23687(15, 15), class_4608.field_21444);
            matrices.method_22909();
        }
    }

    /** Draws the entity at its place between last tick and this one, relative to the camera. */
    protected void method_22977(class_1297 entity, double camX, double camY, double camZ, float tickDelta, class_4587 matrices, class_4597 vertexConsumers) {
        class_897<class_1297> renderer = rendererFor(entity);
        if (renderer == null) return;
        class_243 pos = entity.method_30950(tickDelta);
        float yaw = class_3532.method_16439(tickDelta, entity.field_5982, entity.method_36454());
        matrices.method_22903();
        matrices.method_22904(pos.field_1352 - camX, pos.field_1351 - camY, pos.field_1350 - camZ);
        // The renderer is called directly with full light, so the world's light is ignored and the
        // dispatcher's shadows, fire and hitboxes are not drawn.
        renderer.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, class_765.method_23687(15, 15));
        matrices.method_22909();
    }

    /** Draws the sky the world's dimension effects ask for: none, the overworld's, or the end's box. */
    public void method_3257(class_4587 matrices, Matrix4f projection, float tickDelta, class_4184 camera, boolean thickFog, Runnable fogCallback) {
        fogCallback.run();
        if (thickFog || field_4085 == null) return;
        class_5294.class_5401 skyType = field_4085.method_28103().method_29992();
        if (skyType == class_5294.class_5401.field_25641) {
            method_3250(matrices);
        } else if (skyType == class_5294.class_5401.field_25640) {
            // The overworld sky here is one flat grey quad at height 16; Minecraft draws the sky
            // colour, sun, moon and stars.
            skyQuad(matrices, 16.0F, 0.5F);
        }
    }

    /** The end sky: a box of six faces around the camera. */
    private void method_3250(class_4587 matrices) {
        for (int face = 0; face < 6; face++) {
            matrices.method_22903();
            if (face == 1) matrices.method_22907(class_7833.field_40714.rotationDegrees(90.0F));
            if (face == 2) matrices.method_22907(class_7833.field_40714.rotationDegrees(-90.0F));
            if (face == 3) matrices.method_22907(class_7833.field_40714.rotationDegrees(180.0F));
            if (face == 4) matrices.method_22907(class_7833.field_40718.rotationDegrees(90.0F));
            if (face == 5) matrices.method_22907(class_7833.field_40718.rotationDegrees(-90.0F));
            // Untextured in this stub; Minecraft tiles the end sky texture over each face.
            skyQuad(matrices, -100.0F, 40.0F / 255.0F);
            matrices.method_22909();
        }
    }

    private static void skyQuad(class_4587 matrices, float height, float shade) {
        class_289 tessellator = class_289.method_1348();
        class_287 buffer = tessellator.method_1349();
        Matrix4f m = matrices.method_23760().method_23761();
        float[][] corners = {{-100, -100}, {-100, 100}, {100, 100}, {100, -100}};
        for (float[] c : corners) buffer.method_22918(m, c[0], height, c[1]).method_22915(shade, shade, shade, 1.0F).method_1344();
        tessellator.method_1350();
    }

    /** Entity outlines need a framebuffer, which the stand-in does not have. */
    protected boolean method_3270() {
        return false;
    }

    /** Draws the edges of the box as twelve lines. */
    public static void method_22982(class_4587 matrices, class_4588 vertexConsumer, class_238 box, float red, float green, float blue, float alpha) {
        Matrix4f position = matrices.method_23760().method_23761();
        Matrix3f normal = matrices.method_23760().method_23762();
        double[] xs = {box.field_1323, box.field_1320}, ys = {box.field_1322, box.field_1325}, zs = {box.field_1321, box.field_1324};
        for (int axis = 0; axis < 3; axis++) {
            for (int a = 0; a < 2; a++) {
                for (int b = 0; b < 2; b++) {
                    double[][] ends = new double[2][];
                    for (int e = 0; e < 2; e++) {
                        int[] idx = axis == 0 ? new int[]{e, a, b} : axis == 1 ? new int[]{a, e, b} : new int[]{a, b, e};
                        ends[e] = new double[]{xs[idx[0]], ys[idx[1]], zs[idx[2]]};
                    }
                    for (double[] p : ends) {
                        vertexConsumer.method_22918(position, (float) p[0], (float) p[1], (float) p[2]).method_22915(red, green, blue, alpha)
                                .method_23763(normal, axis == 0 ? 1 : 0, axis == 1 ? 1 : 0, axis == 2 ? 1 : 0).method_1344();
                    }
                }
            }
        }
    }
}
