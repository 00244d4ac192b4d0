/*
 * Draws a falling block that tumbles as a full block model. The entity supplies the block state,
 * its position and current and previous rotation. Rendering is skipped unless the state renders as
 * a model and differs from the block already at the entity's position. The model pivots about a
 * point half a block above the entity origin. It is drawn through the dispatcher taken from the
 * renderer context.
 */
package gg.sytania.mrbeast.bossfight.client.render.entity;

import gg.sytania.mrbeast.bossfight.entity.FallingSpinningBlockEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1059;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_4696;
import net.minecraft.class_5617;
import net.minecraft.class_5819;
import net.minecraft.class_776;
import net.minecraft.class_7833;
import net.minecraft.class_897;

@Environment(value= EnvType.CLIENT)
public class FallingSpinningBlockRenderer extends class_897<FallingSpinningBlockEntity> {
    /**
     * Kept from the context so each frame can reach the block model renderer and per-state baked
     * models.
     */
    private final class_776 dispatcher;

    public FallingSpinningBlockRenderer(class_5617.class_5618 context) {
        super(context);
        // Half-block shadow radius, matching the footprint of one block.
        this.field_4673 = 0.5f;
        this.dispatcher = context.method_43337();
    }

    @Override
    public void method_3936(FallingSpinningBlockEntity entity, float entityYaw, float partialTicks, class_4587 stack, class_4597 buffer, int packedLight) {
        class_2680 blockState = entity.getBlockState();
        // Only states whose render type equals class_2464.field_11458 are drawn here. Any other
        // type returns before any matrix push, so the stack stays balanced.
        if (blockState.method_26217() != class_2464.field_11458) {
            return;
        }
        class_1937 level = entity.method_37908();
        // If the world already holds this exact state where the entity stands, drawing it would
        // double the visible block, so the frame is skipped.
        if (blockState == level.method_8320(entity.method_24515())) {
            return;
        }
        if (blockState.method_26217() == class_2464.field_11455) {
            return;
        }
        
        stack.method_22903();
        // Lifting by 0.5, rotating, then lowering by 0.5 makes the yaw and pitch pivot about a
        // point half a block up rather than the entity's feet.
        stack.method_46416(0.0f, 0.5f, 0.0f);
        // Yaw and pitch are each blended from the previous-tick value to the current one by
        // partialTicks, which smooths the spin between ticks.
        stack.method_22907(class_7833.field_40716.rotationDegrees(class_3532.method_16439(partialTicks, entity.field_5982, entity.method_36454())));
        stack.method_22907(class_7833.field_40714.rotationDegrees(class_3532.method_16439(partialTicks, entity.field_6004, entity.method_36455())));
        stack.method_46416(0.0f, -0.5f, 0.0f);
        // The position built from the entity's x, z and a bounding-box y is what the model
        // renderer uses for the world lookups during tessellation.
        class_2338 blockPos = new class_2338(entity.method_23317(), entity.method_5829().field_1325, entity.method_23321());
        // Shifts by half a block on x and z so a block model drawn from its corner is centred on
        // the entity.
        stack.method_22904(-0.5, 0.0, -0.5);
        // The render seed comes from entity.getBlockPos(), not from blockPos, so the seed and the
        // lighting position can differ. No overlay tint is applied.
        this.dispatcher.method_3350().method_3374(level, this.dispatcher.method_3349(blockState), blockState, blockPos, stack, buffer.getBuffer(class_4696.method_29359(blockState)), false, class_5819.method_43047(), blockState.method_26190(entity.getBlockPos()), class_4608.field_21444);
        stack.method_22909();
        super.method_3936(entity, entityYaw, partialTicks, stack, buffer, packedLight);
    }

    @Override
    public class_2960 method_3931(FallingSpinningBlockEntity fallingBlockEntity) {
        // Returns the block atlas texture because the geometry is drawn from baked block models.
        return class_1059.field_5275;
    }
}
