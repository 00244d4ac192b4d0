// Stand-in for Minecraft's ItemEntity (net.minecraft.entity.ItemEntity), intermediary class_1542.
package net.minecraft;

public class class_1542 extends class_1297 {
    /** The entity type of dropped items: 0.25 wide and high. */
    public static final class_1299<class_1542> TYPE = new class_1299<>((type, world) -> new class_1542(world, 0, 0, 0, class_1799.field_8037), 0.25F, 0.25F, 20);
    private final class_1799 stack;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(TYPE, world);
        this.stack = stack;
        this.method_5814(x, y, z);
    }

    @Override
    protected void method_5693() {
    }

    @Override
    protected void method_5749(class_2487 nbt) {
    }

    /**
     * Writes nothing, unlike Minecraft, which saves the stack, age and pickup delay.
     */
    @Override
    protected void method_5652(class_2487 nbt) {
    }

    @Override
    public class_2596<class_2602> method_18002() {
        return new class_2604(this);
    }
}
