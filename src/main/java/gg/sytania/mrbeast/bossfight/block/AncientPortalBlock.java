/*
 * A thin, directional portal block. When an entity stands in it on the server, a player is sent to
 * the phase1 dimension after their spawn is set there, and any other living entity is killed. Its
 * facing picks which of two 4-pixel-thick slabs is its outline, and rotation turns that facing. On
 * the client, each random display tick sends one rift particle drifting in toward the block
 * centre, with an occasional sound. No ticker is supplied, and the base class's inherited render
 * type is invisible, so the block's own model is not drawn.
 */
package gg.sytania.mrbeast.bossfight.block;

import com.valrivo.lodestone.systems.rendering.particle.Easing;
import com.valrivo.lodestone.systems.rendering.particle.ParticleBuilders;

import gg.sytania.mrbeast.bossfight.block.entity.AncientPortalBlockEntity;
import gg.sytania.mrbeast.bossfight.module.ParticleModule;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_243;
import net.minecraft.class_2470;
import net.minecraft.class_2586;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2753;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3611;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_7924;

import org.jetbrains.annotations.Nullable;

public class AncientPortalBlock extends class_2237 {
    /**
     * Horizontal facing: north and south pick the slab that is thin along z, east and west the
     * slab that is thin along x.
     */
    public static final class_2753 FACING = class_2383.field_11177;
    private static final class_265 X_AXIS_AABB = class_2248.method_9541(6.0D, 0.0D, 0.0D, 10.0D, 16.0D, 16.0D);
    private static final class_265 Z_AXIS_AABB = class_2248.method_9541(0.0D, 0.0D, 6.0D, 16.0D, 16.0D, 10.0D);
    /**
     * Key of the target dimension, looked up in the server's world registry on every teleport.
     */
    private static final class_5321<class_1937> phase1Key = class_5321.method_29179(class_7924.field_41223, new class_2960("mrbeastbossfight50k", "phase1"));

    public AncientPortalBlock(class_4970.class_2251 properties) {
        super(properties);
        // The default state faces north, so a new block uses the Z-axis slab until its state is
        // set or rotated.
        method_9590(field_10647.method_11664().method_11657(FACING, class_2350.field_11043));
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        if (state.method_11654(FACING) == class_2350.field_11043 || state.method_11654(FACING) == class_2350.field_11035)
        {
            return Z_AXIS_AABB;
        }
        return X_AXIS_AABB;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new AncientPortalBlockEntity(pos, state);
    }

    @Override
    public boolean method_22358(class_2680 state, class_3611 fluid) {
        return false;
    }

    @Override
    public void method_9548(class_2680 state, class_1937 level, class_2338 pos, class_1297 entity) {
        // Teleporting and killing only run in the server world; client calls do nothing.
        if (level instanceof class_3218)
        {
            // Entities riding something, entities carrying passengers and entities that cannot use
            // portals are ignored.
            if (!entity.method_5765() && !entity.method_5782() && entity.method_5822()) {
                if (entity instanceof class_3222 serverPlayer) {
                    class_3218 targetLevel = ((class_3218) level).method_8503().method_3847(phase1Key);
                    // If the dimension is not loaded, the player stays where they are and their
                    // spawn is left unchanged.
                    if(targetLevel == null) {
                        return;
                    }
                    // The block-position constructor floors its doubles, so this spawn becomes
                    // -474, 84, 34.
                    class_2338 respawnPos = new class_2338(-473.5D, 84.0D, 34.5D);
                    // The spawn is set before the move: forced, with no chat message and keeping
                    // the player's current yaw, so dying inside phase1 brings them back there.
                    serverPlayer.method_26284(phase1Key, respawnPos, serverPlayer.method_36454(), true, false);
                    entity.method_5731(targetLevel);
                } else if (entity instanceof class_1309) {
                    // Living entities that are not players are killed outright; items and other
                    // non-living entities pass through untouched.
                    entity.method_5768();
                }
            }
        }
    }

    @Override
    public void method_9496(class_2680 state, class_1937 level, class_2338 pos, class_5819 random) {
        // About one tick in a hundred plays a quiet sound at the block centre, with a pitch
        // between 1.5 and 1.9.
        if (random.method_43048(100) == 0) {
            level.method_8486(pos.method_10263() + 0.5D, pos.method_10264() + 0.5D, pos.method_10260() + 0.5D, class_3417.field_14802, class_3419.field_15245, 0.5F, random.method_43057() * 0.4F + 1.5F, false);
        }
        class_243 centerPos = new class_243(pos.method_10263() + 0.5D, pos.method_10264() + 0.5D, pos.method_10260() + 0.5D);
        // The start point is a Gaussian offset from the centre, scaled by 3 blocks on each axis.
        class_243 randomPos = new class_243(centerPos.method_10216() + random.method_43059() * 3.0D, centerPos.method_10214() + random.method_43059() * 3.0D, centerPos.method_10215() + random.method_43059() * 3.0D);
        int lifetime = 10 + random.method_43048(40);
        // Velocity is the centre minus the start, divided by the lifetime, so the particle reaches
        // the centre as it expires; for example, an offset of 3 blocks over 20 ticks gives 0.15
        // blocks per tick.
        class_243 dir = centerPos.method_1020(randomPos).method_1021(1f / lifetime);
        if (random.method_43048(1) == 0) {
            ParticleBuilders.create(ParticleModule.RIFT_PARTICLE)
                    .setScale(random.method_43057() / 20.0F)
                    .setAlpha(0.0F, 1.0F)
                    .setAlphaEasing(Easing.CUBIC_OUT)
                    .enableNoClip()
                    .setLifetime(lifetime)
                    .setSpin((float) random.method_43059())
                    .setMotion(dir.field_1352, dir.field_1351, dir.field_1350)
                    .spawn(level, randomPos.method_10216(), randomPos.method_10214(), randomPos.method_10215());
        }
    }

    @Override
    public class_1799 method_9574(class_1922 level, class_2338 pos, class_2680 state)
    {
        // Pick-block yields an empty stack, so a creative middle-click gives no item.
        return class_1799.field_8037;
    }

    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder)
    {
        builder.method_11667(FACING);
    }
}
