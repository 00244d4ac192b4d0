package gg.sytania.mrbeast.bossfight.testing;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.class_1937;
import net.minecraft.class_2874;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_5321;
import net.minecraft.class_542;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7924;

/**
 * A stand-in client joined to a client world of the given dimension, with its player in it.
 */
public final class ClientFixture {
    private ClientFixture() {
    }

    public static class_310 join(String dimension) {
        class_310 client = new class_310(new class_542());
        class_2960 id = new class_2960(dimension);
        class_638 world = new class_638(class_5321.method_29179(class_7924.field_41223, id), new class_2874(id));
        class_634 networkHandler = new class_634(client, new GameProfile(UUID.randomUUID(), "Player"));
        client.joinWorld(world, new class_746(client, world, networkHandler));
        return client;
    }

    public static class_5321<class_1937> worldKey(class_310 client) {
        return client.field_1687.method_27983();
    }
}
