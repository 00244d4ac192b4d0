// Stand-in for Minecraft's SpriteProvider (net.minecraft.client.particle.SpriteProvider), intermediary class_4002.
package net.minecraft;

public interface class_4002 {
    /** The sprite for a particle of this age out of that many ticks of life. */
    class_1058 method_18138(int age, int maxAge);

    class_1058 method_18139(class_5819 random);
}
