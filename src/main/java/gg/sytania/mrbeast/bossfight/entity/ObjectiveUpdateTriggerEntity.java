/*
 * Server-side zone trigger: the first time a qualifying player's box touches its trigger box, it
 * builds an Objective from up to three stored target positions, a title and a colour, and passes
 * it to ObjectiveHelper.setObjective. Every setting lives in a tracked data entry, so each change
 * passes through method_5674. Only fired is a plain field. method_5693 must register every entry
 * before any getter or setter reads it. method_5749 and method_5652 move the same values to and
 * from the saved tag, and method_5773 tests the zone each tick until fired latches.
 */
package gg.sytania.mrbeast.bossfight.entity;

import gg.sytania.mrbeast.bossfight.client.gui.ObjectiveTriggerEntitySettingsScreen;
import gg.sytania.mrbeast.bossfight.objective.Objective;
import gg.sytania.mrbeast.bossfight.objective.ObjectiveHelper;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_310;
import net.minecraft.class_3532;

public class ObjectiveUpdateTriggerEntity extends AABBTriggerEntity
{
    /**
     * Each key is registered against this class when the class loads, and each needs a matching
     * default in method_5693 before its getter is called.
     */
    private static final class_2940<Integer> NUM_TARGETS = class_2945.method_12791(ObjectiveUpdateTriggerEntity.class, class_2943.field_13327);
    private static final class_2940<Float> TARGET_1_X_POS = class_2945.method_12791(ObjectiveUpdateTriggerEntity.class, class_2943.field_13320);
    private static final class_2940<Float> TARGET_1_Y_POS = class_2945.method_12791(ObjectiveUpdateTriggerEntity.class, class_2943.field_13320);
    private static final class_2940<Float> TARGET_1_Z_POS = class_2945.method_12791(ObjectiveUpdateTriggerEntity.class, class_2943.field_13320);
    private static final class_2940<Float> TARGET_2_X_POS = class_2945.method_12791(ObjectiveUpdateTriggerEntity.class, class_2943.field_13320);
    private static final class_2940<Float> TARGET_2_Y_POS = class_2945.method_12791(ObjectiveUpdateTriggerEntity.class, class_2943.field_13320);
    private static final class_2940<Float> TARGET_2_Z_POS = class_2945.method_12791(ObjectiveUpdateTriggerEntity.class, class_2943.field_13320);
    private static final class_2940<Float> TARGET_3_X_POS = class_2945.method_12791(ObjectiveUpdateTriggerEntity.class, class_2943.field_13320);
    private static final class_2940<Float> TARGET_3_Y_POS = class_2945.method_12791(ObjectiveUpdateTriggerEntity.class, class_2943.field_13320);
    private static final class_2940<Float> TARGET_3_Z_POS = class_2945.method_12791(ObjectiveUpdateTriggerEntity.class, class_2943.field_13320);
    private static final class_2940<String> TITLE = class_2945.method_12791(ObjectiveUpdateTriggerEntity.class, class_2943.field_13326);
    /**
     * Colour channels default to 1.0 each. They are clamped to 0..1 only when an objective is
     * built, so out-of-range values set here survive saving and loading unchanged.
     */
    private static final class_2940<Float> RED = class_2945.method_12791(ObjectiveUpdateTriggerEntity.class, class_2943.field_13320);
    private static final class_2940<Float> GREEN = class_2945.method_12791(ObjectiveUpdateTriggerEntity.class, class_2943.field_13320);
    private static final class_2940<Float> BLUE = class_2945.method_12791(ObjectiveUpdateTriggerEntity.class, class_2943.field_13320);
    private static final class_2940<Boolean> RESET_ON_SYNC = class_2945.method_12791(ObjectiveUpdateTriggerEntity.class, class_2943.field_13323);
    /**
     * Constant components 0.5, 0, 1 returned by getDebugLineColor.
     */
    private static final class_243 COLOR = new class_243(0.5, 0, 1);

    /**
     * One-shot latch that is not part of the tracked data but is saved under "fired". Only
     * updateObjective sets it true, while method_5674 can clear it and method_5749 restores it.
     */
    public boolean fired;

    public ObjectiveUpdateTriggerEntity(class_1299<? extends ObjectiveUpdateTriggerEntity> entityType, class_1937 level)
    {
        super(entityType, level);
        this.fired = false;
    }

    @Override
    protected void method_5693()
    {
        super.method_5693();
        // The defaults are one target, all target coordinates at 0,0,0, an empty title, white and
        // resetOnSync off. An unedited trigger therefore builds an objective with a single target
        // at the origin.
        this.field_6011.method_12784(ObjectiveUpdateTriggerEntity.NUM_TARGETS, 1);
        this.field_6011.method_12784(ObjectiveUpdateTriggerEntity.TARGET_1_X_POS, 0.0f);
        this.field_6011.method_12784(ObjectiveUpdateTriggerEntity.TARGET_1_Y_POS, 0.0f);
        this.field_6011.method_12784(ObjectiveUpdateTriggerEntity.TARGET_1_Z_POS, 0.0f);
        this.field_6011.method_12784(ObjectiveUpdateTriggerEntity.TARGET_2_X_POS, 0.0f);
        this.field_6011.method_12784(ObjectiveUpdateTriggerEntity.TARGET_2_Y_POS, 0.0f);
        this.field_6011.method_12784(ObjectiveUpdateTriggerEntity.TARGET_2_Z_POS, 0.0f);
        this.field_6011.method_12784(ObjectiveUpdateTriggerEntity.TARGET_3_X_POS, 0.0f);
        this.field_6011.method_12784(ObjectiveUpdateTriggerEntity.TARGET_3_Y_POS, 0.0f);
        this.field_6011.method_12784(ObjectiveUpdateTriggerEntity.TARGET_3_Z_POS, 0.0f);
        this.field_6011.method_12784(ObjectiveUpdateTriggerEntity.TITLE, "");
        this.field_6011.method_12784(ObjectiveUpdateTriggerEntity.RED, 1.0f);
        this.field_6011.method_12784(ObjectiveUpdateTriggerEntity.GREEN, 1.0f);
        this.field_6011.method_12784(ObjectiveUpdateTriggerEntity.BLUE, 1.0f);
        this.field_6011.method_12784(ObjectiveUpdateTriggerEntity.RESET_ON_SYNC, false);
    }

    @Override
    public void method_5674(class_2940<?> data)
    {
        super.method_5674(data);
        // This runs after a change to any tracked entry, not only RESET_ON_SYNC. With resetOnSync
        // on, editing for example the title or a target re-arms a trigger that has already fired,
        // so the next tick with a player in the zone sets the objective again.
        if(this.getResetOnSync())
        {
            this.fired = false;
        }
    }

    public int getNumTargets()
    {
        return this.field_6011.method_12789(NUM_TARGETS);
    }

    public void setNumTargets(int numTargets)
    {
        this.field_6011.method_12778(NUM_TARGETS, numTargets);
    }

    /**
     * Each getter builds a new class_243 from three float entries on every call. The setters
     * narrow each double component to float, so 10.123456789 is stored as roughly 10.123457.
     */
    public class_243 getTarget1Pos()
    {
        float x = this.field_6011.method_12789(TARGET_1_X_POS);
        float y = this.field_6011.method_12789(TARGET_1_Y_POS);
        float z = this.field_6011.method_12789(TARGET_1_Z_POS);
        return new class_243(x, y, z);
    }

    public class_243 getTarget2Pos()
    {
        float x = this.field_6011.method_12789(TARGET_2_X_POS);
        float y = this.field_6011.method_12789(TARGET_2_Y_POS);
        float z = this.field_6011.method_12789(TARGET_2_Z_POS);
        return new class_243(x, y, z);
    }

    public class_243 getTarget3Pos()
    {
        float x = this.field_6011.method_12789(TARGET_3_X_POS);
        float y = this.field_6011.method_12789(TARGET_3_Y_POS);
        float z = this.field_6011.method_12789(TARGET_3_Z_POS);
        return new class_243(x, y, z);
    }

    public void setTarget1Pos(class_243 pos)
    {
        this.field_6011.method_12778(ObjectiveUpdateTriggerEntity.TARGET_1_X_POS, (float)pos.field_1352);
        this.field_6011.method_12778(ObjectiveUpdateTriggerEntity.TARGET_1_Y_POS, (float)pos.field_1351);
        this.field_6011.method_12778(ObjectiveUpdateTriggerEntity.TARGET_1_Z_POS, (float)pos.field_1350);
    }

    public void setTarget2Pos(class_243 pos)
    {
        this.field_6011.method_12778(ObjectiveUpdateTriggerEntity.TARGET_2_X_POS, (float)pos.field_1352);
        this.field_6011.method_12778(ObjectiveUpdateTriggerEntity.TARGET_2_Y_POS, (float)pos.field_1351);
        this.field_6011.method_12778(ObjectiveUpdateTriggerEntity.TARGET_2_Z_POS, (float)pos.field_1350);
    }

    public void setTarget3Pos(class_243 pos)
    {
        this.field_6011.method_12778(ObjectiveUpdateTriggerEntity.TARGET_3_X_POS, (float)pos.field_1352);
        this.field_6011.method_12778(ObjectiveUpdateTriggerEntity.TARGET_3_Y_POS, (float)pos.field_1351);
        this.field_6011.method_12778(ObjectiveUpdateTriggerEntity.TARGET_3_Z_POS, (float)pos.field_1350);
    }

    public String getTitle()
    {
        return this.field_6011.method_12789(TITLE);
    }

    public void setTitle(String title)
    {
        this.field_6011.method_12778(TITLE, title);
    }

    public float getRed()
    {
        return this.field_6011.method_12789(RED);
    }

    public void setRed(float red)
    {
        this.field_6011.method_12778(RED, red);
    }

    public float getGreen()
    {
        return this.field_6011.method_12789(GREEN);
    }

    public void setGreen(float green)
    {
        this.field_6011.method_12778(GREEN, green);
    }

    public float getBlue()
    {
        return this.field_6011.method_12789(BLUE);
    }

    public void setBlue(float blue)
    {
        this.field_6011.method_12778(BLUE, blue);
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
        // A key missing from the tag reads as 0. An older tag without num_targets therefore yields
        // a count of zero, and updateObjective then sends an empty position list.
        this.setNumTargets(tag.method_10550("num_targets"));
        this.setTarget1Pos(new class_243(tag.method_10583("target_1_x_pos"), tag.method_10583("target_1_y_pos"), tag.method_10583("target_1_z_pos")));
        this.setTarget2Pos(new class_243(tag.method_10583("target_2_x_pos"), tag.method_10583("target_2_y_pos"), tag.method_10583("target_2_z_pos")));
        this.setTarget3Pos(new class_243(tag.method_10583("target_3_x_pos"), tag.method_10583("target_3_y_pos"), tag.method_10583("target_3_z_pos")));
        this.setTitle(tag.method_10558("ping_title"));
        this.setRed(tag.method_10583("ping_red"));
        this.setGreen(tag.method_10583("ping_green"));
        this.setBlue(tag.method_10583("ping_blue"));
        this.setResetOnSync(tag.method_10577("reset_on_sync"));
        // setResetOnSync clears fired through method_5674, so the saved value is read again.
        this.fired = tag.method_10577("fired");
    }

    @Override
    protected void method_5652(class_2487 tag)
    {
        super.method_5652(tag);
        tag.method_10556("fired", this.fired);
        // The count is stored as-is. updateObjective uses only the first getNumTargets()
        // positions, at most three, but all three positions are always saved.
        tag.method_10569("num_targets", this.getNumTargets());
        // Each target getter is called three times here, building a new class_243 each time. The
        // values are already floats, so the casts lose nothing.
        tag.method_10548("target_1_x_pos", (float)this.getTarget1Pos().field_1352);
        tag.method_10548("target_1_y_pos", (float)this.getTarget1Pos().field_1351);
        tag.method_10548("target_1_z_pos", (float)this.getTarget1Pos().field_1350);
        tag.method_10548("target_2_x_pos", (float)this.getTarget2Pos().field_1352);
        tag.method_10548("target_2_y_pos", (float)this.getTarget2Pos().field_1351);
        tag.method_10548("target_2_z_pos", (float)this.getTarget2Pos().field_1350);
        tag.method_10548("target_3_x_pos", (float)this.getTarget3Pos().field_1352);
        tag.method_10548("target_3_y_pos", (float)this.getTarget3Pos().field_1351);
        tag.method_10548("target_3_z_pos", (float)this.getTarget3Pos().field_1350);
        tag.method_10582("ping_title", this.getTitle());
        tag.method_10548("ping_red", this.getRed());
        tag.method_10548("ping_green", this.getGreen());
        tag.method_10548("ping_blue", this.getBlue());
        tag.method_10556("reset_on_sync", this.getResetOnSync());
    }

    @Override
    @Environment(value=EnvType.CLIENT)
    protected void showEditScreen()
    {
        // This only exists in the client environment, so it must only be reached from client code.
        // It swaps the current screen for the settings screen bound to this entity.
        class_310.method_1551().method_1507(new ObjectiveTriggerEntitySettingsScreen(this));
    }

    @Override
    public void method_5773()
    {
        super.method_5773();
        // The zone test runs only when method_8608 is false for this entity's world, so the other
        // copy of the entity never sets an objective from here.
        if(!this.field_6002.method_8608())
        {
            if(!this.fired)
            {
                // A zone whose three sizes are all zero or below never fires. One positive size is
                // enough, so an X width of 4 with Z width and height 0 still reaches the box test.
                if(this.getTriggerXWidth() > 0 || this.getTriggerZWidth() > 0 || this.getTriggerHeight() > 0)
                {
                    if(this.isAnyPlayerInZone())
                    {
                        this.updateObjective();
                    }
                }
            }
        }
    }

    @Override
    public class_243 getDebugLineColor()
    {
        return  COLOR;
    }

    @Override
    public String getDebugStringName()
    {
        return class_124.field_1076 + "Objective trigger";
    }

    private boolean isAnyPlayerInZone()
    {
        // Only players for which both method_7325 and method_7337 return false are tested. The
        // first one whose box meets triggerBoundingBox ends the search with true, and an empty
        // list gives false.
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

    private void updateObjective()
    {
        // The latch is set first, so after this call the trigger stays idle until method_5674 or
        // method_5749 clears fired.
        this.fired = true;
        // Set objective
        List<class_243> positions = new ArrayList<>();
        // Targets are taken in order up to the count. A count of 0 or below gives an empty list, 2
        // gives targets 1 and 2, and any count above 3 still gives only three.
        if(this.getNumTargets() >= 1)
        {
            positions.add(this.getTarget1Pos());
        }
        if(this.getNumTargets() >= 2)
        {
            positions.add(this.getTarget2Pos());
        }
        if(this.getNumTargets() >= 3)
        {
            positions.add(this.getTarget3Pos());
        }
        // Each channel is clamped to 0..1 before java.awt.Color's float constructor, which rejects
        // values outside that range. For example, red 1.5, green -0.2 and blue 0.5 become (1.0,
        // 0.0, 0.5).
        Color color = new Color(class_3532.method_15363(this.getRed(), 0f, 1f), class_3532.method_15363(this.getGreen(), 0f, 1f), class_3532.method_15363(this.getBlue(), 0f, 1f));
        // The objective captures this world, the new position list, the current title and the
        // clamped colour as read at the moment of firing.
        Objective objective = new Objective(this.field_6002, positions, this.getTitle(), color);
        ObjectiveHelper.setObjective(objective);
    }
}
