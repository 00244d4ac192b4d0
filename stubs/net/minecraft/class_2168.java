// Stand-in for Minecraft's ServerCommandSource (net.minecraft.server.command.ServerCommandSource), intermediary class_2168: who runs a command, where, with what permission level.
package net.minecraft;

public class class_2168 implements class_2172 {
    private final class_2165 output;
    private final class_243 position;
    private final class_3218 world;
    private final int level;
    private final class_1297 entity;

    /** The entity may be null (the console, a command block). */
    public class_2168(class_2165 output, class_243 position, class_3218 world, int level, class_1297 entity) {
        this.output = output;
        this.position = position;
        this.world = world;
        this.level = level;
        this.entity = entity;
    }

    @Override
    public boolean method_9259(int level) {
        return this.level >= level;
    }

    public class_243 method_9222() {
        return position;
    }

    public class_3218 method_9225() {
        return world;
    }

    /** The player running the command; without one, the command fails with a syntax error. */
    public class_3222 method_9207() throws com.mojang.brigadier.exceptions.CommandSyntaxException {
        if (entity instanceof class_3222 player) return player;
        throw new com.mojang.brigadier.exceptions.CommandSyntaxException("permissions.requires.player");
    }

    /** Feedback goes to the output; the stand-in has no other operators to tell. */
    public void method_9226(class_2561 message, boolean broadcastToOps) {
        output.method_43496(message);
    }

    public void method_9213(class_2561 message) {
        output.method_43496(message);
    }
}
