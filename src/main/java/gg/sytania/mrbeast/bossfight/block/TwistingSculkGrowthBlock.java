/*
 * Defines a directional growth piece whose state stores a FACING direction and a GROWTH_TYPE of
 * BOTTOM, MIDDLE or TOP, so that pieces stacked along one axis form a chain ending in a tip.
 * Placement and neighbour updates both call getTypeForPos, which classifies a position from the
 * pieces on either side of it along the facing axis. An update on that axis can schedule a tick,
 * and the tick calls method_22352 if the method_26184 check still fails. The shape is picked from
 * nine static boxes by type and facing.
 */
package gg.sytania.mrbeast.bossfight.block;

import gg.sytania.mrbeast.bossfight.module.BlockModule;

import javax.annotation.Nullable;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2753;
import net.minecraft.class_2754;
import net.minecraft.class_3218;
import net.minecraft.class_3542;
import net.minecraft.class_3726;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

@SuppressWarnings("deprecation")
public class TwistingSculkGrowthBlock extends class_2248 {

    public static final class_2753 FACING = class_2741.field_12525;
    /**
     * Values come from the nested Type enum, and each is written out using the lowercase string
     * that method_15434 returns.
     */
    public static final class_2754<Type> GROWTH_TYPE = class_2754.method_11850("growth_type", Type.class);

    /* Shapes */
    private static final class_265 SHAPE_UPDOWN;
    private static final class_265 SHAPE_UP_TIP;
    private static final class_265 SHAPE_DOWN_TIP;

    private static final class_265 SHAPE_EASTWEST;
    private static final class_265 SHAPE_EAST_TIP;
    private static final class_265 SHAPE_WEST_TIP;

    private static final class_265 SHAPE_NORTHSOUTH;
    private static final class_265 SHAPE_NORTH_TIP;
    private static final class_265 SHAPE_SOUTH_TIP;

    public TwistingSculkGrowthBlock(class_4970.class_2251 properties) {
        super(properties);
        // The default state faces field_11036 as a BOTTOM piece; method_9605 replaces both values
        // when the piece is placed.
        this.method_9590((this.method_9595().method_11664().method_11657(FACING, class_2350.field_11036))
                .method_11657(GROWTH_TYPE, Type.BOTTOM));
    }

    /**
     * Reads one step along facing for the tip side and one step back for the base side. The tip
     * test runs first, so a lone piece with no growth on either side gets TOP, not BOTTOM. BOTTOM
     * only results when the tip neighbour is a growth that is not TOP and the base neighbour is
     * not a growth.
     */
    private static Type getTypeForPos(class_4538 levelReader, class_2350 facing, class_2338 blockPos) {
        class_2680 baseBlock = levelReader.method_8320(blockPos.method_10093(facing.method_10153()));
        class_2680 tipBlock = levelReader.method_8320(blockPos.method_10093(facing));

        if (!tipBlock.method_27852(BlockModule.TWISTING_SCULK_GROWTH)) {
            return Type.TOP;
        } else if (tipBlock.method_11654(GROWTH_TYPE) == Type.TOP) {
            return Type.MIDDLE;
        } else {
            return !baseBlock.method_27852(BlockModule.TWISTING_SCULK_GROWTH) ? Type.BOTTOM : Type.MIDDLE;
        }
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, GROWTH_TYPE);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        Type type = state.method_11654(GROWTH_TYPE);
        class_2350 facing = state.method_11654(FACING);

        // BOTTOM and MIDDLE use the full-length box for the facing's axis, so opposite facings
        // share one shape. TOP uses a box cut short at one end, chosen separately for each facing.
        return switch (type) {
            case BOTTOM, MIDDLE -> switch (facing) {
                case field_11036, field_11033 -> SHAPE_UPDOWN;
                case field_11034, field_11039 -> SHAPE_EASTWEST;
                case field_11043, field_11035 -> SHAPE_NORTHSOUTH;
            };
            case TOP -> switch (facing) {
                case field_11036 -> SHAPE_UP_TIP;
                case field_11033 -> SHAPE_DOWN_TIP;
                case field_11034 -> SHAPE_EAST_TIP;
                case field_11039 -> SHAPE_WEST_TIP;
                case field_11043 -> SHAPE_NORTH_TIP;
                case field_11035 -> SHAPE_SOUTH_TIP;
            };
        };
    }

    @Override
    public boolean method_9558(class_2680 blockState, class_4538 levelReader, class_2338 blockPos) {
        class_2350 facing = blockState.method_11654(FACING);

        class_2338 basePos = blockPos.method_10093(facing.method_10153());
        class_2680 baseBlock = levelReader.method_8320(basePos);

        // Passes when the base neighbour satisfies method_26206 on the facing side, or when the
        // base is another growth with the same FACING. This lets a chain extend from a first piece
        // that has such a base.
        return baseBlock.method_26206(levelReader, basePos, facing) ||
                baseBlock.method_27852(BlockModule.TWISTING_SCULK_GROWTH) &&
                        baseBlock.method_11654(FACING) == facing;
    }

    @Override
    public class_2680 method_9559(class_2680 currState, class_2350 neighborDirection, class_2680 neighborBlockState, class_1936 levelAccessor, class_2338 currPos, class_2338 neighborPos) {
        class_2350 facing = currState.method_11654(FACING);

        // Only the two neighbours on the facing axis can change the type or the support, so
        // updates from any other side return the state unchanged.
        if (neighborDirection.method_10166() != facing.method_10166()) {
            return currState;
        }

        // While a tick is already pending here, the update skips both rescheduling and recomputing
        // the type.
        if (!levelAccessor.method_8397().method_8674(currPos, this)) {
            // Only a change on the base side can remove support, and the check is deferred by a
            // one-tick schedule rather than acted on now.
            if (neighborDirection == facing.method_10153() && !currState.method_26184(levelAccessor, currPos)) {
                levelAccessor.method_39279(currPos, this, 1);
            }

            // Recomputed for changes at either end. For example, when a new TOP piece appears
            // beyond a TOP piece, the older one becomes MIDDLE.
            Type type = getTypeForPos(levelAccessor, facing, currPos);
            return currState.method_11657(GROWTH_TYPE, type);
        }
        return currState;
    }

    @Override
    public void method_9588(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
        // Support is tested again at tick time, since the base side may have changed since the
        // tick was scheduled.
        if (!state.method_26184(level, pos)) {
            level.method_22352(pos, true);
        }
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 blockPlaceContext) {
        class_1937 level = blockPlaceContext.method_8045();

        // Facing comes from method_8038 of the placement context, and the type from the neighbours
        // around the target position.
        class_2350 facing = blockPlaceContext.method_8038();
        Type type = getTypeForPos(level, facing, blockPlaceContext.method_8037());

        return this.method_9564()
                .method_11657(FACING, facing)
                .method_11657(GROWTH_TYPE, type);
    }

    /**
     * These lowercase names are the stored values of GROWTH_TYPE.
     */
    public enum Type implements class_3542 {
        BOTTOM("bottom"),
        MIDDLE("middle"),
        TOP("top");

        private final String name;

        Type(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return this.name;
        }

        @Override
        public String method_15434() {
            return this.name;
        }
    }

    static {
        // Each full-length box spans 0 to 16 on its own axis and 4 to 12 on the other two; each
        // tip box trims its axis to either 4..16 or 0..12.
        SHAPE_UPDOWN = class_2248.method_9541(4.0, 0.0, 4.0, 12.0, 16.0, 12.0);
        SHAPE_UP_TIP = class_2248.method_9541(4.0, 0.0, 4.0, 12.0, 12.0, 12.0);
        SHAPE_DOWN_TIP = class_2248.method_9541(4.0, 4.0, 4.0, 12.0, 16.0, 12.0);

        SHAPE_EASTWEST = class_2248.method_9541(0.0, 4.0, 4.0, 16.0, 12.0, 12.0);
        SHAPE_EAST_TIP = class_2248.method_9541(0.0, 4.0, 4.0, 12.0, 12.0, 12.0);
        SHAPE_WEST_TIP = class_2248.method_9541(4.0, 4.0, 4.0, 16.0, 12.0, 12.0);

        SHAPE_NORTHSOUTH = class_2248.method_9541(4.0, 4.0, 0.0, 12.0, 12.0, 16.0);
        SHAPE_NORTH_TIP = class_2248.method_9541(4.0, 4.0, 4.0, 12.0, 12.0, 16.0);
        SHAPE_SOUTH_TIP = class_2248.method_9541(4.0, 4.0, 0.0, 12.0, 12.0, 12.0);
    }
}
