// Stand-in for Minecraft's EntityDamageSource (net.minecraft.entity.damage.EntityDamageSource), intermediary class_1285.
package net.minecraft;

public class class_1285 extends class_1282 {
    public class_1285(String name, class_1297 source) {
        super(name, source);
    }
}
