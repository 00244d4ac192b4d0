// Stand-in for Minecraft's NbtList (net.minecraft.nbt.NbtList), intermediary class_2499.
package net.minecraft;

import java.util.ArrayList;

public class class_2499 extends ArrayList<class_2520> implements class_2520 {
    public double method_10611(int index) {
        return index >= 0 && index < size() && get(index) instanceof class_2487.Value v && v.value() instanceof Number n ? n.doubleValue() : 0.0;
    }

    @Override
    public byte getType() {
        return 9;
    }

    @Override
    public class_2499 method_10707() {
        class_2499 copy = new class_2499();
        for (class_2520 e : this) copy.add(e.method_10707());
        return copy;
    }

    /** A list element holding a double, as Minecraft's NbtDouble. */
    public static class_2520 ofDouble(double value) {
        return new class_2487.Value(value, (byte) 6);
    }
}
