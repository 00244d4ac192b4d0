// Stand-in for Minecraft's ExplosiveProjectileEntity (net.minecraft.entity.projectile.ExplosiveProjectileEntity), intermediary class_1668.
package net.minecraft;

public abstract class class_1668 extends class_1676 {
    private double powerX;
    private double powerY;
    private double powerZ;

    protected class_1668(class_1299<? extends class_1668> type, class_1937 world) {
        super(type, world);
    }

    /** Shot by the owner from its eyes along the direction; it speeds up by a tenth of a block per tick. */
    protected class_1668(class_1299<? extends class_1668> type, class_1309 owner, double directionX, double directionY, double directionZ, class_1937 world) {
        super(type, world);
        this.setOwner(owner);
        this.method_5808(owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321(), owner.method_36454(), owner.method_36455());
        double length = Math.sqrt(directionX * directionX + directionY * directionY + directionZ * directionZ);
        if (length != 0.0) {
            this.powerX = directionX / length * 0.1;
            this.powerY = directionY / length * 0.1;
            this.powerZ = directionZ / length * 0.1;
        }
    }

    protected float method_7466() {
        return 0.95F;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (!field_6002.method_8608() && this.method_31481()) return;
        this.moveAndCollide();
        // Always the drag of method_7466 here; Minecraft uses 0.8 instead while the shot is in
        // water.
        float drag = this.method_7466();
        this.method_18799(this.method_18798().method_1031(powerX, powerY, powerZ).method_1021(drag));
    }

    @Override
    public boolean method_5863() {
        return true;
    }
}
