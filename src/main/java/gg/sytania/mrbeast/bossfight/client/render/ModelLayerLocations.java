package gg.sytania.mrbeast.bossfight.client.render;

import gg.sytania.mrbeast.bossfight.client.render.entity.model.BFLBackEntityModel;
import gg.sytania.mrbeast.bossfight.client.render.entity.model.BFLConstructionEntityModel;
import gg.sytania.mrbeast.bossfight.client.render.entity.model.BFLEntityModel;
import gg.sytania.mrbeast.bossfight.client.render.entity.model.BFLFrontEntityModel;
import gg.sytania.mrbeast.bossfight.client.render.entity.model.BFLMiddleEntityModel;
import gg.sytania.mrbeast.bossfight.client.render.entity.model.BFLStandEntityModel;
import gg.sytania.mrbeast.bossfight.client.render.entity.model.BeastleModel;
import gg.sytania.mrbeast.bossfight.client.render.entity.model.FlareModel;
import gg.sytania.mrbeast.bossfight.client.render.entity.model.ManCannonModel;
import gg.sytania.mrbeast.bossfight.client.render.entity.model.VarusModel;

import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_5601;

/**
 * Declares the mod's entity model layers and collects them for registration. Each constant's
 * initializer calls createModelLayer. That method builds a layer in the mrbeastbossfight50k
 * namespace named main and records it, with its model's body-layer factory, in MODEL_LAYERS.
 * initialize then hands every recorded pair to Fabric's EntityModelLayerRegistry.
 */
public interface ModelLayerLocations {
    /**
     * Must stay declared above the layer constants: static initializers run in textual order, so
     * moving it below them would make the first put hit a null map. LinkedHashMap keeps
     * registration in the order the constants are declared.
     */
    Map<class_5601, EntityModelLayerRegistry.TexturedModelDataProvider> MODEL_LAYERS = new LinkedHashMap<>();

    /**
     * All ten constants are created when the interface is initialized. Calling initialize, a
     * static method of this interface, triggers that initialization first, so every entry exists
     * before the forEach runs.
     */
    class_5601 BFL = createModelLayer("bfl", BFLEntityModel::createBodyLayer);
    class_5601 BFL_STAND = createModelLayer("bfl_stand", BFLStandEntityModel::createBodyLayer);
    class_5601 BFL_BACK = createModelLayer("bfl_back", BFLBackEntityModel::createBodyLayer);
    class_5601 BFL_MIDDLE = createModelLayer("bfl_middle", BFLMiddleEntityModel::createBodyLayer);
    class_5601 BFL_FRONT = createModelLayer("bfl_front", BFLFrontEntityModel::createBodyLayer);
    class_5601 BFL_CONSTRUCTION = createModelLayer("bfl_construction", BFLConstructionEntityModel::createBodyLayer);
    class_5601 MAN_CANNON = createModelLayer("mancannon", ManCannonModel::createBodyLayer);
    class_5601 VARUS = createModelLayer("the_varus", VarusModel::createBodyLayer);
    class_5601 BEASTLE = createModelLayer("beastle", BeastleModel::createBodyLayer);
    class_5601 FLARE = createModelLayer("flare", FlareModel::createBodyLayer);

    /**
     * Puts the pair into the shared map as a side effect and returns the same layer object, so the
     * constant and the registered key are one instance.
     */
    private static class_5601 createModelLayer(String id, EntityModelLayerRegistry.TexturedModelDataProvider data) {
        class_5601 layerLocation = createMain(id);
        MODEL_LAYERS.put(layerLocation, data);

        return layerLocation;
    }

    private static class_5601 createMain(String id) {
        return create(id, "main");
    }

    private static class_5601 create(String id, String layer) {
        // Example: id "bfl" with layer "main" gives identifier mrbeastbossfight50k:bfl and layer
        // name main.
        return new class_5601(new class_2960("mrbeastbossfight50k", id), layer);
    }

    static void initialize() {
        // Registers each layer with its factory; each call to initialize repeats this for the
        // whole map.
        MODEL_LAYERS.forEach(EntityModelLayerRegistry::registerModelLayer);
    }
}
