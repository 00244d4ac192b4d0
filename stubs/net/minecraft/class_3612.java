// Stand-in for Minecraft's Fluids (net.minecraft.fluid.Fluids), intermediary class_3612.
package net.minecraft;

public final class class_3612 {
    public static final class_3611 EMPTY = new class_3611(null);
    public static final class_3609 field_15910 = new class_3609(class_3486.field_15517);
}
