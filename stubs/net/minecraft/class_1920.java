// Stand-in for Minecraft's BlockRenderView (net.minecraft.world.BlockRenderView), intermediary class_1920.
package net.minecraft;

/** A view of blocks that can be drawn from. */
public interface class_1920 extends class_1922 {
}
