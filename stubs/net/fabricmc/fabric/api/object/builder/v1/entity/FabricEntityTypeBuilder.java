// Stand-in for Fabric API's FabricEntityTypeBuilder (net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder).
package net.fabricmc.fabric.api.object.builder.v1.entity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1937;
import net.minecraft.class_4048;

public class FabricEntityTypeBuilder<T extends class_1297> {
    private final class_1311 spawnGroup;
    private final Factory<T> factory;
    private class_4048 dimensions = class_4048.method_18385(0.0F, 0.0F);
    private boolean fireImmune;
    private int trackRangeChunks = 5;
    private int trackedUpdateRate = 3;

    protected FabricEntityTypeBuilder(class_1311 spawnGroup, Factory<T> factory) {
        this.spawnGroup = spawnGroup;
        this.factory = factory;
    }

    public static <T extends class_1297> FabricEntityTypeBuilder<T> create(class_1311 spawnGroup, Factory<T> factory) {
        return new FabricEntityTypeBuilder<>(spawnGroup, factory);
    }

    public FabricEntityTypeBuilder<T> dimensions(class_4048 dimensions) {
        this.dimensions = dimensions;
        return this;
    }

    public FabricEntityTypeBuilder<T> fireImmune() {
        this.fireImmune = true;
        return this;
    }

    public FabricEntityTypeBuilder<T> trackRangeChunks(int chunks) {
        this.trackRangeChunks = chunks;
        return this;
    }

    public FabricEntityTypeBuilder<T> trackedUpdateRate(int ticks) {
        this.trackedUpdateRate = ticks;
        return this;
    }

    public class_1299<T> build() {
        return new class_1299<T>(factory::create, spawnGroup, fireImmune, dimensions, trackRangeChunks, trackedUpdateRate);
    }

    /**
     * The entity constructor, as EntityType's factory but taking the type raw: entity classes with
     * several constructors then still fix T from the one they name, where the generic form would
     * leave T unknown.
     */
    @FunctionalInterface
    @SuppressWarnings("rawtypes")
    public interface Factory<T extends class_1297> {
        T create(class_1299 type, class_1937 world);
    }
}
