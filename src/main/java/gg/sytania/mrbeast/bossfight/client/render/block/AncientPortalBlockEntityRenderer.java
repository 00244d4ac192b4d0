/*
 * Draws an end-portal style surface for the ancient portal block, set on the side opposite the
 * block's FACING. The render method first checks all six neighbours. Each reinforced deepslate
 * wall slab it finds gets its own two-sided quad, placed and turned beside it. Any such find also
 * widens the main surface from a one-block pair of quads to a 7×7 pair. Every quad goes through
 * renderFace, which writes four positions into the single buffer taken from renderType.
 */
package gg.sytania.mrbeast.bossfight.client.render.block;

import com.valrivo.lodestone.setup.LodestoneRenderLayers;

import gg.sytania.mrbeast.bossfight.block.AncientPortalBlock;
import gg.sytania.mrbeast.bossfight.block.entity.AncientPortalBlockEntity;
import gg.sytania.mrbeast.bossfight.module.BlockModule;

import net.minecraft.class_1921;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_7833;
import net.minecraft.class_827;

import org.joml.Matrix4f;

public class AncientPortalBlockEntityRenderer implements class_827<AncientPortalBlockEntity> {
    public AncientPortalBlockEntityRenderer(class_5614.class_5615 context) {
    }

    @Override
    public void method_3569(AncientPortalBlockEntity blockEntity, float partialTick, class_4587 poseStack, class_4597 bufferSource, int packedLight, int packedOverlay) {
        // Opposite of the block's FACING. Every quad here is pushed along this direction, so the
        // surface sits on the side away from the facing.
        class_2350 facingOpposite = blockEntity.method_11010().method_11654(AncientPortalBlock.FACING).method_10153();

        // One buffer from the end-portal quad layer serves every quad drawn in this call.
        class_4588 consumer = bufferSource.getBuffer(renderType());
        // Slab-face bounds in local space: x stays at 0, y spans MIN2..MAX2 (5 units) and depth
        // spans MIN3..MAX3 (1.625 units).
        float MIN = 0.00F;
        float MIN2 = -2.5F;
        float MAX2 = 2.5F;
        float MIN3 = -1.125F;
        float MAX3 = 0.5F;

        // Set once any neighbour holds a wall slab. It then switches the main face from renderCube
        // to the 7×7 quads below.
        boolean extraWide = false;

        // Each neighbouring wall slab gets its own portal face and widens the main face
        for (class_2350 direction : class_2350.values()) {
            // Reads the block one step away in this direction, for every direction including up
            // and down.
            class_2680 blockState = blockEntity.method_10997().method_8320(blockEntity.method_11016().method_10079(direction, 1));
            if (blockState.method_26204() == BlockModule.REINFORCED_DEEPSLATE_WALLSLAB) {
                // Pushed so the slab-specific offsets and rotations are undone by the pop below,
                // before the next direction or the main face.
                poseStack.method_22903();
                // Moves from the block corner to its centre, then one block along facingOpposite,
                // then 1.395 blocks towards the slab. For a slab to the east, the quad origin ends
                // 1.395 blocks east of the shifted centre.
                poseStack.method_46416(0.5F, 0.5F, 0.5F);
                poseStack.method_22904(facingOpposite.method_10148()*1.0, facingOpposite.method_10164()*1.0, facingOpposite.method_10165()*1.0);
                poseStack.method_46416(1.395F*direction.method_10148(), 1.395F*direction.method_10164(), 1.395F*direction.method_10165());

                if (direction == class_2350.field_11036) {
                    // Slabs above get one more block of lift on top of the 1.395 offset, 2.395 in
                    // total.
                    poseStack.method_46416(0, 1F, 0);
                }


                boolean horizontal = direction.method_10166().method_10179();
                if (horizontal) {
                    // Turns the quad to the slab's yaw plus or minus 90 degrees. The term is +90
                    // when direction and facingOpposite step along their axes with the same sign,
                    // and −90 when the signs differ.
                    poseStack.method_22907(class_7833.field_40716.rotationDegrees(direction.method_10144()-90f*-direction.method_10171().method_10181()*facingOpposite.method_10171().method_10181()));
                } else {
                    // Up or down slabs tilt the quad 90 degrees about Z, positive for up and
                    // negative for down.
                    poseStack.method_22907(class_7833.field_40718.rotationDegrees(90f*direction.method_10164()));

                    // A second turn about X follows: ±90 scaled by both signs when facingOpposite
                    // lies on the X axis, 180 when it is north, and none otherwise.
                    if (facingOpposite.method_10166() == class_2350.class_2351.field_11048) {
                        poseStack.method_22907(class_7833.field_40714.rotationDegrees(90f*direction.method_10164()*facingOpposite.method_10171().method_10181()));
                    } else if (facingOpposite == class_2350.field_11043) {
                        poseStack.method_22907(class_7833.field_40714.rotationDegrees(180f));
                    }
                }
                // Read after all transforms so the vertices written below are placed by them.
                Matrix4f matrix4f = poseStack.method_23760().method_23761();

                // Both windings so the face is visible from either side
                renderFace(blockEntity,matrix4f, consumer, MIN, MIN, MIN2, MAX2, MIN3, MAX3, MAX3, MIN3, class_2350.field_11039);
                renderFace(blockEntity,matrix4f, consumer, MIN, MIN, MIN2, MAX2, MAX3, MIN3, MIN3, MAX3, class_2350.field_11039);


                poseStack.method_22909();

                extraWide = true;
            }
        }
        poseStack.method_22903();
        // The main face moves 1.5 blocks along facingOpposite from the block corner, with no
        // centring step first, unlike the slab faces.
        poseStack.method_22904(facingOpposite.method_10148()*1.5, facingOpposite.method_10164()*1.5, facingOpposite.method_10165()*1.5);

        Matrix4f matrix4f = poseStack.method_23760().method_23761();

        if (extraWide) {
            // The quad planes follow FACING's axis: Z uses planes of constant z, and any other
            // axis uses planes of constant x.
            class_2350.class_2351 axis = blockEntity.method_11010().method_11654(AncientPortalBlock.FACING).method_10166();
            if (axis == class_2350.class_2351.field_11051) {
                // Bounds widen to −3..4, a 7-block square, with the two quads at depths 0.625 and
                // 0.375 (1 − 0.625).
                MIN = -3;
                float MAX = 4;
                MIN2 = -3;
                MAX2 = 4;
                float MIN1 = 0.625F;
                float MAX1 = 1 - 0.625F;
                renderFace(blockEntity,matrix4f, consumer, MIN, MAX, MIN2, MAX2, MIN1, MIN1, MIN1, MIN1, class_2350.field_11035);
                // Lists y from MAX2 down to MIN2, which reverses the winding so the face shows
                // from both sides. Its first corner is (−3, 4, 0.375).
                renderFace(blockEntity,matrix4f, consumer, MIN, MAX, MAX2, MIN2, MAX1, MAX1, MAX1, MAX1, class_2350.field_11043);

            } else {
                float MIN1 = 0.625F;
                float MAX1 = 1 - 0.625F;
                MIN = -3;
                float MAX = 4;
                MIN2 = -3;
                MAX2 = 4;
                // Here x is fixed and y and z vary. The first quad's corners run (0.625, 4, −3),
                // (0.625, 4, 4), (0.625, −3, 4), (0.625, −3, −3), and the second quad, at x =
                // 0.375, runs the other way round.
                renderFace(blockEntity,matrix4f, consumer, MIN1, MIN1, MAX2, MIN2, MIN, MAX, MAX, MIN, class_2350.field_11034);
                renderFace(blockEntity,matrix4f, consumer, MAX1, MAX1, MIN2, MAX2, MIN, MAX, MAX, MIN, class_2350.field_11039);
            }
        } else {
            renderCube(blockEntity,matrix4f, consumer);
        }
        poseStack.method_22909();
    }

    /**
     * Draws the main surface when no slab is adjacent: the same two opposed-winding quads as the
     * wide case, but spanning only 0..1, one block square.
     */
    private void renderCube(AncientPortalBlockEntity blockEntity, Matrix4f pose, class_4588 consumer) {
        float MIN = 0.00F;
        float MAX = 1.00F;
        float MIN2 = MIN;
        float MAX2 = MAX;
        float MIN3 = MIN;
        float MAX3 = MAX;



        class_2350.class_2351 axis = blockEntity.method_11010().method_11654(AncientPortalBlock.FACING).method_10166();
        if (axis == class_2350.class_2351.field_11051) {
            float MIN1 = 0.625F;
            float MAX1 = 1 - 0.625F;
            renderFace(blockEntity,pose, consumer, MIN2, MAX2, MIN3, MAX3, MIN1, MIN1, MIN1, MIN1, class_2350.field_11035);
            renderFace(blockEntity,pose, consumer, MIN2, MAX2, MAX3, MIN3, MAX1, MAX1, MAX1, MAX1, class_2350.field_11043);

        } else {
            float MIN1 = 0.625F;
            float MAX1 = 1 - 0.625F;
            renderFace(blockEntity,pose, consumer, MIN1, MIN1, MAX3, MIN3, MIN2, MAX2, MAX2, MIN2, class_2350.field_11034);
            renderFace(blockEntity,pose, consumer, MAX1, MAX1, MIN3, MAX3, MIN2, MAX2, MAX2, MIN2, class_2350.field_11039);
        }
    }

    /**
     * Writes one quad as four vertices, each transformed by pose. The corners take x from MIN/MAX
     * and y from MIN2/MAX2 in the order (MIN,MIN2), (MAX,MIN2), (MAX,MAX2), (MIN,MAX2). Each
     * corner gets its own z from the next four arguments, so passing equal x values yields a quad
     * in a constant-x plane.
     */
    private void renderFace(AncientPortalBlockEntity blockEntity, Matrix4f pose, class_4588 consumer, float MIN, float MAX, float MIN2, float MAX2, float MIN3, float MAX3, float MAX32, float MIN32, class_2350 direction) {
        // Each vertex carries only a position and is ended straight away.
        consumer.method_22918(pose, MIN, MIN2, MIN3).method_1344();
        consumer.method_22918(pose, MAX, MIN2, MAX3).method_1344();
        consumer.method_22918(pose, MAX, MAX2, MAX32).method_1344();
        consumer.method_22918(pose, MIN, MAX2, MIN32).method_1344();

    }


    /**
     * All portal quads use the library's end-portal quad layer.
     */
    private class_1921 renderType() {
        return LodestoneRenderLayers.END_PORTAL_QUAD;
    }

    @Override
    public int method_33893() {
        // Render distance in blocks; the other block renderers here use the same 512.
        return 512;
    }
}
