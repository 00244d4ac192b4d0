/*
 * Server-side zone that, the first time a qualifying player's box touches its trigger box, sets
 * the respawn point of every player in the world to one stored position. The position and a
 * resetOnSync flag are tracked data entries registered in method_5693, while fired is a plain
 * field saved with the tag. method_5773 tests the zone each tick until fired latches, and
 * method_5674 re-arms it after any tracked change while resetOnSync is on.
 */
package gg.sytania.mrbeast.bossfight.entity;

import gg.sytania.mrbeast.bossfight.client.gui.RespawnZoneEntitySettingsScreen;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_310;
import net.minecraft.class_3222;

public class RespawnZoneEntity extends AABBTriggerEntity
{
    /**
     * Respawn coordinates are stored as floats and default to 0,0,0 until they are set or loaded.
     */
    private static final class_2940<Float> RESPAWN_X_POS = class_2945.method_12791(RespawnZoneEntity.class, class_2943.field_13320);
    private static final class_2940<Float> RESPAWN_Y_POS = class_2945.method_12791(RespawnZoneEntity.class, class_2943.field_13320);
    private static final class_2940<Float> RESPAWN_Z_POS = class_2945.method_12791(RespawnZoneEntity.class, class_2943.field_13320);
    private static final class_2940<Boolean> RESET_ON_SYNC = class_2945.method_12791(RespawnZoneEntity.class, class_2943.field_13323);
    /**
     * Constant components 0, 0.5, 1 returned by getDebugLineColor.
     */
    private static final class_243 COLOR = new class_243(0, 0.5, 1);

    /**
     * One-shot latch saved under "fired". Only setRespawnPoints sets it true.
     */
    public boolean fired;

    public RespawnZoneEntity(class_1299<? extends RespawnZoneEntity> entityType, class_1937 level)
    {
        super(entityType, level);
        this.fired = false;
    }

    @Override
    protected void method_5693()
    {
        super.method_5693();
        this.field_6011.method_12784(RESPAWN_X_POS, 0f);
        this.field_6011.method_12784(RESPAWN_Y_POS, 0f);
        this.field_6011.method_12784(RESPAWN_Z_POS, 0f);
        this.field_6011.method_12784(RESET_ON_SYNC, false);
    }

    @Override
    public void method_5674(class_2940<?> data)
    {
        super.method_5674(data);
        // With the flag on, a change to any tracked entry re-arms the zone. For example, moving
        // the respawn X lets a spent zone fire again on the next tick a player is inside.
        if (this.getResetOnSync())
        {
            this.fired = false;
        }
    }

    public float getRespawnXPos()
    {
        return this.field_6011.method_12789(RESPAWN_X_POS);
    }

    public void setRespawnXPos(float xPos)
    {
        this.field_6011.method_12778(RESPAWN_X_POS, xPos);
    }

    public float getRespawnYPos()
    {
        return this.field_6011.method_12789(RESPAWN_Y_POS);
    }

    public void setRespawnYPos(float yPos)
    {
        this.field_6011.method_12778(RESPAWN_Y_POS, yPos);
    }

    public float getRespawnZPos()
    {
        return this.field_6011.method_12789(RESPAWN_Z_POS);
    }

    public void setRespawnZPos(float zPos)
    {
        this.field_6011.method_12778(RESPAWN_Z_POS, zPos);
    }

    public boolean getResetOnSync()
    {
        return this.field_6011.method_12789(RESET_ON_SYNC);
    }

    public void setResetOnSync(boolean resetOnSync)
    {
        this.field_6011.method_12778(RESET_ON_SYNC, resetOnSync);
    }

    @Override
    protected void method_5749(class_2487 tag)
    {
        super.method_5749(tag);
        this.fired = tag.method_10577("fired");
        // Missing keys load as 0 or false, so a tag without respawn keys puts the respawn point at
        // 0,0,0.
        this.setRespawnXPos(tag.method_10583("respawn_x_pos"));
        this.setRespawnYPos(tag.method_10583("respawn_y_pos"));
        this.setRespawnZPos(tag.method_10583("respawn_z_pos"));
        this.setResetOnSync(tag.method_10577("reset_on_sync"));
        // setResetOnSync clears fired through method_5674, so the saved value is read again.
        this.fired = tag.method_10577("fired");
    }

    @Override
    protected void method_5652(class_2487 tag)
    {
        super.method_5652(tag);
        tag.method_10556("fired", this.fired);
        tag.method_10548("respawn_x_pos", this.getRespawnXPos());
        tag.method_10548("respawn_y_pos", this.getRespawnYPos());
        tag.method_10548("respawn_z_pos", this.getRespawnZPos());
        tag.method_10556("reset_on_sync", this.getResetOnSync());
    }

    @Override
    @Environment(value= EnvType.CLIENT)
    protected void showEditScreen()
    {
        class_310.method_1551().method_1507(new RespawnZoneEntitySettingsScreen(this));
    }

    @Override
    public void method_5773()
    {
        super.method_5773();
        // The zone test runs only when method_8608 is false for this entity's world.
        if(!this.field_6002.method_8608())
        {
            if(!this.fired)
            {
                // A zone whose three sizes are all zero or below never fires, while one positive
                // size is enough to reach the box test.
                if(this.getTriggerXWidth() > 0 || this.getTriggerZWidth() > 0 || this.getTriggerHeight() > 0)
                {
                    if(this.isAnyPlayerInZone())
                    {
                        this.setRespawnPoints();
                    }
                }
            }
        }
    }

    @Override
    public class_243 getDebugLineColor()
    {
        return COLOR;
    }

    @Override
    public String getDebugStringName()
    {
        return class_124.field_1078 + "Respawn zone";
    }

    private boolean isAnyPlayerInZone()
    {
        // Only players for which both method_7325 and method_7337 return false can trigger the
        // zone, but setRespawnPoints later applies to all players.
        List<? extends class_1657> players = this.field_6002.method_18456().stream().filter(p -> !p.method_7325() && !p.method_7337()).toList();
        for(class_1657 player : players)
        {
            if(player.method_5829().method_994(this.triggerBoundingBox))
            {
                return true;
            }
        }
        return false;
    }

    private void setRespawnPoints()
    {
        // The latch is set before any player is updated, so one firing sets every player's point
        // once.
        this.fired = true;
        // Set respawn point
        this.field_6002.method_18456().forEach(player -> {
            class_3222 serverPlayer = (class_3222)player;
            // The block position is rebuilt from the three float entries for each player. It is
            // passed with this world's method_27983 key and the player's own method_36454 value.
            class_2338 respawnPos = new class_2338(this.getRespawnXPos(), this.getRespawnYPos(), this.getRespawnZPos());
            serverPlayer.method_26284(this.field_6002.method_27983(), respawnPos, serverPlayer.method_36454(), true, false);
        });
    }
}
