// Stand-in for Minecraft's PersistentProjectileEntity (net.minecraft.entity.projectile.PersistentProjectileEntity), intermediary class_1665: an arrow-like shot that falls and sticks in blocks.
package net.minecraft;

public abstract class class_1665 extends class_1676 {
    protected boolean field_7588;
    private class_3414 sound = this.method_7440();

    protected class_1665(class_1299<? extends class_1665> type, class_1937 world) {
        super(type, world);
    }

    protected class_1665(class_1299<? extends class_1665> type, double x, double y, double z, class_1937 world) {
        this(type, world);
        this.method_5814(x, y, z);
    }

    /**
     * Null here, unlike Minecraft's arrow-hit sound, so hits are silent until method_7444 sets
     * one.
     */
    protected class_3414 method_7440() {
        return null;
    }

    public void method_7444(class_3414 sound) {
        this.sound = sound;
    }

    protected abstract class_1799 method_7445();

    public byte method_7447() {
        return 0;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (field_7588) return;
        this.moveAndCollide();
        if (!field_7588 && !this.method_5740()) this.method_18799(this.method_18798().method_1031(0, -0.05, 0));
    }

    /** Hits the entity for damage from its speed, its owner the attacker. */
    @Override
    protected void method_7454(class_3966 hit) {
        class_1297 owner = this.method_24921();
        float damage = (float) Math.ceil(this.method_18798().method_1033() * 2.0);
        // The shot stays alive after hitting; Minecraft discards a non-piercing arrow that deals
        // damage.
        hit.method_17782().method_5643(new class_1282("arrow", owner), damage);
        if (sound != null) this.method_5783(sound, 1.0F, 1.2F);
    }

    @Override
    protected void onBlockHit(class_3965 hit) {
        this.field_7588 = true;
        this.method_18799(class_243.field_1353);
        if (sound != null) this.method_5783(sound, 1.0F, 1.2F);
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10556("inGround", field_7588);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        this.field_7588 = nbt.method_10577("inGround");
    }
}
