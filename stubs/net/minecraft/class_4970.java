// Stand-in for Minecraft's AbstractBlock (net.minecraft.block.AbstractBlock), intermediary class_4970.
package net.minecraft;

import java.util.Map;

public abstract class class_4970 implements class_1935 {
    protected final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.method_1077();
    }

    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return settings.collidable ? this.method_9530(state, world, pos, context) : class_259.method_1073();
    }

    /** The item placing this block, registered under the same id, or null. */
    @Override
    public class_1792 method_8389() {
        return class_1747.BY_BLOCK.get(this);
    }

    // Stand-in for AbstractBlock$Settings, intermediary class_4970$class_2251.
    public static class class_2251 {
        boolean collidable = true;
        boolean opaque = true;

        public static class_2251 create() {
            return new class_2251();
        }

        public class_2251 method_9634() {
            this.collidable = false;
            this.opaque = false;
            return this;
        }

        public class_2251 method_22488() {
            this.opaque = false;
            return this;
        }
    }

    // Stand-in for AbstractBlock$AbstractBlockState, intermediary class_4970$class_4971.
    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> entries) {
            super(block, entries);
        }

        public class_2248 method_26204() {
            return owner;
        }

        public boolean method_27852(class_2248 block) {
            return owner == block;
        }

        public boolean method_26215() {
            return owner.isAir();
        }

        public class_265 method_26220(class_1922 world, class_2338 pos) {
            return owner.method_9549((class_2680) this, world, pos, class_3726.method_16194());
        }
    }
}
