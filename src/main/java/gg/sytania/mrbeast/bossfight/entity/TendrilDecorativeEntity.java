/*
 * A decorative, non-colliding entity grows a set of Tendril objects from its body toward a list of
 * points, toward a target entity, or both. Every tuning value sits in synced tracked data, and the
 * random seed is chosen on the server, so both sides build the same tendrils from the same
 * settings. Changing the points, the count or the seed drops the cached point list, the culling
 * box and the tendrils, and the next tick rebuilds them. Each tick adds tendrils, either staggered
 * or all at once, ticks them, and counts toward retraction once a tendril lacks a target or has
 * grabbed. Players holding the placer item edit the entity by hitting or using it, and they see
 * particle markers at its points.
 */
package gg.sytania.mrbeast.bossfight.entity;

import gg.sytania.mrbeast.bossfight.client.gui.TendrilDecorativeEntitySettingsScreen;
import gg.sytania.mrbeast.bossfight.client.sound.TendrilGrowthSoundInstance;
import gg.sytania.mrbeast.bossfight.event.StartServerTickHandler;
import gg.sytania.mrbeast.bossfight.module.ItemModule;
import gg.sytania.mrbeast.bossfight.tendril.Tendril;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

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
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2604;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

public class TendrilDecorativeEntity extends class_1297 {

    /**
     * The points travel as one compound: an int "count" plus lists "c_0", "c_1" and so on of three
     * doubles each, written by writeCoordsToTag and read by getCoordsFromTag.
     */
    private static final class_2940<class_2487> COORDS = class_2945.method_12791(TendrilDecorativeEntity.class, class_2943.field_13318);
    private static final class_2940<Integer> TENDRIL_COUNT = class_2945.method_12791(TendrilDecorativeEntity.class, class_2943.field_13327);
    /**
     * This is the spawn spacing in ticks. A value of zero or less makes every tendril appear in
     * the same tick, as INSTA_GROW does, but without the instant full growth.
     */
    private static final class_2940<Integer> TICKS_BETWEEN_TENDRILS = class_2945.method_12791(TendrilDecorativeEntity.class, class_2943.field_13327);
    /**
     * This is the retraction delay in counted ticks; a negative value turns retraction off in
     * tickTendril.
     */
    private static final class_2940<Integer> RETRACT_TIME = class_2945.method_12791(TendrilDecorativeEntity.class, class_2943.field_13327);
    private static final class_2940<Float> TENDRIL_MAX_PART_HEIGHT = class_2945.method_12791(TendrilDecorativeEntity.class, class_2943.field_13320);
    private static final class_2940<Float> TENDRIL_MAX_PART_HEIGHT_DEVIATION = class_2945.method_12791(TendrilDecorativeEntity.class, class_2943.field_13320);
    private static final class_2940<Float> TENDRIL_PART_GROWTH_PER_TICK = class_2945.method_12791(TendrilDecorativeEntity.class, class_2943.field_13320);
    private static final class_2940<Float> TENDRIL_BASE_WIDTH = class_2945.method_12791(TendrilDecorativeEntity.class, class_2943.field_13320);
    private static final class_2940<Float> TENDRIL_WIDTH_GAIN = class_2945.method_12791(TendrilDecorativeEntity.class, class_2943.field_13320);
    private static final class_2940<Float> TENDRIL_MAX_WIDTH = class_2945.method_12791(TendrilDecorativeEntity.class, class_2943.field_13320);
    private static final class_2940<Boolean> ACTIVE = class_2945.method_12791(TendrilDecorativeEntity.class, class_2943.field_13323);
    private static final class_2940<Boolean> INSTA_GROW = class_2945.method_12791(TendrilDecorativeEntity.class, class_2943.field_13323);
    /**
     * The seed is chosen on the server and synced, so both sides seed each tendril's Random
     * identically.
     */
    private static final class_2940<Integer> RANDOM_SEED = class_2945.method_12791(TendrilDecorativeEntity.class, class_2943.field_13327);
    /**
     * This holds the network id of the target entity, or -1 for none. The client resolves the
     * target from this id, and the server resolves it from entityTargetUUID.
     */
    private static final class_2940<Integer> ENTITY_TARGET = class_2945.method_12791(TendrilDecorativeEntity.class, class_2943.field_13327);
    /**
     * This free text is saved to and loaded from NBT; no other code here reads it.
     */
    public String identifier = "";
    /**
     * This caches the points parsed from COORDS. Null means stale, and tickTendril or addCoord
     * refill it.
     */
    public ArrayList<class_243> coords;
    /**
     * The target's persistent identity, stored in NBT; only the server looks the entity up by it.
     */
    public UUID entityTargetUUID;
    public class_1297 entityTarget;
    public ArrayList<Tendril> tendrils;
    /**
     * This counts ticks while retraction is pending, and it resets to 0 whenever RETRACT_TIME
     * changes.
     */
    public int retractTicks;
    /**
     * This caches the render box over the base and all points. Null means method_5830 must rebuild
     * it.
     */
    public class_238 cullingBB;

    /**
     * No-clip is switched on. Only the server draws the seed, from [0, id*100); with id 5 that
     * range is 0 to 499. The client receives the seed through tracked data instead of drawing its
     * own.
     */
    public TendrilDecorativeEntity(class_1299<? extends TendrilDecorativeEntity> entityType, class_1937 world) {
        super(entityType, world);
        this.field_5960 = true;
        this.tendrils = new ArrayList<>();
        if (!world.field_9236) {
            this.field_6011.method_12778(RANDOM_SEED, world.field_9229.method_43048(this.method_5628() * 100));
        }
    }

    @Override
    protected void method_5693() {
        // The defaults are five tendrils one tick apart, retraction off (-1), no target (-1) and
        // an empty point compound, which reads as zero points because a missing "count" reads as
        // 0.
        this.field_6011.method_12784(COORDS, new class_2487());
        this.field_6011.method_12784(TENDRIL_COUNT, 5);
        this.field_6011.method_12784(TICKS_BETWEEN_TENDRILS, 1);
        this.field_6011.method_12784(RETRACT_TIME, -1);
        this.field_6011.method_12784(TENDRIL_MAX_PART_HEIGHT, 7f);
        this.field_6011.method_12784(TENDRIL_MAX_PART_HEIGHT_DEVIATION, 2f);
        this.field_6011.method_12784(TENDRIL_PART_GROWTH_PER_TICK, 0.5f);
        this.field_6011.method_12784(TENDRIL_BASE_WIDTH, 1f);
        this.field_6011.method_12784(TENDRIL_WIDTH_GAIN, 0.1f);
        this.field_6011.method_12784(TENDRIL_MAX_WIDTH, 7f);
        this.field_6011.method_12784(ACTIVE, true);
        this.field_6011.method_12784(INSTA_GROW, false);
        this.field_6011.method_12784(RANDOM_SEED, 0);
        this.field_6011.method_12784(ENTITY_TARGET, -1);
    }

    /**
     * This runs on both sides whenever a tracked value changes. Points, count and seed decide
     * every tendril's shape, so those changes drop the caches and tendrils for tickTendril to
     * rebuild. A new target id is resolved at once, and a new retract time restarts the counter.
     */
    @Override
    public void method_5674(class_2940<?> data) {
        super.method_5674(data);
        if (COORDS.equals(data) || TENDRIL_COUNT.equals(data) || RANDOM_SEED.equals(data)) {
            this.coords = null;
            this.cullingBB = null;
            this.tendrils.clear();
        }
        if (ENTITY_TARGET.equals(data)) {
            this.entityTarget = null;
            this.getEntityTarget();
        }
        if (RETRACT_TIME.equals(data)) {
            this.retractTicks = 0;
        }
    }

    public class_2487 getCoordsTag() {
        return this.field_6011.method_12789(COORDS);
    }

    public void setCoordsTag(class_2487 tag) {
        this.field_6011.method_12778(COORDS, tag);
    }

    /**
     * A fresh list is built on every call from lists of type 6 (doubles). A tag with count 2
     * yields the points in c_0 and then c_1.
     */
    public ArrayList<class_243> getCoordsFromTag() {
        ArrayList<class_243> coords = new ArrayList<>();
        class_2487 coordsTag = this.getCoordsTag();
        int coordCount = coordsTag.method_10550("count");
        for (int i = 0; i < coordCount; i++) {
            class_2499 coord = coordsTag.method_10554("c_"+i, 6);
            coords.add(new class_243(coord.method_10611(0), coord.method_10611(1), coord.method_10611(2)));
        }
        return coords;
    }

    /**
     * The coords list must be non-null here; addCoord fills it before calling.
     */
    public class_2487 writeCoordsToTag(class_2487 tag) {
        tag.method_10569("count", this.coords.size());
        for (int i = 0; i < this.coords.size(); i++) {
            class_243 coord = this.coords.get(i);
            tag.method_10566("c_"+i, this.method_5846(coord.field_1352, coord.field_1351, coord.field_1350));
        }
        return tag;
    }

    /**
     * A stale cache is loaded first so that existing points are kept. The whole tracked tag is
     * then replaced, which fires method_5674; that sets coords back to null, so the next reader
     * parses the tag just written.
     */
    public void addCoord(class_243 coord) {
        if (this.coords == null) {
            this.coords = this.getCoordsFromTag();
        }
        this.coords.add(coord);
        this.setCoordsTag(this.writeCoordsToTag(new class_2487()));
    }

    public int getTendrilCount() {
        return this.field_6011.method_12789(TENDRIL_COUNT);
    }

    public void setTendrilCount(int count) {
        this.field_6011.method_12778(TENDRIL_COUNT, count);
    }

    public int getTicksBetweenTendrils() {
        return this.field_6011.method_12789(TICKS_BETWEEN_TENDRILS);
    }

    public void setTicksBetweenTendrils(int ticks) {
        this.field_6011.method_12778(TICKS_BETWEEN_TENDRILS, ticks);
    }

    public int getRetractTime() {
        return this.field_6011.method_12789(RETRACT_TIME);
    }

    public void setRetractTime(int time) {
        this.field_6011.method_12778(RETRACT_TIME, time);
    }

    public float getTendrilMaxPartHeight() {
        return this.field_6011.method_12789(TENDRIL_MAX_PART_HEIGHT);
    }

    public void setTendrilMaxPartHeight(float height) {
        this.field_6011.method_12778(TENDRIL_MAX_PART_HEIGHT, height);
    }

    public float getTendrilMaxPartHeightDeviation() {
        return this.field_6011.method_12789(TENDRIL_MAX_PART_HEIGHT_DEVIATION);
    }

    public void setTendrilMaxPartHeightDeviation(float deviation) {
        this.field_6011.method_12778(TENDRIL_MAX_PART_HEIGHT_DEVIATION, deviation);
    }

    public float getTendrilPartGrowthPerTick() {
        return this.field_6011.method_12789(TENDRIL_PART_GROWTH_PER_TICK);
    }

    public void setTendrilPartGrowthPerTick(float growth) {
        this.field_6011.method_12778(TENDRIL_PART_GROWTH_PER_TICK, growth);
    }

    public float getTendrilBaseWidth() {
        return this.field_6011.method_12789(TENDRIL_BASE_WIDTH);
    }

    public void setTendrilBaseWidth(float width) {
        this.field_6011.method_12778(TENDRIL_BASE_WIDTH, width);
    }

    public float getTendrilWidthGain() {
        return this.field_6011.method_12789(TENDRIL_WIDTH_GAIN);
    }

    public void setTendrilWidthGain(float gain) {
        this.field_6011.method_12778(TENDRIL_WIDTH_GAIN, gain);
    }

    public float getTendrilMaxWidth() {
        return this.field_6011.method_12789(TENDRIL_MAX_WIDTH);
    }

    public void setTendrilMaxWidth(float maxWidth) {
        this.field_6011.method_12778(TENDRIL_MAX_WIDTH, maxWidth);
    }

    /**
     * While this is false, tickTendril returns at once, so existing tendrils are no longer ticked.
     */
    public boolean getActive() {
        return this.field_6011.method_12789(ACTIVE);
    }

    public void setActive(boolean active) {
        this.field_6011.method_12778(ACTIVE, active);
    }

    /**
     * Instant growth also makes every tendril spawn together, whatever the spacing.
     */
    public boolean getInstaGrow() {
        return this.field_6011.method_12789(INSTA_GROW);
    }

    public void setInstaGrow(boolean instaGrow) {
        this.field_6011.method_12778(INSTA_GROW, instaGrow);
    }

    public int getRandomSeed() {
        return this.field_6011.method_12789(RANDOM_SEED);
    }

    /**
     * The target is resolved lazily and then kept. On the client it is found by the synced network
     * id, and the culling box is cleared so it grows to include the target. On the server it is
     * found by the stored UUID and set through setEntityTarget, which publishes its id.
     */
    public @Nullable class_1297 getEntityTarget() {
        if (this.entityTarget == null) {
            if (this.field_6002.method_8608()) {
                int entId = this.field_6011.method_12789(ENTITY_TARGET);
                if (entId >= 0) {
                    class_1297 entity = this.field_6002.method_8469(entId);
                    if (entity != null) {
                        this.entityTarget = entity;
                        this.cullingBB = null;
                    }
                }
            } else {
                if (this.entityTargetUUID != null) {
                    class_1297 entity = ((class_3218)this.field_6002).method_14190(this.entityTargetUUID);
                    if (entity != null) {
                        this.setEntityTarget(entity);
                    }
                }
            }
            // The result is pushed to every tendril, null included when nothing was found.
            for (Tendril tendril : this.tendrils) {
                tendril.entityTarget = this.entityTarget;
            }
        } else if (!this.field_6002.method_8608() && this.field_6011.method_12789(ENTITY_TARGET) != this.entityTarget.method_5628()) {
            this.field_6011.method_12778(ENTITY_TARGET, this.entityTarget.method_5628());
        }
        return this.entityTarget;
    }

    /**
     * All three views of the target are set together: the live reference, the UUID kept for NBT,
     * and the synced id. The entity must not be null, since its UUID and id are read.
     */
    public void setEntityTarget(class_1297 entity) {
        this.entityTarget = entity;
        this.entityTargetUUID = entity.method_5667();
        this.field_6011.method_12778(ENTITY_TARGET, entity.method_5628());
    }

    /**
     * Every value goes through its setter so that it is synced to clients. Keys missing from the
     * tag read as 0, 0f or false, so an empty tag gives zero tendrils. The target reference is
     * cleared here, and getEntityTarget finds the entity by UUID later.
     */
    @Override
    protected void method_5749(class_2487 tag) {
        this.identifier = tag.method_10558("identifier");
        this.setCoordsTag(tag.method_10562("coords"));
        this.setTendrilCount(tag.method_10550("tendril_count"));
        this.setTicksBetweenTendrils(tag.method_10550("ticks_between_tendrils"));
        this.setRetractTime(tag.method_10550("retract_time"));
        this.setTendrilMaxPartHeight(tag.method_10583("tendril_max_part_height"));
        this.setTendrilMaxPartHeightDeviation(tag.method_10583("tendril_max_part_height_deviation"));
        this.setTendrilPartGrowthPerTick(tag.method_10583("tendril_part_growth_per_tick"));
        this.setTendrilBaseWidth(tag.method_10583("tendril_base_width"));
        this.setTendrilWidthGain(tag.method_10583("tendril_width_gain"));
        this.setTendrilMaxWidth(tag.method_10583("tendril_max_width"));
        this.setActive(tag.method_10577("active"));
        this.setInstaGrow(tag.method_10577("instagrow"));
        this.entityTarget = null;
        if (tag.method_10545("entity_target")) {
            this.entityTargetUUID = tag.method_25926("entity_target");
        } else {
            this.entityTargetUUID = null;
        }
    }

    /**
     * This mirrors method_5749 key for key. The target is saved by UUID because the synced id is
     * only a runtime number.
     */
    @Override
    protected void method_5652(class_2487 tag) {
        tag.method_10582("identifier", this.identifier);
        tag.method_10566("coords", this.getCoordsTag());
        tag.method_10569("tendril_count", this.getTendrilCount());
        tag.method_10569("ticks_between_tendrils", this.getTicksBetweenTendrils());
        tag.method_10569("retract_time", this.getRetractTime());
        tag.method_10548("tendril_max_part_height", this.getTendrilMaxPartHeight());
        tag.method_10548("tendril_max_part_height_deviation", this.getTendrilMaxPartHeightDeviation());
        tag.method_10548("tendril_part_growth_per_tick", this.getTendrilPartGrowthPerTick());
        tag.method_10548("tendril_base_width", this.getTendrilBaseWidth());
        tag.method_10548("tendril_width_gain", this.getTendrilWidthGain());
        tag.method_10548("tendril_max_width", this.getTendrilMaxWidth());
        tag.method_10556("active", this.getActive());
        tag.method_10556("instagrow", this.getInstaGrow());
        if (this.entityTargetUUID != null) {
            tag.method_25927("entity_target", this.entityTargetUUID);
        }
    }

    /**
     * The plain entity spawn packet is used, and all custom state reaches the client through
     * tracked data.
     */
    @Override
    public class_2596<class_2602> method_18002() {
        return new class_2604(this);
    }

    /**
     * The entity never collides with block states, in line with the no-clip flag set in the
     * constructor.
     */
    @Override
    public boolean method_30632(class_2338 pos, class_2680 state) {
        return false;
    }

    /**
     * The entity can only be hit while some player holding the placer item is within 6 blocks of
     * its box; otherwise it cannot be targeted.
     */
    @Override
    public boolean method_5863() {
        class_238 aabb = this.method_5829().method_1014(6);
        List<class_1297> entities = this.field_6002.method_8333(null, aabb, e -> e instanceof class_1657 player && player.method_6047().method_7909() == ItemModule.TENDRIL_DECORATIVE_PLACER);
        return !entities.isEmpty();
    }

    /**
     * On the server, a hit with the placer either makes a sneaking attacker the target or removes
     * the entity. Returning true ends the hit there, and any other damage takes the default path.
     */
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (source.method_5529() instanceof class_1657 player) {
            if (player.method_6047().method_7909() == ItemModule.TENDRIL_DECORATIVE_PLACER && !this.field_6002.method_8608()) {
                if (player.method_5715()) {
                    this.setEntityTarget(player);
                    player.method_43496(class_2561.method_43470("Set tendril target to you. Be careful!"));
                } else {
                    this.method_31472();
                }
                return true;
            }
        }
        return super.method_5643(source, amount);
    }

    /**
     * With the placer, sneaking on the server links the player to this entity in a shared map of
     * players placing points, while plain use opens the settings screen on the client only. Both
     * cases return success; any other item gets the default interaction.
     */
    @Override
    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        if (player.method_6047().method_7909() == ItemModule.TENDRIL_DECORATIVE_PLACER) {
            if (player.method_5715()) {
                if (!this.field_6002.method_8608()) {
                    if (player instanceof class_3222 serverPlayer) {
                        // Selecting the same entity again only reports it. Selecting another
                        // entity replaces the player's map entry, so each player edits one entity
                        // at a time.
                        if (StartServerTickHandler.playersPlacingTendrils.containsKey(serverPlayer) && StartServerTickHandler.playersPlacingTendrils.get(serverPlayer) == this) {
                            player.method_43496(class_2561.method_43470("Already editing this tendril!"));
                        } else {
                            StartServerTickHandler.playersPlacingTendrils.put(serverPlayer, this);
                            // Locale.ENGLISH keeps a decimal point in the coordinates, whatever
                            // the default locale is.
                            player.method_43496(class_2561.method_43470("Editing tendril base point at " + String.format(Locale.ENGLISH, "%.2f", method_19538().field_1352) + " " + String.format(Locale.ENGLISH, "%.2f", method_19538().field_1351) + " " + String.format(Locale.ENGLISH, "%.2f", method_19538().field_1350)));
                        }
                    }
                }
            } else {
                if (this.field_6002.method_8608()) {
                    this.showEditScreen();
                }
            }
            return class_1269.field_5812;
        } else {
            return super.method_5688(player, hand);
        }
    }

    /**
     * This is client-only and is reached only from the client branch of method_5688.
     */
    @Environment(EnvType.CLIENT)
    private void showEditScreen() {
        class_310.method_1551().method_1507(new TendrilDecorativeEntitySettingsScreen(this));
    }

    /**
     * This is client-only and is called once, from method_5773 at age 1.
     */
    @Environment(EnvType.CLIENT)
    private void startSound() {
        class_310.method_1551().method_1483().method_4873(new TendrilGrowthSoundInstance(this));
    }

    /**
     * Age 1 is the first tick after spawning, when the target is first resolved and the client
     * attaches the growth sound.
     */
    @Override
    public void method_5773() {
        super.method_5773();

        if (this.field_6012 == 1) {
            this.getEntityTarget();
            if (this.field_6002.field_9236) {
                this.startSound();
            }
        }
        // Markers appear on the client while any player in the world holds the placer: one at the
        // base, at half body height, and one at each point.
        if (this.field_6002.method_8608()) {
            boolean particles = false;
            for (class_1657 player : this.field_6002.method_18456()) {
                if (player.method_6047().method_7909() == ItemModule.TENDRIL_DECORATIVE_PLACER) {
                    particles = true;
                }
            }
            if (particles) {
                ArrayList<class_243> targets = new ArrayList<>();
                targets.add(new class_243(this.method_23317(), this.method_23323(0.5), this.method_23321()));
                targets.addAll(this.getCoordsFromTag());
                // Seeding from the hash code gives this entity object the same colour value on
                // every tick, so its markers keep one colour.
                Random rand = new Random(this.hashCode() * 10000L);
                double color = rand.nextDouble();
                for (class_243 target : targets) {
                    this.field_6002.method_8406(class_2398.field_11224, target.field_1352, target.field_1351, target.field_1350, color, 0, 0);
                }
            }
        }

        // The tendrils are simulated on each side from the synced settings, not sent across.
        this.tickTendril();
    }

    /**
     * Nothing happens while the entity is inactive. Otherwise stale points are refreshed, and the
     * method stops if there is neither a point nor a target; then tendrils are spawned, ticked and
     * checked for retraction.
     */
    public void tickTendril() {
        if (this.getActive()) {
            // A stale cache means the points changed, so existing tendrils are pointed at the new
            // list and their base parts cleared.
            if (coords == null) {
                coords = this.getCoordsFromTag();
                for (Tendril tendril : tendrils) {
                    tendril.targets = coords;
                    tendril.basePart = null;
                    tendril.entityTarget = this.entityTarget;
                }
            }
            // getEntityTarget is only reached when there are no points, and it may resolve the
            // target as a side effect.
            if (coords.isEmpty() && this.getEntityTarget() == null) {
                return;
            }

            // In staggered growth, one tendril is added each tick where (age - 1) is a multiple of
            // the spacing, until the count is reached; with spacing 3, tendrils appear at ages 1,
            // 4, 7 and so on. Each seed is seed*100000 + index*20, where the index is the list
            // size, so seed 3 gives 300000, 300020 and 300040. Tendrils rebuilt after a reset
            // therefore get the same seeds.
            if (this.getTicksBetweenTendrils() > 0 && !this.getInstaGrow()) {
                if (tendrils.size() < this.getTendrilCount()) {
                    if (((this.field_6012 - 1) % this.getTicksBetweenTendrils()) == 0) {
                        Tendril tendril = new Tendril(new class_243(this.method_23317(), this.method_23323(0.5), this.method_23321()), new Tendril.Properties(this.getTendrilMaxPartHeight(), this.getTendrilMaxPartHeightDeviation(), this.getTendrilPartGrowthPerTick(), this.getTendrilBaseWidth(), this.getTendrilWidthGain(), this.getTendrilMaxWidth()), new Random((this.getRandomSeed()*100000L)+(tendrils.size()*20L)));
                        tendrils.add(tendril);
                        tendril.targets = coords;
                        tendril.entityTarget = this.entityTarget;
                    }
                }
            } else {
                // With a spacing of zero or less, or with instant growth, the whole set is created
                // in one tick while the list is empty. The per-index seeds match the staggered
                // path, so the shapes match too.
                if (tendrils.isEmpty()) {
                    for (int i = 0; i < this.getTendrilCount(); i++) {
                        Tendril tendril = new Tendril(new class_243(this.method_23317(), this.method_23323(0.5), this.method_23321()), new Tendril.Properties(this.getTendrilMaxPartHeight(), this.getTendrilMaxPartHeightDeviation(), this.getTendrilPartGrowthPerTick(), this.getTendrilBaseWidth(), this.getTendrilWidthGain(), this.getTendrilMaxWidth()), new Random((this.getRandomSeed()*100000L)+(i*20L)));
                        tendrils.add(tendril);
                        tendril.targets = coords;
                        tendril.entityTarget = this.entityTarget;
                        // Instant growth ticks the new tendril once before its base part is told
                        // to finish growing.
                        if (this.getInstaGrow()) {
                            tendril.tick();
                            tendril.basePart.instaFullGrowth();
                        }
                    }
                }
            }
            // Retract time counts on each tick where at least one tendril has no target entity or
            // has grabbed, and only while RETRACT_TIME is 0 or more. A tick that meets neither
            // condition leaves the count as it is rather than resetting it.
            boolean addRetractTime = false;
            for (Tendril tendril : tendrils) {
                tendril.tick();
                if (tendril.entityTarget == null || tendril.hasGrabbed()) {
                    if (this.getRetractTime() >= 0)
                        addRetractTime = true;
                }
            }
            if (addRetractTime) {
                ++this.retractTicks;
                // The check uses equality, not >=, so retraction starts once; the counter keeps
                // rising afterwards without repeating it.
                if (this.retractTicks == this.getRetractTime()) {
                    // Each tendril's first grabbing part is collected, and every tendril begins
                    // retracting. Then the parent of the last tendril's grabber gets one
                    // multi-child part holding all of those grabbers. The list cannot be empty
                    // here, because the flag is only set inside the loop over it.
                    ArrayList<Tendril.Part> children = new ArrayList<>();
                    this.tendrils.forEach((tendril) -> {
                        children.add(tendril.basePart.getFirstGrabber());
                        tendril.beginRetracting();
                    });
                    Tendril tendril = this.tendrils.get(this.tendrils.size()-1);
                    if (tendril.basePart.getFirstGrabber() != null) {
                        Tendril.Part parent = tendril.basePart.getFirstGrabber().getParent();
                        if (parent != null) {
                            parent.child = new Tendril.PartMultichild(tendril, parent, children);
                        }
                    }
                }
            }
        }
    }

    /**
     * This is false without a target. A dead target counts as grabbed; otherwise it is true as
     * soon as any tendril reports a grab.
     */
    public boolean hasGrabbed() {
        if (this.getEntityTarget() != null) {
            if (!this.getEntityTarget().method_5805())
                return true;
            for (Tendril tendril : this.tendrils) {
                if (tendril.hasGrabbed())
                    return true;
            }
        }
        return false;
    }

    public void beginRetracting() {
        this.tendrils.forEach(Tendril::beginRetracting);
    }

    /**
     * This is true for an empty list, and it stops at the first tendril that has not finished
     * retracting.
     */
    public boolean finishedRetracting() {
        boolean done = true;
        for (Tendril tendril : this.tendrils) {
            if (!tendril.completedRetraction()) {
                done = false;
                break;
            }
        }
        return done;
    }

    /**
     * This is true if any tendril asks for the growth sound.
     */
    public boolean shouldPlayGrowthSound() {
        for (Tendril tendril : this.tendrils) {
            if (tendril.shouldPlayGrowthSound())
                return true;
        }
        return false;
    }

    /**
     * The first tendril's part chain is followed to its last part, and that part's reach point is
     * returned. Until that tendril or its base part exists, the eye position is used instead.
     */
    public class_243 getTendrilReachCoord() {
        if (this.tendrils.isEmpty() || this.tendrils.get(0).basePart == null)
            return this.method_33571();
        Tendril.Part child = this.tendrils.get(0).basePart;
        while (child.child != null) child = child.child;
        return child.getReachCoord();
    }

    /**
     * The visibility box covers the base and every cached point, grown by 0.5 on each side, joined
     * with the target's box when there is one. A base at (0,64,0) and one point at (4,70,-2) give
     * (-0.5,63.5,-2.5) to (4.5,70.5,0.5). Until tickTendril fills the cache, only the target or
     * the default box is used.
     */
    @Override
    public class_238 method_5830() {
        if (this.coords != null && !this.coords.isEmpty()) {
            if (this.cullingBB == null) {
                // Starting from the base position keeps the base inside the box.
                double minX = this.method_23317();
                double minY = this.method_23318();
                double minZ = this.method_23321();
                double maxX = this.method_23317();
                double maxY = this.method_23318();
                double maxZ = this.method_23321();
                for (class_243 coord : this.coords) {
                    if (coord.field_1352 < minX)
                        minX = coord.field_1352;
                    if (coord.field_1352 > maxX)
                        maxX = coord.field_1352;
                    if (coord.field_1351 < minY)
                        minY = coord.field_1351;
                    if (coord.field_1351 > maxY)
                        maxY = coord.field_1351;
                    if (coord.field_1350 < minZ)
                        minZ = coord.field_1350;
                    if (coord.field_1350 > maxZ)
                        maxZ = coord.field_1350;
                }
                this.cullingBB = new class_238(minX, minY, minZ, maxX, maxY, maxZ).method_1014(0.5);
            }
            if (this.entityTarget != null) {
                return this.cullingBB.method_991(this.entityTarget.method_5829());
            }
            return this.cullingBB;
        } else if (this.entityTarget != null)
            return this.method_5829().method_991(this.entityTarget.method_5829());
        return super.method_5830();
    }

    /**
     * The given distance is compared with (average side * 64 * multiplier) squared, so it is
     * treated as a squared distance. An average side of 4 with multiplier 1 gives a size of 256,
     * so the entity renders within 256 blocks. A NaN size falls back to 1.
     */
    @Override
    public boolean method_5640(double distance) {
        double size = this.method_5830().method_995();
        if (Double.isNaN(size))
            size = 1.0D;

        size *= 64.0D * this.method_5824();
        return distance < size * size;
    }
}
