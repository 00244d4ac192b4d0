/*
 * A core entity that runs a breaking countdown and then sends everyone to a credits world. Once
 * the synced breaking tick count is set above 0, each tick adds 1. On the server, reaching 360
 * ticks (18 seconds) teleports every player in this world to the credits world with a closing chat
 * message and resets the count to 0. Each tick also refills a list of five fixed crack positions
 * and clears the first-break effects flag while the core is idle.
 */
package gg.sytania.mrbeast.bossfight.entity;

import java.util.ArrayList;

import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2604;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public class CoreEntity extends class_1297 {
    private static final class_2940<Integer> BREAKING_TICKS;
    /**
     * Key of the world players are sent to when the countdown ends.
     */
    private static final class_5321<class_1937> creditsKey = class_5321.method_29179(
            class_7924.field_41223,
            new class_2960("mrbeastbossfight50k", "credits")
    );

    /**
     * Cleared each tick while the count is 0, so each new breaking run starts with the flag false.
     */
    public boolean renderedFirstBreakTickEffects = false;
    public ArrayList<class_243> cracks = new ArrayList<>();

    public CoreEntity(class_1299<?> entityType, class_1937 level) {
        super(entityType, level);
    }

    protected void method_5693() {
        this.field_6011.method_12784(BREAKING_TICKS, 0);
    }

    public int getBreakingTicks() {
        return this.field_6011.method_12789(BREAKING_TICKS);
    }

    public void setBreakingTicks(int breakingTicks) {
        this.field_6011.method_12778(BREAKING_TICKS, breakingTicks);
    }

    public void incrementBreakingTicks() {
        this.field_6011.method_12778(BREAKING_TICKS, this.getBreakingTicks() + 1);
    }

    protected void method_5749(class_2487 compound) {
        this.setBreakingTicks(compound.method_10550("breakingTicks"));
    }

    protected void method_5652(class_2487 compound) {
        compound.method_10569("breakingTicks", this.getBreakingTicks());
    }

    public class_2596<class_2602> method_18002() {
        return new class_2604(this);
    }

    @Override
    public void method_5773() {
        // The list is cleared first, so the emptiness check always passes and the five positions
        // are rebuilt each tick.
        this.cracks.clear();
        if (this.cracks.isEmpty()) {
            cracks.add(new class_243(-600.000, 52.000, -323.000));
            cracks.add(new class_243(-460.000, 400.000, -260.000));
            cracks.add(new class_243(-200.000, 346.000, -126.000));
            cracks.add(new class_243(-675.000, 405.000, -24.000));
            cracks.add(new class_243(-370.000, -30.000, -280.000));
        }

        if (this.getBreakingTicks() == 0) {
            this.renderedFirstBreakTickEffects = false;
        }

        // Zero means idle. Any positive starting value keeps counting up from there.
        if (this.getBreakingTicks() > 0) {
            this.incrementBreakingTicks();

            if (!this.field_6002.field_9236) {
                // after 18 seconds
                if (this.getBreakingTicks() >= (20 * 18)) {
                    // credits
                    new ArrayList<>(PlayerLookup.world((class_3218) this.field_6002)).forEach(player -> {
                        player.method_18375();
                        player.method_5731(this.field_6002.method_8503().method_3847(creditsKey));
                        // The message is colored with formatting codes and padded with spaces so
                        // it appears centered in chat.
                        player.method_43496(
                                class_2561.method_43470(class_124.field_1061 + "\n                   Eternis's Core has been destroyed.\n\n" + class_124.field_1068 + "                               Thanks for playing!\n" + class_124.field_1068 + "                     We hope you enjoyed the mod <3\n\n                             - " + class_124.field_1054 + "Acme Team\n")
                        );
                    });

                    // The reset to 0 stops the teleport from repeating on later ticks.
                    this.setBreakingTicks(0);
                }
            }
        }
    }

    static {
        BREAKING_TICKS = class_2945.method_12791(CoreEntity.class, class_2943.field_13327);
    }
}
