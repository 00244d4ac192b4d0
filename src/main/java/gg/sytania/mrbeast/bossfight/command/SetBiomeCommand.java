package gg.sytania.mrbeast.bossfight.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.class_1959;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2791;
import net.minecraft.class_6880;
import net.minecraft.class_7157;
import net.minecraft.class_7733;
import net.minecraft.class_7924;

/**
 * Operator command that sets the biome where the sender stands. The biome is read from the
 * registry context the command was registered with, so only registered biomes parse.
 */
public class SetBiomeCommand {
    public static void register(CommandDispatcher<class_2168> dispatcher, class_7157 registryAccess) {
        dispatcher.register(class_2170.method_9247("setbiome")
                .requires(source -> source.method_9259(2)) // permission level 2
                .then(class_2170.method_9244("biome", class_7733.method_45603(registryAccess, class_7924.field_41236))
                        .executes(ctx -> setBiome(ctx, class_7733.method_45602(ctx, "biome", class_7924.field_41236)))));
    }

    public static int setBiome(CommandContext<class_2168> context, class_6880.class_6883<class_1959> biome) {
        class_2168 source = context.getSource();
        class_2338 blockPos = new class_2338(source.method_9222());

        // The chunk's biomes are filled again: the cell holding the position takes the biome, every
        // other cell keeps its own.
        class_2791 chunk = source.method_9225().method_22350(blockPos);
        chunk.method_38257((x, y, z, noise) -> x == blockPos.method_10263() >> 2 && y == blockPos.method_10264() >> 2 && z == blockPos.method_10260() >> 2
                ? biome : chunk.method_16359(x, y, z), source.method_9225().method_14178().method_41248().method_42371());
        chunk.method_12008(true);

        source.method_9226(class_2561.method_43470("Set biome at " + blockPos.method_10263() + ", " + blockPos.method_10264() + ", " + blockPos.method_10260() + " to " + biome.method_40237().method_29177()), true);
        return 1;
    }
}
