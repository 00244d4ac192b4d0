// Stand-in for Minecraft's EntityView (net.minecraft.world.EntityView), intermediary class_1924.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

public interface class_1924 {
    List<? extends class_1657> method_18456();

    List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate);

    <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate);

    default <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) {
        return this.method_8390(type, box, e -> !(e instanceof class_1657 p && p.method_7325()));
    }

    /**
     * Unlike Minecraft's EntityView, where this type-filtered lookup is abstract and method_8390
     * is a default built on it, the stub gives this a default that downcasts method_8333's results
     * and leaves method_8390 abstract.
     */
    default <T extends class_1297> List<T> method_18023(class_5575<class_1297, T> filter, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : this.method_8333(null, box, e -> true)) {
            T t = filter.downcast(e);
            if (t != null && predicate.test(t)) found.add(t);
        }
        return found;
    }

    /** The closest player (spectators left out) within the distance of the entity, or null; a negative distance has no bound. */
    default class_1657 method_18460(class_1297 entity, double maxDistance) {
        class_1657 best = null;
        double bestDistance = maxDistance < 0 ? Double.MAX_VALUE : maxDistance * maxDistance;
        for (class_1657 player : this.method_18456()) {
            double d = player.method_5858(entity);
            if (!player.method_7325() && d < bestDistance) {
                bestDistance = d;
                best = player;
            }
        }
        return best;
    }

    default class_1657 method_18463(class_4051 predicate, class_1309 entity, double x, double y, double z) {
        return this.method_18468(new ArrayList<>(this.method_18456()), predicate, entity, x, y, z);
    }

    default List<class_1657> method_18464(class_4051 predicate, class_1309 entity, class_238 box) {
        List<class_1657> found = new ArrayList<>();
        for (class_1657 player : this.method_18456()) {
            if (box.method_1008(player.method_23317(), player.method_23318(), player.method_23321()) && predicate.method_18419(entity, player)) found.add(player);
        }
        return found;
    }

    /** The closest of the entities that pass the predicate, to the point. */
    default <T extends class_1309> T method_18468(List<? extends T> entities, class_4051 predicate, class_1309 entity, double x, double y, double z) {
        T best = null;
        double bestDistance = Double.MAX_VALUE;
        for (T candidate : entities) {
            double d = candidate.method_5649(x, y, z);
            if (predicate.method_18419(entity, candidate) && d < bestDistance) {
                bestDistance = d;
                best = candidate;
            }
        }
        return best;
    }

    default class_1657 method_18470(UUID uuid) {
        for (class_1657 player : this.method_18456()) if (player.method_5667().equals(uuid)) return player;
        return null;
    }
}
