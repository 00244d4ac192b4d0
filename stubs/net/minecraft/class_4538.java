// Stand-in for Minecraft's WorldView (net.minecraft.world.WorldView), intermediary class_4538.
package net.minecraft;

public interface class_4538 extends class_1920 {
    boolean method_8608();

    /** The stand-in world is loaded everywhere. */
    default boolean method_22343(class_2338 min, class_2338 max) {
        return true;
    }

    class_2338 method_8598(class_2902.class_2903 heightmap, class_2338 pos);
}
