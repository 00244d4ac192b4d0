/*
 * A generator pillar that starts powered and is switched off when a player uses it. Switching it
 * off also unpowers the whole unbroken column of pillar blocks above and below and plays a sound.
 * On the server it adds one disabled generator to each light-gate entity near a fixed point. When
 * the first gate's count reaches one, the objective is replaced by one that points only at the
 * remaining generator. Each pillar's block entity is ticked through its static tick method.
 */
package gg.sytania.mrbeast.bossfight.block;

import com.google.common.collect.Lists;

import gg.sytania.mrbeast.bossfight.block.entity.CypheritePillarBlockEntity;
import gg.sytania.mrbeast.bossfight.entity.TechLightGateEntity;
import gg.sytania.mrbeast.bossfight.module.BlockEntityTypeModule;
import gg.sytania.mrbeast.bossfight.module.BlockModule;
import gg.sytania.mrbeast.bossfight.objective.Objective;
import gg.sytania.mrbeast.bossfight.objective.ObjectiveHelper;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2769;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class CypheritePillarBlock extends class_2237 {

    public static final class_2746 POWERED = class_2741.field_12484;

    public CypheritePillarBlock(class_4970.class_2251 pProperties) {
        super(pProperties);
        // Pillars start powered; nothing in this class powers them again.
        this.method_9590(this.field_10647.method_11664().method_11657(POWERED, true));
    }

    public class_1269 method_9534(class_2680 pState, class_1937 pLevel, class_2338 pPos, class_1657 pPlayer, class_1268 pHand, class_3965 pResult) {
        // Because the whole column turns off together, a later click anywhere in that column finds
        // it unpowered and passes, so each column counts only once.
        if (pState.method_11654(POWERED)) {
            pLevel.method_8501(pPos, pState.method_11657(POWERED, false));

            // A null player sends the sound to everyone nearby, including the user.
            pLevel.method_8396(null, pPos, class_3417.field_19344, class_3419.field_15245, 1.0F, 1.5F);
            // also unpower the pillar blocks stacked directly above and below
            class_2338.class_2339 check = pPos.method_25503().method_10098(class_2350.field_11036);
            // Walks upward until the first block that is not a pillar; the downward loop below
            // does the same in the other direction.
            while (pLevel.method_8320(check).method_27852(BlockModule.CYPHERITE_PILLAR)) {
                pLevel.method_8501(check, pLevel.method_8320(check).method_11657(POWERED, false));
                check.method_10098(class_2350.field_11036);
            }
            check = pPos.method_25503().method_10098(class_2350.field_11033);
            while (pLevel.method_8320(check).method_27852(BlockModule.CYPHERITE_PILLAR)) {
                pLevel.method_8501(check, pLevel.method_8320(check).method_11657(POWERED, false));
                check.method_10098(class_2350.field_11033);
            }


            if (!pLevel.field_9236) {
                // The block-position constructor floors this point to -470, 224, 263; that
                // one-block box, grown by 20 on every side, spans 41 blocks on each axis.
                class_238 area = new class_238(new class_2338(-469.5, 224.0, 263.5)).method_1014(20.0D);
                List<TechLightGateEntity> gateEntities = pLevel.method_18467(TechLightGateEntity.class, area);
                gateEntities.forEach(gate -> gate.setNumGeneratorsDisabled(gate.getNumGeneratorsDisabled() + 1));
                // Only the first gate's count decides this; exactly 1 means the first generator
                // has just gone down, and later generators set no objective here.
                if (!gateEntities.isEmpty() && gateEntities.get(0).getNumGeneratorsDisabled() == 1) {
                    ArrayList<class_243> list = Lists.newArrayList(new class_243(-357.5, 259.5, 320.5), new class_243(-581.5, 259.5, 320.5));
                    // Removes the generator whose x and z match this pillar's centre; for example,
                    // a pillar centred at -357.5, 320.5 leaves only the one at -581.5. Height is
                    // not compared, so any pillar in that column matches.
                    list.removeIf(vec3 -> vec3.method_10216() == pPos.method_46558().method_10216() && vec3.method_10215() == pPos.method_46558().method_10215());
                    String title = "Disable the generators to lower the laser barrier (1/2)";
                    Color color = new Color(0.2f, 0.8f, 0.2f); // light green
                    Objective objective = new Objective(pLevel, list, title, color);
                    ObjectiveHelper.setObjective(objective);
                }
            }

            // Success is returned on both client and server; an unpowered pillar passes instead.
            return class_1269.field_5812;
        }
        return class_1269.field_5811;
    }

        protected void method_9515(class_2689.class_2690<class_2248, class_2680> pBuilder) {
            pBuilder.method_11667(POWERED);
        }

        public class_2464 method_9604(class_2680 pState) {
            return class_2464.field_11458;
        }

        @Nullable
        @Override
        public class_2586 method_10123(class_2338 pPos, class_2680 pState) {
            return new CypheritePillarBlockEntity(pPos, pState);
        }

    @Override
    public @Nullable <T extends class_2586> class_5558<T> method_31645(class_1937 pLevel, class_2680 state, class_2591<T> blockEntityType) {
        return method_31618(blockEntityType, BlockEntityTypeModule.CYPHERITE_PILLAR, (tickLevel, pos, tickState, ent) -> CypheritePillarBlockEntity.tick(tickLevel, pos, tickState, (CypheritePillarBlockEntity) ent));
    }
}
