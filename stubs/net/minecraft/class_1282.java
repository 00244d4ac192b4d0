// Stand-in for Minecraft's DamageSource (net.minecraft.entity.damage.DamageSource), intermediary class_1282.
package net.minecraft;

/**
 * Unlike Minecraft, the fireball source here is a plain entity source, not marked as fire or
 * projectile damage, and magic damage is not flagged as magic.
 */
public class class_1282 {
    public static final class_1282 field_5869 = new class_1282("generic", null);
    public static final class_1282 field_5846 = new class_1282("magic", null).method_5508();
    public static final class_1282 field_5849 = new class_1282("outOfWorld", null).method_5505().method_5508();
    private final String name;
    private final class_1297 attacker;
    private boolean outOfWorld;
    private boolean bypassesArmor;

    public class_1282(String name) {
        this(name, null);
    }

    public class_1282(String name, class_1297 attacker) {
        this.name = name;
        this.attacker = attacker;
    }

    public static class_1282 method_5511(class_1309 attacker) {
        return new class_1285("mob", attacker);
    }

    /** A fireball's hit, its shooter (or the fireball itself) the attacker. */
    public static class_1282 method_5521(class_3855 fireball, class_1297 attacker) {
        return new class_1285("fireball", attacker == null ? fireball : attacker);
    }

    public class_1282 method_5505() {
        this.outOfWorld = true;
        return this;
    }

    public class_1282 method_5508() {
        this.bypassesArmor = true;
        return this;
    }

    public class_1297 method_5529() {
        return attacker;
    }

    /** Out-of-world damage reaches even invulnerable and creative players. */
    public boolean isOutOfWorld() {
        return outOfWorld;
    }

    public String getName() {
        return name;
    }
}
