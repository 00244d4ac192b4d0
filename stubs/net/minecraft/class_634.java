// Stand-in for Minecraft's ClientPlayNetworkHandler (net.minecraft.client.network.ClientPlayNetworkHandler), intermediary class_634.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_634 {
    public final class_310 field_3690;
    private final GameProfile profile;
    public class_638 field_3699;

    public class_634(class_310 client, GameProfile profile) {
        this.field_3690 = client;
        this.profile = profile;
    }

    public GameProfile getProfile() {
        return profile;
    }

    /** Who rides the vehicle now: the client world follows; the player who boards is told how to get off. */
    public void method_11080(class_2752 packet) {
        class_1297 vehicle = field_3699.method_8469(packet.method_11841());
        if (vehicle == null) return;
        java.util.List<class_1297> riders = new java.util.ArrayList<>();
        for (int id : packet.method_11840()) if (field_3699.method_8469(id) != null) riders.add(field_3699.method_8469(id));
        // Minecraft removes every passenger and force-remounts the listed ones; this stub
        // dismounts only riders no longer listed and leaves current riders seated.
        for (class_1297 old : vehicle.method_5685()) if (!riders.contains(old)) old.method_5848();
        for (class_1297 rider : riders) {
            if (rider.method_5854() == vehicle) continue;
            if (rider.method_5765()) rider.method_5848();
            rider.method_5804(vehicle);
            if (rider == field_3690.field_1724) {
                class_2561 text = class_2561.method_43469("mount.onboard", field_3690.field_1690.field_1832.method_16007());
                field_3690.field_1705.method_1758(text, false);
                field_3690.method_44713().method_37015(text);
            }
        }
    }
}
