// Stand-in for Minecraft's Window (net.minecraft.client.util.Window), intermediary class_1041: a window of a fixed size, with no screen behind it.
package net.minecraft;

public class class_1041 {
    private final int framebufferWidth;
    private final int framebufferHeight;
    private final int scaleFactor;

    public class_1041(int framebufferWidth, int framebufferHeight, int scaleFactor) {
        this.framebufferWidth = framebufferWidth;
        this.framebufferHeight = framebufferHeight;
        this.scaleFactor = scaleFactor;
    }

    public int method_4486() {
        return framebufferWidth / scaleFactor;
    }

    public int method_4502() {
        return framebufferHeight / scaleFactor;
    }
}
