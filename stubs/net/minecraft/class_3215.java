// Stand-in for Minecraft's ServerChunkManager (net.minecraft.server.world.ServerChunkManager), intermediary class_3215.
package net.minecraft;

public class class_3215 {
    public final class_3898 field_17254;
    private final class_7138 noiseConfig = new class_7138();

    public class_3215(class_3218 world) {
        this.field_17254 = new class_3898(world);
    }

    public class_7138 method_41248() {
        return noiseConfig;
    }

    /** The players around the entity get the packet; a player also gets its own. */
    public void method_18751(class_1297 entity, class_2596<?> packet) {
        field_17254.method_18702(entity, packet);
        if (entity instanceof class_3222 player) player.field_13987.method_14364(packet);
    }
}
