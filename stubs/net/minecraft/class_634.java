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
}
