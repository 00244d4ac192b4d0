/*
 * A trigger-area entity that acts as a solid wall while its synced ACTIVE flag is set. The flag
 * defaults to true and is saved under "active". Each tick the entity's bounding box is set to the
 * trigger box, and while active it blocks any entity that is collidable or pushable. On the client
 * it opens a settings screen and gives a debug color and label.
 */
package gg.sytania.mrbeast.bossfight.entity;

import gg.sytania.mrbeast.bossfight.client.gui.EntityBarrierEntitySettingsScreen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_310;

public class EntityBarrierEntity extends AABBTriggerEntity {
    /**
     * ACTIVE is registered here in the field itself, not in a static block.
     */
    private static final class_2940<Boolean> ACTIVE = class_2945.method_12791(
            EntityBarrierEntity.class,
            class_2943.field_13323
    );

    /**
     * Debug line color as RGB from 0 to 1: full red, half green, full blue.
     */
    private static final class_243 COLOR = new class_243(1, 0.5, 1);

    public EntityBarrierEntity(class_1299<? extends EntityBarrierEntity> entityType, class_1937 level) {
        super(entityType, level);
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(ACTIVE, true);
    }

    public boolean isActive() {
        return this.field_6011.method_12789(ACTIVE);
    }

    public void setActive(boolean active) {
        this.field_6011.method_12778(ACTIVE, active);
    }

    @Override
    protected void method_5749(class_2487 tag) {
        super.method_5749(tag);
        // A tag without "active" reads false, so such a barrier loads inactive even though new
        // ones start active.
        this.setActive(tag.method_10577("active"));
    }

    @Override
    protected void method_5652(class_2487 tag) {
        super.method_5652(tag);
        tag.method_10556("active", this.isActive());
    }

    @Override
    public boolean method_30949(class_1297 entity) {
      // While inactive the barrier collides with nothing. While active it stops entities that are
      // collidable or pushable.
      return this.isActive() && (entity.method_30948() || entity.method_5810());
    }

    @Override
    public boolean method_30948() {
        return this.isActive();
    }

    @Override
    public void method_5773() {
        super.method_5773();

        // The box is applied after the parent tick, so the solid area always matches the trigger
        // area.
        this.method_5857(this.triggerBoundingBox);
    }

    @Override
    @Environment(EnvType.CLIENT)
    protected void showEditScreen() {
        // Client only: opens the settings screen for this barrier.
        class_310.method_1551().method_1507(
                new EntityBarrierEntitySettingsScreen(this)
        );
    }

    @Override
    public class_243 getDebugLineColor() {
        return COLOR;
    }

    @Override
    public String getDebugStringName() {
        return class_124.field_1065 + "Barrier Entity";
    }
}
