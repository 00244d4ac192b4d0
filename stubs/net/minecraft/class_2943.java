// Stand-in for Minecraft's TrackedDataHandlerRegistry (net.minecraft.entity.data.TrackedDataHandlerRegistry), intermediary class_2943.
package net.minecraft;

import java.util.Optional;

public class class_2943 {
    /**
     * These handlers carry only copy; Minecraft's also read and write packet data.
     */
    public static final class_2941<Byte> field_13319 = new class_2941<>() { };
    public static final class_2941<Integer> field_13327 = new class_2941<>() { };
    public static final class_2941<Float> field_13320 = new class_2941<>() { };
    public static final class_2941<Boolean> field_13323 = new class_2941<>() { };
    public static final class_2941<String> field_13326 = new class_2941<>() { };
    public static final class_2941<class_2338> field_13324 = new class_2941<>() { };
    public static final class_2941<Optional<class_2680>> field_13312 = new class_2941<>() { };
    public static final class_2941<class_2487> field_13318 = new class_2941<>() {
        public class_2487 copy(class_2487 value) {
            return value.method_10707();
        }
    };
}
