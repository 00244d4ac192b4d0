// Stand-in for Minecraft's Entity (net.minecraft.entity.Entity), intermediary class_1297.
package net.minecraft;

import java.util.UUID;
import net.minecraft.server.MinecraftServer;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Keeps an entity's position, box, rotation, velocity, riding links and removal state, with much
 * less than Minecraft's Entity does. Movement here is stopped sideways only by other entities,
 * never by blocks, and a fall stops on the first non-air block. The base tick only saves the
 * previous position and counts one field down, and NBT holds Pos, Yaw, Pitch and Age rather than
 * Minecraft's Rotation list and wider data. Changing worlds moves this same object instead of
 * creating a copy, and method_5783 plays its sound even when the entity is silent, which Minecraft
 * does not.
 */
public abstract class class_1297 implements class_5568, class_2165 {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private final class_1299<?> type;
    private int id = NEXT_ID.incrementAndGet();
    private UUID uuid = UUID.randomUUID();
    public class_1937 field_6002;
    protected final class_5819 field_5974 = class_5819.method_43047();
    protected final class_2945 field_6011;
    public int field_6012;
    public int field_6008;
    public float field_6017;
    public boolean field_6007;
    public boolean field_6037;
    public boolean field_23807;
    public boolean field_5952;
    public boolean field_5960;
    public double field_6038;
    public double field_5971;
    public double field_5989;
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
    private boolean invisible;
    private boolean glowing;
    private boolean sneaking;
    private class_5529 removalReason;
    private class_1297 vehicle;
    private final java.util.List<class_1297> passengers = new java.util.ArrayList<>();
    private boolean silent;
    private boolean noGravity;
    private int fireTicks;
    private float standingEyeHeight;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.field_6002 = world;
        this.field_6011 = new class_2945(this);
        this.method_5693();
        this.method_33574(class_243.field_1353);
        this.standingEyeHeight = this.method_18378(class_4050.field_18076, new class_4048(this.method_17681(), this.method_17682()));
    }

    protected abstract void method_5693();

    protected abstract void method_5749(class_2487 nbt);

    protected abstract void method_5652(class_2487 nbt);

    /** The packet that makes a client spawn its copy. */
    public abstract class_2596<class_2602> method_18002();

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

    /** A client copy takes the id and UUID of the server entity it mirrors. */
    public void method_5838(int id) {
        this.id = id;
    }

    public void method_5826(UUID uuid) {
        this.uuid = uuid;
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
        this.method_22862();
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

    /** The name: the entity type's id. */
    public class_2561 method_5477() {
        class_2960 id = class_7923.field_41177.getId(type);
        return class_2561.method_43470(id != null ? id.method_12832() : getClass().getSimpleName());
    }

    public class_2561 method_5476() {
        return this.method_5477();
    }

    public void method_5636(float bodyYaw) {
    }

    public float method_5791() {
        return headYaw;
    }

    public void method_5847(float headYaw) {
        this.headYaw = headYaw;
    }

    /** Rendered as method_5640 decides for the squared distance to the camera. */
    public boolean method_5727(double cameraX, double cameraY, double cameraZ) {
        return this.method_5640(method_5649(cameraX, cameraY, cameraZ));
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

    public final float method_5751() {
        return standingEyeHeight;
    }

    protected float method_18378(class_4050 pose, class_4048 dimensions) {
        return dimensions.field_18068 * 0.85F;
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

    /** Moves by the given amount, stopped by the box of any entity it collides with; falling, it lands on the first block that is not air (blocks are whole cubes here). */
    public void method_5784(class_1313 type, class_243 movement) {
        movement = this.collideWithEntities(movement);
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
        this.field_5952 = landed || (movement.field_1351 == 0 && ny - Math.floor(ny) < 1.0E-3 && !field_6002.method_8320(new class_2338(nx, ny - 0.5, nz)).method_26215());
        this.method_5852();
    }

    /** The movement cut, axis by axis (y, x, z), where the box would run into the box of a collidable entity that is not a spectator; no-clip entities pass. */
    private class_243 collideWithEntities(class_243 m) {
        class_238 box = this.method_5829();
        if (field_5960 || field_6002 == null) return m;
        java.util.List<class_1297> solid = field_6002.method_8333(this, box.method_1012(m.field_1352, m.field_1351, m.field_1350), e -> !e.method_7325() && this.method_30949(e));
        if (solid.isEmpty()) return m;
        double[] d = {m.field_1352, m.field_1351, m.field_1350};
        for (int axis : new int[]{1, 0, 2}) {
            for (class_1297 e : solid) d[axis] = clip(e.method_5829(), box, d[axis], axis);
            box = box.method_989(axis == 0 ? d[0] : 0, axis == 1 ? d[1] : 0, axis == 2 ? d[2] : 0);
        }
        return new class_243(d[0], d[1], d[2]);
    }

    /** How far the box may move along the axis (0 x, 1 y, 2 z) before it meets the solid box, if they overlap on the other two axes. */
    private static double clip(class_238 solid, class_238 box, double d, int axis) {
        double[] s = {solid.field_1323, solid.field_1322, solid.field_1321, solid.field_1320, solid.field_1325, solid.field_1324};
        double[] b = {box.field_1323, box.field_1322, box.field_1321, box.field_1320, box.field_1325, box.field_1324};
        for (int a = 0; a < 3; a++) if (a != axis && (b[a + 3] <= s[a] + 1.0E-7 || b[a] >= s[a + 3] - 1.0E-7)) return d;
        if (d > 0 && b[axis + 3] <= s[axis] + 1.0E-7) return Math.min(d, s[axis] - b[axis + 3]);
        if (d < 0 && b[axis] >= s[axis + 3] - 1.0E-7) return Math.max(d, s[axis + 3] - b[axis]);
        return d;
    }

    public boolean method_24828() {
        return field_5952;
    }

    public void method_24830(boolean onGround) {
        this.field_5952 = onGround;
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

    public void method_18375() {
        this.method_5848();
    }

    /** Moves the entity into another world where its teleport target says: it leaves this one and is added to the destination. */
    public class_1297 method_5731(class_3218 destination) {
        class_5454 target = this.method_30329(destination);
        if (target == null) return null;
        field_6002.removeEntity(this);
        this.field_6002 = destination;
        this.method_5808(target.field_25879.field_1352, target.field_25879.field_1351, target.field_25879.field_1350, target.field_25881, target.field_25882);
        this.method_18799(target.field_25880);
        destination.method_8649(this);
        return this;
    }

    /** Where it arrives in the destination: plain entities keep their position, rotation and velocity. */
    protected class_5454 method_30329(class_3218 destination) {
        return new class_5454(this.method_19538(), this.method_18798(), yaw, pitch);
    }

    /** Teams are not kept, so the colour is that of an entity with no team: white. */
    public int method_22861() {
        return 0xFFFFFF;
    }

    public boolean method_5701() {
        return silent;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void method_43077(class_3414 sound) {
        if (!silent) this.method_5783(sound, 1.0F, 1.0F);
    }

    public class_3419 method_5634() {
        return class_3419.field_15254;
    }

    public boolean method_5740() {
        return noGravity;
    }

    public void method_5875(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public void method_20803(int fireTicks) {
        this.fireTicks = fireTicks;
    }

    public boolean method_5753() {
        return type.method_19946();
    }

    public boolean method_5862() {
        return fireTicks > 0 && !this.method_5753();
    }

    public void method_45319(class_243 velocity) {
        this.method_18799(this.method_18798().method_1019(velocity));
    }

    public void method_5710(float yaw, float pitch) {
        this.method_36456(yaw % 360.0F);
        this.method_36457(pitch % 360.0F);
    }

    public void method_5719(class_1297 other) {
        this.method_5808(other.x, other.y, other.z, other.yaw, other.pitch);
    }

    public void method_5859(double x, double y, double z) {
        this.method_5808(x, y, z, yaw, pitch);
    }

    /** The unit vector the given pitch and yaw (degrees) look along. */
    protected final class_243 method_5631(float pitch, float yaw) {
        double p = Math.toRadians(pitch), w = Math.toRadians(-yaw);
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public final class_243 method_5720() {
        return this.method_5631(pitch, yaw);
    }

    public class_243 method_5828(float tickDelta) {
        return this.method_5631(class_3532.method_16439(tickDelta, field_6004, pitch), class_3532.method_16439(tickDelta, field_5982, yaw));
    }

    /** Turns to look at the target from the anchor (eyes or feet). */
    public void method_5702(class_2183.class_2184 anchor, class_243 target) {
        class_243 from = anchor.method_9302(this);
        double dx = target.field_1352 - from.field_1352, dy = target.field_1351 - from.field_1351, dz = target.field_1350 - from.field_1350;
        this.method_36457(class_3532.method_15393((float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)))));
        this.method_36456(class_3532.method_15393((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F));
        this.method_5847(yaw);
        this.field_6004 = pitch;
        this.field_5982 = yaw;
    }

    public class_2350 method_5735() {
        return new class_2350[]{class_2350.field_11035, class_2350.field_11039, class_2350.field_11043, class_2350.field_11034}[Math.floorMod((int) Math.floor(yaw / 90.0 + 0.5), 4)];
    }

    public class_2350 method_5755() {
        return this.method_5735();
    }

    public boolean method_18276() {
        return this.method_5715();
    }

    public class_2338 method_23312() {
        return new class_2338(x, y - 0.2, z);
    }

    public MinecraftServer method_5682() {
        return field_6002.method_8503();
    }

    public boolean method_5732() {
        return true;
    }

    public boolean method_5810() {
        return false;
    }

    public boolean method_5822() {
        return true;
    }

    public double method_5824() {
        return 1.0;
    }

    public boolean method_30949(class_1297 other) {
        return other.method_30948() && !this.method_5794(other);
    }

    /** Whether the two ride the same vehicle chain. */
    public boolean method_5794(class_1297 other) {
        class_1297 root = this, otherRoot = other;
        while (root.vehicle != null) root = root.vehicle;
        while (otherRoot.vehicle != null) otherRoot = otherRoot.vehicle;
        return root == otherRoot;
    }

    public boolean method_5640(double distance) {
        double d = this.method_5829().method_995() * 64.0 * this.method_5824();
        return distance < d * d;
    }

    public void method_5768() {
        this.method_5650(class_5529.field_26998);
    }

    public void method_5723(class_1309 attacker, class_1297 target) {
    }

    protected class_5799 method_33570() {
        return class_5799.field_28632;
    }

    /** Called while it stands in or on the block. */
    protected void method_5622(class_2680 state) {
    }

    /** Hands every block its box touches the collision, and hears of each itself. */
    protected void method_5852() {
        class_238 box = this.method_5829();
        for (int bx = (int) Math.floor(box.field_1323 + 1.0E-7); bx <= (int) Math.floor(box.field_1320 - 1.0E-7); bx++)
            for (int by = (int) Math.floor(box.field_1322 + 1.0E-7); by <= (int) Math.floor(box.field_1325 - 1.0E-7); by++)
                for (int bz = (int) Math.floor(box.field_1321 + 1.0E-7); bz <= (int) Math.floor(box.field_1324 - 1.0E-7); bz++) {
                    class_2338 pos = new class_2338(bx, by, bz);
                    class_2680 state = field_6002.method_8320(pos);
                    if (state.method_26215()) continue;
                    state.method_26178(field_6002, pos, this);
                    this.method_5622(state);
                }
    }

    /** The stand-in world holds no fluids. */
    protected boolean method_5876() {
        return false;
    }

    /** Moves it up out of a block it is stuck in. */
    protected void method_5632(double x, double y, double z) {
        class_2338 pos = new class_2338(x, y, z);
        if (!field_6002.method_8320(pos).method_26215() && field_6002.method_8320(pos.method_10084()).method_26215()) {
            this.method_18800(this.method_18798().field_1352, 0.1, this.method_18798().field_1350);
        }
    }

    /** A player walking into it. */
    public void method_5694(class_1657 player) {
    }

    /** Called once it has left the world. */
    public void method_36209() {
    }

    public void method_5982() {
    }

    public void method_5837(class_3222 player) {
    }

    public void method_5742(class_3222 player) {
    }

    public void method_43391(double x, double y, double z) {
    }

    /** A position from the server: the client copy moves there. */
    public void method_5759(double x, double y, double z, float yaw, float pitch, int interpolationSteps, boolean interpolate) {
        this.method_5814(x, y, z);
        this.method_5710(yaw, pitch);
    }

    protected class_2499 method_5846(double... values) {
        class_2499 list = new class_2499();
        for (double v : values) list.add(class_2499.ofDouble(v));
        return list;
    }

    // Riding: a vehicle carries its passengers.

    public boolean method_5804(class_1297 vehicle) {
        if (vehicle == this || this.vehicle != null || !vehicle.method_5818(this)) return false;
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    public class_1297 method_5854() {
        return vehicle;
    }

    /** A passenger's tick: its own motion stops, it ticks, then its vehicle places it. */
    public void method_5842() {
        this.method_18799(class_243.field_1353);
        this.method_5773();
        if (vehicle != null) vehicle.method_5865(this);
    }

    public void method_5848() {
        if (vehicle != null) {
            vehicle.passengers.remove(this);
            class_243 dismount = this instanceof class_1309 living ? vehicle.method_24829(living) : vehicle.method_19538();
            this.vehicle = null;
            this.method_5859(dismount.field_1352, dismount.field_1351, dismount.field_1350);
        }
    }

    public boolean method_5765() {
        return vehicle != null;
    }

    protected boolean method_5818(class_1297 passenger) {
        return passengers.isEmpty();
    }

    public boolean method_5782() {
        return !passengers.isEmpty();
    }

    public boolean method_5626(class_1297 passenger) {
        return passengers.contains(passenger);
    }

    public java.util.List<class_1297> method_5685() {
        return java.util.List.copyOf(passengers);
    }

    public class_1297 method_31483() {
        return passengers.isEmpty() ? null : passengers.get(0);
    }

    /** The passenger that steers it; plain entities are steered by none. */
    public class_1297 method_5642() {
        return null;
    }

    /** Whether this side moves it: a vehicle a player steers moves on that player's own client, anything else on the server. */
    public boolean method_5787() {
        class_1297 driver = this.method_5642();
        return driver instanceof class_1657 ? driver instanceof class_746 : !field_6002.method_8608();
    }

    public double method_5621() {
        return this.method_17682() * 0.75;
    }

    public void method_5865(class_1297 passenger) {
        passenger.method_5814(x, y + this.method_5621(), z);
    }

    public void method_5644(class_1297 passenger) {
    }

    public class_243 method_24829(class_1309 passenger) {
        return new class_243(x, this.method_5829().field_1325, z);
    }

    // Stand-in for Entity$MoveEffect, intermediary class_1297$class_5799.
    public enum class_5799 {
        field_28630, field_28632
    }

    // Stand-in for Entity$RemovalReason, intermediary class_1297$class_5529.
    public enum class_5529 {
        field_26998, field_26999
    }
}
