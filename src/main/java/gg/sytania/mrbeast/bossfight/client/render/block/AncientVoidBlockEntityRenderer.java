package gg.sytania.mrbeast.bossfight.client.render.block;

import com.valrivo.lodestone.setup.LodestoneRenderLayers;

import gg.sytania.mrbeast.bossfight.block.entity.AncientVoidBlockEntity;
import gg.sytania.mrbeast.bossfight.module.BlockModule;

import net.minecraft.class_2350;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_827;

import org.joml.Matrix4f;

/**
 * Draws the void block as a cube of the end-portal surface. A face that touches another ancient
 * void block is left out, so a wall of void shows only its outside.
 */
public class AncientVoidBlockEntityRenderer implements class_827<AncientVoidBlockEntity> {
    public AncientVoidBlockEntityRenderer(class_5614.class_5615 context) {
    }

    @Override
    public void method_3569(AncientVoidBlockEntity blockEntity, float partialTick, class_4587 poseStack, class_4597 bufferSource, int packedLight, int packedOverlay) {
        Matrix4f pose = poseStack.method_23760().method_23761();
        class_4588 consumer = bufferSource.getBuffer(LodestoneRenderLayers.END_PORTAL_QUAD);
        for (class_2350 direction : class_2350.values()) {
            if (blockEntity.method_10997().method_8320(blockEntity.method_11016().method_10093(direction)).method_26204() != BlockModule.ANCIENT_VOID) {
                renderFace(pose, consumer, direction);
            }
        }
    }

    /**
     * The face of the unit cube on the given side, wound to face outward. Each vertex carries only
     * a position.
     */
    private void renderFace(Matrix4f pose, class_4588 consumer, class_2350 direction) {
        int axis = direction.method_10166().ordinal();
        boolean positive = direction.method_10171() == class_2350.class_2352.field_11056;
        for (int k = 0; k < 4; k++) {
            int i = k == 1 || k == 2 ? 1 : 0;
            int j = k >= 2 ? 1 : 0;
            float[] corner = new float[3];
            corner[axis] = positive ? 1 : 0;
            corner[(axis + 1) % 3] = positive ? i : j;
            corner[(axis + 2) % 3] = positive ? j : i;
            consumer.method_22918(pose, corner[0], corner[1], corner[2]).method_1344();
        }
    }

    @Override
    public int method_33893() {
        // Void walls are seen from as far away as the portal faces.
        return 512;
    }
}
