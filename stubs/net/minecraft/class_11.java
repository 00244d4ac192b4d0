// Stand-in for Minecraft's Path (net.minecraft.entity.ai.pathing.Path), intermediary class_11: the straight way to a block.
package net.minecraft;

public class class_11 {
    private final class_2338 target;

    public class_11(class_2338 target) {
        this.target = target;
    }

    public class_2338 getTarget() {
        return target;
    }
}
