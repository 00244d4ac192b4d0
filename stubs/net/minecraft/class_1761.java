// Stand-in for Minecraft's ItemGroup (net.minecraft.item.ItemGroup), intermediary class_1761: a creative tab.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
    private final class_2561 displayName;
    private final Supplier<class_1799> iconSupplier;
    private final class_7914 entryCollector;
    private Collection<class_1799> displayStacks = List.of();

    class_1761(class_2561 displayName, Supplier<class_1799> iconSupplier, class_7914 entryCollector) {
        this.displayName = displayName;
        this.iconSupplier = iconSupplier;
        this.entryCollector = entryCollector;
    }

    public class_2561 method_7737() {
        return displayName;
    }

    public class_1799 method_7747() {
        // Calls the supplier on every call; Minecraft's ItemGroup calls it once and keeps the
        // icon.
        return iconSupplier.get();
    }

    /** Runs the entry collector again, so the group lists what it adds, in order. */
    public void method_47306(class_7699 enabledFeatures, boolean operatorEnabled) {
        List<class_1799> stacks = new ArrayList<>();
        // Unlike Minecraft, items are added with no feature filtering and repeats are allowed,
        // where Minecraft throws on a stack added twice.
        entryCollector.accept(enabledFeatures, item -> stacks.add(new class_1799(item)), operatorEnabled);
        displayStacks = Collections.unmodifiableList(stacks);
    }

    public Collection<class_1799> method_47313() {
        return displayStacks;
    }

    // Stand-in for ItemGroup$Entries, intermediary class_1761$class_7704.
    @FunctionalInterface
    public interface class_7704 {
        void method_45421(class_1935 item);
    }

    // Stand-in for ItemGroup$EntryCollector, intermediary class_1761$class_7914.
    @FunctionalInterface
    public interface class_7914 {
        void accept(class_7699 enabledFeatures, class_7704 entries, boolean operatorEnabled);
    }

    // Stand-in for ItemGroup$Builder, intermediary class_1761$class_7913.
    public static class class_7913 {
        private class_2561 displayName = class_2561.method_43470("");
        private Supplier<class_1799> iconSupplier = () -> class_1799.field_8037;
        private class_7914 entryCollector = (features, entries, operator) -> {
        };

        public class_7913 method_47321(class_2561 displayName) {
            this.displayName = displayName;
            return this;
        }

        public class_7913 method_47320(Supplier<class_1799> iconSupplier) {
            this.iconSupplier = iconSupplier;
            return this;
        }

        public class_7913 method_47317(class_7914 entryCollector) {
            this.entryCollector = entryCollector;
            return this;
        }

        public class_1761 method_47324() {
            return new class_1761(displayName, iconSupplier, entryCollector);
        }
    }
}
