// Stand-in for Minecraft's Explosion (net.minecraft.world.explosion.Explosion), intermediary class_1927.
package net.minecraft;

public class class_1927 {
    private final class_1937 world;
    private final class_1297 source;
    private final class_243 center;
    private final float power;

    public class_1927(class_1937 world, class_1297 source, double x, double y, double z, float power) {
        this.world = world;
        this.source = source;
        this.center = new class_243(x, y, z);
        this.power = power;
    }

    /** Damages every living entity within twice the power, more the closer it stands. */
    void apply() {
        double reach = power * 2.0;
        for (class_1309 living : world.method_8390(class_1309.class, new class_238(center, center).method_1014(reach), e -> e != source)) {
            double closeness = 1.0 - living.method_19538().method_1022(center) / reach;
            if (closeness > 0) living.method_5643(new class_1282("explosion", source), (float) ((closeness * closeness + closeness) / 2.0 * 7.0 * reach + 1.0));
        }
    }
}
