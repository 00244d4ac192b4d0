// Stand-in for Minecraft's Item (net.minecraft.item.Item), intermediary class_1792.
package net.minecraft;

public class class_1792 implements class_1935 {
    private final int maxCount;
    protected final class_1814 field_8009;

    public class_1792(class_1793 settings) {
        this.maxCount = settings.maxCount;
        this.field_8009 = settings.rarity;
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    public class_1269 method_7884(class_1838 context) {
        return class_1269.field_5811;
    }

    public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) {
        return class_1269.field_5811;
    }

    /**
     * Always false; Minecraft shows the bar for a damaged stack.
     */
    public boolean method_31567(class_1799 stack) {
        return false;
    }

    public int method_31569(class_1799 stack) {
        return 13;
    }

    public int method_31571(class_1799 stack) {
        return 0xFFFFFF;
    }

    /**
     * Always false; Minecraft gives enchanted stacks the glint.
     */
    public boolean method_7886(class_1799 stack) {
        return false;
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return new class_1271<>(class_1269.field_5811, user.method_5998(hand));
    }

    // Stand-in for Item$Settings, intermediary class_1792$class_1793.
    public static class class_1793 {
        private int maxCount = 64;
        /**
         * Null by default; Minecraft starts at common.
         */
        private class_1814 rarity;

        public class_1793 method_7894(class_1814 rarity) {
            this.rarity = rarity;
            return this;
        }

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }
    }
}
