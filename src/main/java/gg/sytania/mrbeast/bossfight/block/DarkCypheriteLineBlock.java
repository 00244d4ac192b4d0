/*
 * A decorative block with a horizontal facing; when placed it faces back toward the player who
 * placed it, and it defaults to north.
 */
package gg.sytania.mrbeast.bossfight.block;

import net.minecraft.class_1750;
import net.minecraft.class_2248;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2769;
import net.minecraft.class_4970;

public class DarkCypheriteLineBlock extends class_2383 {
    public DarkCypheriteLineBlock(class_4970.class_2251 pProperties) {
        super(pProperties);
        this.method_9590(this.field_10647.method_11664().method_11657(field_11177, class_2350.field_11043));
    }

        @Override
        public class_2680 method_9605(class_1750 context) {
            // The facing is the opposite of the player's horizontal facing, so a player looking
            // east places a block that faces west.
            return this.method_9564().method_11657(field_11177, context.method_8042().method_10153());
        }

        @Override
        protected void method_9515(class_2689.class_2690<class_2248, class_2680> pBuilder) {
            pBuilder.method_11667(field_11177);
        }
}
