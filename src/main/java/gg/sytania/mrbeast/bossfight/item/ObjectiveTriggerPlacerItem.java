/*
 * Places an ObjectiveUpdateTriggerEntity through the shared spawnAt contract. Using it on a block
 * places the trigger at the clicked block or its neighbour, and using it in the air places it at
 * the user's position. Only a server-side player spawns the trigger and is sent its coordinates.
 */
package gg.sytania.mrbeast.bossfight.item;

import gg.sytania.mrbeast.bossfight.entity.ObjectiveUpdateTriggerEntity;
import gg.sytania.mrbeast.bossfight.module.EntityTypeModule;

import java.util.Locale;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class ObjectiveTriggerPlacerItem extends AABBTriggerPlacerItem {
    public ObjectiveTriggerPlacerItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_2338 blockPos = context.method_8037();
        class_1657 player = context.method_8036();
        // With method_5715 false, the position moves one block along the clicked face's offsets;
        // with it true, the clicked block itself is used.
        if (!player.method_5715()) {
            class_2350 dir = context.method_8038();
            blockPos = blockPos.method_10069(dir.method_10148(), dir.method_10164(), dir.method_10165());
        }

        spawnAt(player, class_243.method_24955(blockPos));

        // Reports success on both sides, although the client call spawns nothing.
        return class_1269.field_5812;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // The trigger is placed at the user's exact position, not a block position.
        spawnAt(user, user.method_19538());
        return class_1271.method_22427(user.method_5998(hand));
    }

    public void spawnAt(class_1657 player, class_243 location) {
        // The entity is created in the server player's own world and added to that same world.
        if (player instanceof class_3222 serverPlayer) {
            ObjectiveUpdateTriggerEntity objectiveTrigger = EntityTypeModule.OBJECTIVE_TRIGGER.method_5883(serverPlayer.method_14220());
            objectiveTrigger.method_33574(location);
            player.field_6002.method_8649(objectiveTrigger);
            // Coordinates are printed to two decimals with Locale.ENGLISH so the decimal separator
            // is always a dot.
            player.method_43496(class_2561.method_43470("Placing new objective trigger at " + String.format(Locale.ENGLISH, "%.2f", location.field_1352) + " " + String.format(Locale.ENGLISH, "%.2f", location.field_1351) + " " + String.format(Locale.ENGLISH, "%.2f", location.field_1350)));
        }
    }
}
