// Stand-in for Minecraft's LivingEntity (net.minecraft.entity.LivingEntity), intermediary class_1309.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    public float field_6225;
    public float field_6249;
    public float field_6283;
    public float field_6212;
    public float field_6250;
    private final Map<class_1291, class_1293> effects = new java.util.HashMap<>();
    public boolean field_6272;
    private final class_5132 attributes;
    private final Map<class_1268, class_1799> handStacks = new EnumMap<>(class_1268.class);
    private float health;
    private int deathTime;
    private class_1309 attacker;
    private int handSwingTicks;
    private double limbX;
    private double limbZ;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        this.attributes = class_5132.DEFAULTS.getOrDefault(type, class_5132.method_26861().build());
        this.health = (float) this.method_26825(class_5134.field_23716);
    }

    @Override
    protected void method_5693() {
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        // Unlike Minecraft, only health is loaded and saved here; effects, attributes and held
        // items do not go through the entity's NBT.
        if (nbt.method_10573("Health", 99)) this.setHealth(nbt.method_10583("Health"));
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        nbt.method_10548("Health", health);
    }

    @Override
    public class_2596<class_2602> method_18002() {
        return new class_2604(this);
    }

    @Override
    public void method_5636(float bodyYaw) {
        this.field_6283 = bodyYaw;
    }

    public double method_26825(class_1320 attribute) {
        return attributes.has(attribute) ? attributes.getValue(attribute) : attribute.getDefaultValue();
    }

    public float method_6032() {
        return health;
    }

    public float method_6063() {
        return (float) this.method_26825(class_5134.field_23716);
    }

    public class_5819 method_6051() {
        return field_5974;
    }

    public float method_6017() {
        return (field_5974.method_43057() - field_5974.method_43057()) * 0.2F + 1.0F;
    }

    /** Whether no block stands between the eyes of the two. */
    public boolean method_6057(class_1297 entity) {
        // Unlike Minecraft, which casts a ray against block collision shapes, this samples points
        // a quarter block apart and treats any block that is not air as blocking.
        class_243 from = this.method_33571(), to = entity.method_33571();
        class_243 along = to.method_1020(from);
        int steps = (int) Math.ceil(along.method_1033() * 4);
        for (int i = 1; i < steps; i++) {
            class_243 p = from.method_1019(along.method_1021((double) i / steps));
            if (!field_6002.method_8320(new class_2338(p.field_1352, p.field_1351, p.field_1350)).method_26215()) return false;
        }
        return true;
    }

    /**
     * Unlike Minecraft, which can refuse an effect and merges it with one already active, this
     * stub always replaces the old effect of that type and returns true.
     */
    public boolean method_6092(class_1293 effect) {
        effects.put(effect.getEffectType(), effect);
        return true;
    }

    public boolean method_6016(class_1291 type) {
        return effects.remove(type) != null;
    }

    public boolean hasStatusEffect(class_1291 type) {
        return effects.containsKey(type);
    }

    public void setHealth(float health) {
        this.health = Math.max(0, Math.min(health, (float) this.method_26825(class_5134.field_23716)));
    }

    /** The last living entity that hurt this one, or null. */
    public class_1309 getAttacker() {
        return attacker;
    }

    public class_1799 method_5998(class_1268 hand) {
        return handStacks.getOrDefault(hand, class_1799.field_8037);
    }

    public void setStackInHand(class_1268 hand, class_1799 stack) {
        handStacks.put(hand, stack);
    }

    public class_1799 method_6047() {
        return this.method_5998(class_1268.field_5808);
    }

    @Override
    public boolean method_5805() {
        return !this.method_31481() && health > 0;
    }

    /** Living entities can be hit (by projectiles, by a player's aim) while in the world. */
    @Override
    public boolean method_5863() {
        return !this.method_31481();
    }

    public boolean method_29504() {
        return health <= 0;
    }

    /** Takes the damage unless still invulnerable from the last hit; at no health the entity dies. */
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Unlike Minecraft, a hit during the invulnerable ticks (above 10) is dropped even if it
        // is stronger than the last one, and armor and effects never reduce the amount.
        if (field_6002.method_8608() || field_6272 || health <= 0 || (field_6008 > 10 && !source.isOutOfWorld())) return false;
        if (source.method_5529() instanceof class_1309 living) this.attacker = living;
        this.field_6008 = 20;
        this.setHealth(health - amount);
        if (health <= 0) {
            this.method_6078(source);
        } else {
            class_3414 hurt = this.method_6011(source);
            if (hurt != null) this.method_5783(hurt, 1.0F, 1.0F);
        }
        return true;
    }

    public void method_6078(class_1282 source) {
        this.field_6272 = true;
        class_3414 death = this.method_6002();
        if (death != null) this.method_5783(death, 1.0F, 1.0F);
    }

    protected class_3414 method_6011(class_1282 source) {
        return null;
    }

    protected class_3414 method_6002() {
        return null;
    }

    /** Pushed away from the given direction, less by its knockback resistance. */
    public void method_6005(double strength, double x, double z) {
        strength *= 1.0 - this.method_26825(class_5134.field_23718);
        if (strength <= 0) return;
        class_243 push = new class_243(x, 0, z).method_1029().method_1021(strength);
        class_243 v = this.method_18798();
        this.method_18800(v.field_1352 / 2 - push.field_1352, this.method_24828() ? Math.min(0.4, v.field_1351 / 2 + strength) : v.field_1351, v.field_1350 / 2 - push.field_1350);
    }

    public void method_6104(class_1268 hand) {
        this.handSwingTicks = 6;
    }

    /** Hits the target with its attack damage. */
    public boolean method_6121(class_1297 target) {
        this.method_6104(class_1268.field_5808);
        return target.method_5643(class_1282.method_5511(this), (float) this.method_26825(class_5134.field_23721));
    }

    @Override
    public void method_5773() {
        super.method_5773();
        effects.values().removeIf(effect -> !effect.update());
        if (handSwingTicks > 0) handSwingTicks--;
        this.method_6007();
        if (health <= 0 && ++deathTime >= 20) this.method_5650(class_5529.field_26998);
    }

    /**
     * On the side that moves it, moves by the velocity, falling under gravity, and slows it by
     * friction; on both sides the limbs swing with the distance walked since the last tick.
     */
    public void method_6007() {
        if (this.method_5787()) {
            class_243 v = this.method_18798();
            // On the ground the block below keeps its slipperiness times 0.91 of the speed, in the air 0.91.
            float friction = this.method_24828() ? this.field_6002.method_8320(new class_2338(this.method_23317(), this.method_23318() - 0.5000001, this.method_23321())).method_26204().method_9499() * 0.91F : 0.91F;
            this.method_5784(class_1313.field_6308, v);
            double gravity = this.method_5740() ? 0 : v.field_1351 < 0 && this.hasStatusEffect(class_1294.field_5906) ? 0.01 : 0.08;
            this.method_18800(v.field_1352 * friction, this.method_24828() ? 0 : (v.field_1351 - gravity) * 0.98, v.field_1350 * friction);
        }
        float walked = (float) Math.min(Math.sqrt(Math.pow(this.method_23317() - limbX, 2) + Math.pow(this.method_23321() - limbZ, 2)) * 4.0, 1.0);
        this.limbX = this.method_23317();
        this.limbZ = this.method_23321();
        this.field_6225 += (walked - field_6225) * 0.4F;
        this.field_6249 += field_6225;
    }
}
