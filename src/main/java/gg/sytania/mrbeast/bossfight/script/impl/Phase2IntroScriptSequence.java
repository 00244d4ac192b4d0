/*
 * Plays the phase 2 intro. Four decorative tendrils grow from fixed starting points to a shared
 * area near y 337, each aimed at a dummy BFL part placed above its last coordinate. The
 * constructor finds the BFL construction entity so that tick and onFinish can set its method_5648
 * flag. Tick 1 does all the spawning and sends the portal overlay; later ticks only watch the
 * first tendril and, once it has finished retracting, clear the flag and discard that tendril and
 * its part. onFinish discards every tendril and its target.
 */
package gg.sytania.mrbeast.bossfight.script.impl;

import gg.sytania.mrbeast.bossfight.MrBeastBossFight50kMod;
import gg.sytania.mrbeast.bossfight.entity.BFLConstructionEntity;
import gg.sytania.mrbeast.bossfight.entity.BFLPartEntity;
import gg.sytania.mrbeast.bossfight.entity.TendrilDecorativeEntity;
import gg.sytania.mrbeast.bossfight.module.EntityTypeModule;
import gg.sytania.mrbeast.bossfight.module.NetworkModule;
import gg.sytania.mrbeast.bossfight.script.ScriptSequence;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

public class Phase2IntroScriptSequence extends ScriptSequence {
    /**
     * Key for the mrbeastbossfight50k:phase2 world; it only picks who receives the overlay packet,
     * while entities are spawned into level.
     */
    private static final class_5321<class_1937> phase2 = class_5321.method_29179(
            class_7924.field_41223, new class_2960("mrbeastbossfight50k", "phase2"));

    /**
     * Never null after construction: either the entity found in the box or a dummy at 0,0,0 that
     * this code never spawns.
     */
    private BFLConstructionEntity bflConstruction;
    /**
     * Filled once on tick 1 in the order exposure, scoria, tech, magic; index 0 is the one tick
     * polls, and index plus one becomes each part's piece number.
     */
    private ArrayList<TendrilDecorativeEntity> tendrils = new ArrayList<>();

    public Phase2IntroScriptSequence(class_1937 level, List<class_1657> players) {
        super(level, players);

        // hackfully gathering the bfl entity for script purposes
        class_238 aabb = class_238.method_30048(new class_243(-465.5, 130, -238.5), 1, 1, 1);
        List<class_1297> entities = level.method_8333(null, aabb, (entity) -> entity instanceof BFLConstructionEntity);
        if(entities.isEmpty()) {
            bflConstruction = new BFLConstructionEntity(level, 0,0,0);
            MrBeastBossFight50kMod.LOGGER.warn("Cannot find BFL for script! Using dummy");
        } else {
            // If several match, only the first is used.
            bflConstruction =  (BFLConstructionEntity) entities.get(0);
        }
    }

    @Override
    public int scriptDuration() {
        return 200;
    }

    @Override
    public void tick(MinecraftServer server) {
        if(ticks == 1){
            // Set true here, then set back to false both when the first tendril retracts and in
            // onFinish.
            bflConstruction.method_5648(true);

            // exposure
            TendrilDecorativeEntity tendStart = EntityTypeModule.TENDRIL_DECORATIVE.method_5883(level);
            // Each tendril gets a start position and two added coordinates; its part is placed
            // from the last of these.
            tendStart.method_5814(-465.5, 130, -238.5);
            tendStart.addCoord(new class_243(-465.5, 231, -192.5));
            tendStart.addCoord(new class_243(-469, 337, -43));
            tendrils.add(tendStart);

            // scoria
            TendrilDecorativeEntity tendScoria = EntityTypeModule.TENDRIL_DECORATIVE.method_5883(level);
            tendScoria.method_5814(-288.5, 236, -182.5);
            tendScoria.addCoord(new class_243(-288.5, 250, -177.5));
            tendScoria.addCoord(new class_243(-460, 337, -40));
            tendrils.add(tendScoria);

            // tech
            TendrilDecorativeEntity tendTech = EntityTypeModule.TENDRIL_DECORATIVE.method_5883(level);
            tendTech.method_5814(-469.5, 226, 349.5);
            tendTech.addCoord(new class_243(-469.5, 308, 301.5));
            tendTech.addCoord(new class_243(-469, 337, -23));
            tendrils.add(tendTech);

            // magic
            TendrilDecorativeEntity tendMagic = EntityTypeModule.TENDRIL_DECORATIVE.method_5883(level);
            tendMagic.method_5814(-692.5, 185, -166.5);
            tendMagic.addCoord(new class_243(-609, 240, -113));
            tendMagic.addCoord(new class_243(-474, 337, -37));
            tendrils.add(tendMagic);

            for(int i=0; i<tendrils.size(); i++){
                TendrilDecorativeEntity tendril = tendrils.get(i);

                BFLPartEntity part = new BFLPartEntity(EntityTypeModule.BFL_PART, level);
                // The part sits 7 blocks above the tendril's last coordinate, so (-469, 337, -43)
                // gives (-469, 344, -43); the coordinates are read back from the tendril's tag, so
                // the addCoord calls must come first.
                part.method_33574(tendril.getCoordsFromTag().get(tendril.getCoordsFromTag().size()-1).method_1031(0, 7.0, 0));
                // Pieces are numbered 1 to 4 in list order.
                part.setPiece((byte)(i+1));
                part.setDummy(true);

                // All four tendrils share the same growth settings, and each part is set as its
                // tendril's target before either is spawned.
                tendril.setTendrilCount(7);
                tendril.setRetractTime(30);
                tendril.setInstaGrow(true);
                tendril.setEntityTarget(part);
                tendril.setTendrilPartGrowthPerTick(0.9f);

                level.method_8649(part);
                level.method_8649(tendril);
            }

            // ancient portal overlay
            class_2540 buf = PacketByteBufs.create();
            // The overlay payload is two false booleans, and the client must read them in this
            // order.
            buf.writeBoolean(false);
            buf.writeBoolean(false);
            PlayerLookup.world(server.method_3847(phase2)).forEach(serverPlayer -> {
                ServerPlayNetworking.send(serverPlayer, NetworkModule.SET_ANCIENT_PORTAL_OVERLAY, buf);
            });
        } else if(!tendrils.isEmpty() && tendrils.get(0).finishedRetracting()) {
            bflConstruction.method_5648(false);

            // The target may be null, so it is checked before it is discarded.
            if(tendrils.get(0).getEntityTarget() != null) tendrils.get(0).getEntityTarget().method_31472();
            tendrils.get(0).method_31472();
        }
    }

    // On end/cancel of sequence, discard all tendrils we have.
    @Override
    public void onFinish() {
        bflConstruction.method_5648(false);

        // Each tendril is discarded, then its target if it has one; this includes the first
        // tendril even if tick already discarded it.
        for(TendrilDecorativeEntity tendril : tendrils){
            tendril.method_31472();
            if(tendril.getEntityTarget() != null) tendril.getEntityTarget().method_31472();
        }
    }
}
