// Stand-in for Minecraft's NbtHelper (net.minecraft.nbt.NbtHelper), intermediary class_2512.
package net.minecraft;

public final class class_2512 {
    public static class_2487 method_10692(class_2338 pos) {
        class_2487 nbt = new class_2487();
        nbt.method_10569("X", pos.method_10263());
        nbt.method_10569("Y", pos.method_10264());
        nbt.method_10569("Z", pos.method_10260());
        return nbt;
    }

    public static class_2338 method_10691(class_2487 nbt) {
        return new class_2338(nbt.method_10550("X"), nbt.method_10550("Y"), nbt.method_10550("Z"));
    }

    /** The block's id as Name and each property's value, by name, under Properties. */
    public static class_2487 method_10686(class_2680 state) {
        class_2487 nbt = new class_2487();
        nbt.method_10582("Name", String.valueOf(class_7923.field_41175.getId(state.method_26204())));
        class_2487 properties = new class_2487();
        state.getEntries().forEach((property, value) -> properties.method_10582(property.getName(), value instanceof class_3542 s ? s.method_15434() : String.valueOf(value).toLowerCase()));
        if (!state.getEntries().isEmpty()) nbt.method_10566("Properties", properties);
        return nbt;
    }

    /** The state written by {@link #method_10686}; an unknown block reads as air, an unknown value keeps the default. */
    public static class_2680 method_10681(class_7871<class_2248> blocks, class_2487 nbt) {
        class_2248 block = nbt.method_10545("Name") ? blocks.method_46746(class_5321.method_29179(class_7924.field_41254, new class_2960(nbt.method_10558("Name")))).map(class_6880::comp_349).orElse(null) : null;
        if (block == null) return class_2246.field_10124.method_9564();
        class_2680 state = block.method_9564();
        class_2487 properties = nbt.method_10562("Properties");
        for (class_2769<?> property : state.getEntries().keySet()) {
            if (properties.method_10545(property.getName())) state = withValue(state, property, properties.method_10558(property.getName()));
        }
        return state;
    }

    private static <T extends Comparable<T>> class_2680 withValue(class_2680 state, class_2769<T> property, String name) {
        for (T value : property.getValues()) {
            String valueName = value instanceof class_3542 s ? s.method_15434() : String.valueOf(value).toLowerCase();
            if (valueName.equals(name)) return state.method_11657(property, value);
        }
        return state;
    }
}
