/*
 * A pedestal block with a direction and a POWERED flag. When a player uses a WARDEN_KEY on it
 * while it is unpowered, it builds a portal facing away from the pedestal. On the server,
 * activation rewrites a one-block-thick frame and its filled interior, recording each replaced
 * block's first state in a map. It then sends a sound packet to every player in the world, moves
 * nearby players outside the portal area to points around the pedestal, and gathers the players
 * inside that area. The map, the frame positions, those players and the pedestal position go to a
 * new AncientPortalActivatedScriptSequence through ScriptHandler.startScript.
 */
package gg.sytania.mrbeast.bossfight.block;

import gg.sytania.mrbeast.bossfight.module.BlockModule;
import gg.sytania.mrbeast.bossfight.module.ItemModule;
import gg.sytania.mrbeast.bossfight.module.NetworkModule;
import gg.sytania.mrbeast.bossfight.script.ScriptHandler;
import gg.sytania.mrbeast.bossfight.script.impl.AncientPortalActivatedScriptSequence;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2383;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class AncientPedestalBlock extends class_2383 {
    /**
     * POWERED marks a pedestal that has been used: the key is accepted only while it is false, and
     * the state saved for the script records it as false.
     */
    public static final class_2746 POWERED = class_2741.field_12484;

    /**
     * Union of a column from 4 to 12 on both horizontal axes up to height 12 and a wider top from
     * 2 to 14 between heights 12 and 16, returned for every state.
     */
    private static final class_265 SHAPE = class_259.method_1084(
            class_2248.method_9541(4.0, 0.0, 4.0, 12.0, 12.0, 12.0),
            class_2248.method_9541(2.0, 12.0, 2.0, 14.0, 16.0, 14.0));

    public AncientPedestalBlock(class_4970.class_2251 properties) {
        super(properties);
        // The default state starts with POWERED false, so a newly placed pedestal accepts the key.
        this.method_9590(this.field_10647.method_11664()
                .method_11657(field_11177, class_2350.field_11043)
                .method_11657(POWERED, false));
    }

    @Override
    public class_265 method_9530(class_2680 pState, class_1922 pLevel, class_2338 pPos, class_3726 pContext) {
        return SHAPE;
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        // Stores the opposite of the direction method_8042 reports for the placement, and POWERED
        // keeps its default of false.
        return this.method_9564().method_11657(field_11177, context.method_8042().method_10153());
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Both properties must be listed here for the constructor and placement to be able to set
        // them on states.
        builder.method_11667(field_11177, POWERED);
    }

    @Override
    public void method_9496(class_2680 state, class_1937 level, class_2338 pos, class_5819 random) {

        // The sound plays only when the bound-24 draw is zero; volume is 1 plus one random float
        // and pitch is 0.3 plus 0.7 times another.
        if (random.method_43048(24) == 0) {
            level.method_8486(pos.method_10263() + 0.5D, pos.method_10264() + 0.5D, pos.method_10260() + 0.5D, class_3417.field_14993, class_3419.field_15245, 1.0F + random.method_43057(), random.method_43057() * 0.7F + 0.3F, false);
        }
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        class_1799 itemStack = player.method_5998(hand);

        // Both conditions must hold, so a second use on a powered pedestal, or a use with any
        // other item, falls through to super.
        if (itemStack.method_31574(ItemModule.WARDEN_KEY) && !state.method_11654(POWERED)) {
            // This runs before POWERED is set, so the pedestal snapshot taken inside still shows
            // it unpowered. On the client activatePortal returns at once, but the state change and
            // item use below still run on both sides.
            activatePortal(level, pos, state.method_11654(field_11177).method_10153());

            level.method_8652(pos, state.method_11657(AncientPedestalBlock.POWERED, true), 3);

            // One key is used up unless method_7337 holds for the player.
            if (!player.method_7337()) {
                itemStack.method_7934(1);
            }
            return class_1269.method_29236(level.field_9236);
        } else {
            return super.method_9534(state, level, pos, player, hand, hit);
        }
    }

    private static void activatePortal(class_1937 level, class_2338 pos, class_2350 facing) {
        if (level.field_9236) {
            return;
        }

        // The frame box is one block thick, 5 steps along facing, reaching 10 blocks to one side
        // and 11 to the other (22 wide), and spanning heights 6 to 13 above the pedestal (8 tall).
        int DISTANCE_FROM_PORTAL_HORI = 5;
        int DISTANCE_FROM_PORTAL_VERT = 7;

        var changedBlocks = new HashMap<class_2338, class_2680>();
        var portalEdges = new ArrayList<class_2338>();

        class_2338 corner1 = pos.method_10079(facing, DISTANCE_FROM_PORTAL_HORI).method_10079(facing.method_10160(), 4 + 6).method_10079(class_2350.field_11036, DISTANCE_FROM_PORTAL_VERT - 1);
        class_2338 corner2 = pos.method_10079(facing, DISTANCE_FROM_PORTAL_HORI).method_10079(facing.method_10170(), 5 + 6).method_10079(class_2350.field_11036, DISTANCE_FROM_PORTAL_VERT + 6);
        int minX = Math.min(corner1.method_10263(), corner2.method_10263());
        int minY = Math.min(corner1.method_10264(), corner2.method_10264());
        int minZ = Math.min(corner1.method_10260(), corner2.method_10260());
        int maxX = Math.max(corner1.method_10263(), corner2.method_10263());
        int maxY = Math.max(corner1.method_10264(), corner2.method_10264());
        int maxZ = Math.max(corner1.method_10260(), corner2.method_10260());
        var mutable = new class_2338.class_2339();
        // Because the box is one block thick along facing, that axis's clause in the test below is
        // always true, so a cell is kept when it lies at either end of the sideways axis or on the
        // bottom or top row.
        for (int x = minX; x <= maxX; x++) {
            for (int y = minY; y <= maxY; y++) {
                for (int z = minZ; z <= maxZ; z++) {
                    mutable.method_10103(x, y, z);
                    // only the frame edges of the portal are handled here
                    if (((x != minX && x != maxX) || minZ != maxZ) && ((z != minZ && z != maxZ) || minX != maxX) && y != minY && y != maxY) {
                        continue;
                    }
                    // The position is copied because mutable is reused for every cell.
                    portalEdges.add(new class_2338(mutable));

                    // replace edge with reinforced deepslate wall slab
                    storeOldStateAndChange(level, changedBlocks, mutable, BlockModule.REINFORCED_DEEPSLATE_WALLSLAB.method_9564().method_11657(AncientPortalBlock.FACING, facing.method_10153()));

                    // replace block behind edge with air
                    storeOldStateAndChange(level, changedBlocks, mutable.method_10079(facing, 1), class_2246.field_10124.method_9564());

                    // replace next block above with air
                    if (y == maxY) {
                        storeOldStateAndChange(level, changedBlocks, mutable.method_10079(facing, 1).method_10069(0, 1, 0), class_2246.field_10124.method_9564());
                    }
                }
            }
        }

        // The interior box sits one block inside the frame on every side: 9 and 10 blocks sideways
        // (20 wide) and heights 7 to 12 (6 tall). The min and max values now hold this box for the
        // area check below.
        corner1 = pos.method_10079(facing, DISTANCE_FROM_PORTAL_HORI).method_10079(facing.method_10160(), 3 + 6).method_10079(class_2350.field_11036, DISTANCE_FROM_PORTAL_VERT);
        corner2 = pos.method_10079(facing, DISTANCE_FROM_PORTAL_HORI).method_10079(facing.method_10170(), 4 + 6).method_10079(class_2350.field_11036, DISTANCE_FROM_PORTAL_VERT + 5);
        minX = Math.min(corner1.method_10263(), corner2.method_10263());
        minY = Math.min(corner1.method_10264(), corner2.method_10264());
        minZ = Math.min(corner1.method_10260(), corner2.method_10260());
        maxX = Math.max(corner1.method_10263(), corner2.method_10263());
        maxY = Math.max(corner1.method_10264(), corner2.method_10264());
        maxZ = Math.max(corner1.method_10260(), corner2.method_10260());

        for (int x = minX; x <= maxX; x++) {
            for (int y = minY; y <= maxY; y++) {
                for (int z = minZ; z <= maxZ; z++) {
                    mutable.method_10103(x, y, z);
                    // replace interior with portal blocks
                    storeOldStateAndChange(level, changedBlocks, mutable, BlockModule.ANCIENT_PORTAL.method_9564().method_11657(AncientPortalBlock.FACING, facing.method_10153()));
                    // The two blocks on the pedestal side of each portal block, one and two steps
                    // against facing, are replaced as well.
                    storeOldStateAndChange(level, changedBlocks, mutable.method_10079(facing, -1), class_2246.field_31037.method_9564());
                    storeOldStateAndChange(level, changedBlocks, mutable.method_10079(facing, -2), class_2246.field_31037.method_9564());
                }
            }
        }

        if (level.method_8320(pos).method_26204() == BlockModule.ANCIENT_PEDESTAL) {
            // Unlike storeOldStateAndChange, put replaces any earlier entry, so the map holds the
            // pedestal with POWERED false even if a loop touched that cell.
            changedBlocks.put(new class_2338(pos), level.method_8320(pos).method_11657(POWERED, false));
        }

        // The centre is one step past the portal plane and 10 blocks up, inside the interior's
        // rows 7 to 12.
        class_2338 portalCenterPos = pos.method_10079(facing, DISTANCE_FROM_PORTAL_HORI + 1).method_10079(class_2350.field_11036, DISTANCE_FROM_PORTAL_VERT + 3);

        var buf = PacketByteBufs.create();
        buf.method_10807(portalCenterPos);
        buf.writeInt(1);
        PlayerLookup.world((class_3218) level).forEach(serverPlayer -> ServerPlayNetworking.send(serverPlayer, NetworkModule.PLAY_GLOBAL_SOUND, buf));


        // The area starts from the interior box and is widened by 5 on the sideways axis only,
        // since the absolute step of method_10170 is 0 on the facing axis. It is then given -20
        // along facing and -14 vertically, so it reaches back past the pedestal, which lies inside
        // it.
        var areaToCheck = new class_238(minX, minY, minZ, maxX, maxY, maxZ)
                .method_1009(Math.abs(facing.method_10170().method_10148() * DISTANCE_FROM_PORTAL_HORI), 0, Math.abs(facing.method_10170().method_10165() * DISTANCE_FROM_PORTAL_HORI))
                .method_1012(facing.method_10148() * -(DISTANCE_FROM_PORTAL_HORI + 15), -14, facing.method_10165() * -(DISTANCE_FROM_PORTAL_HORI + 15));

        // Players not flagged by method_7325, within 50 of the pedestal centre and outside the
        // area, are moved to the pedestal centre plus random x and z offsets scaled by 3.
        level.method_18456().stream()
                .filter(p -> !p.method_7325() && Math.sqrt(p.method_5649(pos.method_10263() + 0.5d, pos.method_10264() + 0.5, pos.method_10260() + 0.5d)) < 50 && !areaToCheck.method_1006(p.method_19538()))
                .forEach(p -> p.method_5859((pos.method_10263() + 0.5d) + level.field_9229.method_43059() * 3, pos.method_10264() + 0.5, (pos.method_10260() + 0.5d) + level.field_9229.method_43059() * 3));

        List<class_1657> playersInvolved = new ArrayList<>();
        // Players are gathered after the move, so moved players who land inside the area are
        // counted as involved.
        level.method_8333(null, areaToCheck, e -> (e instanceof class_1657 player && !player.method_7325())).forEach(p -> playersInvolved.add((class_1657) p));

        ScriptHandler.startScript(new AncientPortalActivatedScriptSequence(level, playersInvolved, portalEdges, facing, changedBlocks, pos));
    }

    /**
     * Only the first old state per position is kept, so a cell changed by several steps maps to
     * what stood there before activation. A cell already in newState is neither recorded nor
     * written. The position is copied because callers pass the reused mutable.
     */
    private static void storeOldStateAndChange(class_1937 level, HashMap<class_2338, class_2680> map, class_2338 pos, class_2680 newState) {
        var currentState = level.method_8320(pos);
        if (!currentState.equals(newState)) {
            if (!map.containsKey(pos)) {
                map.put(new class_2338(pos), currentState);
            }
            level.method_8652(new class_2338(pos), newState, 3);
        }
    }
}
