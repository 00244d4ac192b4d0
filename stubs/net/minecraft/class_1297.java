// Stand-in for Minecraft's Entity (net.minecraft.entity.Entity), intermediary class_1297.
package net.minecraft;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class class_1297 implements class_5568, class_2165 {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private final class_1299<?> type;
    private final int id = NEXT_ID.incrementAndGet();
    private UUID uuid = UUID.randomUUID();
    public class_1937 field_6002;
    protected final class_5819 field_5974 = class_5819.method_43047();
    protected final class_2945 field_6011;
    public int field_6012;
    public int field_6008;
    public float field_6017;
    public boolean field_6007;
    public boolean field_6037;
    public double field_6014;
    public double field_6036;
    public double field_5969;
    public float field_5982;
    public float field_6004;
    private double x;
    private double y;
    private double z;
    private float yaw;
    private float headYaw;
    private float pitch;
    private class_243 velocity = class_243.field_1353;
    private class_238 boundingBox;
    private boolean onGround;
    private boolean invisible;
    private boolean glowing;
    private boolean sneaking;
    private class_5529 removalReason;
    private class_1297 vehicle;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.field_6002 = world;
        this.field_6011 = new class_2945(this);
        this.method_5693();
        this.method_33574(class_243.field_1353);
    }

    protected abstract void method_5693();

    protected abstract void method_5749(class_2487 nbt);

    protected abstract void method_5652(class_2487 nbt);

    /** Saves the entity: position, rotation, velocity and age, then its own data. */
    public class_2487 writeNbt(class_2487 nbt) {
        class_2499 pos = new class_2499();
        pos.add(class_2499.ofDouble(x));
        pos.add(class_2499.ofDouble(y));
        pos.add(class_2499.ofDouble(z));
        nbt.method_10566("Pos", pos);
        nbt.method_10548("Yaw", yaw);
        nbt.method_10548("Pitch", pitch);
        nbt.method_10569("Age", field_6012);
        nbt.method_25927("UUID", uuid);
        this.method_5652(nbt);
        return nbt;
    }

    /** Loads what {@link #writeNbt} saved. */
    public void readNbt(class_2487 nbt) {
        class_2499 pos = nbt.method_10554("Pos", 6);
        this.method_5808(pos.method_10611(0), pos.method_10611(1), pos.method_10611(2), nbt.method_10583("Yaw"), nbt.method_10583("Pitch"));
        this.field_6012 = nbt.method_10550("Age");
        if (nbt.method_10545("UUID")) this.uuid = nbt.method_25926("UUID");
        this.method_5749(nbt);
    }

    public class_1299<?> method_5864() {
        return type;
    }

    @Override
    public int method_5628() {
        return id;
    }

    @Override
    public UUID method_5667() {
        return uuid;
    }

    public class_1937 method_37908() {
        return field_6002;
    }

    public class_2945 method_5841() {
        return field_6011;
    }

    public void method_5674(class_2940<?> data) {
    }

    public void method_5773() {
        this.method_5670();
    }

    public void method_5670() {
        this.field_6014 = x;
        this.field_6036 = y;
        this.field_5969 = z;
        this.field_5982 = yaw;
        this.field_6004 = pitch;
        if (field_6008 > 0) field_6008--;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public double method_23323(double heightScale) {
        return y + this.method_17682() * heightScale;
    }

    public double method_23320() {
        return y + this.method_5751();
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public class_243 method_33571() {
        return new class_243(x, method_23320(), z);
    }

    @Override
    public class_2338 method_24515() {
        return new class_2338(x, y, z);
    }

    public class_243 method_30950(float tickDelta) {
        return new class_243(class_3532.method_16436(tickDelta, field_6014, x), class_3532.method_16436(tickDelta, field_6036, y), class_3532.method_16436(tickDelta, field_5969, z));
    }

    public class_243 method_5836(float tickDelta) {
        return method_30950(tickDelta).method_1031(0, this.method_5751(), 0);
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        float w = this.method_17681() / 2.0F;
        this.boundingBox = new class_238(x - w, y, z - w, x + w, y + this.method_17682(), z + w);
    }

    public void method_33574(class_243 pos) {
        this.method_5814(pos.field_1352, pos.field_1351, pos.field_1350);
    }

    public void method_5641(double x, double y, double z, float yaw, float pitch) {
        this.method_5814(x, y, z);
        this.method_36456(yaw);
        this.method_36457(pitch);
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        this.method_5641(x, y, z, yaw, pitch);
        this.method_22862();
    }

    public void method_22862() {
        this.field_6014 = x;
        this.field_6036 = y;
        this.field_5969 = z;
        this.field_5982 = yaw;
        this.field_6004 = pitch;
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    public float method_5791() {
        return headYaw;
    }

    public void method_5847(float headYaw) {
        this.headYaw = headYaw;
    }

    /** Rendered while within 64 blocks times the entity's size. */
    public boolean method_5727(double cameraX, double cameraY, double cameraZ) {
        double size = method_5829().method_995() * 64.0;
        return method_5649(cameraX, cameraY, cameraZ) < size * size;
    }

    public boolean method_7325() {
        return false;
    }

    /** Plain entities ignore messages. */
    @Override
    public void method_43496(class_2561 message) {
    }

    public float method_17681() {
        return type.getWidth();
    }

    public float method_17682() {
        return type.getHeight();
    }

    public float method_5751() {
        return this.method_17682() * 0.85F;
    }

    @Override
    public class_238 method_5829() {
        return boundingBox;
    }

    public void method_5857(class_238 box) {
        this.boundingBox = box;
    }

    public class_238 method_5830() {
        return this.method_5829();
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public void method_18800(double x, double y, double z) {
        this.method_18799(new class_243(x, y, z));
    }

    /** Moves by the given amount; falling, it lands on the first block that is not air (blocks are whole cubes here). */
    public void method_5784(class_1313 type, class_243 movement) {
        double nx = x + movement.field_1352, ny = y + movement.field_1351, nz = z + movement.field_1350;
        boolean landed = false;
        if (movement.field_1351 < 0) {
            for (int by = (int) Math.floor(y - 1.0E-7); by >= (int) Math.floor(ny); by--) {
                if (!field_6002.method_8320(new class_2338(nx, by, nz)).method_26215()) {
                    ny = by + 1;
                    landed = true;
                    break;
                }
            }
        }
        this.method_5814(nx, ny, nz);
        this.onGround = landed || (movement.field_1351 == 0 && onGround);
    }

    public boolean method_24828() {
        return onGround;
    }

    public void method_24830(boolean onGround) {
        this.onGround = onGround;
    }

    public double method_5649(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double method_5858(class_1297 other) {
        return this.method_5649(other.x, other.y, other.z);
    }

    public float method_5739(class_1297 other) {
        return (float) Math.sqrt(this.method_5858(other));
    }

    /** Plain entities take no damage. */
    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 source) {
        return false;
    }

    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    public boolean method_5863() {
        return false;
    }

    public boolean method_30948() {
        return false;
    }

    public boolean method_30632(class_2338 pos, class_2680 state) {
        return true;
    }

    public boolean method_5767() {
        return invisible;
    }

    public void method_5648(boolean invisible) {
        this.invisible = invisible;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean isGlowing() {
        return glowing;
    }

    public void setGlowing(boolean glowing) {
        this.glowing = glowing;
    }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        field_6002.method_43128(null, x, y, z, sound, class_3419.field_15254, volume, pitch);
    }

    /** Game events reach no listener in the stand-in. */
    public void method_32876(class_5712 event) {
    }

    /** Steps make no sound in the stand-in: blocks have no sound groups. */
    protected void method_5712(class_2338 pos, class_2680 state) {
    }

    public void method_5650(class_5529 reason) {
        this.removalReason = reason;
    }

    public void method_31472() {
        this.method_5650(class_5529.field_26999);
    }

    public boolean method_31481() {
        return removalReason != null;
    }

    public boolean method_5805() {
        return !this.method_31481();
    }

    public class_1297 method_5854() {
        return vehicle;
    }

    public void method_5848() {
        this.vehicle = null;
    }

    public void method_18375() {
        this.method_5848();
    }

    /** Moves the entity into another world: it leaves this one and is added to the destination. */
    public class_1297 method_5731(class_3218 destination) {
        field_6002.removeEntity(this);
        this.field_6002 = destination;
        destination.method_8649(this);
        return this;
    }

    // Stand-in for Entity$RemovalReason, intermediary class_1297$class_5529.
    public enum class_5529 {
        field_26998, field_26999
    }
}
