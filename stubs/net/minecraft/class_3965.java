// Stand-in for Minecraft's BlockHitResult (net.minecraft.util.hit.BlockHitResult), intermediary class_3965.
package net.minecraft;

public class class_3965 extends class_239 {
    private final class_2338 blockPos;
    private final class_2350 side;
    private final boolean missed;

    public class_3965(class_243 pos, class_2350 side, class_2338 blockPos, boolean insideBlock) {
        this(pos, side, blockPos, insideBlock, false);
    }

    /**
     * insideBlock is ignored; Minecraft's BlockHitResult stores it and returns it from
     * isInsideBlock.
     */
    private class_3965(class_243 pos, class_2350 side, class_2338 blockPos, boolean insideBlock, boolean missed) {
        super(pos);
        this.blockPos = blockPos;
        this.side = side;
        this.missed = missed;
    }

    public static class_3965 createMissed(class_243 pos, class_2350 side, class_2338 blockPos) {
        return new class_3965(pos, side, blockPos, false, true);
    }

    public class_2338 method_17777() {
        return blockPos;
    }

    public class_2350 getSide() {
        return side;
    }

    @Override
    public class_240 method_17783() {
        return missed ? class_240.field_1333 : class_240.field_1332;
    }

    /** The first block that is not air on the segment, sampled every tenth of a block; null when all is air. */
    static class_3965 raycastBlocks(class_1937 world, class_243 from, class_243 to) {
        // Samples points instead of walking each block the segment crosses, as Minecraft's raycast
        // does, so a corner that falls between samples can be missed.
        int steps = Math.max(1, (int) Math.ceil(from.method_1022(to) * 10));
        class_2338 last = null;
        for (int i = 0; i <= steps; i++) {
            class_243 p = from.method_1019(to.method_1020(from).method_1021((double) i / steps));
            class_2338 pos = new class_2338(p.field_1352, p.field_1351, p.field_1350);
            if (!pos.equals(last) && !world.method_8320(pos).method_26215()) {
                // When the first sample is already in a block, or the blocks are not neighbours,
                // the side is up rather than the face entered.
                class_2350 side = last == null ? class_2350.field_11036 : faceBetween(last, pos);
                return new class_3965(p, side, pos, false);
            }
            last = pos;
        }
        return null;
    }

    private static class_2350 faceBetween(class_2338 from, class_2338 into) {
        for (class_2350 d : class_2350.values()) if (into.method_10093(d).equals(from)) return d;
        return class_2350.field_11036;
    }
}
