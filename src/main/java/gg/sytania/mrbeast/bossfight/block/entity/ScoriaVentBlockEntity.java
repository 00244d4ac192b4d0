/*
 * Cycles a vent between idle and active phases of random length, mirrored in the block state's
 * ACTIVE property. The server counts the phases down and flips ACTIVE. While active, it lifts
 * players in a column above the vent and turns on their slow-fall component. The client reads the
 * same ACTIVE property to draw a smoke plume and play sound. Both timers are persisted in the
 * block entity's tag. A live BFLPartEntity nearby, or a non-fire block on top, forces the vent
 * inactive.
 */
package gg.sytania.mrbeast.bossfight.block.entity;

import com.valrivo.lodestone.setup.LodestoneParticles;
import com.valrivo.lodestone.systems.rendering.particle.Easing;
import com.valrivo.lodestone.systems.rendering.particle.ParticleBuilders;
import com.valrivo.lodestone.systems.rendering.particle.ParticleTextureSheets;
import com.valrivo.lodestone.systems.rendering.particle.SimpleParticleEffect;

import gg.sytania.mrbeast.bossfight.block.ScoriaVentBlock;
import gg.sytania.mrbeast.bossfight.cca.SlowFallComponent;
import gg.sytania.mrbeast.bossfight.entity.BFLPartEntity;
import gg.sytania.mrbeast.bossfight.module.BlockEntityTypeModule;

import java.awt.Color;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_5575;

import org.joml.Vector3f;

public class ScoriaVentBlockEntity extends class_2586 {
    /**
     * Phase bounds in ticks, inclusive when drawn: active lasts 120 to 200, idle 40 to 80.
     */
    public static int MIN_ACTIVE_TIME = 120;
    public static int MAX_ACTIVE_TIME = 200;

    public static int MIN_IDLE_TIME = 40;
    public static int MAX_IDLE_TIME = 80;
    /**
     * Start values before any tag is read are 200 and 80. Which one counts down first depends on
     * the block's initial ACTIVE state.
     */
    int activeTimer = MAX_ACTIVE_TIME;
    int idleTimer = MAX_IDLE_TIME;

    public ScoriaVentBlockEntity(class_2338 blockPos, class_2680 blockState) {
        super(BlockEntityTypeModule.SCORIA_VENT, blockPos, blockState);
    }

    /**
     * Missing keys read as 0. The matching countdown then reaches -1 on the next tick and switches
     * phase at once.
     */
    @Override
    public void method_11014(class_2487 tag) {
        super.method_11014(tag);
        this.activeTimer = tag.method_10550("active_time");
        this.idleTimer = tag.method_10550("idle_time");
    }

    @Override
    protected void method_11007(class_2487 tag) {
        super.method_11007(tag);

        tag.method_10569("active_time", this.activeTimer);
        tag.method_10569("idle_time", this.idleTimer);
    }


    /**
     * Client and server split on the world's client flag: the client only draws effects and the
     * server only changes state.
     */
    public static void tick(class_1937 level, class_2338 pos, class_2680 state, ScoriaVentBlockEntity blockEntity) {
        if (level.field_9236) {
            doClientTick(level, pos, state);
        } else {
            doServerTick(level, pos, state, blockEntity);
        }
    }

    private static void doClientTick(class_1937 level, class_2338 pos, class_2680 state) {
        // The effect runs every tick while ACTIVE is true, so 50 smoke particles are spawned per
        // client tick.
        if (state.method_11654(ScoriaVentBlock.ACTIVE)) {
            class_243 posCenter = pos.method_46558();
            for (int i = 0; i < 50; i++) {
                // Spin, scale and sideways drift are Gaussian-jittered around their base values.
                // The spawn height is the block centre plus a uniform 0 to 2. The forced upward
                // speed is about 2 plus half a Gaussian sample.
                ParticleBuilders.create(LodestoneParticles.SMOKE_PARTICLE)
                        .setSpin((float) (level.field_9229.method_43059() / 5))
                        .setScale((float) (0.5f + (level.field_9229.method_43059() / 5)))
                        .setScaleEasing(Easing.SINE_OUT)
                        .setAlpha(0.2f, 0)
                        .setAlphaEasing(Easing.SINE_OUT)
                        .setColor(new Color(0xffffff), new Color(0xBEBEBE))
                        .enableNoClip()
                        .setLifetime(60)
                        .setForcedMotion(new Vector3f((float) (level.field_9229.method_43059() / 20), (float) (2 + level.field_9229.method_43059() / 2), (float) (level.field_9229.method_43059() / 20)), new Vector3f(0, -0.5f, 0))
                        .setMotionCoefficient(2)
                        .overrideRenderType(ParticleTextureSheets.TRANSPARENT)
                        .overrideRemovalProtocol(SimpleParticleEffect.SpecialRemovalProtocol.INVISIBLE)
                        .spawn(level, posCenter.method_10216(), posCenter.method_10214() + level.field_9229.method_43057() * 2, posCenter.method_10215());
            }

            // The local sound plays every 5 ticks at the block's integer corner coordinates, not
            // at the computed centre.
            if (level.method_8510() % 5 == 0)
                level.method_8486(pos.method_10263(), pos.method_10264(), pos.method_10260(), class_3417.field_19198, class_3419.field_15245, 1f, 0.8f, false);
        }
    }


    private static void doServerTick(class_1937 level, class_2338 pos, class_2680 state, ScoriaVentBlockEntity blockEntity) {
        boolean isActive = state.method_11654(ScoriaVentBlock.ACTIVE);

        // The search box is 5 blocks on each axis around the block centre, so it reaches 2.5
        // blocks out. Only parts that are still alive count.
        List<BFLPartEntity> bflPartsAbove = level.method_18023(class_5575.method_31795(BFLPartEntity.class), class_238.method_30048(pos.method_46558(), 5, 5, 5),
                class_1297::method_5805);
        // A living part nearby, or any non-air block on top but fire, shuts the vent and returns
        // before the timers run. Both countdowns therefore pause until the vent is clear; fire is
        // put out when the vent erupts.
        if (!bflPartsAbove.isEmpty() || !level.method_8320(pos.method_10084()).method_26215() && !level.method_8320(pos.method_10084()).method_27852(class_2246.field_10036)) {
            // Shutting an active vent leaves activeTimer as it is. After an idle phase has ended,
            // idleTimer sits at 0, so the idle branch takes it to -1 on the first clear tick and
            // the vent reopens with a new active time.
            if (isActive) {
                level.method_8501(pos, state.method_11657(ScoriaVentBlock.ACTIVE, false));
            }
            return;
        }

        if (isActive) {
            class_3218 serverLevel = (class_3218) level;
            // The box is centred 15 blocks above the vent centre, 3 wide and 30 tall. It spans
            // from the vent centre up 30 blocks and 1.5 blocks to each side.
            for (class_1657 player : serverLevel.method_18467(class_1657.class, class_238.method_30048(pos.method_46558().method_1031(0, 15, 0), 3, 30, 3))) {
                // An upward push of 0.15 is applied every tick the player stays in the column. The
                // velocity flags are set so the change is applied to the player.
                player.method_45319(new class_243(0, 0.15f, 0));
                player.field_6007 = true;
                player.field_6037 = true;
                player.method_20803(0);
                // Slow falling is only switched on here; nothing in this class switches it off.
                SlowFallComponent.setSlowFalling(player, true);
            }
        }

        if (isActive) {
            // The player lift above runs before this decrement, so players are still lifted on the
            // tick the vent closes.
            blockEntity.activeTimer--;
            if (blockEntity.activeTimer <= 0) {
                blockEntity.activeTimer = 0;
                // The timer is clamped to 0, a fresh idle length of 40 to 80 is drawn, and ACTIVE
                // is set false. The idle branch then takes over on later ticks.
                blockEntity.idleTimer = class_3532.method_32751(level.field_9229, MIN_IDLE_TIME, MAX_IDLE_TIME);
                level.method_8501(pos, state.method_11657(ScoriaVentBlock.ACTIVE, false));
            }
        } else {
            // The idle countdown only runs when the vent is clear, because the blocked case
            // returned earlier.
            blockEntity.idleTimer--;
            if (blockEntity.idleTimer <= 0) {
                blockEntity.idleTimer = 0;
                blockEntity.activeTimer = class_3532.method_32751(level.field_9229, MIN_ACTIVE_TIME, MAX_ACTIVE_TIME);
                level.method_8501(pos, state.method_11657(ScoriaVentBlock.ACTIVE, true));

                // Fire directly above would otherwise keep the vent blocked on the next tick, so
                // it is replaced with air as the vent opens.
                if (level.method_8320(pos.method_10084()).method_27852(class_2246.field_10036))
                    level.method_8501(pos.method_10084(), class_2246.field_10124.method_9564());
            }
        }
    }
}
