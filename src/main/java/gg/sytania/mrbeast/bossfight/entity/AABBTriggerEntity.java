/*
 * Abstract base entity whose trigger is an axis-aligned box sized by three tracked floats: x
 * width, z width and height. The box is centred on the entity horizontally and rises from its
 * feet. The sizes live in tracked data and are copied to and from NBT. Each tick the box is
 * rebuilt when the position or size has changed, and it is returned in place of the default box.
 * Players holding AABBTriggerPlacerItem can target the entity, remove it by attacking, and open
 * the subclass's edit screen by interacting. Subclasses supply the edit screen, the debug colour
 * and the name.
 */
package gg.sytania.mrbeast.bossfight.entity;

import gg.sytania.mrbeast.bossfight.item.AABBTriggerPlacerItem;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2604;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;

public abstract class AABBTriggerEntity extends class_1297 {
    /**
     * These keys are registered against this class, and the defaults in method_5693 give a box 3
     * wide on x, 1 wide on z and 3 high.
     */
    private static final class_2940<Float> TRIGGER_X_WIDTH = class_2945.method_12791(AABBTriggerEntity.class, class_2943.field_13320);
    private static final class_2940<Float> TRIGGER_Z_WIDTH = class_2945.method_12791(AABBTriggerEntity.class, class_2943.field_13320);
    private static final class_2940<Float> TRIGGER_HEIGHT = class_2945.method_12791(AABBTriggerEntity.class, class_2943.field_13320);

    /**
     * Null until createTriggerAABB first runs in a tick, and replaced whenever the position or
     * size stops matching it.
     */
    public class_238 triggerBoundingBox;

    public AABBTriggerEntity(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5693() {
        this.field_6011.method_12784(TRIGGER_X_WIDTH, 3.0F);
        this.field_6011.method_12784(TRIGGER_Z_WIDTH, 1.0F);
        this.field_6011.method_12784(TRIGGER_HEIGHT, 3.0F);
    }

    public float getTriggerXWidth() {
        return this.field_6011.method_12789(TRIGGER_X_WIDTH);
    }

    public void setTriggerXWidth(float width) {
        this.field_6011.method_12778(TRIGGER_X_WIDTH, width);
    }

    public float getTriggerZWidth() {
        return this.field_6011.method_12789(TRIGGER_Z_WIDTH);
    }

    public void setTriggerZWidth(float width) {
        this.field_6011.method_12778(TRIGGER_Z_WIDTH, width);
    }

    public float getTriggerHeight() {
        return this.field_6011.method_12789(TRIGGER_HEIGHT);
    }

    public void setTriggerHeight(float height) {
        this.field_6011.method_12778(TRIGGER_HEIGHT, height);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        // A compound lacking these keys reads them as 0, which gives a zero-size trigger box.
        this.setTriggerXWidth(nbt.method_10583("trigger_x_width"));
        this.setTriggerZWidth(nbt.method_10583("trigger_z_width"));
        this.setTriggerHeight(nbt.method_10583("trigger_height"));
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        nbt.method_10548("trigger_x_width", this.getTriggerXWidth());
        nbt.method_10548("trigger_z_width", this.getTriggerZWidth());
        nbt.method_10548("trigger_height", this.getTriggerHeight());
    }

    @Override
    public class_2596<class_2602> method_18002() {
        return new class_2604(this);
    }

    @Override
    public boolean method_30632(class_2338 pos, class_2680 state) {
        return false;
    }

    @Override
    public boolean method_5863() {
        // Only pickable while a nearby player holds the placer item.
        class_238 aabb = this.method_5829().method_1014(6);
        List<class_1297> entities = this.field_6002.method_8333(null, aabb, e -> e instanceof class_1657
                && ((class_1657) e).method_6047().method_7909() instanceof AABBTriggerPlacerItem);

        return !entities.isEmpty();
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // A player attacking with the placer item removes the entity on the server side only and
        // returns true. The client side and all other attacks fall through to the default
        // handling.
        if (source.method_5529() instanceof class_1657) {
            class_1657 player = (class_1657) source.method_5529();
            if (player.method_6047().method_7909() instanceof AABBTriggerPlacerItem && !this.field_6002.method_8608()) {
                this.method_31472();
                return true;
            }
        }

        return super.method_5643(source, amount);
    }

    @Override
    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        // Interacting with the placer item returns field_5812 on both sides, so other items never
        // see this interaction. The edit screen opens only on the client.
        if (player.method_6047().method_7909() instanceof AABBTriggerPlacerItem) {
            if (this.field_6002.method_8608()) {
                this.showEditScreen();
            }

            return class_1269.field_5812;
        }
        return super.method_5688(player, hand);
    }

    @Environment(EnvType.CLIENT)
    protected abstract void showEditScreen();

    @Override
    public void method_5773() {
        super.method_5773();
        // Rebuilding after super.method_5773() lets the box follow any movement made during the
        // base tick.
        this.createTriggerAABB();

        if (this.field_6002.method_8608()) {
            boolean particles = false;
            // Particles appear when any player in the world holds the placer, not only the local
            // player. The loop keeps running after a match, which does not change the outcome.
            for (class_1657 player : this.field_6002.method_18456()) {
                if (player.method_6047().method_7909() instanceof AABBTriggerPlacerItem) {
                    particles = true;
                }
            }
            if (particles) {
                // Each colour component from 0 to 1 is scaled to 0–255 and packed as 0xRRGGBB into
                // the first velocity argument. For example, (1.0, 0.5, 0.0) gives 255<<16 + 127<<8
                // + 0 = 0xFF7F00. The particle appears at the entity's x and z, halfway up its
                // height.
                this.field_6002.method_8406(class_2398.field_11224,
                        this.method_19538().field_1352,
                        this.method_23323(0.5),
                        this.method_19538().field_1350,
                        ((int) (this.getDebugLineColor().field_1352 * 255.0) << 16) + ((int) (this.getDebugLineColor().field_1351 * 255.0) << 8) + (int) (this.getDebugLineColor().field_1350 * 255.0),
                        0.0,
                        0.0);
            }
        }
    }

    @Override
    public class_238 method_5830() {
        // Before the first tick builds the trigger box, the default box is returned.
        if (this.triggerBoundingBox != null) {
            return this.triggerBoundingBox;
        }
        return super.method_5830();
    }

    public abstract class_243 getDebugLineColor();

    public abstract String getDebugStringName();

    /**
     * The box is compared with exact equality against values computed the same way, so an
     * unchanged entity keeps its cached box. For example, an entity at (10, 64, 5) with x width 3,
     * z width 1 and height 3 gets a box from (8.5, 64, 4.5) to (11.5, 67, 5.5).
     */
    protected void createTriggerAABB() {
        // Rebuilt only when missing, when the entity has moved, or when an extent no longer
        // exactly matches its tracked size.
        if (this.triggerBoundingBox == null
                || this.triggerBoundingBox.field_1323 != this.method_19538().field_1352 - this.getTriggerXWidth() / 2
                || this.triggerBoundingBox.field_1322 != this.method_19538().field_1351
                || this.triggerBoundingBox.field_1321 != this.method_19538().field_1350 - this.getTriggerZWidth() / 2
                || this.triggerBoundingBox.field_1320 - this.triggerBoundingBox.field_1323 != this.getTriggerXWidth()
                || this.triggerBoundingBox.field_1324 - this.triggerBoundingBox.field_1321 != this.getTriggerZWidth()
                || this.triggerBoundingBox.field_1325 - this.triggerBoundingBox.field_1322 != this.getTriggerHeight()) {

            float halfXWidth = this.getTriggerXWidth() / 2;
            float halfZWidth = this.getTriggerZWidth() / 2;

            this.triggerBoundingBox = new class_238(this.method_19538().field_1352 - halfXWidth,
                    this.method_19538().field_1351,
                    this.method_19538().field_1350 - halfZWidth,
                    this.method_19538().field_1352 + halfXWidth,
                    this.method_19538().field_1351 + this.getTriggerHeight(),
                    this.method_19538().field_1350 + halfZWidth);
        }
    }
}
