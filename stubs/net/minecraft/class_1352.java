// Stand-in for Minecraft's Goal (net.minecraft.entity.ai.goal.Goal), intermediary class_1352.
package net.minecraft;

import java.util.EnumSet;

public abstract class class_1352 {
    private final EnumSet<class_4134> controls = EnumSet.noneOf(class_4134.class);

    public abstract boolean method_6264();

    public boolean method_6266() {
        return this.method_6264();
    }

    public void method_6269() {
    }

    public void method_6270() {
    }

    public boolean method_38846() {
        return false;
    }

    public void method_6268() {
    }

    public void method_6265(EnumSet<class_4134> controls) {
        this.controls.clear();
        this.controls.addAll(controls);
    }

    public EnumSet<class_4134> getControls() {
        return controls;
    }

    protected static int method_38848(int serverTicks) {
        return (serverTicks + 1) / 2;
    }

    /** Goals that do not run every tick run every second tick, so their tick counts are halved. */
    protected int method_38847(int ticks) {
        return this.method_38846() ? ticks : (ticks + 1) / 2;
    }

    // Stand-in for Goal$Control, intermediary class_1352$class_4134.
    public enum class_4134 {
        field_18405, field_18406, field_18408
    }
}
