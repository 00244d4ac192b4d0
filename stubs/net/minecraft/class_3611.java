// Stand-in for Minecraft's Fluid (net.minecraft.fluid.Fluid), intermediary class_3611.
package net.minecraft;

public class class_3611 {
    private final class_6862<class_3611> tag;

    public class_3611(class_6862<class_3611> tag) {
        this.tag = tag;
    }

    boolean isIn(class_6862<class_3611> tag) {
        return tag.equals(this.tag);
    }
}
