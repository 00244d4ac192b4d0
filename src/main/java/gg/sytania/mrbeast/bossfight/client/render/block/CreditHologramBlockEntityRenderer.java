/*
 * Draws a floating credits hologram whose content is picked by the block state's MEMBER index. An
 * index inside MEMBERS shows that entry's texture as a beam, with a bold top line and a smaller
 * red bottom line. Any higher index shows a larger logo beam and a single white line instead. Both
 * branches share one alpha built from player distance and a game-time sine wave, and both turn
 * their text about Y to face the player.
 */
package gg.sytania.mrbeast.bossfight.client.render.block;

import com.valrivo.lodestone.handlers.RenderHandler;
import com.valrivo.lodestone.setup.LodestoneRenderLayers;
import com.valrivo.lodestone.systems.rendering.VFXBuilders;

import gg.sytania.mrbeast.bossfight.MrBeastBossFight50kMod;
import gg.sytania.mrbeast.bossfight.block.CreditHologramBlock;
import gg.sytania.mrbeast.bossfight.block.entity.CreditHologramBlockEntity;

import java.awt.Color;

import net.minecraft.class_1657;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2583;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5481;
import net.minecraft.class_5614;
import net.minecraft.class_7833;
import net.minecraft.class_827;

public class CreditHologramBlockEntityRenderer implements class_827<CreditHologramBlockEntity> {
    /**
     * Lookup table indexed by the MEMBER property, so order matters: index n picks the nth entry,
     * and the 11 entries cover indices 0 to 10.
     */
    public static final Member[] MEMBERS = {
            new Member("alpha", "Alpha", "Lead Dev, VFX Wizard", "@alpha", 0x60ccff),
            new Member("bravo", "Bravo", "Project Lead", "@bravo", 0x60ccff),
            new Member("charlie", "Charlie", "Lead Dev, Creepy Tendril Guy", "@charlie", 0x60ccff),
            new Member("delta", "Delta", "Builder, Concept Artist", "", 0x60ccff),
            new Member("echo", "Echo", "Builder", "@echo", 0x60ccff),
            new Member("foxtrot", "Foxtrot", "Artist, Alpha's Prodigy", "@foxtrot", 0x60ccff),
            new Member("golf", "Golf", "Emergency Artist", "@golf", 0x60ccff),
            new Member("hotel", "Hotel", "Developer", "@hotel", 0x60ccff),
            new Member("india", "India", "Developer, Mob Master", "@india", 0x60ccff),
            new Member("juliet", "Juliet", "Title Artist", "", 0x60ccff),
            new Member("kilo", "Kilo", "Shader Consultant", "", 0x60ccff)
    };
    /**
     * Texture layer drawn by the fallback branch when MEMBER is past the end of MEMBERS.
     */
    public static final class_1921 REFRESH_STUDIOS = LodestoneRenderLayers.TRANSPARENT_TEXTURE.apply(MrBeastBossFight50kMod.id("textures/credits/refresh_studios.png"));

    private final class_327 font;

    public CreditHologramBlockEntityRenderer(class_5614.class_5615 context) {
        // The client font, kept for measuring and drawing every text line.
        this.font = context.method_32143();
    }

    @Override
    public void method_3569(CreditHologramBlockEntity blockEntity, float partialTick, class_4587 poseStack, class_4597 bufferSource, int packedLight, int packedOverlay) {
        // A fresh builder each frame, writing position, colour, texture and lightmap data.
        final VFXBuilders.WorldVFXBuilder builder = VFXBuilders.createWorld().setPosColorTexLightmapDefaultFormat();

        class_2680 blockState = blockEntity.method_11010();
        int memberId = blockState.method_11654(CreditHologramBlock.MEMBER);

        final float baseAlpha = 0.30f; // min 30% opaque
        float timeDeltaVariance = 0.15f; // max 15% more
        // Distance gets whatever alpha the base and time terms leave: 1 − 0.30 − 0.15 = 0.55, so
        // the three terms can peak at exactly 1.0.
        float distanceVariance = 1f - baseAlpha - timeDeltaVariance;
        double distanceFactor = (16f - class_310.method_1551().field_1724.method_19538().method_1022(blockEntity.method_11016().method_46558())) / 16f; // 0 = 16 blocks away, 1 = directly on block
        // Clamped to 0..0.55. A player 12 blocks away gives (16 − 12)/16 = 0.25. One 4 blocks away
        // gives 0.75, which clamps to 0.55. Beyond 16 blocks the negative factor clamps to 0.
        float deltaAlpha = (float) class_3532.method_15350(distanceFactor, 0, distanceVariance);
        // Game time is wrapped at 2,400,000 before partialTick is added, keeping the float small
        // enough for the tick fraction to count. Dividing by 8 gives a sine period of 16π, about
        // 50 ticks.
        float timeDeltaAlpha = (float) Math.sin((blockEntity.method_10997().method_8510() % 2400000L + partialTick) / 8f) * timeDeltaVariance;

        float alpha = baseAlpha + deltaAlpha + timeDeltaAlpha;

        // Indices past the table fall through to the logo branch instead of failing on the array.
        if (memberId < MEMBERS.length) {
            Member member = MEMBERS[memberId];

            // Shifts to the block's horizontal centre, 1.3 up; the text offsets in
            // renderMemberText are added on top of this.
            poseStack.method_46416(0.5f, 1.3f, 0.5f);

            // The beam runs 1.5 blocks straight up from the block centre, 1.5 wide, textured with
            // this member's image.
            builder.setColor(new Color(0xFFFFFF)).setAlpha(alpha).renderBeam(RenderHandler.EARLY_DELAYED_RENDER.getBuffer(member.renderType()), poseStack,
                blockEntity.method_11016().method_46558().method_1031(0, 0, 0),
                blockEntity.method_11016().method_46558().method_1031(0, 1.5f, 0),
                1.5f);

            class_1657 player = class_310.method_1551().field_1724;
            var blockPos = blockEntity.method_11016().method_46558();
            // Flattened to the XZ plane before normalising, so only the player's horizontal
            // direction counts.
            var toPlayer = new class_243(player.method_19538().field_1352, 0, player.method_19538().field_1350).method_1023(blockPos.field_1352, 0, blockPos.field_1350).method_1029();

            // atan alone covers only ±90 degrees, so a player on the negative-Z side gets 180
            // added. Direction (0, 0, −1) gives atan(−0) = 0, which becomes 180.
            float rotDeg = (float) (Math.atan(toPlayer.field_1352 / toPlayer.field_1350) * (180f / (float) Math.PI));
            if (toPlayer.field_1350 < 0) {
                rotDeg += 180f;
            }

            renderMemberText(poseStack, bufferSource, rotDeg, alpha, member);
        } else {
            // The logo branch sits higher, 2.5 up, and scales everything after it by 1.5,
            // including the text drawn at this origin.
            poseStack.method_46416(0.5f, 2.5f, 0.5f);
            poseStack.method_22905(1.5f, 1.5f, 1.5f);
            // The logo beam is 4.3 wide against 1.5 for member beams. OR-ing black into white
            // leaves plain white.
            builder.setColor(new Color(0x000000 | 0xFFFFFF)).setAlpha(alpha).renderBeam(RenderHandler.EARLY_DELAYED_RENDER.getBuffer(REFRESH_STUDIOS), poseStack,
                blockEntity.method_11016().method_46558().method_1031(0, 0, 0),
                blockEntity.method_11016().method_46558().method_1031(0, 1.5f, 0),
                (float) (3. + 1.3));

            class_1657 player = class_310.method_1551().field_1724;
            var blockPos = blockEntity.method_11016().method_46558();
            var toPlayer = new class_243(player.method_19538().field_1352, 0, player.method_19538().field_1350).method_1023(blockPos.field_1352, 0, blockPos.field_1350).method_1029();

            float rotDeg = (float) (Math.atan(toPlayer.field_1352 / toPlayer.field_1350) * (180f / (float) Math.PI));
            if (toPlayer.field_1350 < 0) {
                rotDeg += 180f;
            }

            renderSytaNiaText(poseStack, bufferSource, rotDeg, alpha);
        }
    }

    /**
     * Draws two centred lines above the member beam. Each sits in its own push/pop so one line's
     * scale and rotation do not leak into the other.
     */
    private void renderMemberText(class_4587 poseStack, class_4597 bufferSource, float rotDeg, float alpha, Member member) {
        // Moves alpha into the top byte of an ARGB colour: 1.0 gives 255 << 24, and 0.5 gives 127
        // << 24.
        int alphaInt = ((int) (alpha * 255)) << 24;

        float scale = 0.03f;

        poseStack.method_22903();
        {
            // With the caller's 1.3 offset, the top line sits 3.4 above the block corner.
            poseStack.method_22904(0, 2.1, 0); // Move up

            // Rotate on Y axis towards player
            poseStack.method_22907(class_7833.field_40716.rotationDegrees(rotDeg));

            // Render top text
            poseStack.method_22905(scale, -scale, scale);
            // The negative Y scale applied just above flips the downward-drawing font upright. The
            // top line is bold.
            var formattedCharSequence = class_5481.method_30747(member.topText, class_2583.field_24360.method_10982(true));
            // Subtracting half the measured width centres the line on the beam axis.
            var textX = -font.method_30880(formattedCharSequence) / 2f;
            // Drawn with a shadow, no background and full-bright light (15728880), so surrounding
            // light does not dim it.
            font.method_22942(formattedCharSequence, textX, 0, alphaInt | 0xFFFFFF, true, poseStack.method_23760().method_23761(), bufferSource, false, 0, 15728880);
        }
        poseStack.method_22909();

        poseStack.method_22903();
        {
            // The bottom line is smaller at 0.02 and, with the caller's offset, sits 3.05 above
            // the block corner.
            scale = 0.02f;

            // Render bottom text
            poseStack.method_22904(0, 1.75, 0); // Move up
            poseStack.method_22907(class_7833.field_40716.rotationDegrees(rotDeg));
            poseStack.method_22905(scale, -scale, scale);
            var formattedCharSequence = class_5481.method_30747(member.bottomText, class_2583.field_24360);
            var textX = -font.method_30880(formattedCharSequence) / 2f;
            // Same alpha byte as the top line, but with a red tint of 0xFF6060 instead of white.
            font.method_22942(formattedCharSequence, textX, 0, alphaInt | 0xFF6060, true, poseStack.method_23760().method_23761(), bufferSource, false, 0, 15728880);

        }
        poseStack.method_22909();
    }

    /**
     * Draws one fixed line at the logo branch's origin. The caller's 1.5 scale turns this 0.05
     * scale into an effective 0.075.
     */
    private void renderSytaNiaText(class_4587 poseStack, class_4597 bufferSource, float rotDeg, float alpha) {
        int alphaInt = ((int) (alpha * 255)) << 24;

        float scale = 0.05f;
        poseStack.method_22903();
        {
            // A zero translation, so the text stays at the caller's 2.5-block height.
            poseStack.method_46416(0, 0, 0);
            poseStack.method_22907(class_7833.field_40716.rotationDegrees(rotDeg));
            poseStack.method_22905(scale, -scale, scale);
            var formattedCharSequence = class_5481.method_30747("Made with love.", class_2583.field_24360);
            var textX = -font.method_30880(formattedCharSequence) / 2f;
            font.method_22942(formattedCharSequence, textX, 0, alphaInt | 0xFFFFFF, true, poseStack.method_23760().method_23761(), bufferSource, false, 0, 15728880);

        }
        poseStack.method_22909();
    }

    @Override
    public int method_33893() {
        // Render distance in blocks for this hologram.
        return 512;
    }

    /**
     * One credits entry. Its texture key is turned into a render layer once, at construction,
     * rather than on each frame.
     */
    public static class Member {
        public String texture;
        public String topText;
        public String bottomText;
        public String handle;
        public int color;
        private final class_1921 renderType;

        public Member(String texture, String topText, String bottomText, String handle, int color) {
            this.texture = texture;
            this.topText = topText;
            this.bottomText = bottomText;
            this.handle = handle;
            this.color = color;
            // texture is a file stem: a key k loads textures/credits/k.png from this mod's
            // namespace.
            this.renderType = LodestoneRenderLayers.TRANSPARENT_TEXTURE.apply(MrBeastBossFight50kMod.id("textures/credits/" + texture + ".png"));
        }

        public class_1921 renderType() {
            return renderType;
        }
    }
}
