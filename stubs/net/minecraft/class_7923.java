// Stand-in for Minecraft's Registries (net.minecraft.registry.Registries), intermediary class_7923.
package net.minecraft;

public class class_7923 {
    public static final class_2378<class_3414> field_41172 = new class_2378<>();
    public static final class_2378<class_2396<?>> field_41180 = new class_2378<>();
    /**
     * Made with no default id, unlike Minecraft's, where blocks default to air.
     */
    public static final class_7922<class_2248> field_41175 = new class_7922<>();
    public static final class_7922<class_1792> field_41178 = new class_7922<>();
    public static final class_7922<class_1299<?>> field_41177 = new class_7922<>();
    public static final class_2378<class_2591<?>> field_41181 = new class_2378<>();
    public static final class_2378<com.mojang.serialization.Codec<? extends class_2794>> field_41157 = new class_2378<>();
}
