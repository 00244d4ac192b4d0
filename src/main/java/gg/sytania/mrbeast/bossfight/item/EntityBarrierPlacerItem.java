/*
 * Places an EntityBarrierEntity through the shared spawnAt contract. Using it on a block places
 * the barrier at the clicked block or the adjacent one. Using it in the air places the barrier at
 * the user's own position. Only a server-side player spawns anything and receives a chat message
 * with the coordinates.
 */
package gg.sytania.mrbeast.bossfight.item;

import gg.sytania.mrbeast.bossfight.entity.EntityBarrierEntity;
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

public class EntityBarrierPlacerItem extends AABBTriggerPlacerItem {
    public EntityBarrierPlacerItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_2338 blockPos = context.method_8037();
        class_1657 player = context.method_8036();
        // With method_5715 false, the position steps one block along the clicked face's offsets,
        // so offsets (0, 1, 0) turn (5, 64, 5) into (5, 65, 5). With it true, the clicked block
        // itself is used.
        if (!player.method_5715()) {
            class_2350 dir = context.method_8038();
            blockPos = blockPos.method_10069(dir.method_10148(), dir.method_10164(), dir.method_10165());
        }

        spawnAt(player, class_243.method_24955(blockPos));

        // Returns field_5812 even on the client side, where spawnAt does nothing.
        return class_1269.field_5812;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        spawnAt(user, user.method_19538());
        return class_1271.method_22427(user.method_5998(hand));
    }

    public void spawnAt(class_1657 player, class_243 location) {
        // Client-side players fail this check, so the entity is only created and added on the
        // server.
        if (player instanceof class_3222 serverPlayer) {
            EntityBarrierEntity barrierEntity = EntityTypeModule.ENTITY_BARRIER.method_5883(serverPlayer.method_14220());
            barrierEntity.method_33574(location);
            player.field_6002.method_8649(barrierEntity);
            // Locale.ENGLISH keeps a dot as the decimal separator; a location of 1.5, 64, -3.25
            // prints as 1.50 64.00 -3.25.
            player.method_43496(class_2561.method_43470("Placing new entity barrier at " + String.format(Locale.ENGLISH, "%.2f", location.field_1352) + " " + String.format(Locale.ENGLISH, "%.2f", location.field_1351) + " " + String.format(Locale.ENGLISH, "%.2f", location.field_1350)));
        }
    }
}
