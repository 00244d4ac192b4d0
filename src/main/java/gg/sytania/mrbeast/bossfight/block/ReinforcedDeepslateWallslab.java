/*
 * A horizontal-facing block whose shape fills only the half of the cube behind its facing side.
 * The constructor gives it a north-facing default state, placement turns it toward the player, and
 * the outline switch picks one of four half-cube shapes from that same FACING value.
 */
package gg.sytania.mrbeast.bossfight.block;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

/**
 * A half-thick slab of reinforced deepslate standing on its side: the frame piece around an
 * activated ancient portal. Its face looks toward FACING and its back half fills the rest.
 */
public class ReinforcedDeepslateWallslab extends class_2383 {
    /**
     * Coordinates are in pixels from 0 to 16. Facing north keeps z 8 to 16, the south half, so the
     * face lies in the block's middle plane.
     */
    private static final class_265 NORTH_SHAPE = class_2248.method_9541(0.0D, 0.0D, 8.0D, 16.0D, 16.0D, 16.0D);
    private static final class_265 SOUTH_SHAPE = class_2248.method_9541(0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 8.0D);
    private static final class_265 WEST_SHAPE = class_2248.method_9541(8.0D, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D);
    private static final class_265 EAST_SHAPE = class_2248.method_9541(0.0D, 0.0D, 0.0D, 8.0D, 16.0D, 16.0D);

    public ReinforcedDeepslateWallslab(class_4970.class_2251 pProperties) {
        super(pProperties);
        // The default faces north, the same facing the switch's default branch gives NORTH_SHAPE.
        this.method_9590(this.field_10647.method_11664().method_11657(field_11177, class_2350.field_11043));
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        // Faces back toward the placing player: a player looking east places a slab facing west,
        // whose solid half is the east half.
        return this.method_9564().method_11657(field_11177, context.method_8042().method_10153());
    }

    @Override
    public class_265 method_9530(class_2680 pState, class_1922 pLevel, class_2338 pPos, class_3726 pContext) {
        return switch (pState.method_11654(field_11177)) {
            case field_11035 -> SOUTH_SHAPE;
            case field_11039 -> WEST_SHAPE;
            case field_11034 -> EAST_SHAPE;
            default -> NORTH_SHAPE;
        };
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> pBuilder) {
        // Only a property added here exists on the state, so the constructor and placement calls
        // that set FACING rely on this registration.
        pBuilder.method_11667(field_11177);
    }
}
