// Stand-in for Minecraft's WorldAccess (net.minecraft.world.WorldAccess), intermediary class_1936.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public interface class_1936 extends class_4538, class_1924, class_1945 {
    void method_8406(class_2394 particle, double x, double y, double z, double velocityX, double velocityY, double velocityZ);

    MinecraftServer method_8503();
}
