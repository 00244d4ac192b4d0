// Stand-in for Minecraft's PlayerEntity (net.minecraft.entity.player.PlayerEntity), intermediary class_1657.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;

public abstract class class_1657 extends class_1309 {
    /** The entity type of players: 0.6 wide, 1.8 high. */
    public static final class_1299<class_1657> TYPE = new class_1299<>(null, 0.6F, 1.8F, 2);
    private final GameProfile gameProfile;
    private boolean creative;
    private boolean spectator;
    /** What the player was sent: chat lines, and action-bar lines marked as overlay. */
    public final List<String> messages = new ArrayList<>();

    public class_1657(class_1937 world, class_2338 pos, float yaw, GameProfile gameProfile) {
        super(TYPE, world);
        this.gameProfile = gameProfile;
        this.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, yaw, 0.0F);
    }

    public GameProfile getGameProfile() {
        return gameProfile;
    }

    /** A player is named by its profile. */
    @Override
    public class_2561 method_5477() {
        return class_2561.method_43470(gameProfile.getName());
    }

    public boolean method_7337() {
        return creative;
    }

    @Override
    public boolean method_7325() {
        return spectator;
    }

    /** The game mode: creative, spectator, or (neither) survival. */
    public void setGameMode(boolean creative, boolean spectator) {
        this.creative = creative;
        this.spectator = spectator;
    }

    /** Creative and spectator players take only out-of-world damage. */
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if ((creative || spectator) && !source.isOutOfWorld()) return false;
        return super.method_5643(source, amount);
    }

    @Override
    public void method_43496(class_2561 message) {
        this.method_7353(message, false);
    }

    public void method_7353(class_2561 message, boolean overlay) {
        messages.add((overlay ? "[action bar] " : "") + message);
    }
}
