/*
 * Hooks four command classes into Fabric's command registration event, giving each its own
 * listener that forwards the dispatcher to that command's static register method.
 */
package gg.sytania.mrbeast.bossfight.module;

import gg.sytania.mrbeast.bossfight.command.CameraCommand;
import gg.sytania.mrbeast.bossfight.command.SetBiomeCommand;
import gg.sytania.mrbeast.bossfight.command.ShowTitleCommand;
import gg.sytania.mrbeast.bossfight.command.TestLoadCommand;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public class CommandModule {

    /**
     * This only adds listeners; the commands appear when the event fires, so it must run before
     * then. All four ignore the third listener argument, and only SetBiomeCommand also receives
     * the context.
     */
    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, context, selection) -> TestLoadCommand.register(dispatcher));
        CommandRegistrationCallback.EVENT.register((dispatcher, context, selection) -> SetBiomeCommand.register(dispatcher, context));
        CommandRegistrationCallback.EVENT.register((dispatcher, context, selection) -> CameraCommand.register(dispatcher));
        CommandRegistrationCallback.EVENT.register((dispatcher, context, selection) -> ShowTitleCommand.register(dispatcher));
    }

}
