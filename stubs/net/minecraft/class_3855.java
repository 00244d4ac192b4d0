// Stand-in for Minecraft's AbstractFireballEntity (net.minecraft.entity.projectile.AbstractFireballEntity), intermediary class_3855.
package net.minecraft;

/**
 * Has none of Minecraft's tracked item stack.
 */
public abstract class class_3855 extends class_1668 {
    public class_3855(class_1299<? extends class_3855> type, class_1937 world) {
        super(type, world);
    }

    public class_3855(class_1299<? extends class_3855> type, class_1309 owner, double directionX, double directionY, double directionZ, class_1937 world) {
        super(type, owner, directionX, directionY, directionZ, world);
    }
}
