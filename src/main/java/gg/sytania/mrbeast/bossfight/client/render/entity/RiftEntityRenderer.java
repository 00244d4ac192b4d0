/*
 * Draws a rift entity on the client as glowing cracks beamed out from its position, with a
 * drifting particle cloud and, for one specific rift, a floating label. initialiseCrackRenderTypes
 * fills four shared lists with five crack textures and their additive render types. It must run
 * before any rift is rendered, since the render method and the texture lookup index those lists.
 * Each frame, method_3936 spawns particles unless the game is paused. Then, for every crack
 * endpoint in the entity's list, it draws a core beam, a bloom beam and a stack of pulsing wider
 * glow beams, all through Lodestone's delayed render buffer.
 */
package gg.sytania.mrbeast.bossfight.client.render.entity;

import com.valrivo.lodestone.handlers.RenderHandler;
import com.valrivo.lodestone.setup.LodestoneRenderLayers;
import com.valrivo.lodestone.systems.rendering.VFXBuilders;
import com.valrivo.lodestone.systems.rendering.particle.Easing;
import com.valrivo.lodestone.systems.rendering.particle.ParticleBuilders;

import gg.sytania.mrbeast.bossfight.entity.RiftEntity;
import gg.sytania.mrbeast.bossfight.module.ParticleModule;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Iterator;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4604;
import net.minecraft.class_5481;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_897;

@Environment(EnvType.CLIENT)
public class RiftEntityRenderer extends class_897<RiftEntity> {
    /**
     * The four lists are filled together by initialiseCrackRenderTypes, so index n in each refers
     * to the same crack variant n+1; render code picks an entry with index % 5.
     */
    private static final ArrayList<class_2960> RIFT_CRACKS = new ArrayList();
    private static final ArrayList<class_2960> RIFT_CRACKS_BLOOMS = new ArrayList();
    public static final ArrayList<class_1921> RIFT_CRACKS_RENDER_TYPES = new ArrayList();
    public static final ArrayList<class_1921> RIFT_CRACKS_BLOOMS_RENDER_TYPES = new ArrayList();
    private final class_327 font;

    public RiftEntityRenderer(class_5617.class_5618 context) {
        super(context);
        // Zero shadow radius, so no ground shadow is drawn under the rift.
        this.field_4673 = 0.0F;
        this.font = context.method_32171();
    }

    /**
     * Registers rift_crack_1 to 5 and their bloom twins; a second call would append five more
     * entries, which the % 5 lookups never reach.
     */
    public static void initialiseCrackRenderTypes() {
        for(int i = 1; i <= 5; ++i) {
            class_2960 crack = new class_2960("mrbeastbossfight50k", "textures/vfx/rift_crack_" + i + ".png");
            class_2960 bloom = new class_2960("mrbeastbossfight50k", "textures/vfx/rift_crack_bloom_" + i + ".png");
            RIFT_CRACKS.add(crack);
            RIFT_CRACKS_BLOOMS.add(bloom);
            RIFT_CRACKS_RENDER_TYPES.add(LodestoneRenderLayers.ADDITIVE_TEXTURE_TRIANGLE.apply(crack));
            RIFT_CRACKS_BLOOMS_RENDER_TYPES.add(LodestoneRenderLayers.ADDITIVE_TEXTURE_TRIANGLE.apply(bloom));
        }
    }

    @Override
    public void method_3936(RiftEntity riftEntity, float entityYaw, float partialTicks, class_4587 matrixStack, class_4597 buffer, int packedLight) {
        class_243 dir;
        // Particles are only spawned while the client is not paused, so a paused game freezes the
        // cloud.
        if (!class_310.method_1551().method_1493()) {
            // A vortex spawns at ages 0, 1 and 2, then every 40 ticks; its scale is 0.2 to 0.7
            // times twice the size, e.g. 0.4 to 1.4 for size 1.
            if (riftEntity.field_6012 <= 2 || riftEntity.field_6012 % 40 == 0) {
                ParticleBuilders.create(ParticleModule.RIFT_VORTEX).setScale((0.2F + riftEntity.field_6002.field_9229.method_43057() / 2.0F) * (riftEntity.getSize() * 2)).setAlpha(0.0F, 1.0F, 0.0F).enableNoClip().setLifetime(100).setSpin(-riftEntity.field_6002.field_9229.method_43057() / 7.0F).spawn(riftEntity.field_6002, riftEntity.method_23317(), riftEntity.method_23318(), riftEntity.method_23321());
            }
            // Start point for an inward particle: a Gaussian offset on each axis, with spread 3 ×
            // size around the rift.
            class_243 randomPos = new class_243(riftEntity.method_23317() + riftEntity.field_6002.field_9229.method_43059() * (3.0F * riftEntity.getSize()), riftEntity.method_23318() + riftEntity.field_6002.field_9229.method_43059() * (3.0F * riftEntity.getSize()), riftEntity.method_23321() + riftEntity.field_6002.field_9229.method_43059() * (3.0F * riftEntity.getSize()));
            // Lifetime of 10 to 49 ticks.
            int lifetime = 10 + riftEntity.field_6002.field_9229.method_43048(40);
            float stepFraction = 1.0F / lifetime;
            // Velocity is the vector from the start point back to the rift divided by the
            // lifetime, so with lifetime 20 and a 6-block offset each step covers 0.3 blocks and
            // the particle reaches the rift as it expires.
            dir = riftEntity.method_19538().method_1020(randomPos).method_1021(stepFraction);
            // One frame in three on average.
            if (riftEntity.field_6002.field_9229.method_43048(3) == 0) {
                ParticleBuilders.create(ParticleModule.RIFT_PARTICLE).setScale(riftEntity.field_6002.field_9229.method_43057() / 20.0F * riftEntity.getSize()).setAlpha(0.0F, 1.0F).setAlphaEasing(Easing.CUBIC_OUT).enableNoClip().setLifetime(lifetime).setSpin((float) riftEntity.field_6002.field_9229.method_43059()).setMotion(dir.field_1352, dir.field_1351, dir.field_1350).spawn(riftEntity.field_6002, randomPos.method_10216(), randomPos.method_10214(), randomPos.method_10215());
            }
        }

        // Pushed here and popped just before the superclass call, so the label's pose changes
        // never reach the base renderer.
        matrixStack.method_22903();
        VFXBuilders.WorldVFXBuilder builder = VFXBuilders.createWorld().setPosColorTexLightmapDefaultFormat();
        // Position interpolated between the previous and current tick; its negation is the builder
        // offset for every beam below, whose endpoints are world coordinates.
        float x = (float) class_3532.method_16436(partialTicks, riftEntity.field_6038, riftEntity.method_23317());
        float y = (float) class_3532.method_16436(partialTicks, riftEntity.field_5971, riftEntity.method_23318());
        float z = (float) class_3532.method_16436(partialTicks, riftEntity.field_5989, riftEntity.method_23321());
        Iterator<class_243> crackIterator = riftEntity.cracks.iterator();

        while(crackIterator.hasNext()) {
            class_243 fromPos = crackIterator.next();
            class_243 toPos = fromPos;
            float spreadTime = 3.0F;
            // cracks grow outwards from the rift during the first ticks
            if (riftEntity.field_6012 <= spreadTime) {
                // Scales the crack vector by age / 3: at age 1 the beam reaches a third of the way
                // to the stored endpoint, at age 3 its full length, and at age 0 it has zero
                // length.
                toPos = riftEntity.method_19538().method_1019(fromPos.method_1020(riftEntity.method_19538()).method_1021(riftEntity.field_6012 / spreadTime));
            }

            // Core beam of width 2 × size; the texture variant comes from the crack's list
            // position modulo 5, and indexOf returns the first match, so equal endpoints share a
            // variant.
            builder.setColor(new Color(16777215)).setOffset(-x, -y, -z).setAlpha(1.0F).renderBeam(RenderHandler.DELAYED_RENDER.getBuffer(RIFT_CRACKS_RENDER_TYPES.get(riftEntity.cracks.indexOf(fromPos) % 5)), matrixStack, riftEntity.method_19538(), toPos, 2 * riftEntity.getSize());
            builder.setColor(new Color(65424)).setOffset(-x, -y, -z).setAlpha(1.0F).renderBeam(RenderHandler.DELAYED_RENDER.getBuffer(RIFT_CRACKS_BLOOMS_RENDER_TYPES.get(riftEntity.cracks.indexOf(fromPos) % 5)), matrixStack, riftEntity.method_19538(), toPos, 2 * riftEntity.getSize());

            // Glow layers of width 2×size to 5×size, with blue rising from 0.4 to 1.0. Alpha is
            // (sin(phase) + k) / (2k) with k = i / size / 2, clamped and divided by size. For size
            // 1, the i = 2 layer swings from 0 to 1, while i = 4 stays within 0.25 to 0.75. Each
            // unit of i/size shifts the phase by 20, so the layers pulse out of step.
            for(int i = 2 * riftEntity.getSize(); i <= 5 * riftEntity.getSize(); ++i) {
                builder.setColor(new Color(0.0F, 1.0F, i / (5.0F * riftEntity.getSize()))).setOffset(-x, -y, -z).setAlpha(class_3532.method_15363((class_3532.method_15374((riftEntity.field_6012 + partialTicks + (float) i / riftEntity.getSize() * 20.0F) / 10.0F) + (float) i / riftEntity.getSize() / 2.0F) / (2.0F * ((float) i / riftEntity.getSize() / 2.0F)), 0.0F, 1.0F) / riftEntity.getSize()).renderBeam(RenderHandler.DELAYED_RENDER.getBuffer(RIFT_CRACKS_BLOOMS_RENDER_TYPES.get(riftEntity.cracks.indexOf(fromPos) % 5)), matrixStack, riftEntity.method_19538(), toPos, i);
            }
        }

        // Label only for a rift exactly at CREDITS_RIFT_POS while a local player is within 7.5
        // blocks.
        if (riftEntity.method_19538().equals(RiftEntity.CREDITS_RIFT_POS) && class_310.method_1551().field_1724 != null && class_310.method_1551().field_1724.method_5739(riftEntity) < 7.5D) {
            float baseAlpha = 0.3F;
            float timeDeltaVariance = 0.15F;
            // The 0.55 left over keeps base + distance + pulse at or below 1.0.
            float distanceVariance = 1.0F - baseAlpha - timeDeltaVariance;
            // (16 − d) / 16 clamped to 0 to 0.55; inside the 7.5-block gate this is about 0.53 to
            // 0.55, so alpha stays roughly between 0.68 and 1.0.
            double distanceFactor = (16.0D - class_310.method_1551().field_1724.method_19538().method_1022(riftEntity.method_30950(partialTicks))) / 16.0D;
            float deltaAlpha = (float)class_3532.method_15350(distanceFactor, 0.0D, distanceVariance);
            // A ±0.15 wobble driven by game time; the modulo keeps the long counter small before
            // it becomes a float.
            float timeDeltaAlpha = (float)Math.sin((riftEntity.method_37908().method_8510() % 2400000L + partialTicks) / 8.0F) * timeDeltaVariance;
            float alpha = baseAlpha + deltaAlpha + timeDeltaAlpha;
            class_1657 player = class_310.method_1551().field_1724;
            class_243 riftPos = riftEntity.method_30950(partialTicks);
            // Horizontal unit vector from rift to player; y is zeroed so the label only turns
            // about the vertical.
            class_243 toPlayer = new class_243(player.method_19538().field_1352, 0.0D, player.method_19538().field_1350).method_1023(riftPos.field_1352, 0.0D, riftPos.field_1350).method_1029();
            // atan only covers −90° to 90°, so 180° is added when the player is on the negative-z
            // side; e.g. toPlayer (0.6, 0, −0.8) gives −36.9° + 180° = 143.1°.
            float rotDeg = (float)(Math.atan(toPlayer.field_1352 / toPlayer.field_1350) * class_3532.field_29848);
            if (toPlayer.field_1350 < 0.0D) {
                rotDeg += 180.0F;
            }

            this.renderText(matrixStack, buffer, rotDeg, alpha);
        }

        matrixStack.method_22909();
        super.method_3936(riftEntity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }

    private void renderText(class_4587 poseStack, class_4597 bufferSource, float rotDeg, float alpha) {
        // Alpha becomes the top byte of the packed colour and is ORed with the colour bits below;
        // e.g. alpha 0.85 gives 216 << 24.
        int alphaInt = (int)(alpha * 255.0F) << 24;
        poseStack.method_22903();
        float scale = 0.02F;
        // Lifts the label 1.75 up, turns it by rotDeg, then scales it to 0.02 with y negated
        // because font coordinates grow downward.
        poseStack.method_22904(0.0D, 1.75D, 0.0D);
        poseStack.method_22907(class_7833.field_40716.rotationDegrees(rotDeg));
        poseStack.method_22905(scale, -scale, scale);
        class_5481 formattedCharSequence = class_5481.method_30747("Return to Overworld", class_2583.field_24360);
        // Half the text width to the left, so the text is centred on the origin.
        float textX = -this.font.method_30880(formattedCharSequence) / 2.0F;
        this.font.method_22942(formattedCharSequence, textX, 0.0F, alphaInt | 16777215, true, poseStack.method_23760().method_23761(), bufferSource, false, 0, 15728880);
        poseStack.method_22909();
    }

    @Override
    public class_2960 method_3931(RiftEntity entity) {
        // Returns the first crack texture; initialiseCrackRenderTypes must already have run, or
        // get(0) throws.
        return RIFT_CRACKS.get(0);
    }

    @Override
    public boolean method_3933(RiftEntity riftEntity, class_4604 camera, double camX, double camY, double camZ) {
        // Always true, so the frustum check never skips the rift.
        return true;
    }
}
