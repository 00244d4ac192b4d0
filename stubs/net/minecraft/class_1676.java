// Stand-in for Minecraft's ProjectileEntity (net.minecraft.entity.projectile.ProjectileEntity), intermediary class_1676.
package net.minecraft;

import java.util.UUID;

public abstract class class_1676 extends class_1297 {
    private UUID ownerUuid;
    private class_1297 owner;

    protected class_1676(class_1299<? extends class_1676> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5693() {
    }

    public void setOwner(class_1297 owner) {
        this.owner = owner;
        this.ownerUuid = owner == null ? null : owner.method_5667();
    }

    /** The entity that shot it; after a reload, found again by its id in a server world. */
    public class_1297 method_24921() {
        // Unlike Minecraft, a cached owner is returned even after it is removed, and looked up
        // again only while none is cached.
        if (owner == null && ownerUuid != null && field_6002 instanceof class_3218 server) owner = server.method_14190(ownerUuid);
        return owner;
    }

    /** Moves by its velocity; the first entity or block on the way is hit. */
    protected void moveAndCollide() {
        class_243 from = this.method_19538(), to = from.method_1019(this.method_18798());
        class_239 hit = class_1675.method_18077(field_6002, this, from, to, this.method_5829().method_1012(this.method_18798().field_1352, this.method_18798().field_1351, this.method_18798().field_1350).method_1014(1.0), e -> e != method_24921() && e.method_5863());
        if (hit == null) hit = class_3965.raycastBlocks(field_6002, from, to);
        if (hit != null) {
            this.method_33574(hit.method_17784());
            this.method_7488(hit);
        } else {
            this.method_33574(to);
        }
    }

    protected void method_7488(class_239 hit) {
        if (hit instanceof class_3966 entityHit) this.method_7454(entityHit);
        else if (hit instanceof class_3965 blockHit) this.onBlockHit(blockHit);
    }

    protected void method_7454(class_3966 hit) {
    }

    protected void onBlockHit(class_3965 hit) {
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        // Only the owner is saved; Minecraft also stores whether the shot has left its owner.
        if (ownerUuid != null) nbt.method_25927("Owner", ownerUuid);
    }

    @Override
    public class_2596<class_2602> method_18002() {
        return new class_2604(this);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        if (nbt.method_10545("Owner")) ownerUuid = nbt.method_25926("Owner");
    }
}
