// Stand-in for Minecraft's World (net.minecraft.world.World), intermediary class_1937: block states by position and a list of entities.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class class_1937 implements class_1936 {
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_7924.field_41223, new class_2960("overworld"));
    public final boolean field_9236;
    public final class_5819 field_9229 = class_5819.method_43047();
    private final class_5321<class_1937> registryKey;
    private final Map<class_2338, class_2680> blockStates = new HashMap<>();
    protected final List<class_1297> entities = new ArrayList<>();
    private long time;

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

    public long method_8510() {
        return time;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return blockStates.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2338 key = new class_2338(pos);
        if (state.method_26215()) blockStates.remove(key);
        else blockStates.put(key, state);
        return true;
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

    /** A copy of the entities in this world. */
    public List<class_1297> getEntities() {
        return new ArrayList<>(entities);
    }

    /** One game tick: time advances, each entity ages and ticks, removed entities leave the world. */
    public void tick() {
        time++;
        for (class_1297 entity : getEntities()) {
            if (!entity.method_31481()) {
                entity.field_6012++;
                entity.method_5773();
            }
        }
        entities.removeIf(class_1297::method_31481);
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

    /** Plays a sound to the players of this world; the stand-in has no audio, so only the client's sound manager records it. */
    public abstract void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch);

    public void method_43129(class_1657 except, class_1297 entity, class_3414 sound, class_3419 category, float volume, float pitch) {
        this.method_43128(except, entity.method_23317(), entity.method_23318(), entity.method_23321(), sound, category, volume, pitch);
    }

    public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch, boolean useDistance) {
        this.method_43128(null, x, y, z, sound, category, volume, pitch);
    }

    /** An explosion: living entities within twice its power are damaged, less the farther they are. */
    public class_1927 method_8437(class_1297 source, double x, double y, double z, float power, class_7867 sourceType) {
        class_1927 explosion = new class_1927(this, source, x, y, z, power);
        explosion.apply();
        return explosion;
    }

    // Stand-in for World$ExplosionSourceType, intermediary class_1937$class_7867.
    public enum class_7867 {
        field_40888
    }
}
