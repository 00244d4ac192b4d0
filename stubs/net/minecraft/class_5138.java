// Stand-in for Minecraft's StructureAccessor (net.minecraft.world.gen.StructureAccessor), intermediary class_5138; the stand-in generates without it.
package net.minecraft;

public class class_5138 {
}
