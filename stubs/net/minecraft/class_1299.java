// Stand-in for Minecraft's EntityType (net.minecraft.entity.EntityType), intermediary class_1299.
package net.minecraft;

public class class_1299<T extends class_1297> {
    private final class_4049<T> factory;
    private final float width;
    private final float height;
    private final int trackTickInterval;

    public class_1299(class_4049<T> factory, float width, float height, int trackTickInterval) {
        this.factory = factory;
        this.width = width;
        this.height = height;
        this.trackTickInterval = trackTickInterval;
    }

    public T method_5883(class_1937 world) {
        return factory.create(this, world);
    }

    public int method_18388() {
        return trackTickInterval;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    // Stand-in for EntityType$EntityFactory, intermediary class_1299$class_4049.
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}
