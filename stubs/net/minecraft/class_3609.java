// Stand-in for Minecraft's FlowableFluid (net.minecraft.fluid.FlowableFluid), intermediary class_3609.
package net.minecraft;

public class class_3609 extends class_3611 {
    public class_3609(class_6862<class_3611> tag) {
        super(tag);
    }
}
