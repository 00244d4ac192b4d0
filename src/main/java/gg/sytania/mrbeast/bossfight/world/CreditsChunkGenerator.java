/*
 * Generates the credits world as a bare floor. Each chunk's noise step fills only the y=0 layer
 * across its 16×16 columns with a single block type, while carving, surface building and mob
 * population do nothing. The codec wraps a PrebuiltChunkGeneratorSettings, whose biome feeds a
 * single-biome source and whose adjustGenerationSettings empties that biome's generation settings.
 * Height queries return fixed values instead of reading the chunk.
 */
package gg.sytania.mrbeast.bossfight.world;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.class_156;
import net.minecraft.class_1992;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2791;
import net.minecraft.class_2794;
import net.minecraft.class_2893;
import net.minecraft.class_2902;
import net.minecraft.class_3233;
import net.minecraft.class_4543;
import net.minecraft.class_4966;
import net.minecraft.class_5138;
import net.minecraft.class_5539;
import net.minecraft.class_6748;
import net.minecraft.class_7138;

public class CreditsChunkGenerator extends class_2794 {
    public static final Codec<CreditsChunkGenerator> CODEC = RecordCodecBuilder.create((instance) -> {
        // Serialises only the settings object, under the settings key.
        return instance.group(PrebuiltChunkGeneratorSettings.CODEC.fieldOf("settings").forGetter((generator) -> {
            return generator.settings;
        })).apply(instance, instance.stable(CreditsChunkGenerator::new));
    });
    public final PrebuiltChunkGeneratorSettings settings;

    public CreditsChunkGenerator(PrebuiltChunkGeneratorSettings settings) {
        // Generation settings are computed once per biome and then cached by the memoising wrapper
        // around adjustGenerationSettings.
        super(new class_1992(settings.getBiome()), class_156.method_34866(settings::adjustGenerationSettings));
        this.settings = settings;
    }

    protected Codec<? extends class_2794> method_28506() {
        return CODEC;
    }

    public void method_12108(class_3233 level, long seed, class_7138 random, class_4543 biomeManager, class_5138 structureManager, class_2791 chunk, class_2893.class_2894 step) {

    }

    public void method_12110(class_3233 level, class_5138 structureManager, class_7138 random, class_2791 chunk) {

    }

    public void method_12107(class_3233 level) {

    }

    public int method_12104() {
        // The engine is told the world height is a fixed 384.
        return 384;
    }

    @Override
    public CompletableFuture<class_2791> method_12088(Executor executor, class_6748 blender, class_7138 random, class_5138 structureManager, class_2791 chunk) {
        class_2338.class_2339 mutable = new class_2338.class_2339();

        // Coordinates are local 0–15 within the chunk at absolute y 0, giving one full layer per
        // chunk.
        for (int x = 0; x < 16; ++x) {
            for (int z = 0; z < 16; ++z) {
                mutable.method_10103(x, 0, z);
                chunk.method_12010(mutable, class_2246.field_10499.method_9564(), false);
            }
        }


        // The work is done synchronously, so the future is already complete and the executor goes
        // unused.
        return CompletableFuture.completedFuture(chunk);
    }

    @Override
    public int method_16398() {
        // Sea level and minimum Y both report -63.
        return -63;
    }

    @Override
    public int method_33730() {
        return -63;
    }

    @Override
    public int method_16397(int x, int z, class_2902.class_2903 type, class_5539 level, class_7138 random) {
        // Every column reports height 5, whatever was actually placed.
        return 5;
    }

    @Override
    public class_4966 method_26261(int x, int z, class_5539 height, class_7138 random) {
        // A column sample is one block at the world's bottom Y, not the real chunk contents.
        return new class_4966(height.method_31607(), new class_2680[]{class_2246.field_10340.method_9564()});
    }

    @Override
    public void method_40450(List<String> text, class_7138 random, class_2338 pos) {
        // Nothing goes here
    }
}
