// Stand-in for Minecraft's NbtCompound (net.minecraft.nbt.NbtCompound), intermediary class_2487: a map of named tags.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class class_2487 implements class_2520 {
    /**
     * Keys come back in insertion order here, while Minecraft's compound keeps its tags in a hash
     * map with no set order.
     */
    private final Map<String, class_2520> entries = new LinkedHashMap<>();

    /** A primitive tag: a boxed value and its type id. */
    record Value(Object value, byte type) implements class_2520 {
        public byte getType() {
            return type;
        }

        public class_2520 method_10707() {
            return this;
        }
    }

    private void putValue(String key, Object value, int type) {
        entries.put(key, new Value(value, (byte) type));
    }

    private Object value(String key) {
        return entries.get(key) instanceof Value v ? v.value : null;
    }

    private Number number(String key) {
        return value(key) instanceof Number n ? n : 0;
    }

    public Set<String> method_10541() {
        return entries.keySet();
    }

    public boolean method_10545(String key) {
        return entries.containsKey(key);
    }

    /** Type 99 matches any number. */
    public boolean method_10573(String key, int type) {
        class_2520 e = entries.get(key);
        if (e == null) return false;
        return e.getType() == type || (type == 99 && e.getType() >= 1 && e.getType() <= 6);
    }

    public class_2520 method_10566(String key, class_2520 element) {
        return entries.put(key, element);
    }

    public void remove(String key) {
        entries.remove(key);
    }

    public class_2520 method_10580(String key) {
        return entries.get(key);
    }

    public void method_10567(String key, byte value) {
        putValue(key, value, 1);
    }

    public void method_10575(String key, short value) {
        putValue(key, value, 2);
    }

    public void method_10569(String key, int value) {
        putValue(key, value, 3);
    }

    public void method_10548(String key, float value) {
        putValue(key, value, 5);
    }

    public void method_10549(String key, double value) {
        putValue(key, value, 6);
    }

    public void method_10582(String key, String value) {
        putValue(key, value, 8);
    }

    public void method_10556(String key, boolean value) {
        putValue(key, (byte) (value ? 1 : 0), 1);
    }

    public void method_25927(String key, UUID value) {
        putValue(key, new int[]{(int) (value.getMostSignificantBits() >> 32), (int) value.getMostSignificantBits(), (int) (value.getLeastSignificantBits() >> 32), (int) value.getLeastSignificantBits()}, 11);
    }

    public byte method_10571(String key) {
        return number(key).byteValue();
    }

    public short method_10568(String key) {
        return number(key).shortValue();
    }

    public int method_10550(String key) {
        return number(key).intValue();
    }

    public float method_10583(String key) {
        return number(key).floatValue();
    }

    public double method_10574(String key) {
        return number(key).doubleValue();
    }

    public boolean method_10577(String key) {
        return method_10571(key) != 0;
    }

    public String method_10558(String key) {
        return value(key) instanceof String s ? s : "";
    }

    public UUID method_25926(String key) {
        int[] a = (int[]) value(key);
        return new UUID((long) a[0] << 32 | (a[1] & 0xFFFFFFFFL), (long) a[2] << 32 | (a[3] & 0xFFFFFFFFL));
    }

    public class_2487 method_10562(String key) {
        return entries.get(key) instanceof class_2487 c ? c : new class_2487();
    }

    /** The list under the key if its elements are of the given type (or it is empty), else an empty list. */
    public class_2499 method_10554(String key, int type) {
        if (entries.get(key) instanceof class_2499 l && (l.isEmpty() || l.get(0).getType() == type)) return l;
        return new class_2499();
    }

    @Override
    public byte getType() {
        return 10;
    }

    @Override
    public class_2487 method_10707() {
        class_2487 copy = new class_2487();
        entries.forEach((k, v) -> copy.entries.put(k, v.method_10707()));
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        // A Value record compares an int array by reference, so two compounds holding the same
        // UUID are unequal here, while Minecraft's int array tags compare their contents.
        return o instanceof class_2487 c && c.entries.equals(entries);
    }

    @Override
    public int hashCode() {
        return entries.hashCode();
    }

    @Override
    public String toString() {
        // Prints the map's own form with Value records, not Minecraft's SNBT text.
        return entries.toString();
    }
}
