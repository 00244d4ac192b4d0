// Stand-in for Minecraft's BossBar (net.minecraft.entity.boss.BossBar), intermediary class_1259.
package net.minecraft;

/**
 * Only one colour and one style exist here; Minecraft has several of each.
 */
public abstract class class_1259 {
    private final class_2561 name;
    private final class_1260 color;
    private final class_1261 style;
    protected float percent = 1.0F;
    protected boolean darkenSky;

    protected class_1259(class_2561 name, class_1260 color, class_1261 style) {
        this.name = name;
        this.color = color;
        this.style = style;
    }

    public class_2561 getName() {
        return name;
    }

    public float getPercent() {
        return percent;
    }

    public void method_5408(float percent) {
        this.percent = percent;
    }

    public class_1259 method_5406(boolean darkenSky) {
        this.darkenSky = darkenSky;
        return this;
    }

    // Stand-in for BossBar$Color, intermediary class_1259$class_1260.
    public enum class_1260 {
        field_5783
    }

    // Stand-in for BossBar$Style, intermediary class_1259$class_1261.
    public enum class_1261 {
        field_5795
    }
}
