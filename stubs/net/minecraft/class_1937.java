// Stand-in for Minecraft's World (net.minecraft.world.World), intermediary class_1937: block states and block entities by position, a list of entities, scheduled block ticks.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class class_1937 implements class_1936, class_5539 {
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_7924.field_41223, new class_2960("overworld"));
    public final boolean field_9236;
    public final class_5819 field_9229 = class_5819.method_43047();
    private final class_5321<class_1937> registryKey;
    private final Map<class_2338, class_2680> blockStates = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    private final Map<class_2338, Long> scheduledTicks = new HashMap<>();
    protected final List<class_1297> entities = new ArrayList<>();
    private final class_1928 gameRules = new class_1928();
    private class_1267 difficulty = class_1267.field_5802;
    private long time;
    private final Map<class_2338, class_6880<class_1959>> biomes = new HashMap<>();
    /** Hears of every block state set in this world; the host mirrors a server world's to its client world. */
    public java.util.function.BiConsumer<class_2338, class_2680> blockListener;
    /** The biomes of cells never set: the dimension generator's, which the host sets. */
    public class_1966 biomeSource;

    protected class_1937(class_5321<class_1937> registryKey, boolean isClient) {
        this.registryKey = registryKey;
        this.field_9236 = isClient;
    }

    public class_5321<class_1937> method_27983() {
        return registryKey;
    }

    @Override
    public boolean method_8608() {
        return field_9236;
    }

    /** The stand-in worlds span the overworld's height, -64 up to 320. */
    @Override
    public int method_31607() {
        return -64;
    }

    @Override
    public int method_31600() {
        return 320;
    }

    /** Lookups into the registry under the key: the blocks, or the entries commands see. */
    @SuppressWarnings("unchecked")
    public <T> class_7225<T> method_45448(class_5321<? extends class_2378<? extends T>> registryKey) {
        if ((Object) registryKey == class_7924.field_41254) {
            class_7225<class_2248> blocks = key -> java.util.Optional.ofNullable(class_7923.field_41175.get(key.method_29177())).map(block -> new class_6880.class_6883<>(key, block));
            return (class_7225<T>) blocks;
        }
        return (class_7225<T>) class_7157.ENTRIES.method_41699((class_5321<? extends class_2378<Object>>) (Object) registryKey);
    }

    /** The biome of the 4 x 4 x 4 cell holding the position. */
    public class_6880<class_1959> method_23753(class_2338 pos) {
        class_6880<class_1959> biome = biomes.get(biomeCell(pos));
        return biome != null || biomeSource == null ? biome : biomeSource.biomeAt(pos.method_10263() >> 2, pos.method_10264() >> 2, pos.method_10260() >> 2);
    }

    /** Sets the biome of the 4 x 4 x 4 cell holding the position (the stand-in's store, which chunks write through). */
    public void setBiome(class_2338 pos, class_6880<class_1959> biome) {
        biomes.put(biomeCell(pos), biome);
    }

    /** The chunk holding the position: a view written through to this world. */
    public class_2791 method_22350(class_2338 pos) {
        return new class_2791(new class_1923(pos), this) {
        };
    }

    private static class_2338 biomeCell(class_2338 pos) {
        return new class_2338(pos.method_10263() >> 2, pos.method_10264() >> 2, pos.method_10260() >> 2);
    }

    public long method_8510() {
        return time;
    }

    public class_1928 method_8450() {
        return gameRules;
    }

    @Override
    public class_1267 method_8407() {
        return difficulty;
    }

    public void setDifficulty(class_1267 difficulty) {
        this.difficulty = difficulty;
    }

    @Override
    public class_5819 method_8409() {
        return field_9229;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return blockStates.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    @Override
    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    /** The stand-in world holds no fluids. */
    @Override
    public class_3610 method_8316(class_2338 pos) {
        return new class_3610(class_3612.EMPTY);
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        return this.method_8652(pos, state, 3);
    }

    /**
     * Sets the state, only within the world's height; a new block gets its block entity. With
     * flag 1 the six neighbours hear of the change and may change in turn.
     */
    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        if (pos.method_10264() < method_31607() || pos.method_10264() >= method_31600()) return false;
        class_2338 key = new class_2338(pos);
        class_2680 old = this.method_8320(key);
        if (old == state) return false;
        if (state.method_26215()) blockStates.remove(key);
        else blockStates.put(key, state);
        if (blockListener != null) blockListener.accept(key, state);
        if (old.method_26204() != state.method_26204()) {
            blockEntities.remove(key);
            if (state.method_26204() instanceof class_2343 provider) {
                class_2586 blockEntity = provider.method_10123(key, state);
                if (blockEntity != null) {
                    blockEntity.setWorld(this);
                    blockEntities.put(key, blockEntity);
                }
            }
        } else if (blockEntities.containsKey(key)) {
            blockEntities.get(key).setCachedState(state);
        }
        if ((flags & 1) != 0) {
            for (class_2350 direction : class_2350.values()) {
                class_2338 neighbourPos = key.method_10093(direction);
                class_2680 neighbour = this.method_8320(neighbourPos);
                class_2680 updated = neighbour.method_26191(direction.method_10153(), state, this, neighbourPos, key);
                if (updated != neighbour) this.method_8652(neighbourPos, updated, flags);
            }
        }
        return true;
    }

    /** Turns the block to air; with drop, its item falls where it stood. */
    @Override
    public boolean method_22352(class_2338 pos, boolean drop) {
        class_2680 state = this.method_8320(pos);
        if (state.method_26215()) return false;
        this.method_8652(pos, class_2246.field_10124.method_9564(), 3);
        class_1792 item = state.method_26204().method_8389();
        if (drop && item != null && !field_9236) {
            this.method_8649(new class_1542(this, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, new class_1799(item)));
        }
        return true;
    }

    /** Above the highest block that is not air in the column. */
    @Override
    public class_2338 method_8598(class_2902.class_2903 heightmap, class_2338 pos) {
        int top = Integer.MIN_VALUE;
        for (class_2338 p : blockStates.keySet()) {
            if (p.method_10263() == pos.method_10263() && p.method_10260() == pos.method_10260()) top = Math.max(top, p.method_10264());
        }
        return new class_2338(pos.method_10263(), top == Integer.MIN_VALUE ? 0 : top + 1, pos.method_10260());
    }

    @Override
    public void method_39279(class_2338 pos, class_2248 block, int delay) {
        scheduledTicks.putIfAbsent(new class_2338(pos), time + delay);
    }

    @Override
    public class_6756<class_2248> method_8397() {
        return (pos, block) -> scheduledTicks.containsKey(pos) && this.method_8320(pos).method_27852(block);
    }

    @Override
    public boolean method_8649(class_1297 entity) {
        entity.field_6002 = this;
        entities.add(entity);
        return true;
    }

    /** Takes the entity out of this world's list. */
    public void removeEntity(class_1297 entity) {
        entities.remove(entity);
    }

    /** The blocks that are not air, by position. */
    public Map<class_2338, class_2680> getBlockStates() {
        return java.util.Collections.unmodifiableMap(blockStates);
    }

    /** A copy of the entities in this world. */
    public List<class_1297> getEntities() {
        return new ArrayList<>(entities);
    }

    /** A copy of the block entities in this world. */
    public List<class_2586> getBlockEntities() {
        return new ArrayList<>(blockEntities.values());
    }

    /** The entity with the id, or null; a removed one is no longer found, though it leaves the list only at the next tick. */
    public class_1297 method_8469(int id) {
        for (class_1297 e : entities) if (e.method_5628() == id && !e.method_31481()) return e;
        return null;
    }

    /**
     * One game tick: time advances; due block ticks run; block entities tick; each entity ages and
     * ticks (a passenger after its vehicle, which then places it); players touch what they walk
     * into; removed entities leave the world and hear of it.
     */
    public void tick() {
        time++;
        if (this instanceof class_3218 server) {
            for (Iterator<Map.Entry<class_2338, Long>> it = scheduledTicks.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<class_2338, Long> due = it.next();
                if (due.getValue() > time) continue;
                it.remove();
                class_2680 state = this.method_8320(due.getKey());
                state.method_26204().method_9588(state, server, due.getKey(), field_9229);
            }
        }
        for (class_2586 blockEntity : new ArrayList<>(blockEntities.values())) {
            class_2680 state = blockEntity.method_11010();
            if (state.method_26204() instanceof class_2343 provider) tickBlockEntity(provider, state, blockEntity);
        }
        for (class_1297 entity : getEntities()) {
            if (entity.method_31481() || entity.method_5765()) continue;
            entity.field_6012++;
            entity.method_5773();
            for (class_1297 passenger : entity.method_5685()) {
                if (passenger.method_31481()) continue;
                passenger.field_6012++;
                passenger.method_5842();
            }
        }
        for (class_1657 player : new ArrayList<>(this.method_18456())) {
            if (player.method_31481() || player.method_7325()) continue;
            for (class_1297 touched : this.method_8333(player, player.method_5829().method_1009(1.0, 0.5, 1.0), e -> !e.method_31481())) {
                touched.method_5694(player);
            }
        }
        for (class_1297 entity : getEntities()) {
            if (entity.method_31481()) {
                entities.remove(entity);
                entity.method_36209();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends class_2586> void tickBlockEntity(class_2343 provider, class_2680 state, T blockEntity) {
        class_5558<T> ticker = provider.method_31645(this, state, (class_2591<T>) blockEntity.getType());
        if (ticker != null) ticker.tick(this, blockEntity.method_11016(), state, blockEntity);
    }

    @Override
    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        List<class_1297> found = new ArrayList<>();
        for (class_1297 e : entities) {
            if (e != except && !e.method_31481() && e.method_5829().method_994(box) && (predicate == null || predicate.test(e))) found.add(e);
        }
        return found;
    }

    @Override
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : method_8333(null, box, type::isInstance)) {
            if (predicate == null || predicate.test(type.cast(e))) found.add(type.cast(e));
        }
        return found;
    }

    @Override
    public List<? extends class_1657> method_18456() {
        List<class_1657> players = new ArrayList<>();
        for (class_1297 e : entities) if (e instanceof class_1657 p) players.add(p);
        return players;
    }

    /** Plays a sound to the players of this world. */
    public abstract void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch);

    /** Plays a sound at the block's centre to this world's players; the distance delay is not kept. */
    public void method_45446(class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch, boolean useDistance) {
        this.method_8396(null, pos, sound, category, volume, pitch);
    }

    public void method_43129(class_1657 except, class_1297 entity, class_3414 sound, class_3419 category, float volume, float pitch) {
        this.method_43128(except, entity.method_23317(), entity.method_23318(), entity.method_23321(), sound, category, volume, pitch);
    }

    @Override
    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        this.method_43128(except, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound, category, volume, pitch);
    }

    public void method_45445(class_1297 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        this.method_8396(except instanceof class_1657 player ? player : null, pos, sound, category, volume, pitch);
    }

    public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch, boolean useDistance) {
        this.method_43128(null, x, y, z, sound, category, volume, pitch);
    }

    public void method_8466(class_2394 particle, boolean alwaysSpawn, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        this.method_8406(particle, x, y, z, velocityX, velocityY, velocityZ);
    }

    /** An explosion: living entities within twice its power are damaged, less the farther they are. */
    public class_1927 method_8437(class_1297 source, double x, double y, double z, float power, class_7867 sourceType) {
        return this.method_8537(source, x, y, z, power, false, sourceType);
    }

    /** With fire, the air around where it went off catches fire (the stand-in has no fire block, so nothing burns). */
    public class_1927 method_8537(class_1297 source, double x, double y, double z, float power, boolean createFire, class_7867 sourceType) {
        class_1927 explosion = new class_1927(this, source, x, y, z, power);
        explosion.apply();
        return explosion;
    }

    // Stand-in for World$ExplosionSourceType, intermediary class_1937$class_7867.
    public enum class_7867 {
        field_40888
    }
}
