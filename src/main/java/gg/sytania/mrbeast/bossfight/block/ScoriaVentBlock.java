/*
 * A vent block with an ACTIVE flag that starts false; it is drawn as a normal block model. Its
 * other behaviour goes through its block entity. The ticker routes every tick of the vent's block
 * entity type to that entity's static tick method.
 */
package gg.sytania.mrbeast.bossfight.block;

import gg.sytania.mrbeast.bossfight.block.entity.ScoriaVentBlockEntity;
import gg.sytania.mrbeast.bossfight.module.BlockEntityTypeModule;

import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2769;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class ScoriaVentBlock extends class_2237 {

    public static final class_2746 ACTIVE = class_2746.method_11825("active");

    @Override
    public class_2464 method_9604(class_2680 pState) {
        // The model render type is set explicitly, because the base class would otherwise leave
        // the block invisible.
        return class_2464.field_11458;
    }

    public ScoriaVentBlock(class_4970.class_2251 pProperties) {
        super(pProperties);
        this.method_9590(this.field_10647.method_11664().method_11657(ACTIVE, false));
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> pBuilder) {
        pBuilder.method_11667(ACTIVE);
    }

    @Override
    public class_2586 method_10123(class_2338 pPos, class_2680 pState) {
        return new ScoriaVentBlockEntity(pPos, pState);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state, class_2591<T> blockEntityType) {
        // The ticker is given only when the requested type matches the vent's block entity type;
        // other types get null.
        return method_31618(blockEntityType, BlockEntityTypeModule.SCORIA_VENT, (tickLevel, pos, tickState, vent) -> ScoriaVentBlockEntity.tick(tickLevel, pos, tickState, (ScoriaVentBlockEntity) vent));
    }
}
