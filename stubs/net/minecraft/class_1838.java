// Stand-in for Minecraft's ItemUsageContext (net.minecraft.item.ItemUsageContext), intermediary class_1838.
package net.minecraft;

public class class_1838 {
    private final class_1937 world;
    private final class_1657 player;
    private final class_1268 hand;
    private final class_2338 blockPos;
    private final class_2350 side;
    private final class_243 hitPos;

    public class_1838(class_1937 world, class_1657 player, class_1268 hand, class_2338 blockPos, class_2350 side, class_243 hitPos) {
        this.world = world;
        this.player = player;
        this.hand = hand;
        this.blockPos = blockPos;
        this.side = side;
        this.hitPos = hitPos;
    }

    public class_1937 method_8045() {
        return world;
    }

    public class_1657 method_8036() {
        return player;
    }

    public class_1799 method_8041() {
        // Reads the hand on each call; Minecraft's context holds the stack it was built with.
        return player == null ? class_1799.field_8037 : player.method_5998(hand);
    }

    public class_2338 method_8037() {
        return blockPos;
    }

    public class_2350 method_8038() {
        return side;
    }

    public class_243 method_17698() {
        return hitPos;
    }

    /** The horizontal direction the player faces (south with no player). */
    public class_2350 method_8042() {
        // Minecraft gives north instead when there is no player.
        return player == null ? class_2350.field_11035 : player.method_5735();
    }

    public float method_8044() {
        return player == null ? 0 : player.method_36454();
    }

    public boolean method_8046() {
        return player != null && player.method_5715();
    }
}
