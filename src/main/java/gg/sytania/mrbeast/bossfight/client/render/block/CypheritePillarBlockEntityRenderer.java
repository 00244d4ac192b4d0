/*
 * Draws a cypherite pillar's effects. While the block is POWERED and the block entity's
 * shouldRenderBeam flag is set, a pulsing green cylinder rises from it. A prompt line also appears
 * for a nearby player at one fixed height. The renderer draws outside the block's bounds and culls
 * by horizontal distance only, so the beam stays visible from far above or below.
 */
package gg.sytania.mrbeast.bossfight.client.render.block;

import com.valrivo.lodestone.handlers.RenderHandler;
import com.valrivo.lodestone.systems.rendering.VFXBuilders;

import gg.sytania.mrbeast.bossfight.block.CypheritePillarBlock;
import gg.sytania.mrbeast.bossfight.block.entity.CypheritePillarBlockEntity;
import gg.sytania.mrbeast.bossfight.client.render.entity.mage_attack.SmiteEntityRenderer;

import java.awt.Color;

import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_2583;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5481;
import net.minecraft.class_5614;
import net.minecraft.class_7833;
import net.minecraft.class_827;

public class CypheritePillarBlockEntityRenderer implements class_827<CypheritePillarBlockEntity> {

    private final class_327 font;

    public CypheritePillarBlockEntityRenderer(class_5614.class_5615 context) {
        this.font = context.method_32143();
    }

    @Override
    public void method_3569(CypheritePillarBlockEntity blockEntity, float partialTick, class_4587 poseStack, class_4597 bufferSource, int packedLight, int packedOverlay) {
        // Read once and reused by both the beam check and the text check.
        boolean isPowered = blockEntity.method_11010().method_11654(CypheritePillarBlock.POWERED);
        if (isPowered && blockEntity.shouldRenderBeam) {
            poseStack.method_22903();
            {
                // Centres the cylinder on the block horizontally, starting at its base.
                poseStack.method_22904(0.5, 0, 0.5);

                // Render beam
                float baseAlpha = 0.7f;
                // Alpha pulses between 0.4 and 1.0: 0.7 plus a sine scaled by the remaining 0.3,
                // on the same wrapped game-time clock as the other block effects.
                float deltaAlpha = (float) Math.sin((blockEntity.method_10997().method_8510() % 2400000L + partialTick) / 8f) * (1f - baseAlpha);
                final VFXBuilders.WorldVFXBuilder builder = VFXBuilders.createWorld().setPosColorTexLightmapDefaultFormat();
                // Reuses the smite beam layer from the smite entity renderer with a green tint.
                // The values 0.35, 50 and 999 pass straight to the cylinder builder.
                builder.setColor(new Color(0x0BFF4D)).setAlpha(baseAlpha + deltaAlpha)
                        .renderCylinder(RenderHandler.EARLY_DELAYED_RENDER.getBuffer(SmiteEntityRenderer.SMITE_BEAM), poseStack,
                                0.35f, 50, 999f);
            }
            poseStack.method_22909();
        }

        // Render hovering text
        if (class_310.method_1551().field_1724 != null &&
                class_310.method_1551().field_1724.method_19538().method_1022(blockEntity.method_11016().method_46558()) < 8 &&
                isPowered &&
                blockEntity.method_11016().method_10264() == 259
        ) {
            // Reached only when a client player exists, is within 8 blocks of the block centre,
            // the pillar is powered, and the block is at exactly Y = 259. Pillars at any other
            // height never show the prompt.
            renderText(poseStack, bufferSource, blockEntity);
        }
    }

    @Override
    public int method_33893() {
        // Render distance in blocks, also used as the horizontal range in the cull check below.
        return 512;
    }

    @Override
    public boolean method_3563(CypheritePillarBlockEntity blockEntity) {
        // Returning true keeps the renderer drawing when the block itself is out of view, which
        // the tall cylinder needs.
        return true;
    }

    // Horizontal distance only, so the tall beam stays visible from any height
    @Override
    public boolean method_33892(CypheritePillarBlockEntity blockEntity, class_243 cameraPos) {
        // A camera 600 blocks up but 10 blocks away horizontally still passes, because only the
        // flattened distance is compared with 512.
        return class_243.method_24953(blockEntity.method_11016()).method_18805(1,0,1).method_24802(cameraPos.method_18805(1,0,1), this.method_33893());
    }

    /**
     * Relies on a non-null client player, which the caller's condition ensures.
     */
    private void renderText(class_4587 poseStack, class_4597 bufferSource, CypheritePillarBlockEntity blockEntity) {
        class_1657 player = class_310.method_1551().field_1724;
        var blockPos = blockEntity.method_11016().method_46558();
        var toPlayer = new class_243(player.method_19538().field_1352, 0, player.method_19538().field_1350).method_1023(blockPos.field_1352, 0, blockPos.field_1350).method_1029();

        // Same quadrant fix as in the hologram: atan gives ±90 degrees, so adding 180 covers the
        // player's negative-Z side.
        float rotDeg = (float) (Math.atan(toPlayer.field_1352 / toPlayer.field_1350) * (180f / (float) Math.PI));
        if (toPlayer.field_1350 < 0) {
            rotDeg += 180f;
        }

        float scale = 0.025f;

        poseStack.method_22903();
        {
            poseStack.method_22904(0.5, 0.5, 0.5);

            // toPlayer is a unit vector with zero Y, so the text floats one block from the centre
            // towards the player, at half-block height.
            poseStack.method_22904(toPlayer.field_1352, toPlayer.field_1351, toPlayer.field_1350); // Move towards player

            // Rotate on Y axis towards player
            poseStack.method_22907(class_7833.field_40716.rotationDegrees(rotDeg));

            // Render text
            poseStack.method_22905(scale, -scale, scale);
            var formattedCharSequence = class_5481.method_30747("Right click to disable", class_2583.field_24360);
            var textX = -font.method_30880(formattedCharSequence) / 2f;
            // Red prompt, shadowed and full-bright so it stays readable in the dark.
            font.method_22942(formattedCharSequence, textX, 0, 0xff4444, true, poseStack.method_23760().method_23761(), bufferSource, false, 0, 15728880);
        }
        poseStack.method_22909();
    }
}
