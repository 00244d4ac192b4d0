/*
 * Wires up the client half of the mod at startup. onInitializeClient registers server-to-client
 * packet handling, binds a renderer factory to each custom entity and block-entity type, adds a
 * BackPartLayer to renderers of class class_1007 and puts five blocks into one render layer. It
 * then prepares model layers, particle factories and rift crack render types, and hooks handlers
 * onto the last world-render stage and the start of each client tick. It also plays a sound and a
 * coloured smoke burst whenever a LesserKnightEntity loads, and starts the black hole renderer.
 * Two static fields hold one title manager and one camera manager for the whole client.
 */
package gg.sytania.mrbeast.bossfight.client;

import com.valrivo.lodestone.setup.LodestoneParticles;
import com.valrivo.lodestone.systems.rendering.particle.Easing;
import com.valrivo.lodestone.systems.rendering.particle.ParticleBuilders;

import gg.sytania.mrbeast.bossfight.client.camera.CameraManager;
import gg.sytania.mrbeast.bossfight.client.event.ClientTickStartEventHandler;
import gg.sytania.mrbeast.bossfight.client.event.WorldRenderLastEventHandler;
import gg.sytania.mrbeast.bossfight.client.render.BlackHoleRenderer;
import gg.sytania.mrbeast.bossfight.client.render.ModelLayerLocations;
import gg.sytania.mrbeast.bossfight.client.render.TendrilDecorativeRenderer;
import gg.sytania.mrbeast.bossfight.client.render.TendrilPropRenderer;
import gg.sytania.mrbeast.bossfight.client.render.block.AncientPortalBlockEntityRenderer;
import gg.sytania.mrbeast.bossfight.client.render.block.AncientVoidBlockEntityRenderer;
import gg.sytania.mrbeast.bossfight.client.render.block.CreditHologramBlockEntityRenderer;
import gg.sytania.mrbeast.bossfight.client.render.block.CypheritePillarBlockEntityRenderer;
import gg.sytania.mrbeast.bossfight.client.render.block.LightBridgeBlockEntityRenderer;
import gg.sytania.mrbeast.bossfight.client.render.entity.AABBTriggerRenderer;
import gg.sytania.mrbeast.bossfight.client.render.entity.BackPartLayer;
import gg.sytania.mrbeast.bossfight.client.render.entity.BFLConstructionEntityRenderer;
import gg.sytania.mrbeast.bossfight.client.render.entity.BFLEntityRenderer;
import gg.sytania.mrbeast.bossfight.client.render.entity.BFLPartEntityRenderer;
import gg.sytania.mrbeast.bossfight.client.render.entity.BeastleEntityRenderer;
import gg.sytania.mrbeast.bossfight.client.render.entity.CoreEntityRenderer;
import gg.sytania.mrbeast.bossfight.client.render.entity.CrystalMageEntityRenderer;
import gg.sytania.mrbeast.bossfight.client.render.entity.EyeballEntityRenderer;
import gg.sytania.mrbeast.bossfight.client.render.entity.FallingSpinningBlockRenderer;
import gg.sytania.mrbeast.bossfight.client.render.entity.FlareEntityRenderer;
import gg.sytania.mrbeast.bossfight.client.render.entity.FlareFireballEntityRenderer;
import gg.sytania.mrbeast.bossfight.client.render.entity.LesserKnightEntityRenderer;
import gg.sytania.mrbeast.bossfight.client.render.entity.ManCannonEntityRenderer;
import gg.sytania.mrbeast.bossfight.client.render.entity.ObjectivePingEntityRenderer;
import gg.sytania.mrbeast.bossfight.client.render.entity.RiftEntityRenderer;
import gg.sytania.mrbeast.bossfight.client.render.entity.TechLightGateEntityRenderer;
import gg.sytania.mrbeast.bossfight.client.render.entity.VarusEntityRenderer;
import gg.sytania.mrbeast.bossfight.client.render.entity.mage_attack.BladePortalEntityRenderer;
import gg.sytania.mrbeast.bossfight.client.render.entity.mage_attack.MagicSwordEntityRenderer;
import gg.sytania.mrbeast.bossfight.client.render.entity.mage_attack.ShockwaveEntityRenderer;
import gg.sytania.mrbeast.bossfight.client.render.entity.mage_attack.SmiteEntityRenderer;
import gg.sytania.mrbeast.bossfight.client.title.TitleRenderManager;
import gg.sytania.mrbeast.bossfight.entity.LesserKnightEntity;
import gg.sytania.mrbeast.bossfight.module.BlockEntityTypeModule;
import gg.sytania.mrbeast.bossfight.module.BlockModule;
import gg.sytania.mrbeast.bossfight.module.EntityTypeModule;
import gg.sytania.mrbeast.bossfight.module.NetworkModule;
import gg.sytania.mrbeast.bossfight.module.ParticleModule;

import java.awt.Color;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientEntityEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRendererRegistrationCallback;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1007;
import net.minecraft.class_1921;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5616;

/**
 * Fabric calls onInitializeClient once when the client loads the mod, so every registration below
 * happens a single time.
 */
public class MrBeastBossFight50kClientMod implements ClientModInitializer {
    /**
     * Created when the class is loaded; as a static field it is a single instance shared by every
     * reader.
     */
    public static TitleRenderManager titleManager = new TitleRenderManager();
    /**
     * Built here but not initialised: CameraManager.init must run before its first tick, because
     * tick and setup read the client reference that init stores.
     */
    public static CameraManager cameraManager = new CameraManager();
    @Override
    public void onInitializeClient() {
        NetworkModule.registerS2CPackets();

        //Register entity renderers
        EntityRendererRegistry.register(EntityTypeModule.TENDRIL_DECORATIVE, TendrilDecorativeRenderer::new);
        // Renderers are passed as constructor references, so the game builds each renderer itself
        // from the context it supplies whenever one is needed.
        EntityRendererRegistry.register(EntityTypeModule.TENDRIL_PROP, TendrilPropRenderer::new);
        // The destructive tendril type reuses the prop tendril's renderer, so both types draw the
        // same way.
        EntityRendererRegistry.register(EntityTypeModule.TENDRIL_DESTRUCTIVE, TendrilPropRenderer::new);
        // Four trigger and zone types share AABBTriggerRenderer, so a change to that renderer
        // affects all four at once.
        EntityRendererRegistry.register(EntityTypeModule.SCRIPT_TRIGGER, AABBTriggerRenderer::new);
        EntityRendererRegistry.register(EntityTypeModule.RESPAWN_ZONE, AABBTriggerRenderer::new);
        EntityRendererRegistry.register(EntityTypeModule.ENTITY_BARRIER, AABBTriggerRenderer::new);
        EntityRendererRegistry.register(EntityTypeModule.OBJECTIVE_TRIGGER, AABBTriggerRenderer::new);
        EntityRendererRegistry.register(EntityTypeModule.OBJECTIVE_PING, ObjectivePingEntityRenderer::new);
        EntityRendererRegistry.register(EntityTypeModule.RIFT, RiftEntityRenderer::new);
        EntityRendererRegistry.register(EntityTypeModule.EYEBALL, EyeballEntityRenderer::new);
        EntityRendererRegistry.register(EntityTypeModule.CORE, CoreEntityRenderer::new);
        EntityRendererRegistry.register(EntityTypeModule.BFL, BFLEntityRenderer::new);
        EntityRendererRegistry.register(EntityTypeModule.BFL_PART, BFLPartEntityRenderer::new);
        EntityRendererRegistry.register(EntityTypeModule.BFL_CONSTRUCTION, BFLConstructionEntityRenderer::new);
        EntityRendererRegistry.register(EntityTypeModule.MANCANNON, ManCannonEntityRenderer::new);
        EntityRendererRegistry.register(EntityTypeModule.BEASTLE, BeastleEntityRenderer::new);
        EntityRendererRegistry.register(EntityTypeModule.VARUS, VarusEntityRenderer::new);
        EntityRendererRegistry.register(EntityTypeModule.FLARE, FlareEntityRenderer::new);
        EntityRendererRegistry.register(EntityTypeModule.FLARE_FIREBALL, FlareFireballEntityRenderer::new);
        EntityRendererRegistry.register(EntityTypeModule.CRYSTAL_MAGE, CrystalMageEntityRenderer::new);
        EntityRendererRegistry.register(EntityTypeModule.LESSER_KNIGHT, LesserKnightEntityRenderer::new);
        EntityRendererRegistry.register(EntityTypeModule.SHOCKWAVE, ShockwaveEntityRenderer::new);
        EntityRendererRegistry.register(EntityTypeModule.SMITE, SmiteEntityRenderer::new);
        EntityRendererRegistry.register(EntityTypeModule.BLADE_PORTAL, BladePortalEntityRenderer::new);
        EntityRendererRegistry.register(EntityTypeModule.MAGIC_SWORD, MagicSwordEntityRenderer::new);
        EntityRendererRegistry.register(EntityTypeModule.TECH_LIGHT_GATE, TechLightGateEntityRenderer::new);
        EntityRendererRegistry.register(EntityTypeModule.FALLING_SPINNING_BLOCK, FallingSpinningBlockRenderer::new);
        //Register block entity renderers
        class_5616.method_32144(BlockEntityTypeModule.ANCIENT_VOID, AncientVoidBlockEntityRenderer::new);
        class_5616.method_32144(BlockEntityTypeModule.ANCIENT_PORTAL, AncientPortalBlockEntityRenderer::new);
        class_5616.method_32144(BlockEntityTypeModule.LIGHT_BRIDGE, LightBridgeBlockEntityRenderer::new);
        class_5616.method_32144(BlockEntityTypeModule.CREDIT_HOLOGRAM, CreditHologramBlockEntityRenderer::new);
        class_5616.method_32144(BlockEntityTypeModule.CYPHERITE_PILLAR, CypheritePillarBlockEntityRenderer::new);
        // The callback runs for each living-entity renderer as it is built. Only renderers that
        // are instances of class_1007 get a BackPartLayer; every other renderer is left unchanged.
        // The pattern variable hands the matched renderer to the layer's constructor.
        LivingEntityFeatureRendererRegistrationCallback.EVENT.register((type, renderer, helper, context) -> {
            if (renderer instanceof class_1007 player) helper.register(new BackPartLayer<>(player, context));
        });

        // Five blocks are placed in the render layer returned by class_1921.method_23581(). A
        // block missing from this map keeps its default layer, so a new block that should render
        // like these needs its own line here.
        BlockRenderLayerMap.INSTANCE.putBlock(BlockModule.TWISTING_SCULK_GROWTH, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(BlockModule.ANCIENT_PEDESTAL, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(BlockModule.LIGHT_BRIDGE, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(BlockModule.BEASTLE_EGG, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(BlockModule.VARUS_EGG, class_1921.method_23581());

        ModelLayerLocations.initialize();

        ParticleModule.registerFactories();
        ParticleModule.init();

        // The crack render types used by the rift renderer are built once, at startup.
        RiftEntityRenderer.initialiseCrackRenderTypes();

        //Register event handlers
        WorldRenderEvents.LAST.register(new WorldRenderLastEventHandler());
        // This handler runs at the start of every client tick, while the world-render handler
        // above runs after the rest of the world has been drawn.
        ClientTickEvents.START_CLIENT_TICK.register(new ClientTickStartEventHandler());

        //Setup the sound and particles when the knight spawns
        ClientEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            // ENTITY_LOAD fires for every entity the client world loads. The effect therefore
            // repeats each time a knight is loaded, for example when it comes back into range, not
            // only when it first spawns. Other entity types pass through untouched.
            if(entity instanceof LesserKnightEntity) {
                // Plays a sound at the knight's coordinates with volume 1 and a pitch of 1 plus a
                // random draw divided by 10. A draw of 0.5 gives pitch 1.05, and a draw of -1
                // gives 0.9. The local player, taken from class_310.method_1551(), is passed as
                // the first argument.
                world.method_43128(class_310.method_1551().field_1724, entity.method_23317(), entity.method_23318(), entity.method_23321(), class_3417.field_14738, class_3419.field_15251, 1, (float) (1 + world.field_9229.method_43059() / 10));
                //Particles for a shockwave at its position:
                for(int i = 0; i < 100; i++) {
                    // Each of the 100 particles takes its own random draws. Spin is draw/10, and
                    // scale grows from 0 toward 0.5 plus draw/10. Alpha fades from 1 to 0, colour
                    // moves from 0xf7acff to 0x8400ff, collision is ignored and the lifetime is
                    // 60. Motion on each axis is draw/50, so a draw of 0.5 gives 0.01. The spawn
                    // point is offset sideways by draw/10 and upward by a second kind of draw
                    // times 2, so 0.5 there places it 1 block above the knight's y.
                    ParticleBuilders.create(LodestoneParticles.SMOKE_PARTICLE)
                            .setSpin((float) (world.field_9229.method_43059() / 10))
                            .setScale(0, (float) (0.5 + world.field_9229.method_43059() / 10))
                            .setScaleEasing(Easing.EXPO_OUT)
                            .setAlpha(1, 0)
                            .setAlphaEasing(Easing.SINE_OUT)
                            .setColor(new Color(0xf7acff), new Color(0x8400ff))
                            .enableNoClip()
                            .setLifetime(60)
                            .setMotion(world.field_9229.method_43059() / 50, world.field_9229.method_43059() / 50, world.field_9229.method_43059() / 50)
                            .spawn(world, entity.method_23317() + world.field_9229.method_43059() / 10, entity.method_23318() + world.field_9229.method_43057() * 2, entity.method_23321() + world.field_9229.method_43059() / 10);
                }
            }
        });

        //3D blackhole
        BlackHoleRenderer.init();
    }
}
