// Stand-in for Minecraft's GameOptions (net.minecraft.client.option.GameOptions), intermediary class_315.
package net.minecraft;

public class class_315 {
    public boolean field_1842;
    public boolean field_1866;
    public final class_304 field_1832 = new class_304("key.sneak", "key.keyboard.left.shift");
    public final class_304 field_1903 = new class_304("key.jump", "key.keyboard.space");
    /** The simulation and render distance options accept at most these many chunks. */
    public final int maxSimulationDistance;
    public final int maxRenderDistance;
    private final class_7172<Integer> fov = new class_7172<>(70);
    private class_5498 field_26677 = class_5498.field_26664;

    public class_315() {
        // Always 32; Minecraft caps both at 16 on JVMs with under 1 GB.
        this.maxSimulationDistance = 32;
        this.maxRenderDistance = 32;
    }

    public class_7172<Integer> method_41808() {
        return fov;
    }

    public class_5498 method_31044() {
        return field_26677;
    }

    public void method_31043(class_5498 perspective) {
        this.field_26677 = perspective;
    }
}
