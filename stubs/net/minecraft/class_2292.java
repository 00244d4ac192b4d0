// Stand-in for Minecraft's ConcretePowderBlock (net.minecraft.block.ConcretePowderBlock), intermediary class_2292.
package net.minecraft;

public class class_2292 extends class_2346 {
    public class_2292(class_2248 hardened, class_4970.class_2251 settings) {
        super(settings);
    }
}
