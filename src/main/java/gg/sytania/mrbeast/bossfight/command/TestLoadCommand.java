/*
 * Registers an operator-only "sload" command that loads a schematic resource named by its argument
 * from the mrbeastbossfight50k namespace. It then places the schematic at the command source's
 * block position. A missing schematic or any exception while loading or placing is logged and
 * turned into an error message and a result of 0. On success it returns 1 and reports the
 * identifier and coordinates using the template-placement translation keys.
 */
package gg.sytania.mrbeast.bossfight.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import gg.sytania.mrbeast.bossfight.MrBeastBossFight50kMod;
import gg.sytania.mrbeast.bossfight.schematic.Schematic;

import java.util.Optional;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;

public class TestLoadCommand
{
    public static void register(CommandDispatcher<class_2168> dispatcher)
    {
        // StringArgumentType.word() takes one unquoted word made of letters, digits and _ - . +,
        // so the file name cannot contain spaces or slashes.
        dispatcher.register(class_2170.method_9247("sload")
                .requires(source -> source.method_9259(2)) // permission level 2
                .then(class_2170.method_9244("filename", StringArgumentType.word())
                        .executes(TestLoadCommand::execute))
        );
    }

    public static int execute(CommandContext<class_2168> context)
    {
        class_2168 commandSource = context.getSource();
        String fileName = StringArgumentType.getString(context, "filename");
        // The source's exact position is turned into whole block coordinates before it is used as
        // the placement origin.
        class_2338 blockPos = new class_2338(commandSource.method_9222());

        class_2960 fileLocation = new class_2960("mrbeastbossfight50k", fileName);

        class_3218 world = commandSource.method_9225();

        try
        {
            Optional<Schematic> schematic = Schematic.loadFromResource(world, fileLocation);

            // An absent schematic is turned into an exception, so it goes through the same log,
            // error and return-0 path as a failed placement.
            if (!schematic.isPresent())
            {
                throw new IllegalArgumentException("Schematic not found");
            }

            schematic.get().place(world, blockPos);

        } catch (Exception e)
        {
            MrBeastBossFight50kMod.LOGGER.error(e.toString());
            e.printStackTrace();
            commandSource.method_9213(class_2561.method_43471("commands.place.template.failed"));
            return 0;
        }

        // The true flag also sends the success message to other operators.
        commandSource.method_9226(class_2561.method_43469("commands.place.template.success", fileLocation, blockPos.method_10263(), blockPos.method_10264(), blockPos.method_10260()), true);

        return 1;
    }
}
