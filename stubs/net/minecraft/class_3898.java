// Stand-in for Minecraft's ThreadedAnvilChunkStorage (net.minecraft.server.world.ThreadedAnvilChunkStorage), intermediary class_3898: hands packets about an entity to the players of its world.
package net.minecraft;

public class class_3898 {
    private final class_3218 world;

    public class_3898(class_3218 world) {
        this.world = world;
    }

    /** Every player of the world but the entity itself gets the packet. */
    public void method_18702(class_1297 entity, class_2596<?> packet) {
        for (class_3222 player : world.method_18456()) if (player != entity) player.field_13987.method_14364(packet);
    }
}
