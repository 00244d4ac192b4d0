// Stand-in for Minecraft's Blocks (net.minecraft.block.Blocks), intermediary class_2246: the vanilla blocks the mod names, each under the id its caller's context gives.
package net.minecraft;

public class class_2246 {
    /**
     * Each block here, fire, barrier, light, moving piston, sculk catalyst and deepslate included,
     * is a plain class_2248 with fewer settings, while Minecraft builds those six from their own
     * block classes.
     */
    public static final class_2248 field_10124 = register("air", new class_2189(class_4970.class_2251.method_9637(class_3614.field_15919).method_9634()));
    public static final class_2248 field_10340 = register("stone", new class_2248(class_4970.class_2251.method_9637(class_3614.field_15914).method_9629(1.5F, 6.0F)));
    public static final class_2248 field_28900 = register("deepslate", new class_2248(class_4970.class_2251.method_9639(class_3614.field_15914, class_3620.field_33532).method_9629(3.0F, 6.0F).method_9626(class_2498.field_29033)));
    public static final class_2248 field_9997 = register("bedrock", new class_2248(class_4970.class_2251.method_9637(class_3614.field_15914).method_9629(-1.0F, 3600000.0F)));
    public static final class_2248 field_10499 = register("barrier", new class_2248(class_4970.class_2251.method_9637(class_3614.field_15914).method_9629(-1.0F, 3600000.8F).method_22488()));
    public static final class_2248 field_10008 = register("moving_piston", new class_2248(class_4970.class_2251.method_9637(class_3614.field_15914).method_9632(-1.0F).method_22488()));
    public static final class_2248 field_10036 = register("fire", new class_2248(class_4970.class_2251.method_9637(class_3614.field_15935).method_9634().method_9618()));
    public static final class_2248 field_31037 = register("light", new class_2248(class_4970.class_2251.method_9637(class_3614.field_15919).method_9629(-1.0F, 3600000.8F).method_22488().method_9634()));
    public static final class_2248 field_38420 = register("sculk_catalyst", new class_2248(class_4970.class_2251.method_9639(class_3614.field_28242, class_3620.field_16009).method_9632(3.0F).method_9626(class_2498.field_37644)));

    private static class_2248 register(String id, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, new class_2960(id), block);
    }
}
