// Stand-in for Minecraft's EntityType (net.minecraft.entity.EntityType), intermediary class_1299.
package net.minecraft;

public class class_1299<T extends class_1297> {
    private final class_4049<T> factory;
    private final boolean fireImmune;
    private final class_4048 dimensions;
    private final int trackTickInterval;

    public class_1299(class_4049<T> factory, float width, float height, int trackTickInterval) {
        this(factory, class_1311.field_17715, false, class_4048.method_18385(width, height), 5, trackTickInterval);
    }

    /** trackTickInterval in ticks between position updates; the stand-in's host shows every entity of the player's world, whatever its spawn group or track distance. */
    public class_1299(class_4049<T> factory, class_1311 spawnGroup, boolean fireImmune, class_4048 dimensions, int maxTrackDistance, int trackTickInterval) {
        this.factory = factory;
        this.fireImmune = fireImmune;
        this.dimensions = dimensions;
        this.trackTickInterval = trackTickInterval;
    }

    /** Creates the entity at the bottom centre of the block and adds it to the world. */
    public T method_47821(class_3218 world, class_2338 pos, class_3730 reason) {
        T entity = this.method_5883(world);
        if (entity == null) return null;
        entity.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, world.field_9229.method_43057() * 360.0F, 0.0F);
        world.method_8649(entity);
        return entity;
    }

    public T method_5883(class_1937 world) {
        return factory.create(this, world);
    }

    public int method_18388() {
        return trackTickInterval;
    }

    public boolean method_19946() {
        return fireImmune;
    }

    public float getWidth() {
        return dimensions.field_18067;
    }

    public float getHeight() {
        return dimensions.field_18068;
    }

    // Stand-in for EntityType$EntityFactory, intermediary class_1299$class_4049.
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}
