// Stand-in for Minecraft's EntityExplosionBehavior (net.minecraft.world.explosion.EntityExplosionBehavior), intermediary class_5361: the rules of an explosion an entity causes.
package net.minecraft;

public class class_5361 extends class_5362 {
    private final class_1297 field_25400;

    public class_5361(class_1297 entity) {
        this.field_25400 = entity;
    }
}
