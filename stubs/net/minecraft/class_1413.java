// Stand-in for Minecraft's MobVisibilityCache (net.minecraft.entity.mob.MobVisibilityCache), intermediary class_1413.
package net.minecraft;

public class class_1413 {
    private final class_1308 owner;

    public class_1413(class_1308 owner) {
        this.owner = owner;
    }

    /** Whether the owner sees the entity (no block between their eyes). */
    public boolean method_6369(class_1297 entity) {
        return owner.method_6057(entity);
    }
}
