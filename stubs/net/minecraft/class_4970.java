// Stand-in for Minecraft's AbstractBlock (net.minecraft.block.AbstractBlock), intermediary class_4970.
package net.minecraft;

import java.util.Map;
import java.util.function.ToIntFunction;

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

    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_1269.field_5811;
    }

    public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
    }

    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        return true;
    }

    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        return state;
    }

    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
    }

    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state;
    }

    /** Placing replaces only air here. */
    public boolean method_9616(class_2680 state, class_1750 context) {
        // The game instead allows replacing when the material is replaceable and the held stack is
        // not this block's own item.
        return state.method_26215();
    }

    /**
     * The game decides by material, true when it is replaceable or not solid; here any state but
     * air gives true.
     */
    public boolean method_22358(class_2680 state, class_3611 fluid) {
        return !state.method_26215();
    }

    /** The item placing this block, registered with it, or null. */
    @Override
    public class_1792 method_8389() {
        // Where no item is registered, the game gives the air item, not null as here.
        return class_1747.BY_BLOCK.get(this);
    }

    // Stand-in for AbstractBlock$Settings, intermediary class_4970$class_2251.
    public static class class_2251 {
        class_3614 material;
        class_3620 mapColor;
        class_2498 soundGroup = class_2498.field_29033;
        ToIntFunction<class_2680> luminance = state -> 0;
        class_4973 emissiveLighting = (state, world, pos) -> false;
        float hardness;
        float resistance;
        boolean collidable = true;
        boolean opaque = true;
        boolean dropsNothing;

        public static class_2251 method_9637(class_3614 material) {
            return method_9639(material, material.color);
        }

        public static class_2251 method_9639(class_3614 material, class_3620 color) {
            class_2251 settings = new class_2251();
            settings.material = material;
            settings.mapColor = color;
            return settings;
        }

        public static class_2251 method_9630(class_4970 block) {
            class_2251 from = block.settings, settings = new class_2251();
            settings.material = from.material;
            settings.mapColor = from.mapColor;
            settings.soundGroup = from.soundGroup;
            settings.luminance = from.luminance;
            settings.emissiveLighting = from.emissiveLighting;
            settings.hardness = from.hardness;
            settings.resistance = from.resistance;
            settings.collidable = from.collidable;
            settings.opaque = from.opaque;
            settings.dropsNothing = from.dropsNothing;
            return settings;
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

        public class_2251 method_9626(class_2498 soundGroup) {
            this.soundGroup = soundGroup;
            return this;
        }

        public class_2251 method_9631(ToIntFunction<class_2680> luminance) {
            this.luminance = luminance;
            return this;
        }

        public class_2251 method_9629(float hardness, float resistance) {
            this.hardness = hardness;
            this.resistance = Math.max(0.0F, resistance);
            return this;
        }

        public class_2251 method_9632(float strength) {
            return this.method_9629(strength, strength);
        }

        public class_2251 method_9618() {
            return this.method_9632(0.0F);
        }

        public class_2251 method_42327() {
            this.dropsNothing = true;
            return this;
        }

        public class_2251 method_26249(class_4973 predicate) {
            this.emissiveLighting = predicate;
            return this;
        }
    }

    // Stand-in for AbstractBlock$ContextPredicate, intermediary class_4970$class_4973.
    @FunctionalInterface
    public interface class_4973 {
        boolean test(class_2680 state, class_1922 world, class_2338 pos);
    }

    // Stand-in for AbstractBlock$AbstractBlockState, intermediary class_4970$class_4971.
    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> entries) {
            super(block, entries);
        }

        private class_2680 self() {
            return (class_2680) this;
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

        public class_2464 method_26217() {
            return owner.method_9604(self());
        }

        /** The seed for the random parts of the state's model at the position. */
        public long method_26190(class_2338 pos) {
            // The game seeds from its own long mix of the coordinates, so these seeds differ from
            // the game's.
            return pos.hashCode();
        }

        public int getLuminance() {
            return owner.settings.luminance.applyAsInt(self());
        }

        public class_2498 method_26231() {
            return owner.settings.soundGroup;
        }

        public boolean method_31709() {
            return owner instanceof class_2343;
        }

        public class_265 method_26220(class_1922 world, class_2338 pos) {
            return owner.method_9549(self(), world, pos, class_3726.method_16194());
        }

        public boolean method_26166(class_1750 context) {
            return owner.method_9616(self(), context);
        }

        public boolean method_26184(class_4538 world, class_2338 pos) {
            return owner.method_9558(self(), world, pos);
        }

        public void method_26178(class_1937 world, class_2338 pos, class_1297 entity) {
            owner.method_9548(self(), world, pos, entity);
        }

        public class_2680 method_26191(class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
            return owner.method_9559(self(), direction, neighborState, world, pos, neighborPos);
        }

        /** A side is solid when the collision shape reaches across that whole face. */
        public boolean method_26206(class_1922 world, class_2338 pos, class_2350 side) {
            // Each box is tested alone, so a face covered only by several boxes together counts as
            // not solid here; the game tests the face of the whole shape.
            for (class_238 box : this.method_26220(world, pos).getBoundingBoxes()) {
                boolean covers = switch (side.method_10166()) {
                    case field_11048 -> box.field_1322 <= 0 && box.field_1325 >= 1 && box.field_1321 <= 0 && box.field_1324 >= 1 && (side.method_10148() > 0 ? box.field_1320 >= 1 : box.field_1323 <= 0);
                    case field_11052 -> box.field_1323 <= 0 && box.field_1320 >= 1 && box.field_1321 <= 0 && box.field_1324 >= 1 && (side.method_10164() > 0 ? box.field_1325 >= 1 : box.field_1322 <= 0);
                    case field_11051 -> box.field_1323 <= 0 && box.field_1320 >= 1 && box.field_1322 <= 0 && box.field_1325 >= 1 && (side.method_10165() > 0 ? box.field_1324 >= 1 : box.field_1321 <= 0);
                };
                if (covers) return true;
            }
            return false;
        }
    }
}
