// Stand-in for Minecraft's FluidState (net.minecraft.fluid.FluidState), intermediary class_3610.
package net.minecraft;

public record class_3610(class_3611 fluid) {
    public class_3611 method_15772() {
        return fluid;
    }

    public boolean method_15767(class_6862<class_3611> tag) {
        return fluid.isIn(tag);
    }
}
