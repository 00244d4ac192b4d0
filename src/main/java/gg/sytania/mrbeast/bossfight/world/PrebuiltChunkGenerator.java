/*
 * Builds a world from a preloaded schematic. The noise step hands each chunk to the shared static
 * phase1Schematic to fill, and the entity population step asks it to spawn its mobs; carving and
 * surface building are empty. If phase1Schematic is unset, chunks stay empty and no mobs spawn.
 * The codec, biome handling and fixed height answers match the credits generator, all driven by
 * PrebuiltChunkGeneratorSettings.
 */
package gg.sytania.mrbeast.bossfight.world;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import gg.sytania.mrbeast.bossfight.schematic.Schematic;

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

public class PrebuiltChunkGenerator extends class_2794 {
    public static final Codec<PrebuiltChunkGenerator> CODEC = RecordCodecBuilder.create(
            (instance) -> instance.group(PrebuiltChunkGeneratorSettings.CODEC.fieldOf("settings").forGetter(
                    (generator) -> generator.settings)).apply(instance, instance.stable(PrebuiltChunkGenerator::new))
    );

    /**
     * Shared by every instance of this generator. It must be assigned before chunks generate,
     * because a chunk generated while it is null is returned unfilled.
     */
    public static Schematic phase1Schematic;

    public final PrebuiltChunkGeneratorSettings settings;


    public PrebuiltChunkGenerator(PrebuiltChunkGeneratorSettings settings) {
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
        // The null check lets generation go ahead without a schematic; mob placement is left
        // entirely to the schematic.
        if (phase1Schematic != null) {
            phase1Schematic.spawnMobs(level);
        }
    }

    public int method_12104() {
        return 384;
    }

    @Override
    public CompletableFuture<class_2791> method_12088(Executor executor, class_6748 blender, class_7138 random, class_5138 structureManager, class_2791 chunk) {
        if (phase1Schematic != null) {
            // Block placement is left to the schematic, which is given the chunk itself.
            phase1Schematic.placeChunk(chunk);
        }
        // The work is done synchronously, so the future is already complete.
        return CompletableFuture.completedFuture(chunk);
    }

    @Override
    public int method_16398() {
        return -63;
    }

    @Override
    public int method_33730() {
        return -63;
    }

    @Override
    public int method_16397(int x, int z, class_2902.class_2903 type, class_5539 level, class_7138 random) {
        // A fixed height of 5 is reported for every column.
        return 5;
    }

    @Override
    public class_4966 method_26261(int x, int z, class_5539 height, class_7138 random) {
        // A column sample is one block at the world's bottom Y, not the schematic's contents.
        return new class_4966(height.method_31607(), new class_2680[]{class_2246.field_10340.method_9564()});
    }

    @Override
    public void method_40450(List<String> text, class_7138 random, class_2338 pos) {
        // Nothing goes here
    }
}
