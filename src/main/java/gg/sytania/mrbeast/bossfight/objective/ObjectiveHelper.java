/*
 * Writes the world's OBJECTIVE component. clearObjective deactivates it and blanks its title and
 * color, while setObjective activates it with an Objective's title and color and spawns one
 * ObjectivePingEntity per position. Both draw a fresh random UUID on each call, and setObjective
 * gives that same UUID to the component and to every ping it spawns. Neither does anything when
 * the world's method_8608 returns true.
 */
package gg.sytania.mrbeast.bossfight.objective;

import gg.sytania.mrbeast.bossfight.cca.CardinalComponents;
import gg.sytania.mrbeast.bossfight.entity.ObjectivePingEntity;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1937;
import net.minecraft.class_243;

public class ObjectiveHelper {
    public static void clearObjective(class_1937 world) {
        if (!world.method_8608()) {
            CardinalComponents.OBJECTIVE.get(world).setActive(false);
            CardinalComponents.OBJECTIVE.get(world).setTitle("");
            // 16777215 is 0xFFFFFF: all RGB bits set but the top (alpha) byte zero, unlike the
            // getRGB values setObjective stores.
            CardinalComponents.OBJECTIVE.get(world).setColor(16777215);
            CardinalComponents.OBJECTIVE.get(world).setUuid(UUID.randomUUID());
        }
    }

    public static void setObjective(Objective objective) {
        class_1937 level = objective.level();
        if (level.method_8608())
            return;

        String title = objective.title();
        // getRGB packs alpha into the top byte, so an opaque Color(255, 0, 0) becomes 0xFFFF0000,
        // which is -65536 as an int.
        int color = objective.color().getRGB();
        List<class_243> positions = objective.positions();
        UUID uuid = UUID.randomUUID();

        CardinalComponents.OBJECTIVE.get(level).setActive(true);
        CardinalComponents.OBJECTIVE.get(level).setTitle(title);
        CardinalComponents.OBJECTIVE.get(level).setColor(color);
        CardinalComponents.OBJECTIVE.get(level).setUuid(uuid);
        // An empty positions list still activates the objective but spawns no pings.
        for (class_243 position : positions) {
            ObjectivePingEntity objectivePingEntity = new ObjectivePingEntity(level, position.method_10216(), position.method_10214(), position.method_10215(), color, uuid);
            level.method_8649(objectivePingEntity);
        }
    }
}
