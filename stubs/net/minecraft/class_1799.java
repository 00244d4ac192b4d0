// Stand-in for Minecraft's ItemStack (net.minecraft.item.ItemStack), intermediary class_1799.
package net.minecraft;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799((class_1935) null);
    private final class_1792 item;
    private int count;
    private class_2487 nbt;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = item == null ? 0 : count;
    }

    /** The item; an empty stack holds none. */
    public class_1792 method_7909() {
        // Null for an empty stack, where Minecraft returns air.
        return count <= 0 ? null : item;
    }

    public boolean method_31574(class_1792 item) {
        return this.method_7909() == item;
    }

    public void method_7934(int amount) {
        this.count -= amount;
    }

    public class_2487 method_7948() {
        if (nbt == null) nbt = new class_2487();
        return nbt;
    }

    public void method_7983(String key) {
        if (nbt != null) nbt.remove(key);
    }

    /** A stack of its own with the same item, count and data. */
    public class_1799 method_7972() {
        // An empty stack is copied too; Minecraft returns the shared empty stack instead.
        class_1799 copy = new class_1799(item, count);
        if (nbt != null) copy.nbt = (class_2487) nbt.method_10707();
        return copy;
    }

    public boolean isEmpty() {
        return count <= 0 || item == null;
    }

    @Override
    public String toString() {
        return count + " " + item;
    }
}
