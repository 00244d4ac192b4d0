// Stand-in for Minecraft's WorldAccess (net.minecraft.world.WorldAccess), intermediary class_1936.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public interface class_1936 extends class_4538, class_1924, class_1945, class_1941 {
    void method_8406(class_2394 particle, double x, double y, double z, double velocityX, double velocityY, double velocityZ);

    MinecraftServer method_8503();

    class_1267 method_8407();

    class_5819 method_8409();

    void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch);

    void method_39279(class_2338 pos, class_2248 block, int delay);

    class_6756<class_2248> method_8397();

    /** World events make only sounds and particles on clients; the stand-in plays none. */
    default void method_8444(class_1657 player, int eventId, class_2338 pos, int data) {
    }
}
