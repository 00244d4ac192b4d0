/*
 * Holds the single biome used by the prebuilt and credits generators and decides which generation
 * settings each biome gets. The codec reads an optional biome entry and pulls the void biome entry
 * from the registry context as a fallback. The constructor keeps the given biome or, when it is
 * absent, logs an error and uses the fallback.
 */
package gg.sytania.mrbeast.bossfight.world;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import gg.sytania.mrbeast.bossfight.MrBeastBossFight50kMod;

import java.util.Optional;

import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_5485;
import net.minecraft.class_6880;
import net.minecraft.class_6903;

public class PrebuiltChunkGeneratorSettings {
    public static final Codec<PrebuiltChunkGeneratorSettings> CODEC = RecordCodecBuilder.create((instance) -> {
        // Only biome is written back; the fallback comes from the registry lookup, not from the
        // data.
        return instance.group(class_1959.field_24677.optionalFieldOf("biome").forGetter((settings) -> {
            return Optional.of(settings.getBiome());
        }), class_6903.method_46637(class_1972.field_9473)).apply(instance, instance.stable(PrebuiltChunkGeneratorSettings::new));
    });
    private final class_6880<class_1959> biome;

    public PrebuiltChunkGeneratorSettings(Optional<class_6880<class_1959>> biome, class_6880.class_6883<class_1959> defaultBiome) {
        // A missing biome field is not a decode failure; it falls back to the default entry.
        if (biome.isEmpty()) {
            MrBeastBossFight50kMod.LOGGER.error("Unknown biome, defaulting to the_void");
            this.biome = defaultBiome;
        } else {
            this.biome = biome.get();
        }
    }

    public class_5485 adjustGenerationSettings(class_6880<class_1959> biome) {
        // For any other biome, its own settings are returned unchanged. The configured biome gets
        // freshly built settings from an empty builder, so none of its defined generation settings
        // apply.
        if (!biome.equals(this.biome)) {
            return biome.comp_349().method_30970();
        } else {
            class_5485.class_7868 builder = new class_5485.class_7868();
            return builder.method_46671();
        }
    }


    public class_6880<class_1959> getBiome() {
        return this.biome;
    }
}
