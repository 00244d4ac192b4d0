// Stand-in for Minecraft's GameEvent (net.minecraft.world.event.GameEvent), intermediary class_5712.
package net.minecraft;

public class class_5712 {
    /**
     * Built without registration or a notification radius; Minecraft registers this event with
     * radius 16.
     */
    public static final class_5712 field_28727 = new class_5712("prime_fuse");
    private final String id;

    public class_5712(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "GameEvent{" + id + "}";
    }
}
